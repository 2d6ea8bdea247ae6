/*
 * Packs one of many deferred actions into a single Runnable: each constructor stores a type code
 * from 0 to 30 with a target and an argument, and run switches on that code, casts both objects
 * back to the classes that constructor took and performs the action. The actions include media
 * callbacks such as decoder events, DRM session preacquisition, codec flush completion and
 * seek-map arrival, lazy component provider delivery, and UI updates for view models, presenters,
 * fragments and views. Instances share no state with each other, only the objects they point to.
 * Any Throwable from a branch leaves run unchanged through sneakyThrow.
 */
package app.tasks;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.OvershootInterpolator;
import android.widget.ProgressBar;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.activeorder.alerts.SliderButtonController;
import app.bundle.Copyable;
import app.camera4.CameraPreviewFragment;
import app.dialog.priority.MainScreenPresenter;
import app.driver.view.DriverScreenView;
import app.driver.view.RobotStatusPresenter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.insets.BaseViewModel;
import app.lifecycle2.BasePresenter;
import app.lifecycle2.MvpView;
import app.map.action.LightMapFragment;
import app.map.marker.Marker;
import app.map3.GoogleMapFragment;
import app.model2.TariffModel;
import app.order.active.ActiveOrderFragment;
import app.order.detail.OrderDetailLoadState;
import app.order2.OrderDetailFragment;
import app.jalbevan.NeedFenteNorData;
import app.ui.event.Event2;
import app.window.Toast2;
import blocking.BlockingCarData;
import blocking.BlockingData;
import blockingtimer.BlockingState;
import chat2.ChatFragment;
import codec.AsyncCodecCallback;
import collections.CollectionUtils;
import components.ComponentRegistry;
import components.DeferredProvider;
import components.EmptyProvider;
import components.LazyProviderSet;
import diagnostics2.IssuesViewModel;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import map.widget.FloatingDriverButton;
import map.widget.FloatingDriverButton.ShowHandler;
import mediautil.NetworkTypeWatcher;
import com.google.android.exoplayer2.util.Util;
import ride.order.state.ButtonShowType;
import robot.StatusEvent;
import seeking.SeekTable;
import spherical.SphericalSurfaceView;
import story.ShowType;
import story.StoriesModel;
import story.StoryModel;
import story.StoryPageModel;
import util.MathUtils;
import video.VideoDimensions;
import video.VideoEventListener;

