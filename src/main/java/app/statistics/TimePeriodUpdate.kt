/*
 * Applies a chosen time period by copying the state and changing nothing else.
 */
package app.statistics

class TimePeriodUpdate(val selectedTimePeriod: Int) : Function1<StatisticsPageState, StatisticsPageState> {
  override fun invoke(state: StatisticsPageState): StatisticsPageState =
      state.copy(selectedTimePeriod = selectedTimePeriod)
}
