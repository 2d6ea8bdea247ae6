/*
 * Callable with three jobs chosen by kind. Kind 0 builds an OrderRatingRequest, and kind 1 sends a
 * feedback rating through the DSAT repository. Every other kind builds a SpinState from the
 * partners, the prize progress and the robot status. The slots first, second and third hold
 * different types for each constructor; the third constructor sets kind 2, which reaches the
 * default branch.
 */
package app.request;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import ru.zennomex.driver.api.request.OrderRatingRequest;

import app.feedback.FeedbackRating;
import app.dsat.impl.DsatGradeSubmitter;
import app.promo.PrizesProgress;
import app.robot.RobotInfo;
import app.spin.SpinState;

public final class OrderRatingCallable implements Callable {
   public final int kind;
   public final Object third;
   public final Object second;
   public final Object first;

   @Override
   public final Object call() {
      switch(this.kind) {
         case 0:
            // The slots go to the request constructor in order: first string, second integer,
            // third string.
            return new OrderRatingRequest((String)this.first, (Integer)this.second, (String)this.third);
         case 1: {
            FeedbackRating rating = (FeedbackRating)this.third;
            DsatGradeSubmitter submitter = (DsatGradeSubmitter)this.second;
            String comment = (String)this.first;
            Object result;
            // An unset rating sends nothing. Instead, an exception describing the missing score is
            // passed to t11.a_2.a.e, and call returns Unit.INSTANCE.
            if (rating != FeedbackRating.NOT_SET) {
               result = submitter.dsatRepository.sendRating(rating, comment).y();
            } else {
               Exception e = new Exception("ScoreUseCase Error: score not set.");
               t11.a_2.a.e(e);
               result = Unit.INSTANCE;
            }
            return result;
         }
         default: {
            List partners = (List)this.first;
            PrizesProgress prizesProgress = (PrizesProgress)this.third;
            RobotInfo.Settings.RobotStatus robotStatus = (RobotInfo.Settings.RobotStatus)this.second;
            // An empty partner list returns NoPartners after passing a fixed message to
            // t11.a_2.a.t, and the prize progress is not read.
            if (partners.isEmpty()) {
               t11.a_2.a.t("\u0421\u043f\u0438\u0441\u043e\u043a \u043f\u0430\u0440\u0442\u043d\u0451\u0440\u043e\u0432 \u043f\u0443\u0441\u0442\u043e\u0439",
                     new Object[0]);
               return SpinState.NoPartners.INSTANCE;
            }
            // The last argument is true only for RobotStatus.On; any other status, or null, gives
            // false.
            return new SpinState.HasFreeSpins(
                  prizesProgress.availablePrizesCount,
                  prizesProgress.remainingRidesCount,
                  partners,
                  robotStatus == RobotInfo.Settings.RobotStatus.On
               );
         }
      }
   }

   /**
    * Kind 1 stores its values in reverse slot order, with the rating in third and the comment in
    * first.
    */
   public OrderRatingCallable(FeedbackRating rating, DsatGradeSubmitter submitter, String comment) {
      this.kind = 1;
      this.third = rating;
      this.second = submitter;
      this.first = comment;
   }

   public OrderRatingCallable(String first, Integer second, String third) {
      this.kind = 0;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Kind 2 is served by the default branch; the robot status goes in second and the prize
    * progress in third.
    */
   public OrderRatingCallable(List partners, PrizesProgress prizesProgress, RobotInfo.Settings.RobotStatus robotStatus) {
      this.kind = 2;
      this.first = partners;
      this.third = prizesProgress;
      this.second = robotStatus;
   }
}