import com.google.android.exoplayer2.Format;
import audio.AudioRendererEventListener;
import drm.DefaultDrmSessionManager;
import seeking.ProgressiveMediaPeriod;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import ru.zennomex.driver.domain.DiagnosticIssue;
import ru.zennomex.driver.feature.activeorder.presentation.delegate.ui.StartNavigatorButtonDelegate;
import ru.zennomex.driver.feature.activeorder.presentation.iamgoing.IAmGoingActivity;
import ru.zennomex.driver.feature.dashboard.impl.ui.filter.view.filtertypeselector.OrderHistoryFilterSelector;
import ru.zennomex.driver.gps.pack.GpsPackService;
import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView;
import ru.zennomex.driver.wilhelm.design.system.component.TariffView;
import ru.zennomex.driver.wilhelm.design.system.component.dialog.RenleTecView;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; each constructor writes a different value, and 29 has no case
     * label of its own, so it reaches the default branch.
     */
    public final int type;
    /**
     * target and argument are plain Objects; run casts each to the class its constructor accepted
     * for that type, and the casts hold only because type is written in the same constructor.
     */
    public final Object target;
    public final Object argument;

    /**
     * Runs the case 13 state transition while holding the view model's monitor, so transitions on
     * the same view model apply one at a time and each starts from the previous result.
     */
    private final void applyViewState() {
        BaseViewModel baseViewModel = (BaseViewModel) this.target;
        Function1 function1 = (Function1) this.argument;
        synchronized (baseViewModel) {
            // The function receives clone() of the current state rather than the stored instance,
            // and whatever it returns becomes the new state.
            Copyable newState = (Copyable) function1.invoke((Copyable) baseViewModel.getState().clone());
            // Observers of the state LiveData get the function's result itself through k, while
            // the stored state is then set to clone() of that result.
            baseViewModel.getStateLiveData().k(newState);
            baseViewModel.setState((Copyable) newState.clone());
            String.valueOf(baseViewModel.getState());
            // render is given the stored state after setState, not the instance handed to the
            // LiveData.
            baseViewModel.render(baseViewModel.getState());
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Every branch sits inside one try so that checked exceptions, such as those from
     * ListenableFuture.get in case 16, can leave run, whose signature declares none.
     */
    @Override
    public final void run() {
        try {
            switch (this.type) {
                // Cases 0 and 5 to 7 read listener from the dispatcher only when run executes and
                // call it directly on the thread running this.
                case 0: {
                    AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                    String decoderName = (String) this.argument;
                    AudioRendererEventListener listener = dispatcher.listener;
                    int sdkInt = Util.SDK_INT;
                    listener.onAudioDecoderReleased(decoderName);
                    return;
                }
                case 1: {
                    DefaultDrmSessionManager.PreacquiredSessionReference reference = (DefaultDrmSessionManager.PreacquiredSessionReference) this.target;
                    Format format = (Format) this.argument;
                    DefaultDrmSessionManager manager = reference.this$0;
                    // A session is preacquired only while the manager has outstanding prepare
                    // calls and this reference has not been released; otherwise nothing changes.
                    if (manager.prepareCallsCount != 0 && !reference.isReleased) {
                        Looper playbackLooper = manager.playbackLooper;
                        // A null playback looper throws NullPointerException here, which run
                        // rethrows unchanged.
                        Objects.requireNonNull(playbackLooper);
                        reference.session = manager.acquireSession(playbackLooper, reference.eventDispatcher, format, false);
                        // The reference joins preacquiredSessionReferences only after
                        // acquireSession returns, so a throwing acquisition leaves it
                        // unregistered.
                        reference.this$0.preacquiredSessionReferences.add(reference);
                    }
                    return;
                }
                case 2: {
                    AsyncCodecCallback callback = (AsyncCodecCallback) this.target;
                    MediaCodec mediaCodec = (MediaCodec) this.argument;
                    // All flush bookkeeping happens under callback.lock, and once shutDown is set
                    // the whole completion is ignored.
                    synchronized (callback.lock) {
                        if (!callback.shutDown) {
                            // Each run of this case decrements pendingFlushCount, and only the run
                            // that brings it to exactly zero flushes and restarts. Example: from
                            // 2, the first run leaves 1 and does nothing, the second leaves 0 and
                            // flushes; from 0, a run gives -1.
                            long pendingFlushCount = callback.pendingFlushCount -= 1L;
                            if (pendingFlushCount <= 0L) {
                                // A negative count means more completions than pending flushes; it
                                // is recorded with setInternalException rather than thrown, so run
                                // returns normally.
                                if (pendingFlushCount < 0L) {
                                    callback.setInternalException(new IllegalStateException());
                                } else {
                                    callback.flushInternal();
                                    // With a null codec the internal state is flushed but nothing
                                    // is restarted.
                                    if (mediaCodec != null) {
                                        try {
                                            // Failures from start are stored on the callback
                                            // instead of propagating: an IllegalStateException as
                                            // is, any other Exception wrapped in one.
                                            mediaCodec.start();
                                        } catch (IllegalStateException e) {
                                            callback.setInternalException(e);
                                        } catch (Exception e) {
                                            callback.setInternalException(new IllegalStateException(e));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                case 3: {
                    ProgressiveMediaPeriod period = (ProgressiveMediaPeriod) this.target;
                    SeekTable seekMap = (SeekTable) this.argument;
                    // With ICY headers present, period.seekMap becomes a new SeekTable.Unseekable
                    // instead of the supplied table.
                    period.seekMap = period.icyHeaders == null ? seekMap : new SeekTable.Unseekable(-9223372036854775807L, 0L);
                    // durationUs and isSeekable are read from the supplied seekMap even when
                    // period.seekMap was replaced above.
                    period.durationUs = seekMap.getDurationUs();
                    // Live requires length equal to -1 together with a duration equal to
                    // -9223372036854775807L. Example: that pair gives live and dataType 7; a
                    // length of 5000 gives non-live and dataType 1.
                    boolean isLive = period.length == -1L && seekMap.getDurationUs() == -9223372036854775807L;
                    period.isLive = isLive;
                    period.dataType = isLive ? 7 : 1;
                    ProgressiveMediaPeriod.Listener listener = period.listener;
                    long durationUs = period.durationUs;
                    boolean isSeekable = seekMap.isSeekable();
                    boolean live = period.isLive;
                    // The listener hears the new duration, seekability and liveness before
                    // preparation finishes, and maybeFinishPrepare runs only while prepared is
                    // still false.
                    listener.onSourceInfoRefreshed(durationUs, isSeekable, live);
                    if (!period.prepared) {
                        period.maybeFinishPrepare();
                    }
                    return;
                }
                case 4: {
                    NetworkTypeWatcher watcher = (NetworkTypeWatcher) this.target;
                    NetworkTypeWatcher.Callback callback = (NetworkTypeWatcher.Callback) this.argument;
                    int networkType;
                    // networkType is read under the watcher's lock, but the callback runs after
                    // the lock is released, so it never executes while that lock is held.
                    synchronized (watcher.lock) {
                        networkType = watcher.networkType;
                    }
                    callback.onNetworkTypeChanged(networkType);
                    return;
                }
                // Video size changes, decoder releases and codec errors go to the video listener
                // unchanged.
                case 5: {
                    VideoEventListener.Dispatcher dispatcher = (VideoEventListener.Dispatcher) this.target;
                    VideoDimensions dimensions = (VideoDimensions) this.argument;
                    VideoEventListener listener = dispatcher.listener;
                    int sdkInt = Util.SDK_INT;
                    listener.onVideoSizeChanged(dimensions);
                    return;
                }
                case 6: {
                    VideoEventListener.Dispatcher dispatcher = (VideoEventListener.Dispatcher) this.target;
                    String decoderName = (String) this.argument;
                    VideoEventListener listener = dispatcher.listener;
                    int sdkInt = Util.SDK_INT;
                    listener.onDecoderReleased(decoderName);
                    return;
                }
                case 7: {
                    VideoEventListener.Dispatcher dispatcher = (VideoEventListener.Dispatcher) this.target;
                    Exception error = (Exception) this.argument;
                    VideoEventListener listener = dispatcher.listener;
                    int sdkInt = Util.SDK_INT;
                    listener.onCodecError(error);
                    return;
                }
                case 8: {
                    SphericalSurfaceView surfaceView = (SphericalSurfaceView) this.target;
                    SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                    SurfaceTexture oldSurfaceTexture = surfaceView.surfaceTexture;
                    Surface oldSurface = surfaceView.surface;
                    // A new Surface is built on the incoming texture and handed to every listener
                    // before the previous texture and surface are released, so listeners switch
                    // before the old ones are freed; on the first call both old values are null
                    // and nothing is released.
                    Surface surface = new Surface(surfaceTexture);
                    surfaceView.surfaceTexture = surfaceTexture;
                    surfaceView.surface = surface;
                    for (SphericalSurfaceView.SurfaceListener listener : surfaceView.listeners) {
                        listener.onSurfaceChanged(surface);
                    }
                    if (oldSurfaceTexture != null) {
                        oldSurfaceTexture.release();
                    }
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    return;
                }
                case 9: {
                    DeferredProvider deferredProvider = (DeferredProvider) this.target;
                    Provider provider = (Provider) this.argument;
                    int registrationCount = ComponentRegistry.registrationCount;
                    // provide may succeed only while delegate is still EmptyProvider.INSTANCE; any
                    // later call throws before changing anything.
                    if (deferredProvider.delegate != EmptyProvider.INSTANCE) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    Deferred.DeferredHandler handler;
                    // handler is taken and cleared and delegate set in one synchronized step, and
                    // the handler is invoked only after the lock is released.
                    synchronized (deferredProvider) {
                        handler = deferredProvider.handler;
                        deferredProvider.handler = null;
                        deferredProvider.delegate = provider;
                    }
                    // The handler receives the same provider now stored as delegate.
                    handler.handle(provider);
                    return;
                }
                case 10: {
                    LazyProviderSet providerSet = (LazyProviderSet) this.target;
                    Provider provider = (Provider) this.argument;
                    int registrationCount = ComponentRegistry.registrationCount;
                    synchronized (providerSet) {
                        // Until actualSet exists, providers are queued unresolved in providers;
                        // once it exists, the provider is resolved with get and its value added
                        // directly.
                        if (providerSet.actualSet == null) {
                            providerSet.providers.add(provider);
                        } else {
                            // provider.get runs while the set's monitor is held.
                            providerSet.actualSet.add(provider.get());
                        }
                    }
                    return;
                }
                case 11: {
                    // The entry's key is the handler that receives the event.
                    Map.Entry entry = (Map.Entry) this.target;
                    ((EventHandler) entry.getKey()).handle((Event) this.argument);
                    return;
                }
                case 12: {
                    IssuesViewModel issuesViewModel = (IssuesViewModel) this.target;
                    Set issues = (Set) this.argument;
                    List<DiagnosticIssue> defaultIssues = IssuesViewModel.airplaneModeIssues;
                    issuesViewModel.updateOverlayIssue(issues);
                    return;
                }
                case 13:
                    // Type 13 is handled in applyViewState so its lock covers the whole
                    // transition.
                    applyViewState();
                    return;
                case 14: {
                    ActiveOrderFragment fragment = (ActiveOrderFragment) this.target;
                    OrderDetailsBottomSheetView bottomSheet = (OrderDetailsBottomSheetView) this.argument;
                    int screenId = ActiveOrderFragment.screenId;
                    // The order-status button type picks which button height is added under the
                    // bottom sheet.
                    ButtonShowType showType = fragment.getViewModel().getChangeOrderStatusViewModel().getButtonType().getValue();
                    Integer buttonHeight = null;
                    if (showType != null) {
                        int height;
                        switch (showType) {
                            // Both slide-button types read the slider controller's height; a
                            // missing controller or delegate counts as 0, which still yields a
                            // non-null buttonHeight, so the fallback below is skipped.
                            case SLIDE_BUTTON_OUTSIDE_BOTTOM_SHEET:
                            case SLIDE_BUTTON_IN_BOTTOM_SHEET: {
                                SliderButtonController controller = fragment.orderStatusButtonPresenter;
                                if (controller == null) {
                                    height = 0;
                                    break;
                                }
                                height = controller.getButtonHeight();
                                break;
                            }
                            case START_NAVIGATOR_BUTTON: {
                                StartNavigatorButtonDelegate delegate = fragment.startNavigatorButtonDelegate;
                                if (delegate == null) {
                                    height = 0;
                                    break;
                                }
                                height = delegate.measureButtonHeight();
                                break;
                            }
                            // Any other ButtonShowType value throws NoWhenBranchMatchedException.
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        buttonHeight = height;
                    }
                    int offset = 0;
                    // Only a null button type falls back to the slider height, and to 0 when there
                    // is no slider.
                    if (buttonHeight == null) {
                        SliderButtonController controller = fragment.orderStatusButtonPresenter;
                        if (controller != null) {
                            offset = controller.getButtonHeight();
                        }
                    } else {
                        offset = buttonHeight;
                    }
                    // Padding is bottomSheetPadding plus the chosen height, e.g. 24 + 56 = 80 for
                    // a navigator button measuring 56; updateBottomPadding then applies it.
                    bottomSheet.setBottomPaddingHeight(fragment.bottomSheetPadding + offset);
                    bottomSheet.updateBottomPadding();
                    return;
                }
                case 15: {
                    RenleTecView renleTecView = (RenleTecView) this.target;
                    IAmGoingActivity iAmGoingActivity = (IAmGoingActivity) this.argument;
                    int resultNone = IAmGoingActivity.RESULT_NONE;
                    // The view starts shifted up by its own height and fully transparent, then
                    // slides down and fades in over 400 ms with an overshoot.
                    renleTecView.setTranslationY(-renleTecView.getHeight());
                    renleTecView.setAlpha(0.0f);
                    ViewPropertyAnimator alpha = renleTecView.animate().translationY(0.0f).alpha(1.0f);
                    alpha.setDuration(400L);
                    alpha.setInterpolator(new OvershootInterpolator());
                    // The animator is handed to the activity before it starts.
                    iAmGoingActivity.setCancelAnimator(alpha);
                    if (alpha == null) {
                        return;
                    }
                    alpha.start();
                    return;
                }
                case 16: {
                    CameraPreviewFragment cameraFragment = (CameraPreviewFragment) this.target;
                    ListenableFuture cameraProviderFuture = (ListenableFuture) this.argument;
                    int lensFacing = androidx.camera.core.CameraSelector.LENS_FACING_BACK;
                    // get blocks until the camera provider future completes and can throw its
                    // checked exceptions, which run rethrows; the provider is set before
                    // startCamera and updateFlashSwitcher are called.
                    cameraFragment.setCameraProvider((ProcessCameraProvider) cameraProviderFuture.get());
                    cameraFragment.startCamera();
                    cameraFragment.updateFlashSwitcher();
                    return;
                }
                case 17: {
                    OrderHistoryFilterSelector selector = (OrderHistoryFilterSelector) this.target;
                    OrderHistoryFilterSelector.ScrollToPositionListener pageCallback = (OrderHistoryFilterSelector.ScrollToPositionListener) this.argument;
                    int position = pageCallback.position;
                    // The page index is read from the callback's position field when this runs,
                    // not when the runnable was built.
                    selector.scrollToPage(position);
                    return;
                }
                case 18: {
                    ShowHandler showHandler = (ShowHandler) this.target;
                    FloatingDriverButton button = (FloatingDriverButton) this.argument;
                    long showDelay = FloatingDriverButton.SHOW_DELAY;
                    // onShown fires only when a show is still pending, and a null callback is
                    // tolerated; the handler is cleared and pending reset whether or not it fired.
                    if (showHandler.pending) {
                        Function0<Unit> onShow = button.getOnShown();
                        if (onShow != null) {
                            onShow.invoke();
                        }
                    }
                    showHandler.handler.removeCallbacksAndMessages(null);
                    showHandler.pending = false;
                    return;
                }
                case 19: {
                    List stories = (List) this.target;
                    Function1 showScreenAction = (Function1) this.argument;
                    boolean hasMandatory = false;
                    // The scan stops at the first MANDATORY story; an empty list leaves
                    // hasMandatory false.
                    if (!stories.isEmpty()) {
                        Iterator iterator = stories.iterator();
                        while (iterator.hasNext()) {
                            if (((StoryModel) iterator.next()).getShowType() == ShowType.MANDATORY) {
                                hasMandatory = true;
                                break;
                            }
                        }
                    }
                    // A single mandatory story makes every story mandatory
                    if (hasMandatory) {
                        // Each story is rebuilt from its id and pages with ShowType.MANDATORY.
                        // Example: three stories with the second MANDATORY yield three MANDATORY
                        // stories and true; with none, the original list is passed with false.
                        ArrayList<StoryModel> list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(stories, 10));
                        for (StoryModel story : (List<StoryModel>) stories) {
                            ShowType showType = ShowType.MANDATORY;
                            long id = story.getId();
                            List<StoryPageModel> pages = story.getPages();
                            list.add(new StoryModel(id, pages, showType));
                        }
                        stories = list;
                    }
                    // hasMandatory travels with the list, so the receiver knows whether the
                    // stories were forced to MANDATORY.
                    showScreenAction.invoke(new StoriesModel.ShowStoriesData(hasMandatory, stories));
                    return;
                }
                case 20: {
                    NeedFenteNorData data = (NeedFenteNorData) this.target;
                    MainScreenPresenter presenter = (MainScreenPresenter) this.argument;
                    // The event carries a new NeedFenteNorData built from id, title and
                    // message, not the original instance.
                    NeedFenteNorData copy = new NeedFenteNorData(data.title, data.getSubtitle(), data.getTime());
                    // The copy is built from title, subtitle and time and sent to the presenter's
                    // eventBus wrapped in Event2.Navigate.
                    presenter.eventBus.onResult(new Event2.Navigate(copy));
                    return;
                }
                case 21: {
                    GpsPackService service = (GpsPackService) this.target;
                    String message = (String) this.argument;
                    boolean isStarted = GpsPackService.running;
                    // The message is shown as a toast with duration code 0, using the service as
                    // context.
                    Toast2.makeText(service, message, 0).toast.show();
                    return;
                }
                case 22: {
                    LightMapFragment lightMapFragment = (LightMapFragment) this.target;
                    Marker marker = (Marker) this.argument;
                    int defaultZoom = LightMapFragment.DEFAULT_ZOOM;
                    lightMapFragment.showMarker(marker);
                    return;
                }
                case 23: {
                    GoogleMapFragment googleMapFragment = (GoogleMapFragment) this.target;
                    Marker marker = (Marker) this.argument;
                    int defaultZoom = GoogleMapFragment.DEFAULT_INDEX;
                    googleMapFragment.updateAnimatedMarkerPosition(marker);
                    return;
                }
                case 24: {
                    RecyclerView messagesView = (RecyclerView) this.target;
                    List messages = (List) this.argument;
                    int messageLimit = ChatFragment.DEFAULT_INDEX;
                    // For a non-empty list the scroll target is the position of its final message.
                    messagesView.scrollToPosition(MathUtils.lastIndex(messages));
                    return;
                }
                // Cases 25 to 27 and 30 update the presenter's view only when one is attached,
                // casting it to DriverScreenView.
                case 25: {
                    BasePresenter presenter = (RobotStatusPresenter) this.target;
                    BlockingData blockingData = (BlockingData) this.argument;
                    MvpView view = presenter.view;
                    if (view != null) {
                        ((DriverScreenView) view).showBlockingScreen(blockingData);
                    }
                    return;
                }
                case 26: {
                    BasePresenter presenter = (RobotStatusPresenter) this.target;
                    BlockingCarData blockingCarData = (BlockingCarData) this.argument;
                    MvpView view = presenter.view;
                    if (view != null) {
                        ((DriverScreenView) view).showBlockingAlert(blockingCarData);
                    }
                    return;
                }
                case 27: {
                    BasePresenter presenter = (RobotStatusPresenter) this.target;
                    StatusEvent statusEvent = (StatusEvent) this.argument;
                    MvpView view = presenter.view;
                    if (view != null) {
                        ((DriverScreenView) view).showRobotStatus(statusEvent.status);
                    }
                    return;
                }
                case 28: {
                    OrderDetailFragment orderDetailFragment = (OrderDetailFragment) this.target;
                    OrderDetailLoadState orderDetailLoadState = (OrderDetailLoadState) this.argument;
                    int defaultValue = OrderDetailFragment.defaultValue;
                    // Each load state shows exactly one of content, loading and error (0, VISIBLE)
                    // and hides the other two (8, GONE); a null view is skipped, and any other
                    // state changes nothing.
                    switch (orderDetailLoadState) {
                        case IN_PROGRESS: {
                            View content = orderDetailFragment.getOrderDetailsContent();
                            if (content != null) {
                                content.setVisibility(8);
                            }
                            View loading = orderDetailFragment.getOrderDetailsLoading();
                            if (loading != null) {
                                loading.setVisibility(0);
                            }
                            View error = orderDetailFragment.getOrderDetailsError();
                            if (error == null) {
                                break;
                            }
                            error.setVisibility(8);
                            break;
                        }
                        case LOADED: {
                            View content = orderDetailFragment.getOrderDetailsContent();
                            if (content != null) {
                                content.setVisibility(0);
                            }
                            View loading = orderDetailFragment.getOrderDetailsLoading();
                            if (loading != null) {
                                loading.setVisibility(8);
                            }
                            View error = orderDetailFragment.getOrderDetailsError();
                            if (error == null) {
                                break;
                            }
                            error.setVisibility(8);
                            break;
                        }
                        case ERROR: {
                            View content = orderDetailFragment.getOrderDetailsContent();
                            if (content != null) {
                                content.setVisibility(8);
                            }
                            View loading = orderDetailFragment.getOrderDetailsLoading();
                            if (loading != null) {
                                loading.setVisibility(8);
                            }
                            View error = orderDetailFragment.getOrderDetailsError();
                            if (error == null) {
                                break;
                            }
                            error.setVisibility(0);
                            break;
                        }
                        default:
                            break;
                    }
                    return;
                }
                case 30: {
                    BasePresenter presenter = (RobotStatusPresenter) this.target;
                    BlockingState blockingState = (BlockingState) this.argument;
                    // With no view attached, the motivation block's timer is not shown. The view
                    // takes the time left (its Event2.Delay is in ms); the state holds the unblock time.
                    MvpView view = presenter.view;
                    // The view gets the time left: the state's timestamp minus the current
                    // wall-clock milliseconds, which turns negative once the timestamp has passed.
                    if (view != null) {
                        ((DriverScreenView) view).showTimer(blockingState.getTimestamp() - System.currentTimeMillis());
                    }
                    return;
                }
                // Reached by type 29 from the TariffView constructor. The progress bar is shown
                // only when a tariff model exists and is loading; otherwise its visibility is left
                // as it was, never hidden here.
                default: {
                    TariffView tariffView = (TariffView) this.target;
                    ProgressBar progressBar = (ProgressBar) this.argument;
                    int zero = TariffView.ZERO;
                    TariffModel tariffModel = tariffView.lastTariffModel;
                    if (tariffModel == null ? false : tariffModel.isLoading) {
                        progressBar.setVisibility(0);
                        return;
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each constructor fixes the type code for its pair of parameter types, so overload resolution
     * at the call site decides which branch run takes.
     */
    public DispatchRunnable(RecyclerView messagesView, List messages) {
        this.type = 24;
        this.target = messagesView;
        this.argument = messages;
    }

    public DispatchRunnable(LightMapFragment lightMapFragment, Marker marker) {
        this.type = 22;
        this.target = lightMapFragment;
        this.argument = marker;
    }

    public DispatchRunnable(LazyProviderSet providerSet, Provider provider) {
        this.type = 10;
        this.target = providerSet;
        this.argument = provider;
    }

    public DispatchRunnable(DeferredProvider deferredProvider, Provider provider) {
        this.type = 9;
        this.target = deferredProvider;
        this.argument = provider;
    }

    public DispatchRunnable(AudioRendererEventListener.EventDispatcher dispatcher, String decoderName) {
        this.type = 0;
        this.target = dispatcher;
        this.argument = decoderName;
    }

    public DispatchRunnable(DefaultDrmSessionManager.PreacquiredSessionReference reference, Format format) {
        this.type = 1;
        this.target = reference;
        this.argument = format;
    }

    public DispatchRunnable(ProgressiveMediaPeriod period, SeekTable seekMap) {
        this.type = 3;
        this.target = period;
        this.argument = seekMap;
    }

    public DispatchRunnable(List stories, Function1 showScreenAction) {
        this.type = 19;
        this.target = stories;
        this.argument = showScreenAction;
    }

    public DispatchRunnable(Map.Entry entry, Event event) {
        this.type = 11;
        this.target = entry;
        this.argument = event;
    }

    public DispatchRunnable(ShowHandler showHandler, FloatingDriverButton button) {
        this.type = 18;
        this.target = showHandler;
        this.argument = button;
    }

    public DispatchRunnable(RobotStatusPresenter presenter, StatusEvent statusEvent) {
        this.type = 27;
        this.target = presenter;
        this.argument = statusEvent;
    }

    public DispatchRunnable(RobotStatusPresenter presenter, BlockingCarData blockingCarData) {
        this.type = 26;
        this.target = presenter;
        this.argument = blockingCarData;
    }

    public DispatchRunnable(RobotStatusPresenter presenter, BlockingData blockingData) {
        this.type = 25;
        this.target = presenter;
        this.argument = blockingData;
    }

    public DispatchRunnable(RobotStatusPresenter presenter, BlockingState blockingState) {
        this.type = 30;
        this.target = presenter;
        this.argument = blockingState;
    }

    public DispatchRunnable(OrderDetailFragment orderDetailFragment, OrderDetailLoadState state) {
        this.type = 28;
        this.target = orderDetailFragment;
        this.argument = state;
    }

    public DispatchRunnable(GoogleMapFragment googleMapFragment, Marker marker) {
        this.type = 23;
        this.target = googleMapFragment;
        this.argument = marker;
    }

    public DispatchRunnable(OrderHistoryFilterSelector selector, OrderHistoryFilterSelector.ScrollToPositionListener pageCallback) {
        this.type = 17;
        this.target = selector;
        this.argument = pageCallback;
    }

    public DispatchRunnable(GpsPackService service, String message) {
        this.type = 21;
        this.target = service;
        this.argument = message;
    }

    public DispatchRunnable(TariffView tariffView, ProgressBar progressBar) {
        this.type = 29;
        this.target = tariffView;
        this.argument = progressBar;
    }

    public DispatchRunnable(RenleTecView renleTecView, IAmGoingActivity iAmGoingActivity) {
        this.type = 15;
        this.target = renleTecView;
        this.argument = iAmGoingActivity;
    }

    /**
     * The function maps a state to its replacement; applyViewState supplies the current state and
     * stores the result.
     */
    public DispatchRunnable(BaseViewModel baseViewModel, Function1 viewStateChanger) {
        this.type = 13;
        this.target = baseViewModel;
        this.argument = viewStateChanger;
    }

    /**
     * The future is only read in run, where get may block.
     */
    public DispatchRunnable(CameraPreviewFragment cameraFragment, ListenableFuture cameraProviderFuture) {
        this.type = 16;
        this.target = cameraFragment;
        this.argument = cameraProviderFuture;
    }

    public DispatchRunnable(NeedFenteNorData data, MainScreenPresenter presenter) {
        this.type = 20;
        this.target = data;
        this.argument = presenter;
    }

    public DispatchRunnable(ActiveOrderFragment fragment, OrderDetailsBottomSheetView bottomSheet) {
        this.type = 14;
        this.target = fragment;
        this.argument = bottomSheet;
    }

    public DispatchRunnable(IssuesViewModel issuesViewModel, Set issues) {
        this.type = 12;
        this.target = issuesViewModel;
        this.argument = issues;
    }

    public DispatchRunnable(NetworkTypeWatcher watcher, NetworkTypeWatcher.Callback callback) {
        this.type = 4;
        this.target = watcher;
        this.argument = callback;
    }

    public DispatchRunnable(AsyncCodecCallback callback, MediaCodec mediaCodec) {
        this.type = 2;
        this.target = callback;
        this.argument = mediaCodec;
    }

    public DispatchRunnable(VideoEventListener.Dispatcher dispatcher, Exception error) {
        this.type = 7;
        this.target = dispatcher;
        this.argument = error;
    }

    public DispatchRunnable(VideoEventListener.Dispatcher dispatcher, String decoderName) {
        this.type = 6;
        this.target = dispatcher;
        this.argument = decoderName;
    }

    public DispatchRunnable(VideoEventListener.Dispatcher dispatcher, VideoDimensions dimensions) {
        this.type = 5;
        this.target = dispatcher;
        this.argument = dimensions;
    }

    public DispatchRunnable(SphericalSurfaceView surfaceView, SurfaceTexture surfaceTexture) {
        this.type = 8;
        this.target = surfaceView;
        this.argument = surfaceTexture;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast checks nothing at run time and the original Throwable is
        // thrown as is, while the compiler treats it as unchecked.
        throw (T) thrown;
    }
}
