/*
 * Turns one dashboard refresh outcome into a new screen state and an analytics event, and the
 * constructor's kind chooses which branch of d runs. Kind 0 hands stateLiveData.k a
 * StatisticsErrorState that wraps the refresh action. Any other kind unpacks a five-part tuple
 * into a StatisticsSuccessState. Both branches capture stateLiveData.d() before calling k and pass
 * the old and new values to viewModel.reportUnreadGoals. The success branch then derives flat
 * fields from the new state (loyalty flags, statistic bounds, goal counts, rating, status,
 * balance) and sends them to viewModel.analytics as one MainMenuDataUpdateEvent.
 */
package dashboard2;

import analytics4.Tracker;
import app.common.Money;
import app.common.Tuples;
import app.dashboard.heatmap.EarningsScreenEvent;
import app.dashboard.heatmap.PageRangeMapper;
import app.driver.model.DriverProfile;
import orders.history.AggregationPeriod;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import ru.zennomex.driver.data.suggest.api.model.SuggestPresentationModel;
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram;

/**
 * viewModel and action are fixed at construction and shared by both branches of d; kind alone
 * decides which branch runs.
 */
public final class DashboardUpdateConsumer implements oj.f_2 {
   /**
    * 0 selects the error branch of d; every other value, negative ones included, selects the tuple
    * branch.
    */
   public final int kind;
   public final DashboardViewModel viewModel;
   public final DashboardEvent.RefreshRequest action;

   public DashboardUpdateConsumer(DashboardViewModel viewModel, DashboardEvent.RefreshRequest action, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.action = action;
   }

