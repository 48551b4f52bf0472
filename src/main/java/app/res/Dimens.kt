package app.res

typealias Dimens = dimens.Dimens
