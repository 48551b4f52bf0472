package app.res

typealias ThemeColors = colors.ColorResources
