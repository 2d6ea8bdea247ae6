/*
 * Updates only the day part of the dashboard statistics for one RefreshDayStatistic action, and
 * kind chooses which branch of d runs. Kind 0 replaces the day state with StatisticByDaysLoading,
 * built from the current day state's getState(), and moves the selected day page to
 * action.getPage(). Any other kind logs value as a Throwable and replaces the day state with
 * StatisticByDaysError for the requested page. Neither branch changes anything when the current
 * state is not a StatisticsSuccessState with StatisticEnabled statistics. The week, month, start
 * moment, aggregation type and all non-statistic fields are carried over unchanged.
 */
package dashboard2;

import orders.history.SelectedPages;

/**
 * kind 0 selects the loading branch of d; every other value selects the error branch.
 */
public final class DayStatisticConsumer implements oj.f_2 {
   public final int kind;
   public final DashboardViewModel viewModel;
   public final DashboardEvent.RefreshStatistic.RefreshDayStatistic action;

   public DayStatisticConsumer(DashboardViewModel viewModel, DashboardEvent.RefreshStatistic.RefreshDayStatistic action, int kind) {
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
         DashboardEvent.RefreshStatistic.RefreshDayStatistic action = this.action;
         StatisticsScreenState currentState = viewModel.stateLiveData.d();
         // Any other state, a StatisticsErrorState for example, drops this update without a trace.
         StatisticsScreenState.StatisticsSuccessState successState = currentState instanceof StatisticsScreenState.StatisticsSuccessState ? (StatisticsScreenState.StatisticsSuccessState)currentState : null;
         if (successState != null) {
            StatisticsScreenState.StatisticState statisticState = successState.getStatisticState();
            StatisticsScreenState.StatisticState.StatisticEnabled enabledStatistic = statisticState instanceof StatisticsScreenState.StatisticState.StatisticEnabled ? (StatisticsScreenState.StatisticState.StatisticEnabled)statisticState : null;
            if (enabledStatistic != null) {
               // The current day state's getState() is carried into the loading state, so it is
               // still held while the new page loads.
               StatisticByDaysState.StatisticByDaysLoading loadingState = new StatisticByDaysState.StatisticByDaysLoading(enabledStatistic.getStatisticByDaysState().getState());
               // Only the day slot of SelectedPages changes; week and month are copied as they
               // are. Example: pages (day 2, week 5, month 1) and action page 3 give (3, 5, 1).
               SelectedPages selectedPages = enabledStatistic.getSelectedPages().copy(action.getPage(), enabledStatistic.getSelectedPages().getWeek(), enabledStatistic.getSelectedPages().getMonth());
               StatisticsScreenState.StatisticState.StatisticEnabled updatedStatistic = enabledStatistic.copy(loadingState, enabledStatistic.getStatisticByWeeksState(), enabledStatistic.getStatisticByMonthsState(), enabledStatistic.getStartMoment(), enabledStatistic.getAggregationType(), selectedPages);
               // copy keeps every other success field and takes the rebuilt statistic in its fifth
               // position.
               StatisticsScreenState.StatisticsSuccessState updatedState = successState.copy(successState.getDriverProfileState(), successState.getLoyaltyPrograms(), successState.getGardaVioState(), successState.getActiveOrdersCount(), updatedStatistic, successState.getSuggestData(), successState.getUnsignedDocumentsCount());
               viewModel.stateLiveData.k(updatedState);
               // successState was read before k, so reportUnreadGoals gets the pre-update value
               // first and the post-k value second.
               viewModel.reportUnreadGoals(successState, viewModel.stateLiveData.d());
            }
         }
         return;
      }
      default: {
         DashboardViewModel viewModel = this.viewModel;
         DashboardEvent.RefreshStatistic.RefreshDayStatistic action = this.action;
         // value must be a Throwable; anything else throws ClassCastException before the log call.
         Throwable error = (Throwable)value;
         Object[] args = new Object[0];
         t11.a_2.a.f(error, "failed to update day statistic for dashboard", args);
         StatisticsScreenState currentState = viewModel.stateLiveData.d();
         StatisticsScreenState.StatisticsSuccessState successState = currentState instanceof StatisticsScreenState.StatisticsSuccessState ? (StatisticsScreenState.StatisticsSuccessState)currentState : null;
         if (successState != null) {
            StatisticsScreenState.StatisticState statisticState = successState.getStatisticState();
            StatisticsScreenState.StatisticState.StatisticEnabled enabledStatistic = statisticState instanceof StatisticsScreenState.StatisticState.StatisticEnabled ? (StatisticsScreenState.StatisticState.StatisticEnabled)statisticState : null;
            if (enabledStatistic != null) {
               // The error records the requested page and the prior day state's getState(). This
               // branch leaves SelectedPages untouched, so the page appears only inside the error.
               StatisticByDaysState.StatisticByDaysError errorState = new StatisticByDaysState.StatisticByDaysError(action.getPage(), enabledStatistic.getStatisticByDaysState().getState());
               StatisticsScreenState.StatisticState.StatisticEnabled updatedStatistic = enabledStatistic.copy(errorState, enabledStatistic.getStatisticByWeeksState(), enabledStatistic.getStatisticByMonthsState(), enabledStatistic.getStartMoment(), enabledStatistic.getAggregationType(), enabledStatistic.getSelectedPages());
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
