package app.reducers

/** The `(state, Async) -> state` reducers of execute(); StateReducer(10) folds the premium status load into LandingPageState. */
typealias StateReducer = app.actions.DefinitionInvoker
