/*
 * Routes clicks from many screens through one View.OnClickListener. Each constructor overload
 * pairs its target type with a fixed integer kind, and onClick switches on that kind, casts target
 * back to the matching type and hands the click to that screen's view model, presenter, listener
 * or activity. The router holds no state beyond its two final fields, so one instance can be set
 * on a view and reused for every click. Some branches read Kotlin lateinit properties and throw
 * the uninitialized-property error if a click arrives before they are set. Others test nullable
 * listeners or activities and quietly do nothing when those are absent.
 */
package map.widget;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import analytics4.Tracker;
import analytics.click.ButtonClickEvent;
import analytics.event.TimerClickEvent;
import app.order.binders.ObneVoDriverViewHolder;
import app.order.binders.OrderViewHolder;
import app.orderfilter.BottomSheetCloseable;
import app.orderfilter.OrdersFiltersFragment;
import app.orderfilter.OrdersFiltersViewModel;
import app.orderoffer2.OrderOfferView;
import app.rating.ClientRatePresenter;
import app.rating.OrderRateClientRedesignFragment;
import app.speech.VoicePlayFragment;
import app.speech.VoicePlayHandler;
import app.speech.VoicePlayViewModel;
import app.ui.KeyboardUtils;
import chat2.ChatFragment;
import app.webview2.WebViewPdfFragment;
import app.lifecycle2.BaseFragment;
import bonus.BonusFragment;
import cash.GetCashFragment;
import cash.GetCashListener;
import cash.analytics.CashButton;
import chooseaction.ChooseActionDialogFragment;
import chooseaction.ChooseActionFragment;
import chooseaction.data.ActionOption;
import chooseaction.data.ActionType;
import chooseaction.data.ChooseAnotherAction;
import chooseaction.model.ChooseActionViewModel;
import collapsible.CollapsibleListFragment;
import collapsible.CollapsibleListSheet;
import app.orders.screen.OrdersFragment;
import info.InfoFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import navigation.RequisitesSavedScreen;
import navigation.Router;
import notice.NoticeActionFragment;
import notice.NoticeFragment;
import common.callback.Callback;
import app.order.view.OrderBriefViewModel;
import app.list.AssignedOrdersFragment;
import promo.PromoFragment;
import promo.action.PromoAction;
import promo.sheet.PromoBottomSheet;
import requisites2.RequisitesFragment;
import requisites.analytics.RequisitesButton;
import requisites.model.RequisitesViewModel;
import route.RouteFragment;
import route.RoutePresenter;
import route.timer.WaitState;
import route.timer.WaitTimer;
import splash.SplashViewModel;
import steps.StepFragment;
import support.SupportEvent;
import support.SupportFragment;
import timer.TimerFragment;
import timer.model.TimerViewModel;
import toolbar.ToolbarView;
import floatingbutton.disable.DisableForeverDialogEvent;
import floatingbutton.disable.FloatingButtonAction;
import ru.zennomex.driver.R;
import ru.zennomex.driver.feature.stories.presentation.ui.StoriesView;
import ru.zennomex.driver.screen.chat.client.ChatWithRiderActivity;
import ru.zennomex.driver.splash.SplashActivity;
import ru.zennomex.driver.splash.SplashResult;
import ru.alneria.sdk.Duration;
import app.tariff2.TariffsFragment;
import app.spin.GardaVioFragment;
import app.spin.PartnerState;

/**
 * Shared click listener; {@link #kind} selects which screen handles the click on {@link #target}.
 */
public final class ClickRouter implements View.OnClickListener {

    /**
     * Set only by the constructors and never changed afterwards; it picks the switch branch in
     * onClick. The value 29 has no case of its own and is handled by the default branch.
     */
    public final int kind;
    /**
     * The screen object that handles the click. Each constructor sets the kind that matches this
     * object's type, so the cast in the chosen branch succeeds.
     */
    public final Object target;

