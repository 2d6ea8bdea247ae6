/*
 * Defers one of many unrelated actions as a single Runnable: each constructor stores a kind tag
 * and three untyped values, and run() switches on that tag, casts the values back to the
 * constructor's parameter types and performs the matching action. The actions cover view
 * animations, network-error diagnostics with a ping, Retrofit callback delivery, billing and
 * tracker delegation, ExoPlayer listener and analytics updates, a stability report, emoji font
 * loading and listener registration. All four fields are final and set only by the constructors,
 * so each instance runs one fixed action. Any throwable escaping an action is rethrown unchanged,
 * checked exceptions included, through rethrow.
 */
package app.camera2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;

import emoji2.EmojiCompatInitializer;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.my.tracker.campaign.CampaignService;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.AbstractCollection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import activeorder.iamgoing.actions.AnimationEndListener;
import analytics.PlaybackAnalytics;
import retrofit2.Callback;
import retrofit2.Response;
import app.inject2.LogParams;
import app.network2.CellularGeneration;
import app.network2.NetworkType;
import app.network2.PingRunner;
import androidx.camera.core.impl.CameraCaptureCallback;
import core.ListenerSet;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import app.network.interceptors.ThrottledErrorInterceptor;
import events.EventSink;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.google.android.exoplayer2.source.LoadEventInfo;
import okhttp3.Request;
import products.ProductCallback;
import renderer.AudioSinkRenderer;
import device.stability.Fingerprint;
import device.stability.StabilityCheckerImpl;
import retrofit2.e_2$b_2$a;
import ru.zennomex.driver.R;
import ru.zennomex.driver.feature.activeorder.presentation.iamgoing.IAmGoingActivity;
import ru.zennomex.driver.wilhelm.design.system.component.dialog.RenleTecView;
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior;
import ru.zennomex.robotsselector.RobotState;
import ru.zennomex.robotsselector.RobotsSelectorView;
import kotlin.sequences.SequencesKt;
import app.core.request.StabilityLevel;
import orderfilter.ColorResources;
import kotlin.text.Charsets;

