/*
 * Moves a RationaleFlow on by one rationale step. Variant 0 only hands the flow to
 * requestsSubject.f. Any other variant edits the current step of the flow's source request in
 * place, according to whether it is a DialogRequest, StepRequest or ListRequest. It then either
 * hands the flow back to requestsSubject.f for another pass, or completes the result subject and
 * disposes the flow's subscriptions. The step left behind decides which branch the next pass
 * takes.
 */
package app.permission3;

import android.app.Activity;
import android.os.Build;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.permission2.PermissionRationale;
import app.permission2.PermissionRationale.Empty;
import app.permission2.PermissionRationale.Hidden;
import app.permission2.PermissionRationale.NoRationale;
import app.permission2.PermissionRationale.Shown;
import app.permission2.PermissionRequest;
import app.permission2.PermissionRequest.DialogRequest;
import app.permission2.PermissionRequest.DialogRequest.RationaleDialogType;
import app.permission2.PermissionRequest.ListRequest;
import app.permission2.PermissionRequest.StepRequest;
import app.permission2.PermissionStep.PermissionStepDenied;
import app.permission2.PermissionStep.PermissionStepGranted;
import app.permission2.RationaleData;
import app.permission2.RationaleType;
import kotlin.jvm.internal.Intrinsics;
import app.state.UiStateStore;
import app.util.compat.MultiTypeHolder;
import kotlin.NoWhenBranchMatchedException;
import rationale.RationaleFlow;

public final class PermissionFlowRunnable implements Runnable, io.reactivex.functions.Action {

   public final int variant;
   public final RationaleFlow $flow;
   public final PermissionRequester this$0;

   @Override
   public void run() {
      switch(this.variant) {
      case 0: {
         this.this$0.requestsSubject.f(this.$flow);
         return;
      }
      default: {
         PermissionRequester requester = this.this$0;
         RationaleFlow flow = this.$flow;
         PermissionRequest source = flow.getSource();
         PermissionRequest next = null;
         if(source instanceof DialogRequest) {
            DialogRequest request = (DialogRequest)source;
            PermissionRationale step = request.getCurrentStep();
            if(step instanceof Shown) {
               // A Shown dialog becomes Empty after a settings disclosure, or when rationale is
               // enabled without background access. Otherwise it becomes Hidden. Either way the
               // flow runs again.
               if(request.rationaleDialogType == RationaleDialogType.ONLY_SETTINGS_DISCLOSURE) {
                  request.setCurrentStep(Empty.INSTANCE);
               } else if(request.isRationaleEnabled && !request.isBackgroundAllowed) {
                  request.setCurrentStep(Empty.INSTANCE);
               } else {
                  request.setCurrentStep(Hidden.INSTANCE);
               }

               next = source;
            } else if(Intrinsics.areEqual(step, Hidden.INSTANCE)) {
               // With rationale enabled, Hidden turns into the default Shown with type
               // ONLY_SETTINGS_DISCLOSURE. On the next pass that Shown becomes Empty, and the pass
               // after that ends the flow.
               if(request.isRationaleEnabled) {
                  Shown.Companion companion = Shown.Companion;
                  request.setCurrentStep(companion.getDEFAULT());
                  request.rationaleDialogType = RationaleDialogType.ONLY_SETTINGS_DISCLOSURE;
                  next = source;
               } else if(requester.isAllGranted(source)) {
                  requester.onPermissionResult(source, PermissionStepGranted.INSTANCE);
               } else {
                  request.setCurrentStep(Empty.INSTANCE);
                  next = source;
               }
            }
         } else if(source instanceof StepRequest) {
            StepRequest request = (StepRequest)source;
            PermissionRationale step = request.getCurrentStep();
            // On API levels below 23, or with no current activity, showRationale stays false and
            // the step goes straight to Hidden.
            if(Intrinsics.areEqual(step, NoRationale.INSTANCE)) {
               MultiTypeHolder holder = requester.lifecycleEvents;
               // Throws NullPointerException if lifecycleEvents is null.
               Objects.requireNonNull(holder);
               boolean showRationale = false;
               if(Build.VERSION.SDK_INT >= 23) {
                  Activity activity = ((UiStateStore)holder.getValue()).getState().getCurrentActivity();
                  if(activity != null) {
                     List<String> permissions = request.getPermissionsToRequest();
                     Iterator<String> iterator = permissions.iterator();
                     while(iterator.hasNext()) {
                        if(activity.shouldShowRequestPermissionRationale(iterator.next())) {
                           showRationale = true;
                           break;
                        }
                     }
                  }
               }

               RationaleData primary = request.primaryRationale;
               // A primary rationale is shown only if some requested permission asks for one.
               // Otherwise the step becomes Hidden.
               if(showRationale && primary != null) {
                  request.setCurrentStep(new Shown(primary, RationaleType.REQUEST_SYSTEM_DIALOG_RATIONALE));
               } else {
                  request.setCurrentStep(Hidden.INSTANCE);
               }

               next = source;
            } else if(step instanceof Shown) {
               // This request field, unlike the local showRationale above, records that a
               // rationale was seen. The Hidden branch reads it.
               request.showRationale = true;
               request.setCurrentStep(Hidden.INSTANCE);
               next = source;
            } else if(!Intrinsics.areEqual(step, Hidden.INSTANCE)) {
               // Empty leaves next null and ends the flow. Any other unknown step throws.
               if(!Intrinsics.areEqual(step, Empty.INSTANCE)) {
                  throw new NoWhenBranchMatchedException();
               }
            } else if(requester.isAllGranted(source)) {
               requester.onPermissionResult(source, PermissionStepGranted.INSTANCE);
            } else {
               // Example without a primary rationale: NoRationale → Hidden → Shown(secondary) →
               // Hidden with showRationale set → grant reported, Empty → flow ends on the next
               // pass.
               if(request.showRationale) {
                  requester.onPermissionResult(source, PermissionStepGranted.INSTANCE);
                  request.setCurrentStep(Empty.INSTANCE);
               } else {
                  RationaleData secondary = request.secondaryRationale;
                  if(secondary == null) {
                     request.setCurrentStep(Empty.INSTANCE);
                  } else {
                     request.setCurrentStep(new Shown(secondary, RationaleType.ROUTING_TO_SETTINGS_RATIONALE));
                  }
               }

               next = source;
            }
         } else {
            if(!(source instanceof ListRequest)) {
               throw new NoWhenBranchMatchedException();
            }

            // For a ListRequest, Shown becomes Empty and runs again, Empty ends the flow, and any
            // other step throws with the request in the message.
            PermissionRationale step = source.getCurrentStep();
            if(step instanceof Shown) {
               source.setCurrentStep(Empty.INSTANCE);
            } else {
               if(!Intrinsics.areEqual(step, Empty.INSTANCE)) {
                  throw new IllegalStateException(Intrinsics.stringPlus("Cannot process DrawOverlay permission with step ", source));
               }

               source = null;
            }

            next = source;
         }

         // next is null whenever a branch neither resubmits nor finds a step it can handle.
         if(next == null) {
            flow.resultSubject.onComplete();
            flow.flowSubscriptions.dispose();
         } else {
            // next is always the same request object, now changed in place, so the next pass sees
            // its new step.
            flow.setSource(next);
            requester.requestsSubject.f(flow);
         }

         return;
      }
      }
   }

   public PermissionFlowRunnable(PermissionRequester requester, RationaleFlow flow, int variant) {
      this.variant = variant;
      this.this$0 = requester;
      this.$flow = flow;
   }
}
