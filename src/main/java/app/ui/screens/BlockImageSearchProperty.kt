/*
 * Exposes HomePageState.blockImageSearch as a singleton KProperty1; get(state) returns that
 * Boolean.
 */
package app.ui.screens

import app.homepage.state.HomePageState
import kotlin.reflect.KProperty1

object BlockImageSearchProperty : KProperty1<HomePageState, Boolean> by HomePageState::blockImageSearch