/**
 * Each constructor pairs a kind with one argument order; the casts in run() rely on that pairing,
 * so a new constructor needs a matching case with identical types in identical slots.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the switch branch in run(); 24, and any value without its own case, reaches the
     * default branch.
     */
    public final int kind;
    /**
     * The three slots hold the constructor arguments in order and are typed Object so that one
     * class can carry every action's arguments.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        try {
            switch (kind) {
                default:
                    // Only the constructor taking a RobotsSelectorView sets kind 24, and it has no
                    // case of its own, so that instance lands here.
                    RobotsSelectorView.finishSlide((RobotsSelectorView) first, (RobotState) second, (Function0) third);
                    return;
                case 23: {
                    WilhelmBottomSheetBehavior behavior = (WilhelmBottomSheetBehavior) first;
                    View child = (View) second;
                    WilhelmBottomSheetBehavior.State finalState = (WilhelmBottomSheetBehavior.State) third;
                    // The target offset comes from the behavior for the requested state, so the
                    // child settles at the position that state defines rather than at any value
                    // captured earlier.
                    behavior.settle(child, finalState, behavior.getStateOffset(finalState), false);
                    return;
                }
                case 22: {
                    IAmGoingActivity activity = (IAmGoingActivity) first;
                    RenleTecView alertView = (RenleTecView) second;
                    Function0 onAnimationEnd = (Function0) third;
                    // Slides the alert up by its own current height while fading it out over 400
                    // ms, accelerating; with a height of 120 px it ends at translationY -120 and
                    // alpha 0.
                    ViewPropertyAnimator animator = alertView.animate().translationY(-alertView.getHeight()).alpha(0.0F)
                            .setDuration(400L).setInterpolator(new AccelerateInterpolator());
                    // The listener wraps onAnimationEnd, so the caller's callback runs when the
                    // exit animation ends.
                    animator.setListener(new AnimationEndListener(onAnimationEnd));
                    // The animator is handed to the activity before it starts, so the activity
                    // holds the running animator from its first frame.
                    activity.setCancelAnimator(animator);
                    animator.start();
                    return;
                }
                case 21: {
                    // Pings the host of the failed request and logs the result together with the network state.
                    ThrottledErrorInterceptor tasks = (ThrottledErrorInterceptor) first;
                    Request request = (Request) second;
                    Exception exception = (Exception) third;
                    // Collects the SDK level, request method, full URL and the exception text,
                    // then adds the ping result and network state below before the params are
                    // logged once.
                    LogParams params = new LogParams();
                    params.put("android_sdk", String.valueOf(Build.VERSION.SDK_INT));
                    params.put("request_method", request.method());
                    params.put("request_url", request.url().toString());
                    params.put("error", exception.toString());
                    String host = request.url().host();
                    PingRunner pingCommand = tasks.throttleCache;
                    // A missing ping runner throws a NullPointerException here, which leaves
                    // through the outer catch before anything is logged.
                    Objects.requireNonNull(pingCommand);

                    // These start as null so that whatever the ping step reaches before failing is
                    // kept and the rest prints as null in the formatted result.
                    Process process = null;
                    Integer exitValue = null;
                    String output = null;
                    String errorOutput = null;
                    String runtimeError = null;
                    try {
                        // The runner builds the command from the request host and the value 10;
                        // waitFor blocks this thread until the process exits, and only then are
                        // its streams read.
                        process = Runtime.getRuntime().exec(pingCommand.runPing(host, 10));
                        exitValue = process.waitFor();

                        InputStream inputStream = process.getInputStream();
                        String readOutput;
                        try {
                            // The whole standard output is read as UTF-8; closeFinally closes the
                            // stream and, on a read failure, attaches any close failure to the
                            // read error before it is rethrown.
                            readOutput = kotlin.io.TextStreamsKt.readText(new InputStreamReader(inputStream, Charsets.UTF_8));
                        } catch (Throwable readError) {
                            kotlin.io.CloseableKt.closeFinally(inputStream, readError);
                            throw readError;
                        }
                        kotlin.io.CloseableKt.closeFinally(inputStream, null);
                        output = readOutput;

                        // Standard error is read the same way after standard output, so a read
                        // failure on stdout skips stderr and leaves errorOutput null.
                        InputStream errorStream = process.getErrorStream();
                        String readErrorOutput;
                        try {
                            readErrorOutput = kotlin.io.TextStreamsKt.readText(new InputStreamReader(errorStream, Charsets.UTF_8));
                        } catch (Throwable readError) {
                            kotlin.io.CloseableKt.closeFinally(errorStream, readError);
                            throw readError;
                        }
                        kotlin.io.CloseableKt.closeFinally(errorStream, null);
                        errorOutput = readErrorOutput;
                    } catch (Exception pingError) {
                        // Any exception in exec, waitFor or either read only records its text
                        // here, so a failing ping still produces a log entry; if exec throws, all
                        // three other values stay null.
                        runtimeError = pingError.toString();
                    } finally {
                        if (process != null) {
                            // Destroying the process in finally runs on both the success and
                            // failure paths, so no ping process is left behind.
                            process.destroy();
                        }
                    }
                    // A null exitValue formats as the text null under %d; a successful ping gives
                    // e.g. processExitValue=0 followed by the captured output.
                    String pingResult = String.format(
                            "PingResult(processExitValue=%d, processOutput=%s, processErrorOutput=%s, runtimeError=%s)",
                            exitValue, output, errorOutput, runtimeError);
                    params.put("ping_result", pingResult);

                    Context context = tasks.context;
                    ConnectivityManager manager = ColorResources.connectivityManager(context);
                    NetworkType networkState;
                    // A null connectivity manager, no active network info, or info that is not
                    // connected all map to NOT_CONNECTED.
                    if (manager == null) {
                        networkState = NetworkType.NOT_CONNECTED;
                    } else {
                        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            // From API 23 the state is built from the active network's
                            // capabilities; older releases fall back to the legacy network type in
                            // the else branch.
                            if (Build.VERSION.SDK_INT >= 23) {
                                Network activeNetwork = manager.getActiveNetwork();
                                if (activeNetwork == null) {
                                    networkState = NetworkType.NOT_CONNECTED;
                                } else {
                                    NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(activeNetwork);
                                    if (networkCapabilities == null) {
                                        networkState = NetworkType.NOT_CONNECTED;
                                    } else {
                                        // Transport 0 is NetworkCapabilities.TRANSPORT_CELLULAR; 1
                                        // to 4 below are Wi-Fi, Bluetooth, Ethernet and VPN, and
                                        // several can be true at once.
                                        boolean cellular = networkCapabilities.hasTransport(0);
                                        NetworkInfo cellularInfo = manager.getActiveNetworkInfo();
                                        String subtypeName;
                                        String subtypeLabel;
                                        // Subtype name and generation label are filled only on a
                                        // cellular transport; for all other transports both stay
                                        // null.
                                        if (cellular && cellularInfo != null) {
                                            subtypeName = cellularInfo.getSubtypeName();
                                            subtypeLabel = CellularGeneration.Companion.generationName(cellularInfo.getSubtype());
                                        } else {
                                            subtypeName = null;
                                            subtypeLabel = null;
                                        }
                                        boolean wifi = networkCapabilities.hasTransport(1);
                                        boolean bluetooth = networkCapabilities.hasTransport(2);
                                        boolean ethernet = networkCapabilities.hasTransport(3);
                                        boolean vpn = networkCapabilities.hasTransport(4);
                                        // Looks for an active interface whose name starts with one of the known prefixes.
                                        boolean matchingInterfaceUp = false;
                                        try {
                                            Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
                                            // The interface enumeration is wrapped into a Kotlin
                                            // iterator so the loop can stop at the first match;
                                            // interfaces that are down are skipped.
                                            Iterator interfaceIterator = SequencesKt.asSequence(
                                                    kotlin.collections.CollectionsKt.iterator(networkInterfaces)).iterator();
                                            while (interfaceIterator.hasNext()) {
                                                NetworkInterface networkInterface = (NetworkInterface) interfaceIterator.next();
                                                if (!networkInterface.isUp()) {
                                                    continue;
                                                }
                                                boolean matches = false;
                                                for (String prefix : CellularGeneration.Companion.getVpnInterfaces()) {
                                                    // The match is case-sensitive because ignoreCase is
                                                    // false, so only names beginning exactly with a
                                                    // listed prefix count.
                                                    if (kotlin.text.StringsKt.startsWith(networkInterface.getName(), prefix, false)) {
                                                        matches = true;
                                                        break;
                                                    }
                                                }
                                                if (matches) {
                                                    matchingInterfaceUp = true;
                                                    break;
                                                }
                                            }
                                        } catch (SocketException ignored) {
                                        }
                                        // Every state built in this method passes false as the
                                        // first argument; it combines the transport flags, the
                                        // cellular subtype data and the interface flag found
                                        // above.
                                        networkState = new NetworkType(false, cellular, wifi, bluetooth, ethernet, vpn,
                                                subtypeName, subtypeLabel, matchingInterfaceUp);
                                    }
                                }
                            } else {
                                // Legacy ConnectivityManager types: 0 is mobile, 1 Wi-Fi, 7
                                // Bluetooth, 9 Ethernet and 17 VPN; each sets exactly one
                                // transport flag, and only mobile carries subtype data.
                                int type = activeNetworkInfo.getType();
                                if (type == 0) {
                                    String subtypeName = activeNetworkInfo.getSubtypeName();
                                    String subtypeLabel = CellularGeneration.Companion.generationName(activeNetworkInfo.getSubtype());
                                    networkState = new NetworkType(false, true, false, false, false, false, subtypeName,
                                            subtypeLabel, false);
                                } else if (type == 1) {
                                    networkState = new NetworkType(false, false, true, false, false, false, null, null,
                                            false);
                                } else if (type == 7) {
                                    networkState = new NetworkType(false, false, false, true, false, false, null, null,
                                            false);
                                } else if (type == 9) {
                                    networkState = new NetworkType(false, false, false, false, true, false, null, null,
                                            false);
                                } else if (type == 17) {
                                    networkState = new NetworkType(false, false, false, false, false, true, null, null,
                                            false);
                                } else {
                                    // A connected network of any other legacy type is reported as
                                    // DEFAULT rather than NOT_CONNECTED.
                                    networkState = NetworkType.DEFAULT;
                                }
                            }
                        } else {
                            networkState = NetworkType.NOT_CONNECTED;
                        }
                    }
                    params.put("network_type", networkState.toString());
                    // The message is a string resource, so the diagnostic text is localized while
                    // params carry the raw values.
                    tasks.errorLogger.logMessage(R.string.log_diagnose_network_on_network_error, params);
                    return;
                }
                case 20: {
                    e_2$b_2$a callbackWrapper = (e_2$b_2$a) first;
                    Callback callback = (Callback) second;
                    Response response = (Response) third;
                    // The cancel check runs when this task runs, not when the response arrived, so
                    // a call canceled in between reports failure with an IOException("Canceled")
                    // and the received response is dropped.
                    if (callbackWrapper.this$0.b.isCanceled()) {
                        // The wrapper's enclosing instance is passed as the call, so the callback
                        // sees the same call object on both paths.
                        callback.onFailure(callbackWrapper.this$0, new IOException("Canceled"));
                    } else {
                        callback.onResponse(callbackWrapper.this$0, response);
                    }
                    return;
                }
                case 19: {
                    e_2$b_2$a callbackWrapper = (e_2$b_2$a) first;
                    Callback callback = (Callback) second;
                    Throwable error = (Throwable) third;
                    // A failure is delivered as is, with no cancel check, unlike the response path
                    // above.
                    callback.onFailure(callbackWrapper.this$0, error);
                    return;
                }
                case 18: {
                    // Forwards both strings, in order, to the static method together with the
                    // stored instance.
                    com.my.tracker.obfuscated.u_2.b((com.my.tracker.obfuscated.u_2) first, (String) second, (String) third);
                    return;
                }
                case 17: {
                    // Passes the billing result and its list unchanged to the static method.
                    com.my.tracker.obfuscated.t_2.g((com.my.tracker.obfuscated.t_2) first, (BillingResult) second, (List) third);
                    return;
                }
                case 16: {
                    // Kinds 16 and 15 both call static methods on the same class, differing only
                    // in the second argument's type and the method called.
                    com.my.tracker.obfuscated.p_2.z((com.my.tracker.obfuscated.p_2) first,
                            (com.my.tracker.obfuscated.p_2.a_2) second, (List) third);
                    return;
                }
                case 15: {
                    com.my.tracker.obfuscated.p_2.w((com.my.tracker.obfuscated.p_2) first,
                            (com.my.tracker.obfuscated.p_2.c_2) second, (List) third);
                    return;
                }
                case 14: {
                    // Kinds 14, 12 and 13 all pass the stored instance and list to static methods;
                    // 14 and 12 go through the private helpers below, 13 is called inline with the
                    // exception.
                    this.reportProductInfoReq();
                    return;
                }
                case 13: {
                    com.my.tracker.obfuscated.b_2.b((com.my.tracker.obfuscated.b_2) first, (Exception) second, (List) third);
                    return;
                }
                case 12: {
                    this.reportProductInfo();
                    return;
                }
                case 11: {
                    // Hands the string and the inner Runnable to the service's static method; that
                    // method decides when the inner Runnable runs.
                    CampaignService.a((CampaignService) first, (String) second, (Runnable) third);
                    return;
                }
                case 10: {
                    BiConsumer consumer = (BiConsumer) first;
                    String key = (String) second;
                    ProductCallback productCallback = (ProductCallback) third;
                    // The key and callback are passed in constructor order, so accept receives the
                    // string first.
                    consumer.accept(key, productCallback);
                    return;
                }
                case 9: {
                    AudioSinkRenderer.Holder holder = (AudioSinkRenderer.Holder) first;
                    com.google.android.exoplayer2.Format format = (com.google.android.exoplayer2.Format) second;
                    DecoderReuseEvaluation formatInfo = (DecoderReuseEvaluation) third;
                    AudioSinkRenderer listener = holder.listener;
                    // The listener is told of the new format twice, first with the format alone
                    // and then with the decoder reuse evaluation, always in that order.
                    listener.onInputFormatChanged(format);
                    // The field is read again here rather than reusing the local, so a listener
                    // replaced by the first call would receive this second call.
                    holder.listener.onInputFormatChangedWithInfo(format, formatInfo);
                    return;
                }
                case 8: {
                    com.google.android.exoplayer2.source.i_2.a_2 dispatcher = (com.google.android.exoplayer2.source.i_2.a_2) first;
                    com.google.android.exoplayer2.source.i_2 listener = (com.google.android.exoplayer2.source.i_2) second;
                    LoadEventInfo loadEventInfo = (LoadEventInfo) third;
                    // The dispatcher supplies its first two fields as the leading arguments,
                    // followed by the load event info.
                    listener.V(dispatcher.a, dispatcher.b, loadEventInfo);
                    return;
                }
                case 7: {
                    DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) first;
                    DrmSessionEventListener listener = (DrmSessionEventListener) second;
                    Exception error = (Exception) third;
                    // Reports the DRM error with the dispatcher's window index and media period
                    // id, so the listener can attribute it to a period.
                    listener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, error);
                    return;
                }
                case 6: {
                    com.google.android.exoplayer2.audio.b_2.a_2 dispatcher = (com.google.android.exoplayer2.audio.b_2.a_2) first;
                    com.google.android.exoplayer2.Format format = (com.google.android.exoplayer2.Format) second;
                    DecoderReuseEvaluation formatInfo = (DecoderReuseEvaluation) third;
                    com.google.android.exoplayer2.audio.b_2 listener = dispatcher.b;
                    // Same two-step notification as kind 9: the format alone, then the format with
                    // its reuse evaluation, each through the dispatcher's listener field.
                    listener.Z(format);
                    dispatcher.b.H(format, formatInfo);
                    return;
                }
                case 5: {
                    com.google.android.exoplayer2.s_2 holder = (com.google.android.exoplayer2.s_2) first;
                    com.google.common.collect.q_2.a_2 queueBuilder = (com.google.common.collect.q_2.a_2) second;
                    com.google.android.exoplayer2.source.MediaSource.MediaPeriodId readingPeriodId = (com.google.android.exoplayer2.source.MediaSource.MediaPeriodId) third;
                    PlaybackAnalytics analytics = holder.c;
                    // The builder is built once here; its result is copied into the period queue
                    // and also read directly for the first element below.
                    AbstractCollection queue = queueBuilder.c();
                    PlaybackAnalytics.PeriodQueue periodQueue = analytics.periodQueue;
                    com.google.android.exoplayer2.w_2 player = analytics.player;
                    // Both the player and the period queue must be set before this runs, otherwise
                    // a NullPointerException leaves through the outer catch.
                    Objects.requireNonNull(player);
                    Objects.requireNonNull(periodQueue);
                    periodQueue.queue = com.google.common.collect.q_2.p(queue);
                    // On an empty queue the playing and reading periods keep their previous
                    // values; on a non-empty one the first element becomes the playing period and
                    // readingPeriodId must be non-null.
                    if (!queue.isEmpty()) {
                        periodQueue.playingPeriod = (com.google.android.exoplayer2.source.MediaSource.MediaPeriodId)
                                ((com.google.common.collect.h0_2) queue).get(0);
                        Objects.requireNonNull(readingPeriodId);
                        periodQueue.readingPeriod = readingPeriodId;
                    }
                    // The current period is computed only when unset, so an existing value
                    // survives a queue update.
                    if (periodQueue.currentPeriod == null) {
                        periodQueue.currentPeriod = PlaybackAnalytics.PeriodQueue.findCurrentPeriod(player,
                                periodQueue.queue, periodQueue.playingPeriod, periodQueue.period);
                    }
                    // The timelines are refreshed from the player after the queue changes, so they
                    // reflect the updated periods.
                    periodQueue.updateTimelines(player.p());
                    return;
                }
                case 4: {
                    Function1 listener = (Function1) first;
                    StabilityCheckerImpl collector = (StabilityCheckerImpl) second;
                    StabilityLevel stabilityLevel = (StabilityLevel) third;
                    // The report text concatenates the four checks in a fixed order, system,
                    // hardware, security, storage, each described at the same stability level.
                    StringBuilder builder = new StringBuilder()
                            .append(collector.systemCheck.describe(stabilityLevel))
                            .append(collector.hardwareCheck.describe(stabilityLevel))
                            .append(collector.securityCheck.describe(stabilityLevel))
                            .append(collector.storageCheck.describe(stabilityLevel));
                    // The listener receives the collector together with the builder, not a String.
                    listener.invoke(new Fingerprint(collector, builder));
                    return;
                }
                case 3: {
                    EventSink eventSink = (EventSink) first;
                    String name = (String) second;
                    List items = (List) third;
                    // Forwards the name and item list unchanged to the sink's delegate.
                    eventSink.delegate.send(name, items);
                    return;
                }
                case 2: {
                    EmojiCompatInitializer.b_2 loader = (EmojiCompatInitializer.b_2) first;
                    androidx.emoji2.text.d_2.h_2 loaderCallback = (androidx.emoji2.text.d_2.h_2) second;
                    ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                    Objects.requireNonNull(loader);
                    try {
                        // A null config becomes a RuntimeException that the catch below handles
                        // like any other failure.
                        androidx.emoji2.text.d_2.c_2 config = androidx.emoji2.text.c_2.a(loader.a);
                        if (config == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        androidx.emoji2.text.i_2.b_2 metadataLoader = (androidx.emoji2.text.i_2.b_2) config.a;
                        // The executor is assigned while holding the loader's lock object, so
                        // other code synchronizing on the same lock sees the assignment.
                        synchronized (metadataLoader.d) {
                            metadataLoader.f = executor;
                        }
                        // The load gets a callback built from the loader, the loader callback and
                        // the executor, so the executor is also available after loading finishes.
                        config.a.a(new androidx.emoji2.text.e_2(loader, loaderCallback, executor));
                    } catch (Throwable error) {
                        // Every failure, including a missing config or a throw from the load call,
                        // is reported to the loader callback, and the executor is then shut down
                        // so that it accepts no new tasks.
                        loaderCallback.a(error);
                        executor.shutdown();
                    }
                    return;
                }
                case 1: {
                    ListenerSet listenerSet = (ListenerSet) first;
                    ListenerSet.ListenerEntry oldEntry = (ListenerSet.ListenerEntry) second;
                    ListenerSet.ListenerEntry newEntry = (ListenerSet.ListenerEntry) third;
                    // The old entry is removed before the new one is observed, so after this runs
                    // only the new entry stays registered; a null old entry means there is nothing
                    // to remove.
                    if (oldEntry != null) {
                        listenerSet.observable.removeObserver(oldEntry);
                    }
                    // observeForever keeps the entry registered independently of any lifecycle
                    // until it is removed.
                    listenerSet.observable.observeForever(newEntry);
                    return;
                }
                case 0: {
                    ListenerRegistry registry = (ListenerRegistry) first;
                    Executor executor = (Executor) second;
                    CameraCaptureCallback listener = (CameraCaptureCallback) third;
                    ListenerRegistry.CallbackSet callbackSet = registry.callbackSet;
                    // The listener is added to the callback collection and mapped to its executor,
                    // so the executor stays keyed by that listener.
                    callbackSet.callbacks.add(listener);
                    callbackSet.executors.put(listener, executor);
                    return;
                }
            }
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw is never reached; it only gives the compiler a
            // statement that ends the block.
            throw rethrow(throwable);
        }
    }

    /**
     * Kind 2: the emoji loader, its callback and the executor for loading.
     */
    public TaskRunnable(EmojiCompatInitializer.b_2 task, androidx.emoji2.text.d_2.h_2 loaderCallback, ThreadPoolExecutor threadPoolExecutor) {
        this.kind = 2;
        this.first = task;
        this.second = loaderCallback;
        this.third = threadPoolExecutor;
    }

    public TaskRunnable(com.google.android.exoplayer2.audio.b_2.a_2 holder, com.google.android.exoplayer2.Format format, DecoderReuseEvaluation formatInfo) {
        this.kind = 6;
        this.first = holder;
        this.second = format;
        this.third = formatInfo;
    }

    public TaskRunnable(DrmSessionEventListener.EventDispatcher holder, DrmSessionEventListener drmListener, Exception exception) {
        this.kind = 7;
        this.first = holder;
        this.second = drmListener;
        this.third = exception;
    }

    /**
     * Kind 5: the holder whose analytics get the new queue, the queue builder and the reading
     * period id.
     */
    public TaskRunnable(com.google.android.exoplayer2.s_2 sourceHolder, com.google.common.collect.q_2.a_2 builder,
            com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriodId) {
        this.kind = 5;
        this.first = sourceHolder;
        this.second = builder;
        this.third = mediaPeriodId;
    }

    public TaskRunnable(com.google.android.exoplayer2.source.i_2.a_2 holder, com.google.android.exoplayer2.source.i_2 sourceListener, LoadEventInfo loadEventInfo) {
        this.kind = 8;
        this.first = holder;
        this.second = sourceListener;
        this.third = loadEventInfo;
    }

    public TaskRunnable(BiConsumer biConsumer, String string, ProductCallback productCallback) {
        this.kind = 10;
        this.first = biConsumer;
        this.second = string;
        this.third = productCallback;
    }

    public TaskRunnable(CampaignService campaignService, String string, Runnable runnable) {
        this.kind = 11;
        this.first = campaignService;
        this.second = string;
        this.third = runnable;
    }

    private final void reportProductInfo() {
        com.my.tracker.obfuscated.b_2.c((com.my.tracker.obfuscated.b_2) this.first, (ProductInfoResult) this.second, (List) this.third);
    }

    private final void reportProductInfoReq() {
        com.my.tracker.obfuscated.b_2.d((com.my.tracker.obfuscated.b_2) this.first, (ProductInfoReq) this.second, (List) this.third);
    }

    /**
     * Kinds 14, 12 and 13 share the first and third parameter types and are told apart only by the
     * second one.
     */
    public TaskRunnable(com.my.tracker.obfuscated.b_2 trackerEvents, ProductInfoReq productInfoReq, List list) {
        this.kind = 14;
        this.first = trackerEvents;
        this.second = productInfoReq;
        this.third = list;
    }

    public TaskRunnable(com.my.tracker.obfuscated.b_2 trackerEvents, ProductInfoResult productInfoResult, List list) {
        this.kind = 12;
        this.first = trackerEvents;
        this.second = productInfoResult;
        this.third = list;
    }

    public TaskRunnable(com.my.tracker.obfuscated.b_2 trackerEvents, Exception exception, List list) {
        this.kind = 13;
        this.first = trackerEvents;
        this.second = exception;
        this.third = list;
    }

    public TaskRunnable(com.my.tracker.obfuscated.p_2 trackerSender, com.my.tracker.obfuscated.p_2.a_2 sendRequest, List list) {
        this.kind = 16;
        this.first = trackerSender;
        this.second = sendRequest;
        this.third = list;
    }

    public TaskRunnable(com.my.tracker.obfuscated.p_2 trackerSender, com.my.tracker.obfuscated.p_2.c_2 sendTask, List list) {
        this.kind = 15;
        this.first = trackerSender;
        this.second = sendTask;
        this.third = list;
    }

    public TaskRunnable(com.my.tracker.obfuscated.t_2 billingTracker, BillingResult billingResult, List list) {
        this.kind = 17;
        this.first = billingTracker;
        this.second = billingResult;
        this.third = list;
    }

    public TaskRunnable(com.my.tracker.obfuscated.u_2 installTracker, String string, String string2) {
        this.kind = 18;
        this.first = installTracker;
        this.second = string;
        this.third = string2;
    }

    /**
     * Kind 0: registry, executor and capture callback, in the order case 0 reads them.
     */
    public TaskRunnable(ListenerRegistry listenerRegistry, Executor executor, CameraCaptureCallback listener) {
        this.kind = 0;
        this.first = listenerRegistry;
        this.second = executor;
        this.third = listener;
    }

    /**
     * Kinds 19 and 20 differ only in the third argument, a Throwable for failure delivery or a
     * Response for success delivery.
     */
    public TaskRunnable(e_2$b_2$a callbackWrapper, Callback callback, Throwable throwable) {
        this.kind = 19;
        this.first = callbackWrapper;
        this.second = callback;
        this.third = throwable;
    }

    public TaskRunnable(e_2$b_2$a callbackWrapper, Callback callback, Response response) {
        this.kind = 20;
        this.first = callbackWrapper;
        this.second = callback;
        this.third = response;
    }

    public TaskRunnable(IAmGoingActivity iAmGoingActivity, RenleTecView renleTecView, Function0 callback0) {
        this.kind = 22;
        this.first = iAmGoingActivity;
        this.second = renleTecView;
        this.third = callback0;
    }

    public TaskRunnable(WilhelmBottomSheetBehavior wilhelmBottomSheetBehavior, View view, WilhelmBottomSheetBehavior.State state2) {
        this.kind = 23;
        this.first = wilhelmBottomSheetBehavior;
        this.second = view;
        this.third = state2;
    }

    /**
     * Kind 24 has no own case in run(), so this instance is handled by the default branch.
     */
    public TaskRunnable(RobotsSelectorView robotsSelectorView, RobotState robotState, Function0 callback0) {
        this.kind = 24;
        this.first = robotsSelectorView;
        this.second = robotState;
        this.third = callback0;
    }

    public TaskRunnable(Function1 resultListener, StabilityCheckerImpl reportCollector, StabilityLevel stabilityLevel) {
        this.kind = 4;
        this.first = resultListener;
        this.second = reportCollector;
        this.third = stabilityLevel;
    }

    public TaskRunnable(ListenerSet listenerSet, ListenerSet.ListenerEntry listenerEntry, ListenerSet.ListenerEntry listenerEntry2) {
        this.kind = 1;
        this.first = listenerSet;
        this.second = listenerEntry;
        this.third = listenerEntry2;
    }

    public TaskRunnable(AudioSinkRenderer.Holder holder, com.google.android.exoplayer2.Format format, DecoderReuseEvaluation formatInfo) {
        this.kind = 9;
        this.first = holder;
        this.second = format;
        this.third = formatInfo;
    }

    /**
     * Kind 21: the interceptor supplies the ping runner, context and error logger; the request and
     * exception are the failure being diagnosed.
     */
    public TaskRunnable(ThrottledErrorInterceptor pingTasks, Request pingRequest, Exception exception) {
        this.kind = 21;
        this.first = pingTasks;
        this.second = pingRequest;
        this.third = exception;
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T has no effect at run time because of erasure, and T is inferred as
        // RuntimeException at the call site, so checked exceptions pass without a throws clause.
        throw (T) thrown;
    }
}
