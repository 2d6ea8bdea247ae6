/*
 * Packs 23 small deferred steps into one Runnable, each tied to a different owner object. Each
 * constructor overload stores its owner in target and fixes tag to its own value from 0 to 22. run
 * switches on that tag, casts target back, and performs that owner's step. The steps share no
 * state with one another; each reads or changes only its own owner. They show or hide views,
 * reapply a card layout, rebuild an adapter list, collapse a bottom sheet, emit on a subject, or
 * build a script-loaded WebView. Only the owner reference is stored, so every value a step reads
 * is fetched when run executes, not at construction.
 */
package app.dispatch3;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.c0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.orderoffer.OrderOfferPresenter2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import app.camera4.CameraPreviewFragment2;
import app.task.PeriodicTask;
import kotlin.collections.CollectionsKt;
import di.providers.EventFactory;
import di.providers.MessageType;
import app.security2.AccelerometerMonitor;
import app.security2.FingerprintBridge;
import app.security2.ScriptInjectingWebViewClient;
import notify.NotifyBootstrap;
import app.landing.NotifyLandingActivity;
import dormetix.StepsViewHolder;
import dormetix.details.DormeTixItem;
import dormetix.details2.GoalStepsAdapter;
import app.citylist.CityListFragment;
import app.auth.country.CountryFragment;
import app.ui.map.MapPanelAnimator;
import app.fuel.FuelLogFragment;
import app.bottomsheet.BottomSheetFragment;
import ui.dialog.ConfirmationBottomSheetFragment;
import app.driver.support.DrawableInvalidator;
import dsat.ui.DsatFragment;
import stories.page.StoriesPageView;
import stories.page.StoryPageView;
import kotlin.text.Charsets;

