/*
 * Exposes HomePageState.customBlockUrl as a singleton KProperty1; get(state) returns that nullable
 * String.
 */
package app.ui.screens

import app.homepage.state.HomePageState
import kotlin.reflect.KProperty1

object CustomBlockUrlProperty : KProperty1<HomePageState, String?> by HomePageState::customBlockUrl
