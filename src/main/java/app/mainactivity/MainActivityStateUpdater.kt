package app.mainactivity

/** MainActivityStateUpdater(index): indexes 14-22 re-read one pref into MainActivityPageState. */
typealias MainActivityStateUpdater = app.http.plugins.PluginSetupLambda