import ru.zennomex.driver.R;
import ru.zennomex.driver.feature.orderoffer.BoostersView;
import ru.zennomex.driver.wilhelm.design.system.buttons.DefaultSecondaryButtonView;
import ru.zennomex.driver.wilhelm.design.system.component.AddressBlockView;
import ru.zennomex.driver.wilhelm.design.system.component.CollapsibleCardView;
import ru.zennomex.driver.wilhelm.design.system.component.MotivationChangeBanner;
import ru.zennomex.driver.wilhelm.design.system.component.amount.RollingAmountView;
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {

    /**
     * Held as Object; only the tag set by the same constructor makes the cast in run valid.
     */
    public final Object target;
    /**
     * Each value from 0 to 22 belongs to exactly one constructor; 22 has no case label and is
     * handled by the default branch.
     */
    public final int tag;

    @Override
    public final void run() {
        switch (tag) {
            case 0: {
                SuggestRepositoryImpl repository = (SuggestRepositoryImpl) target;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                // Emits a bare Unit on the repository's unitSubject, the same signal
                // ActionRunnable sends when no suggest is stored.
                repository.unitSubject.onNext(Unit.INSTANCE);
                return;
            }
            case 1: {
                PeriodicTask task = (PeriodicTask) target;
                Intrinsics.checkNotNullParameter(task, "this$0");
                // The task passes itself to its own scheduler, so each run schedules it again.
                task.scheduler.schedule(task);
                return;
            }
            case 2: {
                CountryFragment fragment = (CountryFragment) target;
                CountryFragment.Companion companion = CountryFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Puts the screen into its loading look: the progress bar is shown while the list
                // and the error layout are set to GONE. Any of the three views that is null is
                // skipped, and the others still change.
                View progressBar = fragment.getProgressBar();
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                View countryList = fragment.getCountryList();
                if (countryList != null) {
                    countryList.setVisibility(View.GONE);
                }
                View errorLayout = fragment.getErrorLayout();
                if (errorLayout != null) {
                    errorLayout.setVisibility(View.GONE);
                }
                return;
            }
            case 3: {
                CameraPreviewFragment2 fragment = (CameraPreviewFragment2) target;
                int reservedIndex = CameraPreviewFragment2.reservedIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle arguments = fragment.getArguments();
                // A fragment with no arguments, or with no ARG_URL entry, falls back to an empty
                // string, so showImagePreview never receives null.
                String argUrl = arguments != null ? arguments.getString("ARG_URL") : null;
                String url = "";
                if (argUrl != null) {
                    url = argUrl;
                }
                fragment.showImagePreview(url);
                return;
            }
            case 4: {
                DsatFragment fragment = (DsatFragment) target;
                int defaultFlag = DsatFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Uses the dismissal that tolerates state loss, so this can run after the
                // fragment's state has been saved without throwing.
                fragment.dismissAllowingStateLoss();
                return;
            }
            case 5: {
                FuelLogFragment fragment = (FuelLogFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.closeBottomSheet();
                return;
            }
            case 6: {
                BoostersView boostersView = (BoostersView) target;
                Intrinsics.checkNotNullParameter(boostersView, "this$0");
                boostersView.resetPlaceholder(true);
                return;
            }
            case 7: {
                DefaultSecondaryButtonView button = (DefaultSecondaryButtonView) target;
                Intrinsics.checkNotNullParameter(button, "$this_with");
                button.setVisibility(View.VISIBLE);
                return;
            }
            case 8: {
                int noId = (int) RecyclerView.NO_ID;
                StepsViewHolder holder = (StepsViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                DormeTixItem.Steps stepsItem = holder.item;
                if (stepsItem != null) {
                    // The adapter list is rebuilt only when scheduleUpdate returns EXPIRED (the third validity). Any other
                    // result, or a holder with no item bound, leaves the shown steps as they are.
                    StepsViewHolder.Validity scheduleResult = holder.scheduleUpdate(stepsItem.getDetails().getStartDate(), stepsItem.getDetails().getExpirationDate());
                    if (scheduleResult == StepsViewHolder.Validity.EXPIRED) {
                        // The new items are built from the same EXPIRED result that triggered the
                        // rebuild.
                        GoalStepsAdapter goalStepsAdapter = holder.adapter;
                        List items = holder.buildItems(stepsItem, scheduleResult);
                        // A missing adapter throws NullPointerException here, after buildItems has
                        // already run.
                        Objects.requireNonNull(goalStepsAdapter);
                        // The list is cleared before addAll, so the old steps are replaced rather
                        // than followed by the new ones. notifyDataSetChanged then redraws every
                        // row, since no finer change is reported.
                        goalStepsAdapter.getSteps().clear();
                        CollectionsKt.addAll(goalStepsAdapter.getSteps(), items);
                        goalStepsAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 9: {
                CityListFragment fragment = (CityListFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CityListFragment.closeCitySearch(fragment);
                return;
            }
            case 10: {
                StoriesPageView pageView = (StoriesPageView) target;
                Intrinsics.checkNotNullParameter(pageView, "this$0");
                // The callback is read from the getter when run executes, so whichever callback is
                // set at that moment receives the loading error; case 11 does the same for
                // StoryPageView.
                pageView.getOnPageLoadingErrorCallback().invoke();
                return;
            }
            case 11: {
                StoryPageView pageView = (StoryPageView) target;
                Intrinsics.checkNotNullParameter(pageView, "this$0");
                pageView.getOnPageLoadingErrorCallback().invoke();
                return;
            }
            case 12: {
                MapPanelAnimator animator = (MapPanelAnimator) target;
                Intrinsics.checkNotNullParameter(animator, "this$0");
                // Each getter result is checked before use, so a missing view throws an error
                // naming it. The visible flag is set only after all three views are shown, so a
                // failure partway through leaves it unchanged.
                View background = animator.getRobotsSelectorBackground();
                Intrinsics.checkNotNullExpressionValue(background, "robotsSelectorContainerBackground");
                background.setVisibility(View.VISIBLE);
                View container = animator.getRobotsSelectorContainer();
                Intrinsics.checkNotNullExpressionValue(container, "robotsSelectorContainer");
                container.setVisibility(View.VISIBLE);
                View navigationPanel = animator.getNavigationPanel();
                Intrinsics.checkNotNullExpressionValue(navigationPanel, "navigationPanel");
                navigationPanel.setVisibility(View.VISIBLE);
                animator.visible = true;
                return;
            }
            case 13: {
                ((OrderOfferPresenter2) target).onTimeout();
                return;
            }
            case 14: {
                DrawableInvalidator invalidator = (DrawableInvalidator) target;
                Intrinsics.checkNotNullParameter(invalidator, "this$0");
                invalidator.getDrawable().start();
                return;
            }
            case 15: {
                int noFlags = AddressBlockView.NO_FLAGS;
                AddressBlockView addressBlockView = (AddressBlockView) target;
                Intrinsics.checkNotNullParameter(addressBlockView, "this$0");
                // All four destination views must be initialized before alignIconToText is called.
                // The first one missing throws UninitializedPropertyAccessException naming it, and
                // no alignment happens.
                ViewGroup destinationContainer = addressBlockView.getDestinationContainer();
                String containerName = "destinationContainer";
                if (destinationContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(containerName);
                    throw null;
                }
                TextView destinationLandmarkTextView = addressBlockView.getDestinationLandmarkTextView();
                if (destinationLandmarkTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("destinationLandmarkTextView");
                    throw null;
                }
                TextView destinationTextView = addressBlockView.getDestinationTextView();
                if (destinationTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("destinationTextView");
                    throw null;
                }
                ImageView destinationImageView = addressBlockView.getDestinationImageView();
                if (destinationImageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("destinationImageView");
                    throw null;
                }
                addressBlockView.alignIconToText(destinationContainer, destinationLandmarkTextView, destinationTextView, destinationImageView);
                return;
            }
            case 16: {
                int defaultState = CollapsibleCardView.DEFAULT_VALUE;
                CollapsibleCardView cardView = (CollapsibleCardView) target;
                Intrinsics.checkNotNullParameter(cardView, "this$0");
                // The icon's current elevation is stored before captureLocations runs, and then
                // the current state is applied again. Ordinal 0 becomes case 1 and calls
                // collapse(false), ordinal 1 becomes case 2 and calls expand(false), and any later
                // ordinal does nothing.
                cardView.iconElevation = cardView.collapsedIconView.getElevation();
                cardView.captureLocations();
                CollapsibleCardView.State state = cardView.getState();
                switch (state.ordinal() + 1) {
                    case 1:
                        cardView.collapse(false);
                        break;
                    case 2:
                        cardView.expand(false);
                        break;
                }
                return;
            }
            case 17: {
                ((MotivationChangeBanner) target).hide();
                return;
            }
            case 18: {
                // Here target is the animator itself, which is passed to RollingAmountView's
                // static startAnimator.
                RollingAmountView.startAnimator((ValueAnimator) target);
                return;
            }
            case 19: {
                int defaultValue = ConfirmationBottomSheetFragment.DEFAULT_VALUE;
                ConfirmationBottomSheetFragment fragment = (ConfirmationBottomSheetFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                WilhelmBottomSheetBehavior<View> behavior = fragment.behavior;
                if (behavior != null) {
                    // Collapses over 200 ms with the declared default interpolator.
                    // With no behavior set, nothing happens.
                    behavior.animateToState(WilhelmBottomSheetBehavior.State.COLLAPSED, 200L);
                }
                return;
            }
            case 20: {
                ((BottomSheetFragment) target).setupCollapsible();
                return;
            }
            case 21: {
                AccelerometerMonitor monitor = (AccelerometerMonitor) target;
                Intrinsics.checkNotNullParameter(monitor, "this$0");
                // Any exception while opening the raw resource or setting up the WebView is caught
                // and dropped, so the step ends quietly.
                try {
                    InputStream stream = monitor.getContext().getResources().openRawResource(R.raw.fp_min_js);
                    Intrinsics.checkNotNullExpressionValue(stream, "context.resources.openRawResource(R.raw.fp_min_js)");
                    // The resource is decoded as UTF-8 through a buffered reader with an
                    // 8192-character buffer, and the resulting string becomes the script given to
                    // ScriptInjectingWebViewClient.
                    String script = com.google.gson.internal.c_2.L(new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192));
                    WebView webView = new WebView(monitor.getContext());
                    webView.setWebChromeClient(new WebChromeClient());
                    webView.setWebViewClient(new ScriptInjectingWebViewClient(webView, script));
                    // JavaScript is enabled and FingerprintBridge is exposed to page scripts as
                    // "jsToNative" before loadUrl, because Android makes an added interface
                    // visible only from the next page load.
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.addJavascriptInterface(new FingerprintBridge(monitor, webView), "jsToNative");
                    webView.loadUrl("");
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            default: {
                NotifyLandingActivity activity = (NotifyLandingActivity) target;
                // Only a landing whose rendered flag is still false is finished. The failure is
                // then posted through the NotifyBootstrap API manager as a
                // NOTIFY_MANAGER_LANDING_RENDER_FAILED message carrying the notification id. A
                // rendered landing stays open and nothing is sent.
                if (!activity.rendered.get()) {
                    activity.finish();
                    NotifyBootstrap.getApiManager(activity).postMessage(EventFactory.createMessage(MessageType.NOTIFY_MANAGER_LANDING_RENDER_FAILED, activity.notificationId));
                    return;
                }
                return;
            }
        }
    }

    /**
     * The overload, and with it the tag, is chosen at compile time from the argument's static
     * type.
     */
    public DispatchRunnable(ValueAnimator valueAnimator) {
        this.tag = 18;
        this.target = valueAnimator;
    }

    public DispatchRunnable(PeriodicTask periodicTask) {
        this.tag = 1;
        this.target = periodicTask;
    }

    public DispatchRunnable(FuelLogFragment fuelLogFragment) {
        this.tag = 5;
        this.target = fuelLogFragment;
    }

    public DispatchRunnable(ConfirmationBottomSheetFragment confirmationBottomSheetFragment) {
        this.tag = 19;
        this.target = confirmationBottomSheetFragment;
    }

    public DispatchRunnable(StoriesPageView storiesPageView) {
        this.tag = 10;
        this.target = storiesPageView;
    }

    public DispatchRunnable(StoryPageView storyPageView) {
        this.tag = 11;
        this.target = storyPageView;
    }

    public DispatchRunnable(OrderOfferPresenter2 orderOfferPresenter2) {
        this.tag = 13;
        this.target = orderOfferPresenter2;
    }

    public DispatchRunnable(StepsViewHolder stepsViewHolder) {
        this.tag = 8;
        this.target = stepsViewHolder;
    }

    public DispatchRunnable(BottomSheetFragment bottomSheetFragment) {
        this.tag = 20;
        this.target = bottomSheetFragment;
    }

    /**
     * Tag 22 has no case label, so run handles it in its default branch.
     */
    public DispatchRunnable(NotifyLandingActivity notifyLandingActivity) {
        this.tag = 22;
        this.target = notifyLandingActivity;
    }

    public DispatchRunnable(DsatFragment dsatFragment) {
        this.tag = 4;
        this.target = dsatFragment;
    }

    public DispatchRunnable(MapPanelAnimator mapPanelAnimator) {
        this.tag = 12;
        this.target = mapPanelAnimator;
    }

    public DispatchRunnable(CountryFragment countryFragment) {
        this.tag = 2;
        this.target = countryFragment;
    }

    public DispatchRunnable(BoostersView boostersView) {
        this.tag = 6;
        this.target = boostersView;
    }

    public DispatchRunnable(DefaultSecondaryButtonView defaultSecondaryButtonView) {
        this.tag = 7;
        this.target = defaultSecondaryButtonView;
    }

    public DispatchRunnable(AddressBlockView addressBlockView) {
        this.tag = 15;
        this.target = addressBlockView;
    }

    public DispatchRunnable(CollapsibleCardView collapsibleCardView) {
        this.tag = 16;
        this.target = collapsibleCardView;
    }

    public DispatchRunnable(MotivationChangeBanner motivationChangeBanner) {
        this.tag = 17;
        this.target = motivationChangeBanner;
    }

    public DispatchRunnable(DrawableInvalidator drawableInvalidator) {
        this.tag = 14;
        this.target = drawableInvalidator;
    }

    public DispatchRunnable(CameraPreviewFragment2 cameraPreviewFragment2) {
        this.tag = 3;
        this.target = cameraPreviewFragment2;
    }

    public DispatchRunnable(SuggestRepositoryImpl suggestRepositoryImpl) {
        this.tag = 0;
        this.target = suggestRepositoryImpl;
    }

    public DispatchRunnable(CityListFragment cityListFragment) {
        this.tag = 9;
        this.target = cityListFragment;
    }

    public DispatchRunnable(AccelerometerMonitor accelerometerMonitor) {
        this.tag = 21;
        this.target = accelerometerMonitor;
    }
}