    /**
     * Runs on the main thread like any View.OnClickListener. The clicked view is not read: the
     * result depends only on kind and target, and every branch ends with return, so no case falls
     * through into the next.
     */
    @Override
    public final void onClick(View view) {
        // The cases are not in numeric order (32 sits after 19), which has no effect on a switch.
        // Any kind without a case, in practice only 29, reaches the default branch.
        switch (this.kind) {
            case 0:
                {
                    OverlayWidgetManager manager = (OverlayWidgetManager) target;
                    // The presenter is read through the manager and cast to
                    // FloatingButtonPresenter, whose logger and router serve this branch.
                    FloatingButtonPresenter controller = (FloatingButtonPresenter) manager.getPresenter();
                    Tracker analytics = controller.logger;
                    FloatingButtonAction hideType = FloatingButtonAction.HideOnce;
                    // The HideOnce event is tracked before the router closes, so it is
                    // recorded even if closing removes the widget.
                    analytics.track(new DisableForeverDialogEvent(hideType));
                    controller.getRouter().close();
                    return;
                }
            case 1:
                {
                    // The accept button of an order offer. With no listener attached, the click is
                    // dropped without error.
                    OrderOfferView offerView = (OrderOfferView) target;
                    OrderOfferView.Listener listener = offerView.listener;
                    if (listener != null) {
                        listener.onAcceptClicked();
                    }
                    return;
                }
            case 2:
                {
                    NoticeFragment fragment = (NoticeFragment) target;
                    // Treats the click as a back press on the notice screen, so it ends the same
                    // way the system back button would.
                    fragment.onBackPressed();
                    return;
                }
            case 3:
                {
                    NoticeActionFragment fragment = (NoticeActionFragment) target;
                    // Forwards the action button to the view model with the flag true. The branch
                    // adds no logic of its own.
                    fragment.getViewModel().onActionClick(true);
                    return;
                }
            case 4:
                {
                    PromoFragment fragment = (PromoFragment) target;
                    // Kind 4 sends the primary click through the fragment's view model. Kind 5
                    // below sends the secondary click straight to the sheet's callback instead.
                    fragment.getViewModel().onAction(PromoAction.PrimaryClick.INSTANCE);
                    return;
                }
            case 5:
                {
                    PromoBottomSheet sheet = (PromoBottomSheet) target;
                    ((Function1) sheet.onAction).invoke(PromoAction.SecondaryClick.INSTANCE);
                    return;
                }
            case 6:
                {
                    TimerFragment fragment = (TimerFragment) target;
                    Bundle arguments = fragment.getArguments();
                    // A fragment without arguments, or with no "TIME_ARG" entry, reports 0
                    // (Bundle.getLong's default). For example, a timer opened with TIME_ARG = 90
                    // tracks TimerClickEvent(90) before navigating back.
                    long time = arguments == null ? 0L : arguments.getLong("TIME_ARG");
                    fragment.getAnalytics().track(new TimerClickEvent(time));
                    ((TimerViewModel) fragment.viewModelLazy.getValue()).navigator.back();
                    return;
                }
            case 7:
                {
                    ChooseActionFragment fragment = (ChooseActionFragment) target;
                    ChooseActionViewModel viewModel = (ChooseActionViewModel) fragment.viewModelLazy.getValue();
                    ChooseAnotherAction chooseAnotherAction = fragment.chooseAnotherAction;
                    if (chooseAnotherAction == null) {
                        // Kotlin's lateinit guard: this call always throws, naming the property,
                        // so the throw null after it is never reached. The same pattern recurs in
                        // the branches below.
                        Intrinsics.throwUninitializedPropertyAccessException("chooseAnotherAction");
                        throw null;
                    }
                    ActionType type = chooseAnotherAction.type;
                    List<ActionOption> options = chooseAnotherAction.options;
                    boolean showCancel = fragment.showCancel;
                    String title = fragment.title;
                    // Rebuilds a Choose action from the fragment's stored chooseAnotherAction (its
                    // type, its options and the object itself) together with the showCancel flag
                    // and title. The view model can then show the alternative choice list.
                    viewModel.onAction(new ChooseActionViewModel.Action.Choose(type, options, chooseAnotherAction, showCancel, title));
                    return;
                }
            case 8:
                {
                    // Same steps as kind 7, applied to the dialog variant of the choose-action
                    // screen, which has its own copies of the same fields.
                    ChooseActionDialogFragment fragment = (ChooseActionDialogFragment) target;
                    ChooseActionViewModel viewModel = (ChooseActionViewModel) fragment.viewModelLazy.getValue();
                    ChooseAnotherAction chooseAnotherAction = fragment.chooseAnotherAction;
                    if (chooseAnotherAction == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chooseAnotherAction");
                        throw null;
                    }
                    ActionType type = chooseAnotherAction.type;
                    List<ActionOption> options = chooseAnotherAction.options;
                    boolean showCancel = fragment.showCancel;
                    String title = fragment.title;
                    viewModel.onAction(new ChooseActionViewModel.Action.Choose(type, options, chooseAnotherAction, showCancel, title));
                    return;
                }
            case 9:
                {
                    StepFragment fragment = (StepFragment) target;
                    fragment.onContinueClick();
                    return;
                }
            case 10:
                {
                    CollapsibleListFragment fragment = (CollapsibleListFragment) target;
                    // Collapses the list first, then scrolls to the item the layout manager
                    // reports as first visible, so the list stays at the reader's place. With no
                    // layout manager or no RecyclerView, only the collapse happens.
                    fragment.setExpanded(false);
                    LinearLayoutManager layoutHelper = fragment.layoutHelper;
                    if (layoutHelper != null) {
                        int position = layoutHelper.findFirstVisibleItemPosition();
                        RecyclerView recyclerView = fragment.recyclerView;
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(position);
                        }
                    }
                    return;
                }
            case 11:
                {
                    CollapsibleListSheet sheet = (CollapsibleListSheet) target;
                    // Same collapse-then-scroll steps as kind 10, for the bottom-sheet form of the
                    // collapsible list.
                    sheet.setExpanded(false);
                    LinearLayoutManager layoutHelper = sheet.layoutHelper;
                    if (layoutHelper != null) {
                        int position = layoutHelper.findFirstVisibleItemPosition();
                        RecyclerView recyclerView = sheet.recyclerView;
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(position);
                        }
                    }
                    return;
                }
            case 12:
                {
                    RequisitesFragment fragment = (RequisitesFragment) target;
                    RequisitesViewModel viewModel = fragment.getViewModel();
                    Router router = viewModel.router;
                    String title = viewModel.title;
                    String subtitle = viewModel.subtitle;
                    // Navigation to the saved-requisites screen happens first, built from the view
                    // model's title and subtitle.
                    router.navigate(new RequisitesSavedScreen(title, subtitle));
                    Tracker analytics = fragment.analytics;
                    // Because this check runs after navigate, an uninitialized analytics field
                    // throws only after the new screen has been requested.
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    RequisitesButton button = RequisitesButton.SaveButton;
                    analytics.track(new ButtonClickEvent(button));
                    return;
                }
            case 13:
                {
                    SupportFragment fragment = (SupportFragment) target;
                    // Support screen button; the fragment passes a fixed ButtonClick event to its
                    // view model.
                    fragment.getViewModel().onEvent(SupportEvent.ButtonClick.INSTANCE);
                    return;
                }
            case 14:
                {
                    StoriesView storiesView = (StoriesView) target;
                    // The story closes as from its close icon (the tree's StoryCloseAction).
                    new app.stories.StoryCloseAction(storiesView).invoke();
                    return;
                }
            case 15:
                {
                    ToolbarView toolbarView = (ToolbarView) target;
                    // Runs whatever back handler the toolbar's owner installed.
                    // getBackClickListener returns a Kotlin function that is invoked with no
                    // arguments.
                    toolbarView.getBackClickListener().invoke();
                    return;
                }
            case 16:
                {
                    BonusFragment fragment = (BonusFragment) target;
                    // Bonus screen button, passed straight to the view model with no checks.
                    fragment.getViewModel().onButtonClick();
                    return;
                }
            case 17:
                {
                    RouteFragment fragment = (RouteFragment) target;
                    // The wait timer lives on the route presenter, and this branch replaces its
                    // state rather than changing it in place.
                    WaitTimer waitTimer = ((RoutePresenter) fragment.getPresenter()).waitTimer;
                    WaitState state = waitTimer.state;
                    String id = state.id;
                    // Shows the wait time one second ahead of the current counter.
                    Duration duration = Duration.Companion.ofSeconds(waitTimer.seconds + 1L);
                    String label = (String) state.current.label;
                    WaitState.Entry current = new WaitState.Entry(duration, label);
                    WaitState.Entry next = state.next;
                    // Example: with seconds = 41 and current label "Waiting", the new state keeps
                    // the same id and next entry, and its current entry becomes (42 s, "Waiting").
                    waitTimer.update(new WaitState(id, current, next));
                    return;
                }
            case 18:
                {
                    Fragment fragment = (InfoFragment) target;
                    // Closes the whole hosting activity, not just the info fragment.
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached.
                    fragment.requireActivity().finish();
                    return;
                }
            case 19:
                {
                    ComponentActivity activity = (ChatWithRiderActivity) target;
                    // The soft keyboard is hidden before the back press, so it is not left open
                    // over the screen that appears next.
                    KeyboardUtils.hideKeyboardWhenFocused(activity);
                    activity.onBackPressed();
                    return;
                }
            case 32:
                {
                    // The chat's backend-degradation error (ChatStateObserver): its button leaves the
                    // chat the way the chat activity's back button (kind 19) does.
                    ComponentActivity activity = ((ChatFragment) target).requireActivity();
                    KeyboardUtils.hideKeyboardWhenFocused(activity);
                    activity.onBackPressed();
                    return;
                }
            case 20:
                {
                    GetCashFragment fragment = (GetCashFragment) target;
                    Tracker analytics = fragment.getAnalytics();
                    CashButton button = CashButton.GET_CASH;
                    // The GET_CASH click is tracked before the parent is notified and before the
                    // screen closes.
                    analytics.track(new ButtonClickEvent(button));
                    Fragment parentFragment = fragment.getParentFragment();
                    // Only a parent fragment that implements GetCashListener is told. Otherwise
                    // the click just tracks and closes.
                    GetCashListener listener = parentFragment instanceof GetCashListener ? (GetCashListener) parentFragment : null;
                    if (listener != null) {
                        listener.onGetCash();
                    }
                    // The screen closes in every case, whether or not a listener was found.
                    fragment.closeScreen();
                    return;
                }
            case 21:
                {
                    VoicePlayFragment fragment = (VoicePlayFragment) target;
                    VoicePlayHandler handler = fragment.getVoicePlayHandler();
                    // String.valueOf turns a null address into the text "null" rather than
                    // failing, and that text is what gets spoken.
                    String text = String.valueOf(fragment.voicePlayViewModel.getAddress());
                    // API 26 and above request focus with the prebuilt AudioFocusRequest. Older
                    // versions use the legacy requestAudioFocus overload with no listener.
                    if (Build.VERSION.SDK_INT >= 26) {
                        AudioManager audioManager = handler.getAudioManager();
                        Integer focusResult;
                        if (audioManager == null) {
                            focusResult = null;
                        } else {
                            AudioFocusRequest focusRequest = handler.focusRequest;
                            if (focusRequest == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("focusRequest");
                                throw null;
                            }
                            focusResult = audioManager.requestAudioFocus(focusRequest);
                        }
                        // Speech starts only when the request returns 1,
                        // AudioManager.AUDIOFOCUS_REQUEST_GRANTED. A missing AudioManager leaves
                        // focusResult null and follows the same not-granted path.
                        if (focusResult == null || focusResult.intValue() != 1) {
                            t11.a_2.a.e(new Exception("Audiofocus was not granted"));
                        } else {
                            TextToSpeech textToSpeech = handler.textToSpeech;
                            if (textToSpeech == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("textToSpeech");
                                throw null;
                            }
                            // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, so any speech still
                            // playing is cut off. The utterance id comes from handler.toHashKey of
                            // the spoken text.
                            textToSpeech.speak(text, 0, null, handler.toHashKey(text));
                        }
                    } else {
                        AudioManager audioManager = handler.getAudioManager();
                        if (audioManager == null) {
                            // On older versions a missing AudioManager is reported separately, and
                            // nothing is spoken.
                            t11.a_2.a.e(new NullPointerException("audioManager is null"));
                        } else if (audioManager.requestAudioFocus(null, 0, 4) == 1) {
                            TextToSpeech textToSpeech = handler.textToSpeech;
                            if (textToSpeech == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("textToSpeech");
                                throw null;
                            }
                            textToSpeech.speak(text, 0, null, handler.toHashKey(text));
                        } else {
                            t11.a_2.a.e(new Exception("Audiofocus was not granted"));
                        }
                    }
                    VoicePlayViewModel voicePlayViewModel = fragment.voicePlayViewModel;
                    if (voicePlayViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("voicePlayViewModel");
                        throw null;
                    }
                    // The playing flag is set whether or not focus was granted and speech started.
                    voicePlayViewModel.getPlaying().k(Boolean.TRUE);
                    return;
                }
            case 22:
                {
                    OrdersFiltersFragment fragment = (OrdersFiltersFragment) target;
                    // Marks the dismissal as handled before the sheet is closed, so the fragment's
                    // own dismiss handling can see that this button caused it.
                    fragment.dismissHandled = true;
                    OrdersFiltersViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Choosing this button drops every selected filter before the sheet closes.
                    viewModel.selectedFilters.clear();
                    // Looks for the closeable owner: target fragment, then parent fragment, then activity.
                    Fragment targetFragment = fragment.getTargetFragment();
                    BottomSheetCloseable closeable = targetFragment instanceof BottomSheetCloseable ? (BottomSheetCloseable) targetFragment : null;
                    if (closeable == null) {
                        Fragment parentFragment = fragment.getParentFragment();
                        closeable = parentFragment instanceof BottomSheetCloseable ? (BottomSheetCloseable) parentFragment : null;
                        if (closeable == null) {
                            FragmentActivity activity = fragment.getActivity();
                            closeable = activity instanceof BottomSheetCloseable ? (BottomSheetCloseable) activity : null;
                            if (closeable == null) {
                                // The message is built from the Kotlin simple name, so it reads
                                // "BottomSheetCloseable not found.".
                                String message = Intrinsics.stringPlus(Reflection.getOrCreateKotlinClass(BottomSheetCloseable.class).getSimpleName(), " not found.");
                                throw new IllegalStateException(message);
                            }
                        }
                    }
                    closeable.close();
                    return;
                }
            case 23:
                {
                    OrdersFragment fragment = (OrdersFragment) target;
                    // The floating action button on the orders list; the fragment decides what it
                    // does.
                    fragment.onFloatingActionButtonClick();
                    return;
                }
            case 24:
                {
                    Fragment fragment = (AssignedOrdersFragment) target;
                    ComponentActivity activity = fragment.getActivity();
                    // A detached fragment has no activity. The error is then passed to t11.a_2.a.u
                    // as a NullPointerException instead of being thrown, and no back press
                    // happens.
                    if (activity == null) {
                        NullPointerException exception = new NullPointerException("Activity is null");
                        t11.a_2.a.u(exception);
                    } else {
                        activity.onBackPressed();
                    }
                    return;
                }
            case 25:
                {
                    ObneVoDriverViewHolder holder = (ObneVoDriverViewHolder) target;
                    // The add-balance button reuses the holder's listener and calls its onRefresh.
                    holder.getAddBalanceClickedListener().onRefresh();
                    return;
                }
            case 26:
                {
                    OrderViewHolder holder = (OrderViewHolder) target;
                    Callback<OrderBriefViewModel> listener = holder.getOrderClickListener();
                    if (listener != null) {
                        // Passes the order item bound to this holder, cast to OrderBriefViewModel,
                        // to the click callback. With no callback set, the click is ignored.
                        listener.onResult((OrderBriefViewModel) holder.getItem());
                    }
                    return;
                }
            case 27:
                {
                    OrderRateClientRedesignFragment fragment = (OrderRateClientRedesignFragment) target;
                    ClientRatePresenter presenter = fragment.getViewModel();
                    String orderId = presenter.orderId;
                    if (orderId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("orderId");
                        throw null;
                    }
                    // Sends the rating for the stored order id with the fixed value 1. An unset
                    // orderId throws before anything is sent.
                    presenter.sendRate(orderId, 1);
                    return;
                }
            case 28:
                {
                    SplashActivity activity = (SplashActivity) target;
                    SplashViewModel viewModel = activity.getViewModel();
                    // Logs the retry click to the support log before the retry starts.
                    viewModel.getSupportLog().logEvent(R.string.support_log_splash_retry_click, null, null);
                    // The state becomes Loading before the session check runs, so observers show
                    // loading while the retry is in progress.
                    viewModel.getMutableState().setValue(SplashResult.Loading.INSTANCE);
                    // Restarts the same session check the splash screen uses, with the arguments
                    // false and null.
                    viewModel.checkSessionAndNavigate(false, null);
                    return;
                }
            case 30:
                {
                    // The tariffs' loading-error retry button loads the tariffs again.
                    ((TariffsFragment) target).getViewModel().loadTariffs();
                    return;
                }
            case 31:
                {
                    // The spin screen's reload button: an error action always loads the state again.
                    ((GardaVioFragment) target).getViewModel().onAction(PartnerState.Error.INSTANCE);
                    return;
                }
            default:
                {
                    // Reached by kind 29, set only by the WebViewPdfFragment constructor.
                    // requireArguments throws IllegalStateException if the fragment has no
                    // arguments.
                    Fragment fragment = (WebViewPdfFragment) target;
                    Object argument = fragment.requireArguments().get("PDF_URL_ARGUMENT");
                    String url = argument instanceof String ? (String) argument : null;
                    // An absent, non-String or empty URL is passed to t11.a_2.a.e as an exception
                    // and nothing is opened. A detached fragment with a valid URL also opens
                    // nothing.
                    if (url != null && url.length() != 0) {
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            Uri uri = Uri.parse(url);
                            // Intent.ACTION_VIEW with the parsed URI lets another app on the
                            // device open the PDF link.
                            activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                        }
                    } else {
                        Exception exception = new Exception("Try to download pdf, but url not found");
                        t11.a_2.a.e(exception);
                    }
                    return;
                }
        }
    }

    /**
     * Each constructor fixes one kind for its target type. Adding a new screen means adding a
     * constructor with an unused kind and a matching case in onClick.
     */
    public ClickRouter(RouteFragment target) {
        this.kind = 17;
        this.target = target;
    }

    public ClickRouter(GetCashFragment target) {
        this.kind = 20;
        this.target = target;
    }

    public ClickRouter(OrdersFragment target) {
        this.kind = 23;
        this.target = target;
    }

    public ClickRouter(ToolbarView target) {
        this.kind = 15;
        this.target = target;
    }

    public ClickRouter(VoicePlayFragment target) {
        this.kind = 21;
        this.target = target;
    }

    public ClickRouter(PromoFragment target) {
        this.kind = 4;
        this.target = target;
    }

    /**
     * Kind 29 has no case in the switch, so this target is handled by the default branch.
     */
    public ClickRouter(WebViewPdfFragment target) {
        this.kind = 29;
        this.target = target;
    }

    public ClickRouter(PromoBottomSheet target) {
        this.kind = 5;
        this.target = target;
    }

    public ClickRouter(SupportFragment target) {
        this.kind = 13;
        this.target = target;
    }

    public ClickRouter(OverlayWidgetManager target) {
        this.kind = 0;
        this.target = target;
    }

    public ClickRouter(RequisitesFragment target) {
        this.kind = 12;
        this.target = target;
    }

    public ClickRouter(AssignedOrdersFragment target) {
        this.kind = 24;
        this.target = target;
    }

    public ClickRouter(ChooseActionFragment target) {
        this.kind = 7;
        this.target = target;
    }

    public ClickRouter(ChooseActionDialogFragment target) {
        this.kind = 8;
        this.target = target;
    }

    public ClickRouter(BonusFragment target) {
        this.kind = 16;
        this.target = target;
    }

    public ClickRouter(OrderOfferView target) {
        this.kind = 1;
        this.target = target;
    }

    public ClickRouter(ObneVoDriverViewHolder target) {
        this.kind = 25;
        this.target = target;
    }

    public ClickRouter(OrderViewHolder target) {
        this.kind = 26;
        this.target = target;
    }

    public ClickRouter(StoriesView target) {
        this.kind = 14;
        this.target = target;
    }

    /**
     * Kind 19 and kind 32 leave the chat the same way. The activity is the target here, while the
     * chat fragment is the target for kind 32.
     */
    public ClickRouter(ChatWithRiderActivity target) {
        this.kind = 19;
        this.target = target;
    }

    public ClickRouter(SplashActivity target) {
        this.kind = 28;
        this.target = target;
    }

    public ClickRouter(OrderRateClientRedesignFragment target) {
        this.kind = 27;
        this.target = target;
    }

    public ClickRouter(TimerFragment target) {
        this.kind = 6;
        this.target = target;
    }

    public ClickRouter(NoticeFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public ClickRouter(NoticeActionFragment target) {
        this.kind = 3;
        this.target = target;
    }

    public ClickRouter(StepFragment target) {
        this.kind = 9;
        this.target = target;
    }

    public ClickRouter(CollapsibleListFragment target) {
        this.kind = 10;
        this.target = target;
    }

    public ClickRouter(CollapsibleListSheet target) {
        this.kind = 11;
        this.target = target;
    }

    public ClickRouter(InfoFragment target) {
        this.kind = 18;
        this.target = target;
    }

    public ClickRouter(OrdersFiltersFragment target) {
        this.kind = 22;
        this.target = target;
    }

    /**
     * Tariffs retry button: kind 30 reloads through the view model.
     */
    public ClickRouter(TariffsFragment target) {
        this.kind = 30;
        this.target = target;
    }

    public ClickRouter(GardaVioFragment target) {
        this.kind = 31;
        this.target = target;
    }

    /**
     * Kind 32 is the highest value in use, so a new constructor should pick a value that does not
     * collide with any existing case.
     */
    public ClickRouter(ChatFragment target) {
        this.kind = 32;
        this.target = target;
    }
}