   @Override
   public final void d(Object value) {
      // kind 0 runs when loading starts, any other kind receives the loaded data
      switch(this.kind) {
      case 0: {
         DashboardViewModel viewModel = this.viewModel;
         DashboardEvent.RefreshRequest action = this.action;
         StatisticsScreenState previousState = viewModel.stateLiveData.d();
         // The error state is built only from the refresh action, so this branch never reads value
         // and accepts anything, null included.
         StatisticsScreenState errorState = new StatisticsScreenState.StatisticsErrorState(action);
         viewModel.stateLiveData.k(errorState);
         // The second argument is whatever stateLiveData.d() returns after k, whereas the tuple
         // branch passes successState itself.
         viewModel.reportUnreadGoals(previousState, viewModel.stateLiveData.d());
         return;
      }
      default: {
         DashboardViewModel viewModel = this.viewModel;
         DashboardEvent.RefreshRequest action = this.action;
         // value must be a Tuples.Tuple5 whose slots hold, in order, the profile, the loyalty
         // program list, the GardaVioState, the StatisticState and the unsigned document count;
         // any other shape fails with ClassCastException here or on the casts below.
         Tuples.Tuple5 results = (Tuples.Tuple5)value;
         DriverProfile driverProfile = (DriverProfile)results.getFirst();
         List loyaltyPrograms = (List)results.getSecond();
         StatisticsScreenState.GardaVioState spinCityState = (StatisticsScreenState.GardaVioState)results.getThird();
         StatisticsScreenState.StatisticState statisticState = (StatisticsScreenState.StatisticState)results.getFourth();
         Integer unsignedDocumentsCount = (Integer)results.getFifth();
         StatisticsScreenState.StatisticsSuccessState.DriverProfileState.DriverProfileLoaded profileState = new StatisticsScreenState.StatisticsSuccessState.DriverProfileState.DriverProfileLoaded(driverProfile);
         int retryCount = viewModel.retryCount;
         SuggestPresentationModel suggestPresentation = viewModel.suggestPresentation;
         // Auto-unboxing: a null fifth slot throws NullPointerException here, before k is called,
         // so the state is left unchanged.
         int documentsCount = unsignedDocumentsCount;
         StatisticsScreenState.StatisticsSuccessState successState = new StatisticsScreenState.StatisticsSuccessState(profileState, loyaltyPrograms, spinCityState, retryCount, statisticState, suggestPresentation, documentsCount);
         // Captured before k so that reportUnreadGoals can compare the state before and after this
         // update.
         StatisticsScreenState previousState = viewModel.stateLiveData.d();
         viewModel.stateLiveData.k(successState);
         viewModel.reportUnreadGoals(previousState, successState);
         Tracker analytics = viewModel.analytics;
         PageRangeMapper mapper = viewModel.analyticsEventAggregator;
         // From here on, every analytics field is read back from successState rather than from the
         // tuple locals.
         Iterator iterator = successState.getLoyaltyPrograms().iterator();
         // Each flag is true when any program of its type in the list is in progress. An empty
         // list leaves all three false.
         boolean shiftInProgress = false;
         boolean guaranteedPaymentInProgress = false;
         boolean goalInProgress = false;

         // Order does not matter because |= makes each flag stick: one in-progress Shift among
         // three finished ones still gives shiftInProgress true. Programs of any other type are
         // skipped.
         while(iterator.hasNext()) {
            LoyaltyProgram program = (LoyaltyProgram)iterator.next();
            if (program instanceof LoyaltyProgram.Shift) {
               shiftInProgress |= program.getStatus() instanceof LoyaltyProgram.Status.InProgress;
            } else if (program instanceof LoyaltyProgram.GuaranteedPaymentForTime) {
               guaranteedPaymentInProgress |= program.getStatus() instanceof LoyaltyProgram.Status.InProgress;
            } else if (program instanceof LoyaltyProgram.Goal) {
               goalInProgress |= program.getStatus() instanceof LoyaltyProgram.Status.InProgress;
            }
         }

         StatisticsScreenState.StatisticState currentStatistic = successState.getStatisticState();
         StatisticsScreenState.StatisticState.StatisticEnabled enabledStatistic = currentStatistic instanceof StatisticsScreenState.StatisticState.StatisticEnabled ? (StatisticsScreenState.StatisticState.StatisticEnabled)currentStatistic : null;
         String periodName;
         Long totalMillis;
         String pageRange;
         Integer itemCount;
         Long rangeMillis;
         String boundsLabel;
         int flags;
         // When the statistic is not StatisticEnabled, all six statistic fields are sent as null
         // and flags as 0.
         if (enabledStatistic == null) {
            periodName = null;
            totalMillis = null;
            pageRange = null;
            itemCount = null;
            rangeMillis = null;
            boundsLabel = null;
            flags = 0;
         } else {
            periodName = mapper.periodName(enabledStatistic.getAggregationType());
            pageRange = mapper.formatPageRange(enabledStatistic.getSelectedPages(), enabledStatistic.getAggregationType());
            AggregationPeriod aggregationType = enabledStatistic.getAggregationType();
            PageRangeMapper.DateBounds bounds;
            // The aggregation type picks which one of the three per-period states becomes the
            // bounds; the other two are not read. A value outside the three cases throws
            // NoWhenBranchMatchedException, and a null type throws NullPointerException at the
            // switch.
            switch(aggregationType) {
            case DAYS:
               bounds = mapper.toDayBounds(enabledStatistic.getStatisticByDaysState());
               break;
            case WEEKS:
               bounds = mapper.toWeekBounds(enabledStatistic.getStatisticByWeeksState());
               break;
            case MONTHS:
               bounds = mapper.toMonthBounds(enabledStatistic.getStatisticByMonthsState());
               break;
            default:
               throw new NoWhenBranchMatchedException();
            }

            totalMillis = bounds.getTotalMillis();
            itemCount = bounds.getItemCount();
            rangeMillis = bounds.getRangeMillis();
            boundsLabel = bounds.getLabel();
            flags = bounds.getFlags();
         }

         // filterIsInstance keeps only Personal goals, so other Goal kinds count toward neither
         // number. Example: three Personal goals with one already read give unreadGoalsCount 2 and
         // personalGoalsCount 3.
         List<LoyaltyProgram.Goal.Personal> personalGoals = (List<LoyaltyProgram.Goal.Personal>)kotlin.collections.CollectionsKt.filterIsInstance(successState.getLoyaltyPrograms(), LoyaltyProgram.Goal.Personal.class);
         int unreadGoalsCount = 0;
         for (LoyaltyProgram.Goal.Personal personal : personalGoals) {
            if (!personal.getHasRead()) {
               ++unreadGoalsCount;
            }
         }

         int personalGoalsCount = personalGoals.size();
         StatisticsScreenState.StatisticsSuccessState.DriverProfileState driverProfileState = successState.getDriverProfileState();
         // Each profile field below is guarded step by step, so a missing profile state, rating,
         // status, balance or money value turns only that field into null.
         StatisticsScreenState.StatisticsSuccessState.DriverProfileState.DriverProfileLoaded loadedProfile = driverProfileState instanceof StatisticsScreenState.StatisticsSuccessState.DriverProfileState.DriverProfileLoaded ? (StatisticsScreenState.StatisticsSuccessState.DriverProfileState.DriverProfileLoaded)driverProfileState : null;
         DriverProfile profile;
         if (loadedProfile == null) {
            profile = null;
         } else {
            profile = loadedProfile.getDriverProfile();
         }

         // Null when the profile or its rating is absent; otherwise the rating's getValue() cast
         // to float.
         Float rating;
         if (profile != null) {
            DriverProfile.Rating profileRating = profile.getRating();
            if (profileRating != null) {
               rating = (float)profileRating.getValue();
            } else {
               rating = null;
            }
         } else {
            rating = null;
         }

         String statusName;
         if (profile != null) {
            DriverProfile.Status2 status = profile.getStatus();
            if (status != null) {
               // Standard and LeaderboardStatus.Standard both report "standard". An unlisted status subtype
               // throws NoWhenBranchMatchedException.
               if (status instanceof DriverProfile.Status2.Standard) {
                  statusName = "standard";
               } else if (status instanceof DriverProfile.Status2.Bronze) {
                  statusName = "bronze";
               } else if (status instanceof DriverProfile.Status2.Silver) {
                  statusName = "silver";
               } else if (status instanceof DriverProfile.Status2.Gold) {
                  statusName = "gold";
               } else if (status instanceof DriverProfile.Status2.LeaderboardStatus.Standard) {
                  statusName = "standard";
               } else if (status instanceof DriverProfile.Status2.LeaderboardStatus.Maximum) {
                  statusName = "maximum";
               } else {
                  throw new NoWhenBranchMatchedException();
               }
            } else {
               statusName = null;
            }
         } else {
            statusName = null;
         }

         // Only the whole units of the balance Money are reported. A null Balance and a null Money
         // value both give null.
         Long balanceUnits;
         if (profile != null) {
            DriverProfile.Balance balance = profile.getBalance();
            if (balance != null) {
               Money amount = balance.getValue();
               if (amount != null) {
                  balanceUnits = amount.getWholeUnits();
               } else {
                  balanceUnits = null;
               }
            } else {
               balanceUnits = null;
            }
         } else {
            balanceUnits = null;
         }

         // True for any count of 1 or more; 0 and negative counts give false.
         boolean hasActiveOrders = successState.getActiveOrdersCount() > 0;
         // Boxed so that a missing profile is reported as null rather than as false.
         Boolean registered;
         if (profile == null) {
            registered = null;
         } else {
            registered = profile.isRegistered();
         }

         // Enum.name() sends the declared constant name of the refresh source.
         String sourceName = action.getSource().name();
         // The argument order must match the MainMenuDataUpdateEvent constructor. Neighbouring
         // arguments share types (three booleans, several Long and Integer values), so a swap
         // would still compile.
         analytics.track(new EarningsScreenEvent.MainMenuDataUpdateEvent(rating, statusName, balanceUnits, shiftInProgress, guaranteedPaymentInProgress, goalInProgress, hasActiveOrders, registered, periodName, totalMillis, pageRange, itemCount, rangeMillis, boundsLabel, unreadGoalsCount, personalGoalsCount, sourceName, flags));
         return;
      }
      }
   }
}
