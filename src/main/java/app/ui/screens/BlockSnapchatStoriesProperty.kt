/*
 * Exposes HomePageState.blockSnapchatStories as a singleton KProperty1; get(state) returns that
 * Boolean.
 */
package app.ui.screens

import app.homepage.state.HomePageState
import kotlin.reflect.KProperty1

object BlockSnapchatStoriesProperty : KProperty1<HomePageState, Boolean> by HomePageState::blockSnapchatStories
