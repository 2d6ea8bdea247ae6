/*
 * Updates only the week part of the dashboard statistics for one RefreshWeekStatistic action, and
 * kind chooses which branch of d runs. Kind 0 swaps the week state for StatisticByWeeksLoading,
 * built from the current week state's getState(), and sets the selected week page to
 * action.getPage(). Any other kind logs value as a Throwable and swaps the week state for
 * StatisticByWeeksError for that page. Neither branch changes anything unless the current state is
 * a StatisticsSuccessState whose statistic is StatisticEnabled. Day and month data, the start
 * moment, the aggregation type and every non-statistic field are copied unchanged.
 */
package dashboard2;

import orders.history.SelectedPages;

/**
 * kind 0 selects the loading branch of d; every other value selects the error branch.
 */
public final class WeekStatisticConsumer implements oj.f_2 {
   public final int kind;
   public final DashboardViewModel viewModel;
   public final DashboardEvent.RefreshStatistic.RefreshWeekStatistic action;

   public WeekStatisticConsumer(DashboardViewModel viewModel, DashboardEvent.RefreshStatistic.RefreshWeekStatistic action, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.action = action;
   }

   @Override
   public final void d(Object value) {
      // kind 0 runs when loading starts, any other kind receives the loading error
      switch(this.kind) {
      case 0: {
         DashboardViewModel viewModel = this.viewModel;
         DashboardEvent.RefreshStatistic.RefreshWeekStatistic action = this.action;
         StatisticsScreenState currentState = viewModel.stateLiveData.d();
         // If the screen holds anything but a success state, a StatisticsErrorState for example,
         // the week update is dropped.
         StatisticsScreenState.StatisticsSuccessState successState = currentState instanceof StatisticsScreenState.StatisticsSuccessState ? (StatisticsScreenState.StatisticsSuccessState)currentState : null;
         if (successState != null) {
            StatisticsScreenState.StatisticState statisticState = successState.getStatisticState();
            StatisticsScreenState.StatisticState.StatisticEnabled enabledStatistic = statisticState instanceof StatisticsScreenState.StatisticState.StatisticEnabled ? (StatisticsScreenState.StatisticState.StatisticEnabled)statisticState : null;
            if (enabledStatistic != null) {
               // The current week state's getState() moves into the loading state, so it stays
               // held while the requested page loads.
               StatisticByWeeksState.StatisticByWeeksLoading loadingState = new StatisticByWeeksState.StatisticByWeeksLoading(enabledStatistic.getStatisticByWeeksState().getState());
               // Only the middle, week slot of SelectedPages changes. Example: pages (day 2, week
               // 5, month 1) and action page 6 give (2, 6, 1).
               SelectedPages selectedPages = enabledStatistic.getSelectedPages().copy(enabledStatistic.getSelectedPages().getDay(), action.getPage(), enabledStatistic.getSelectedPages().getMonth());
               // The week state is the second argument of copy; day and month states pass through
               // unchanged.
               StatisticsScreenState.StatisticState.StatisticEnabled updatedStatistic = enabledStatistic.copy(enabledStatistic.getStatisticByDaysState(), loadingState, enabledStatistic.getStatisticByMonthsState(), enabledStatistic.getStartMoment(), enabledStatistic.getAggregationType(), selectedPages);
               StatisticsScreenState.StatisticsSuccessState updatedState = successState.copy(successState.getDriverProfileState(), successState.getLoyaltyPrograms(), successState.getGardaVioState(), successState.getActiveOrdersCount(), updatedStatistic, successState.getSuggestData(), successState.getUnsignedDocumentsCount());
               viewModel.stateLiveData.k(updatedState);
               // successState was read before k, so reportUnreadGoals receives the old value first
               // and the post-k value second.
               viewModel.reportUnreadGoals(successState, viewModel.stateLiveData.d());
            }
         }
         return;
      }
      default: {
         DashboardViewModel viewModel = this.viewModel;
         DashboardEvent.RefreshStatistic.RefreshWeekStatistic action = this.action;
         // value must be a Throwable; anything else throws ClassCastException before the log call.
         Throwable error = (Throwable)value;
         Object[] args = new Object[0];
         t11.a_2.a.f(error, "failed to update week statistic for dashboard", args);
         StatisticsScreenState currentState = viewModel.stateLiveData.d();
         StatisticsScreenState.StatisticsSuccessState successState = currentState instanceof StatisticsScreenState.StatisticsSuccessState ? (StatisticsScreenState.StatisticsSuccessState)currentState : null;
         if (successState != null) {
            StatisticsScreenState.StatisticState statisticState = successState.getStatisticState();
            StatisticsScreenState.StatisticState.StatisticEnabled enabledStatistic = statisticState instanceof StatisticsScreenState.StatisticState.StatisticEnabled ? (StatisticsScreenState.StatisticState.StatisticEnabled)statisticState : null;
            if (enabledStatistic != null) {
               // The error stores the requested page together with the prior week state's
               // getState(). SelectedPages is left as it was, so the selected week page keeps its
               // earlier value.
               StatisticByWeeksState.StatisticByWeeksError errorState = new StatisticByWeeksState.StatisticByWeeksError(action.getPage(), enabledStatistic.getStatisticByWeeksState().getState());
               StatisticsScreenState.StatisticState.StatisticEnabled updatedStatistic = enabledStatistic.copy(enabledStatistic.getStatisticByDaysState(), errorState, enabledStatistic.getStatisticByMonthsState(), enabledStatistic.getStartMoment(), enabledStatistic.getAggregationType(), enabledStatistic.getSelectedPages());
               StatisticsScreenState.StatisticsSuccessState updatedState = successState.copy(successState.getDriverProfileState(), successState.getLoyaltyPrograms(), successState.getGardaVioState(), successState.getActiveOrdersCount(), updatedStatistic, successState.getSuggestData(), successState.getUnsignedDocumentsCount());
               viewModel.stateLiveData.k(updatedState);
               viewModel.reportUnreadGoals(successState, viewModel.stateLiveData.d());
            }
         }
         return;
      }
      }
   }
}
