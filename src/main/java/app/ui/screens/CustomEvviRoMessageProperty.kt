package app.ui.screens

import app.homepage.state.HomePageState
import kotlin.reflect.KProperty1

/**
 * Reads customEvviRoMessage, which may be null. The singleton keeps its own equals.
 */
object CustomEvviRoMessageProperty :
    KProperty1<HomePageState, String?> by HomePageState::customEvviRoMessage
