/*
 * Drives a WebView screen. init records which DocumentType to show, whether to follow driver
 * initial-data updates, and an optional deep-link path; getUrls then builds the page address and
 * asks the view to load it with extra headers and cookies. When the stored URL for the type is
 * empty, or the driver settings report changed URLs, loadUrls first fetches a URL set from
 * ZenneRexSource and saves it through WebViewUrls. It then calls getUrls again on success, or
 * hands the error to the view. Between onStart and onStop the presenter can listen to
 * DriverSessionManager and turn initial-data changes into view callbacks.
 */
package ru.zennomex.driver.screen.web;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.features4.FeatureFlags;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import app.lifecycle2.BasePresenter;
import app.lifecycle2.PresenterLogger;
import kotlin.text.StringsKt;
import lj.w_2;
import app.prefs.KeyValueStorage;
import app.driver.profile2.ActiveOrderData;
import app.driver.profile2.DriverInfoData;
import app.driver.profile2.DriverInitialData;
import app.zennerex.ZenneRexSource;
import schedulers.SchedulerProvider;
import driver.session.DriverSessionManager;
import app.factory2.DriverSettings;
import documents.DocumentType;
import app.urls.AppUrls;
import app.webview3.WebViewUrls;
import yj.j_2;
import yj.k_2;
import ru.zennomex.driver.webview.domain.SetWebViewCookiesUseCase;

public class WebPresenter extends BasePresenter<WebContract.View> implements WebContract.Presenter, DriverSessionManager.DriverDataListener {
    /**
     * Name of the one query parameter that addUrlParams keeps when it strips a URL's query string.
     */
    private final String URL_QUERY_PARAMETER_CACHE_KEY = "cache";

