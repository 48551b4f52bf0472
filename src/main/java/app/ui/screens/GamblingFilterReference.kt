/*
 * Exposes HomePageState's gamblingFilter as a reflective property reference.
 */
package app.ui.screens

import app.homepage.state.HomePageState
import kotlin.reflect.KProperty1

val gamblingFilterRef: KProperty1<HomePageState, Boolean> =
    HomePageState::gamblingFilter
