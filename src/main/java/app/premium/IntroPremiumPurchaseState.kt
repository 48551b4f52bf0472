/*
 * Holds immutable view state in which every field has a default, so the no-argument constructor
 * gives the initial state and each change is made by copying.
 */
package app.premium

import app.lazy.Pair
import app.mvi.DataState
import app.mvi.DataStates
import app.mvi.ViewState

/**
 * StateUpdateAction type 0 fills offerCountdownTimer with formatted text; both timer strings start
 * empty.
 */
data class IntroPremiumPurchaseState(
  val isLoading: Boolean = false,
  val ourMission : List<String> = emptyList(),
  val wordOfUser : List<Pair> = emptyList(),
  val isOfferRunning : Boolean = false,
  val offerCountdownTimer : String = "",
  val isSecondOfferRunning : Boolean = false,
  val offerSecondCountdownTimer : String = "",
  val purchasePlans : DataState = DataStates.initial,
  val purchasePlansForPremiumPlus : DataState = DataStates.initial,
  val selectedPlan : DataState = DataStates.initial,
  val selectedProPlan : DataState = DataStates.initial,
  val isFreeTrialAvailable : Boolean = false,
): ViewState
