/*
 * Updates only the month part of the dashboard statistics for one RefreshMonthStatistic action,
 * and kind chooses which branch of d runs. Kind 0 puts StatisticByMonthsLoading, built from the
 * current month state's getState(), in the month slot and points the selected month page at
 * action.getPage(). Any other kind logs value as a Throwable and puts StatisticByMonthsError for
 * that page in the month slot. Neither branch changes anything unless the current state is a
 * StatisticsSuccessState whose statistic is StatisticEnabled. Day and week data, the start moment,
 * the aggregation type and all non-statistic fields stay as they were.
 */
package dashboard2;

import orders.history.SelectedPages;

/**
 * kind 0 selects the loading branch of d; every other value selects the error branch.
 */
public final class MonthStatisticConsumer implements oj.f_2 {
   public final int kind;
   public final DashboardViewModel viewModel;
   public final DashboardEvent.RefreshStatistic.RefreshMonthStatistic action;

   public MonthStatisticConsumer(DashboardViewModel viewModel, DashboardEvent.RefreshStatistic.RefreshMonthStatistic action, int kind) {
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
         DashboardEvent.RefreshStatistic.RefreshMonthStatistic action = this.action;
         StatisticsScreenState currentState = viewModel.stateLiveData.d();
         // With no success state on screen, for example after a StatisticsErrorState, the month
         // update is dropped.
         StatisticsScreenState.StatisticsSuccessState successState = currentState instanceof StatisticsScreenState.StatisticsSuccessState ? (StatisticsScreenState.StatisticsSuccessState)currentState : null;
         if (successState != null) {
            StatisticsScreenState.StatisticState statisticState = successState.getStatisticState();
            StatisticsScreenState.StatisticState.StatisticEnabled enabledStatistic = statisticState instanceof StatisticsScreenState.StatisticState.StatisticEnabled ? (StatisticsScreenState.StatisticState.StatisticEnabled)statisticState : null;
            if (enabledStatistic != null) {
               // The current month state's getState() is passed into the loading state, so it
               // stays held while the requested page loads.
               StatisticByMonthsState.StatisticByMonthsLoading loadingState = new StatisticByMonthsState.StatisticByMonthsLoading(enabledStatistic.getStatisticByMonthsState().getState());
               // Only the month slot of SelectedPages changes; day and week are copied as they
               // are. Example: pages (day 2, week 5, month 1) and action page 4 give (2, 5, 4).
               SelectedPages selectedPages = enabledStatistic.getSelectedPages().copy(enabledStatistic.getSelectedPages().getDay(), enabledStatistic.getSelectedPages().getWeek(), action.getPage());
               // The month state is the third argument of copy; day and week states pass through
               // unchanged.
               StatisticsScreenState.StatisticState.StatisticEnabled updatedStatistic = enabledStatistic.copy(enabledStatistic.getStatisticByDaysState(), enabledStatistic.getStatisticByWeeksState(), loadingState, enabledStatistic.getStartMoment(), enabledStatistic.getAggregationType(), selectedPages);
               StatisticsScreenState.StatisticsSuccessState updatedState = successState.copy(successState.getDriverProfileState(), successState.getLoyaltyPrograms(), successState.getGardaVioState(), successState.getActiveOrdersCount(), updatedStatistic, successState.getSuggestData(), successState.getUnsignedDocumentsCount());
               viewModel.stateLiveData.k(updatedState);
               // successState was read before k, so reportUnreadGoals compares the pre-update
               // value with the post-k value.
               viewModel.reportUnreadGoals(successState, viewModel.stateLiveData.d());
            }
         }
         return;
      }
      default: {
         DashboardViewModel viewModel = this.viewModel;
         DashboardEvent.RefreshStatistic.RefreshMonthStatistic action = this.action;
         // value must be a Throwable; anything else throws ClassCastException before the log call.
         Throwable error = (Throwable)value;
         Object[] args = new Object[0];
         t11.a_2.a.f(error, "failed to update month statistic for dashboard", args);
         StatisticsScreenState currentState = viewModel.stateLiveData.d();
         StatisticsScreenState.StatisticsSuccessState successState = currentState instanceof StatisticsScreenState.StatisticsSuccessState ? (StatisticsScreenState.StatisticsSuccessState)currentState : null;
         if (successState != null) {
            StatisticsScreenState.StatisticState statisticState = successState.getStatisticState();
            StatisticsScreenState.StatisticState.StatisticEnabled enabledStatistic = statisticState instanceof StatisticsScreenState.StatisticState.StatisticEnabled ? (StatisticsScreenState.StatisticState.StatisticEnabled)statisticState : null;
            if (enabledStatistic != null) {
               // The error keeps the requested page and the prior month state's getState(), but
               // SelectedPages is not changed here, so the selected month page stays on its
               // previous value.
               StatisticByMonthsState.StatisticByMonthsError errorState = new StatisticByMonthsState.StatisticByMonthsError(action.getPage(), enabledStatistic.getStatisticByMonthsState().getState());
               StatisticsScreenState.StatisticState.StatisticEnabled updatedStatistic = enabledStatistic.copy(enabledStatistic.getStatisticByDaysState(), enabledStatistic.getStatisticByWeeksState(), errorState, enabledStatistic.getStartMoment(), enabledStatistic.getAggregationType(), enabledStatistic.getSelectedPages());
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