    private final SchedulerProvider schedulerProvider;
    private final DriverSessionManager driverInfoManager;
    private final DriverSettings driver;
    private final KeyValueStorage preferences;
    private final String deviceId;
    private String path;
    private final FeatureFlags features;
    private final SetWebViewCookiesUseCase setWebViewCookiesUseCase;
    private final ZenneRexSource zenneRexUseCase;
    private boolean isStartUpdateDriverInitialData;
    /**
     * Starts from the session's driver status. updateDriverInitialData compares against it, so
     * driverPassedQuickRegistration fires only when the type changes to DRIVER, not on every
     * update.
     */
    private ActiveOrderData registerType;
    /**
     * Stays null until init is called; while it is null, getUrls logs an error and returns without
     * loading anything.
     */
    private @Nullable DocumentType webViewType;
    /**
     * Formats the CM-Device-Time header as a local timestamp with milliseconds and a zone offset;
     * Locale.ROOT keeps the output independent of the device language.
     */
    private final SimpleDateFormat deviceTimeFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.ROOT);

    public WebPresenter(@NonNull SchedulerProvider schedulerProvider,
                        @NonNull DriverSessionManager driverInfoManager,
                        @NonNull DriverSettings driver,
                        @NonNull KeyValueStorage preferences,
                        @NonNull ZenneRexSource zenneRexUseCase,
                        @NonNull SetWebViewCookiesUseCase setWebViewCookiesUseCase,
                        @NonNull FeatureFlags features) {
        this.schedulerProvider = Objects.requireNonNull(schedulerProvider);
        this.driverInfoManager = driverInfoManager;
        this.driver = driver;
        this.preferences = preferences;
        this.zenneRexUseCase = zenneRexUseCase;
        // Seeds registerType from the session, so a driver who is already DRIVER does not trigger
        // driverPassedQuickRegistration on the first update.
        registerType = driverInfoManager.getDriverStatus();
        deviceId = driver.preferences.resolve("device_id", "");
        this.features = features;
        this.setWebViewCookiesUseCase = setWebViewCookiesUseCase;
    }

    @Override
    public void restoreState(@NonNull Bundle bundle) {

    }

    @Override
    public void saveState(@NonNull Bundle bundle) {

    }

    /**
     * Builds a new map for each load, holding one entry, CM-Device-Time, with the moment of the
     * call formatted by deviceTimeFormat.
     */
    private Map<String, String> getAdditionalHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("CM-Device-Time", deviceTimeFormat.format(new Date()));
        return headers;
    }

    private String getReferralCode() {
        String result = preferences.resolve("referral_code", "");
        t11.a_2.a.a("referralCode : %s", result);
        return result;
    }

    @Override
    public void startReceiveMessages() {
        PresenterLogger.logStartReceiveMessages(this);
    }

    /**
     * Ignores the received URLs and reruns getUrls, which reads the template from WebViewUrls
     * again after the map step in loadUrls has saved the new set there.
     */
    private void onRetryUrls(AppUrls urlValue) {
        getUrls();
    }

    /**
     * The error reaches the view only while a view is attached; otherwise it is dropped.
     */
    private void onLoadUrlsError(Throwable throwable) {
        if (view != null) {
            view.onLoadError(throwable);
        }
    }

    /**
     * Static bridge so WebPresenterCallback, outside this class, can reach the private error
     * handler.
     */
    public static void handleLoadUrlsError(WebPresenter presenter, Throwable throwable) {
        presenter.onLoadUrlsError(throwable);
    }

    /**
     * Static bridge used by the success lambda in loadUrls to reach onRetryUrls.
     */
    public static void handleReceivedUrls(WebPresenter presenter, AppUrls urlValue) {
        presenter.onRetryUrls(urlValue);
    }

    @SuppressLint("CheckResult")
    private void loadUrls() {
        w_2 zenneRex = zenneRexUseCase.getZenneRex();
        w_2 mappedUrls = new k_2<>(zenneRex, urls -> WebViewUrls.saveUrls((AppUrls) urls))
                .z(schedulerProvider.newThread());
        new j_2<>(mappedUrls, new WebPresenterCallback(this, 0))
                .r(schedulerProvider.trampoline())
                .x(urls -> handleReceivedUrls(this, (AppUrls) urls), new WebPresenterCallback(this, 1));
    }

    @Override
    public void addUrlAdditionalHeadersAndLoad(@Nullable String url) {
        if (view == null) {
            return;
        }
        setWebViewCookiesUseCase.execute(view.getUrlMode());
        view.loadUrl(url, getAdditionalHeaders());
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public String addUrlParams(@Nullable String url) {
        if (url == null || StringsKt.isBlank(url)) {
            return "";
        }

        Uri urlUri = Uri.parse(url);
        String cacheString = null;
        // Uri.getQueryParameter throws on opaque URIs such as mailto:x, so it is only asked for
        // hierarchical ones.
        if (urlUri.isHierarchical()) {
            cacheString = urlUri.getQueryParameter(URL_QUERY_PARAMETER_CACHE_KEY);
        }

        // indexOf returns the first '?', so everything after it, including any fragment, is cut
        // off.
        int lastQuestionMark = url.indexOf("?");
        if (lastQuestionMark == -1) return url;

        String urlToOpen = url.substring(0, lastQuestionMark);

        if (cacheString == null) {
            return urlToOpen;
        }

        String[] parts = {urlToOpen, String.format("?%s=%s", URL_QUERY_PARAMETER_CACHE_KEY, cacheString)};
        t11.a_2.a.i("called");
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    @Override
    public void getUrls() {
        if (!driverInfoManager.hasAuthToken()) {
            Throwable throwable = new IllegalStateException("User not authorized");
            t11.a_2.a.u(throwable);
            return;
        }

        if (webViewType == null) {
            Throwable throwable = new NullPointerException("WebView type is null");
            t11.a_2.a.u(throwable);
            return;
        }


        String webAppUrl = WebViewUrls.getUrl(webViewType);
        t11.a_2.a.i("URL template from SettingsUrlManager is [%s] for WebView type [%s]", webAppUrl, webViewType);

        // Loads directly only when a stored template exists and the settings do not flag changed
        // URLs. Otherwise it fetches a fresh set, and loadUrls calls back into getUrls.
        if (!TextUtils.isEmpty(webAppUrl) && !driver.isUrlsChanged()) {

            if (view == null) {
                return;
            }

            String url = addUrlParams(webAppUrl);

            // A deep link is added only for CABINET with a non-blank path. Uri.withAppendedPath
            // adds path as an already encoded segment before the query, so h/p?cache=7 with path
            // orders becomes h/p/orders?cache=7.
            if (webViewType == DocumentType.CABINET) {
                if (path == null || StringsKt.isBlank(path)) {
                    // nothing to do. no deep link
                } else {
                    url = Uri.withAppendedPath(Uri.parse(url), path).toString();
                }
            }

            t11.a_2.a.a("fullUrl: %s", url);

            addUrlAdditionalHeadersAndLoad(url);
        } else {
            loadUrls();
        }
    }

    @Override
    public void init(DocumentType webViewType, boolean isStartUpdateDriverInitialData, String path) {
        this.webViewType = webViewType;
        this.isStartUpdateDriverInitialData = isStartUpdateDriverInitialData;
        this.path = path;
    }

    @Override
    public void onStart() {
        t11.a_2.a.a("onStart");
        if (isStartUpdateDriverInitialData) {
            driverInfoManager.listeners.listeners.add(this);
            driverInfoManager.scheduleDriverInitialDataTimerSafe(1);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isStartUpdateDriverInitialData) {
            driverInfoManager.listeners.listeners.remove(this);
            driverInfoManager.disposeRequests();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void updateDriverInfoData(DriverInfoData infoData) {
        t11.a_2.a.i(":: infoData : %s", infoData);
    }

    @Override
    public void updateDriverInitialData(DriverInitialData driverInitialData) {
        if (driverInitialData.getRegisterType() == ActiveOrderData.DRIVER && registerType != driverInitialData.getRegisterType()) {
            registerType = driverInitialData.getRegisterType();
            if (view != null) {
                view.driverPassedQuickRegistration();
            }
        }
        if (driverInitialData.getDriverInfo() != null &&
                TextUtils.isEmpty(driverInitialData.getDriverInfo().getDecreasePercent())) {
            if (view != null) {
                view.driverUploadedDocuments();
            }
        }
    }
}
