/*
 * Shows a web page inside a WebView placed in a pull-to-refresh layout, for a URL, a document
 * type, a cabinet path or a receipt with a PDF link. The WebView is created lazily: in onStart
 * when the arguments turn off the delay, otherwise on the first onCabinetSelected, and it is
 * destroyed in onDestroyView. The presenter is attached and initialised once the WebView exists,
 * and it asks for URLs, adds parameters and headers, and calls back into loadUrl, showProgress and
 * the error callbacks. The WebViewClient sends phone, store and external links to other apps and
 * keeps currentUrl up to date for refresh and host checks. The chrome client opens a camera or
 * gallery chooser after a camera permission request; onActivityResult passes the result back to
 * the page through the stored filePathCallback.
 */
package ru.zennomex.driver.screen.web;

import static text.StringUtils.isBlank;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics4.Tracker;
import analytics4.VersionedEvent;
import app.MainApplication;
import baseurl.BaseUrl;
import app.base.fragment.CabinetPageFragment;
import config.ConfigConstants;
import app.sheet2.DeviceQualifiers;
import app.di11.DriverAppComponent;
import documents.DocumentType;
import app.features4.FeatureFlags;
import logging.Logger2;
import app.window.Toast2;
import driver.contracts.ChangeRequestFactory;
import permissions.dialog.CameraPermissionRequests;
import app.prefs.KeyValueStorage;
import app.zennerex.ZenneRexSourceImpl;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import schedulers.SchedulerProvider;
import driver.session.DriverSessionManager;
import app.factory2.DriverSettings;
import app.location6.TabType;
import android.view.ContextThemeWrapper;
import app.toast.ToastContainer;
import app.toast.ToastView;
import com.google.gson.internal.Primitives;
import app.ui.DeviceUtils;
import app.ui.ThemeUtils;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.zennomex.driver.R;
import ru.zennomex.driver.api.data.register.RegisterTypeExtKt;

/**
 * This class is responsible to show web pages with various types of content.
 * You may use:
 * {@link WebFragment#newInstance(String)} <=> {@link WebFragment#newInstance(DocumentType)}
 * {@link WebFragment#newFiscalReceiptInstance(String, String)}
 * {@link WebFragment#newDriverCabinetInstance(String)}
 */

public class WebFragment extends CabinetPageFragment implements WebContract.View,
  SwipeRefreshLayout.OnRefreshListener {

  /**
   * Argument key for the cabinet path, read in initWebView and passed to presenter.init.
   */
  private static final String EXTRA_PATH = "path";
  /**
   * Argument key for the lazy-creation flag; when it is absent, shouldDelayWebViewInit treats it
   * as true.
   */
  private static final String SHOULD_DELAY_WEB_VIEW_INIT = "should_delay_web_view_init";
  /**
   * Identifier given to the ToastView that reports a failed WebView construction.
   */
  private static final String TOAST_ERROR_ID = "WebFragment Toast ID";
  /**
   * Host fragment checked by isNeedShowError: a failed resource request shows the retry snackbar
   * only when its host contains this text.
   */
  private static final String URL_HOST_WHEN_NEED_TO_SHOW_ERROR = "taxi-service.example";
  /**
   * Receives a breadcrumb log line for every finished page.
   */
  private final FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
  /**
   * Null until initWebView succeeds and again after clear, so every use checks it or runs only
   * after creation.
   */
  private WebView webView;
  /**
   * Pending file-chooser callback from the page; it is stored only after the camera permission is
   * granted and is answered once, then cleared in handleFileChooserIntent.
   */
  private ValueCallback<Uri[]> filePathCallback;
  /**
   * Volatile because shouldInterceptRequest writes it on a WebView background thread, while the
   * main thread reads it in onRefresh and isExternal.
   */
  private volatile String currentUrl;
  /**
   * When non-empty, the download button gets a click listener and is hidden while a page loads.
   */
  private String pdfUrl;
  /**
   * Kept from onCreateView so initWebView can restore WebView history later, even when the WebView
   * is created long after the view.
   */
  private Bundle savedInstanceState;
  private SwipeRefreshLayout swipeRefreshLayout;
  private View layoutProgressWeb;
  /**
   * FileProvider URI of the camera output file; it becomes the chooser result when the camera
   * returns no data URI.
   */
  private Uri photoUri;
  /**
   * Size hints for the capture intent in density-independent pixels, converted to pixels in
   * attachPhoto.
   */
  private static final int PHOTO_OUTPUT_X_DIP = 96;
  private static final int PHOTO_OUTPUT_Y_DIP = 96;
  /**
   * Window soft-input mode saved in onCreateView and put back in onDestroyView.
   */
  private int previousSoftInputMode = 0;

  //region Dependencies
  @Inject
  public WebContract.Presenter presenter;
  @Inject
  public DriverSessionManager driverInfoManager;
  @Inject
  public DriverSettings driver;
  @Inject
  public Tracker analytics;
  @Inject
  public Provider<AnalyticsJavascriptInterface> analyticsJavascriptInterfaceProvider;
  @Inject
  public Gson gson;
  /**
   * Prefixed to the WebView's own user-agent string in setWebViewParams.
   */
  @Inject
  public String userAgent;

  @Inject
  public ChangeRequestFactory requestPermissionWithFlowUseCase;

  //endregion

  // region Create Fragment

  public static WebFragment newInstance(String url) {
    // With only a URL and no document type, initWebView skips the cabinet event and passes a null
    // type to presenter.init.
    Bundle bundle = new Bundle();
    bundle.putString("ru.zennomex.driver.EXTRA_WEB_VIEW_URL", url);

    final WebFragment fragment = new WebFragment();
    fragment.setArguments(bundle);

    return fragment;
  }

  public static Fragment newFiscalReceiptInstance(String url, String pdfUrl) {
    // The PDF link turns on the download button; the page URL itself is loaded directly, without
    // asking the presenter for URLs.
    Bundle bundle = new Bundle();
    bundle.putString("ru.zennomex.driver.EXTRA_WEB_VIEW_URL", url);
    bundle.putString("ru.zennomex.driver.EXTRA_URL_PDF", pdfUrl);

    final Fragment fragment = new WebFragment();
    fragment.setArguments(bundle);

    return fragment;
  }

  public static Fragment newDriverCabinetInstance(String path) {
    // No URL is given, so initWebView asks the presenter for URLs, and the path goes to
    // presenter.init.
    Bundle bundle = new Bundle();
    bundle.putParcelable("ru.zennomex.driver.EXTRA_WEB_VIEW_TYPE", DocumentType.CABINET);
    bundle.putString(EXTRA_PATH, path);

    final Fragment fragment = new WebFragment();
    fragment.setArguments(bundle);

    return fragment;
  }

  public static WebFragment newInstance(DocumentType documentType) {
    // Without a URL argument, the page comes from presenter.getUrls unless a restored currentUrl
    // exists.
    final Bundle bundle = new Bundle();
    bundle.putParcelable("ru.zennomex.driver.EXTRA_WEB_VIEW_TYPE", documentType);

    final WebFragment fragment = new WebFragment();
    fragment.setArguments(bundle);

    return fragment;
  }

  public static WebFragment newInstanceWithoutInitDelay(DocumentType documentType) {
    // Sets the delay flag to false, so onStart builds the WebView at once instead of waiting for
    // onCabinetSelected.
    WebFragment webFragment = newInstance(documentType);
    Bundle args = webFragment.requireArguments();
    args.putBoolean(SHOULD_DELAY_WEB_VIEW_INIT, false);
    return webFragment;
  }

  //endregion

  @Override
  public void onAttach(@NonNull Context context) {
    // Fills every injected field by hand from the application's component before super.onAttach,
    // so the presenter and the other dependencies exist before any later lifecycle call. Each
    // requireNonNull stops at once with an NPE if the component breaks its non-null contract.
    DriverAppComponent appComponent = (DriverAppComponent) ((MainApplication) context.getApplicationContext()).getAppComponent();
    SchedulerProvider schedulerProvider = appComponent.coreComponent.schedulerProvider();
    Objects.requireNonNull(schedulerProvider, "Cannot return null from a non-@Nullable component method");
    DriverSessionManager driverSessionManager = appComponent.driverSessionManagerProvider.get();
    DriverSettings driverSettings = appComponent.driverSettingsProvider.get();
    KeyValueStorage keyValueStorage = appComponent.coreComponent.keyValueStorage();
    Objects.requireNonNull(keyValueStorage, "Cannot return null from a non-@Nullable component method");
    ZenneRexSourceImpl zenneRexSource = appComponent.zenneRexSource();
    SetWebViewCookiesUseCaseImpl setWebViewCookiesUseCase = appComponent.setWebViewCookiesUseCase();
    FeatureFlags featureFlags = appComponent.coreComponent.featureFlags();
    Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
    WebPresenter webPresenter = WebPresenter_Factory.newInstance(schedulerProvider, driverSessionManager, driverSettings,
      keyValueStorage, zenneRexSource, setWebViewCookiesUseCase, featureFlags);
    // The response manager is set on the presenter after construction, not through the factory.
    webPresenter.responseManager = appComponent.responseManager();
    WebFragment_MembersInjector.injectPresenter(this, webPresenter);
    WebFragment_MembersInjector.injectDriverInfoManager(this, appComponent.driverSessionManagerProvider.get());
    WebFragment_MembersInjector.injectDriver(this, appComponent.driverSettingsProvider.get());
    Tracker tracker = appComponent.coreComponent.tracker();
    Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
    WebFragment_MembersInjector.injectAnalytics(this, tracker);
    WebFragment_MembersInjector.injectAnalyticsJavascriptInterfaceProvider(this, appComponent.analyticsJavascriptInterfaceProvider);
    Gson appGson = appComponent.coreComponent.gson();
    Objects.requireNonNull(appGson, "Cannot return null from a non-@Nullable component method");
    WebFragment_MembersInjector.injectGson(this, appGson);
    String appUserAgent = appComponent.coreComponent.userAgent();
    Objects.requireNonNull(appUserAgent, "Cannot return null from a non-@Nullable component method");
    WebFragment_MembersInjector.injectUserAgent(this, appUserAgent);
    WebFragment_MembersInjector.injectRequestPermissionWithFlowUseCase(this, appComponent.requestPermissionWithFlowUseCase());
    super.onAttach(context);
  }

  @Override
  public boolean onBackPressed() {
    // Back first walks the WebView history; the parent's handling runs only when there is no page
    // to go back to.
    if (webView != null) {
      if (webView.canGoBack()) {
        webView.goBack();
        return true;
      }
    }
    return super.onBackPressed();
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    Logger2.AppLogger logger = Logger2.appLogger;
    logger.debug("onCreateView");
    View view = inflater.inflate(R.layout.fragment_web, container, false);

    // After recreation, the last URL and PDF link come from the saved bundle, with "" when a key
    // is absent; initWebView then prefers them over the arguments.
    if (savedInstanceState != null) {
      logger.debug("savedInstanceState != null");
      currentUrl = savedInstanceState.getString("ru.zennomex.driver.EXTRA_WEB_VIEW_URL", "");
      pdfUrl = savedInstanceState.getString("ru.zennomex.driver.EXTRA_URL_PDF", "");
    }

    // Must run before initWebView, which adds the WebView to swipeRefreshLayout and restores from
    // the stored bundle.
    initViews(view, savedInstanceState);

    if (getActivity() != null) {
      // ADJUST_NOTHING keeps the window from resizing or panning when the keyboard opens; the old
      // mode is saved first so onDestroyView can put it back.
      previousSoftInputMode = getActivity().getWindow().getAttributes().softInputMode;
      getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    // With the default delayed mode nothing is created here. Otherwise initWebView returns early
    // if a WebView already exists, but presenter.onStart still runs on every start.
    if (shouldDelayWebViewInit()) {
      return;
    }

    initWebView();
    presenter.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();

    // presenter.onStop runs only when a WebView was created, matching the path that called
    // presenter.onStart.
    if (webView == null) {
      return;
    }
    presenter.onStop();
  }

  @Override
  public void onDestroyView() {
    Logger2.appLogger.info(":: onDestroyView");
    // Tears down the WebView and nulls the view references before the base class drops the view,
    // so later WebView callbacks find null and skip UI work.
    this.clear();

    if (getActivity() != null) {
      // setSoftInputMode leaves the window's attributes as they are for 0 (unspecified), so the
      // previous mode is put back in them first.
      getActivity().getWindow().getAttributes().softInputMode = previousSoftInputMode;
      getActivity().getWindow().setSoftInputMode(previousSoftInputMode);
    }

    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    Logger2.appLogger.info(":: onDestroy");
    if (presenter != null) {
      presenter.detachView();
    }
    // Ends a camera permission request that is still running, so its callbacks cannot reach a
    // destroyed fragment.
    cameraRequestPermissionSubscription.dispose();
    super.onDestroy();
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    // Request code 10 must match the one used by startActivityForResult in attachPhoto. A cancel
    // answers the page with null; only RESULT_OK passes a file.
    if (requestCode == 10) {

      if (resultCode == Activity.RESULT_CANCELED) {
        // User pressed 'Cancel' in the ChooserIntent
        if (filePathCallback != null) {
          filePathCallback.onReceiveValue(null);
        }

      } else if (resultCode == Activity.RESULT_OK) {
        handleFileChooserIntent(intent);
      }
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // On tablets only, landscape adds a 24 dp top padding to the web container, and portrait
    // resets it to 0.
    if (DeviceQualifiers.isTablet(getActivity()) && getView() != null) {

      final View layoutWebContainer = getView().findViewById(R.id.layoutWebContainer);

      boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;

      if (layoutWebContainer != null) {
        layoutWebContainer.setPadding(0,
          isLandscape ? DeviceUtils.dpToPx(24) : 0,
          0,
          0);
      }
    }
  }

  @Override
  public String getUrlMode() {
    return ThemeUtils.getThemeName(requireActivity());
  }

  @Override
  public void onLocationTypeChanged() {
  }

  @Override
  public void loadUrl(String url, Map<String, String> additionalHeaders) {
    Logger2.appLogger.info("url: %s", url);

    // Calls with no WebView, or with a blank URL, are ignored. currentUrl is set before loading,
    // so refresh and isExternal see the new page even before onPageStarted.
    if (webView == null || isBlank(url)) {
      return;
    }
    currentUrl = url;
    webView.loadUrl(url, additionalHeaders);
  }

  /**
   * Starts as an already-disposed handle, so dispose() in onDestroy and onShowFileChooser works
   * before any request has been made.
   */
  private Disposable cameraRequestPermissionSubscription = Disposables.disposed();
  private Disposable recordAudioRequestPermissionSubscription = Disposables.disposed();


  /* ************************************* Contract View Impl ************************************* */

  @Override
  public void showProgress(boolean show) {
    Logger2.AppLogger logger = Logger2.appLogger;
    logger.debug("showProgress: %b", show);

    // The PDF button is hidden while loading and shown when loading ends, and only for fragments
    // that have a PDF link.
    if (!TextUtils.isEmpty(pdfUrl) && getView() != null) {
      getView().findViewById(R.id.buttonDownloadPdf).setVisibility(show ? View.GONE : View.VISIBLE);
    }

    if (layoutProgressWeb != null) {
      layoutProgressWeb.setVisibility(show ? View.VISIBLE : View.GONE);
    } else {
      logger.warning("showProgress: layoutProgressWeb is null");
    }
  }

  @Override
  public void showMessage(String message) {
    // Short toast built through the app's Toast2 wrapper; requireContext throws if the fragment is
    // detached.
    Toast2.makeText(requireContext(), message, Toast.LENGTH_SHORT).toast.show();
  }

  /* ********************************************************************************************** */

  //region Presenter Callbacks

  @Override
  public void driverUploadedDocuments() {
    Logger2.appLogger.info(":: driverUploadedDocuments");
    // Navigation runs only while attached to an activity.
    if (getActivity() != null) {
      navigationManager();
    }
  }

  @Override
  public void onLoadError(Throwable it) {
    // Any load error from the presenter shows the indefinite retry snackbar.
    showError();
  }

  @Override
  public void driverPassedQuickRegistration() {
    Logger2.appLogger.info(":: driverPassedQuickRegistration");
    if (getActivity() != null) {
      navigationManager();
    }
  }

  @Override
  public void onPageSelected(TabType type) {
    super.onPageSelected(type);

    Logger2.appLogger.info(":: onPageSelected: %s", type);
  }

  @Override
  public void onCabinetSelected() {
    Logger2.appLogger.info(":: onCabinetSelected");

    // The open event is sent on every selection, but the WebView and presenter.onStart are set up
    // only on the first selection; later selections return early.
    analytics.track(new VersionedEvent("Cabinet - Open", new HashMap<>(), 1, false, false, false));

    if (webView != null) {
      return;
    }

    initWebView();
    presenter.onStart();
  }

  @Override
  public void onCabinetUnselected() {
    Logger2.appLogger.info(":: onCabinetUnselected");
    // Unlike onStop, this calls presenter.onStop without checking whether a WebView exists.
    presenter.onStop();
  }

  //endregion

  @Override
  public void onRefresh() {
    // Three cases. With no known URL the presenter fetches URLs again. If the WebView has no URL
    // of its own, for example when the first load never committed, currentUrl is reloaded through
    // the presenter so headers are added again. Otherwise the page is simply reloaded.
    if (TextUtils.isEmpty(currentUrl)) {
      presenter.getUrls();
    } else if (webView != null) {
      if (TextUtils.isEmpty(webView.getUrl())) {
        presenter.addUrlAdditionalHeadersAndLoad(currentUrl);
      } else {
        webView.reload();
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The URLs and the WebView history share one bundle; onCreateView reads back the URLs, and
    // initWebView restores the history.
    outState.putString("ru.zennomex.driver.EXTRA_WEB_VIEW_URL", currentUrl);
    outState.putString("ru.zennomex.driver.EXTRA_URL_PDF", pdfUrl);
    if (webView != null) {
      webView.saveState(outState);
    }
    super.onSaveInstanceState(outState);
  }

  public void onRefreshWithProgress(boolean showProgress) {
    // Runs the same refresh as the pull gesture.
    onRefresh();
  }

  private void initViews(View view, Bundle savedInstanceState) {
    layoutProgressWeb = view.findViewById(R.id.layoutProgressWeb);
    swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayoutWeb);
    swipeRefreshLayout.setColorSchemeResources(R.color.pull_to_refresh_progress_bar);
    swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.pull_to_refresh_background);

    swipeRefreshLayout.setOnRefreshListener(this);

    // At this point the button is wired only if a PDF link was restored from saved state;
    // initWebView wires it again once the argument link is read.
    setDownloadPdfButton(view);

    this.savedInstanceState = savedInstanceState;
  }

  private void clear() {
    // A missing layout is reported as a non-fatal error rather than thrown.
    if (swipeRefreshLayout == null) {
      Logger2.appLogger.logNonFatal(new NullPointerException("swipeRefreshLayout is null"));
    } else {
      swipeRefreshLayout.removeAllViews();
    }

    // Teardown order: drop the tag and history, load a blank page to stop the current one, pause,
    // detach children, then destroy. Nulling the field makes every later check see no WebView.
    if (webView != null) {
      webView.setTag(null);
      webView.clearHistory();
      webView.loadUrl("about:blank");
      webView.onPause();
      webView.removeAllViews();
      webView.destroyDrawingCache();
      webView.destroy();
      webView = null;
    }

    layoutProgressWeb = null;
    swipeRefreshLayout = null;
  }

  /**
   * Delay is the default: it applies when there are no arguments and when the flag is absent. Only
   * newInstanceWithoutInitDelay stores false.
   */
  private boolean shouldDelayWebViewInit() {
    Bundle bundle = getArguments();
    if (bundle == null) {
      return true;
    }

    return bundle.getBoolean(SHOULD_DELAY_WEB_VIEW_INIT, true);
  }

  /**
   * Runs at most once per view; a second call returns while the WebView exists.
   */
  private void initWebView() {
    if (webView != null) {
      return;
    }

    FragmentActivity activity = requireActivity();

    // Constructing a WebView can throw when the system WebView provider cannot be loaded. Then an
    // error toast is shown and initialisation stops with webView still null.
    try {
      webView = new WebView(new ContextThemeWrapper(activity, R.style.WebViewTheme));
    } catch (Exception whyDidYouAddSuchExtraCheckCrashlytics) {
      showInitWebViewError();
      return;
    }

    webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    swipeRefreshLayout.addView(webView);
    swipeRefreshLayout.setVisibility(View.VISIBLE);

    // Settings, clients and the JS interface are applied before any history is restored or a URL
    // is loaded.
    setWebViewParams();

    webView.restoreState(savedInstanceState);

    Bundle bundle = getArguments();
    if (bundle == null) {
      return;
    }

    DocumentType type = bundle.getParcelable("ru.zennomex.driver.EXTRA_WEB_VIEW_TYPE");

    sendStatisticsEvents(type);

    // The view is attached before init and before the first load, so the presenter's callbacks
    // reach this fragment.
    presenter.attachView(this);
    String path = bundle.getString(EXTRA_PATH);
    presenter.init(type, isNeedStartUpdateDriverInitialData(), path);

    // A current or restored URL wins over the argument URL. After a rotation, for example, the
    // page the user reached is reopened, not the first one.
    String urlFromRemote = currentUrl != null && !isBlank(currentUrl)
      ? currentUrl
      : bundle.getString("ru.zennomex.driver.EXTRA_WEB_VIEW_URL", "");
    Logger2.appLogger.info("Extra URL is [%s]", urlFromRemote);

    // Same order of preference for the PDF link: a restored value first, then the argument, then
    // "".
    pdfUrl = pdfUrl != null && !isBlank(pdfUrl) ? pdfUrl : bundle.getString("ru.zennomex.driver.EXTRA_URL_PDF", "");

    if (!isBlank(pdfUrl)) {
      setDownloadPdfButton(getView());
    }

    if (isBlank(urlFromRemote)) {
      // Ask for remote urls
      presenter.getUrls();
    } else {
      // Load one url immediately
      presenter.addUrlAdditionalHeadersAndLoad(presenter.addUrlParams(urlFromRemote));
    }
  }

  private void sendStatisticsEvents(@Nullable DocumentType type) {
    // Only the cabinet document type sends the cabinet-opened event; null and other types send
    // nothing.
    if (type == null) {
      return;
    }

    if (type == DocumentType.CABINET) {
      analytics.getHub().sendCabinetOpened();
    }
  }

  private boolean isNeedStartUpdateDriverInitialData() {
    // && binds tighter than ||, so the result is true when registration has not passed, or when
    // driver data exists and has a non-empty decrease percent. Example: a registered driver whose
    // decrease percent is "5" gives true; the same driver with an empty value gives false.
    boolean isNeed = !RegisterTypeExtKt.isRegistrationPassed(driverInfoManager.getDriverStatus()) ||
      driverInfoManager.getDriverData() != null && !TextUtils.isEmpty(driverInfoManager.getDriverData().getDecreasePercent());
    Logger2.appLogger.info(":: isNeed : %b", isNeed);
    return isNeed;
  }

  private void showError() {
    // After clear the layout is null, so late errors show nothing.
    if (swipeRefreshLayout == null) {
      return;
    }

    // The snackbar stays until dismissed, and its retry action runs onRefresh.
    Snackbar snackbar = Snackbar.make(swipeRefreshLayout, R.string.error_web_page_loading, Snackbar.LENGTH_INDEFINITE);
    snackbar.setAction(R.string.repeat, this::refreshOnError);
    snackbar.show();
  }

  private void showInitWebViewError() {
    // With no WebView to host the message, a full-size ToastContainer is added to the activity's
    // decor view, and a temporary error toast that can be swiped away is shown in it.
    ToastContainer toastContainer = new ToastContainer(requireContext(), null, 0);
    ((ViewGroup) requireActivity().getWindow().getDecorView()).addView(toastContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    List<ToastView.Gesture> availableGestures = new LinkedList<>();
    availableGestures.add(ToastView.Gesture.SWIPE);
    ToastView.ViewSettings viewSettings = new ToastView.ViewSettings(ToastView.Duration.TEMPORARY, availableGestures, ToastView.ShowType.ERROR);
    ToastView errorView = new ToastView(requireContext(), TOAST_ERROR_ID, viewSettings, null, 0);
    toastContainer.showToast(errorView, getString(R.string.error_no_web_view), null, null);
  }

  private boolean isExternal(String url) {
    if (url != null) {
      Uri urlEndPoint = Uri.parse(url);
      if (urlEndPoint.isHierarchical()) {
        Uri currentUrlEndPoint = Uri.parse(currentUrl);
        return !Objects.equals(urlEndPoint.getHost(), currentUrlEndPoint.getHost());
      }
    }
    return false;
  }

  private boolean isAppsLinksUrl(String url) {
    // A plain substring match, so this path leaves the WebView even when the host matches the
    // current page.
    return url != null && url.contains("https://taxi-service.example/driver/app");
  }

  @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface",
    "ClickableViewAccessibility"})
  private void setWebViewParams() {
    WebView.setWebContentsDebuggingEnabled(false);

    WebSettings settings = webView.getSettings();

    // Compatibility mode lets the WebView decide which insecure subresources an HTTPS page may
    // load.
    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

    final String defaultUserAgent = settings.getUserAgentString();

    // The server sees the app's identifier followed by the WebView's normal tokens, separated by
    // one space.
    settings.setUserAgentString(
      userAgent + " " + defaultUserAgent
    );

    settings.setJavaScriptEnabled(true);
    settings.setAllowFileAccess(true);
    settings.setDomStorageEnabled(true);
    settings.setPluginState(WebSettings.PluginState.ON);

    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    // Pinch zoom stays on, and the on-screen zoom buttons are hidden.
    settings.setBuiltInZoomControls(true);
    settings.setDisplayZoomControls(false);

    // Pages are laid out by their viewport meta tag and first shown zoomed out to fit the width.
    settings.setLoadWithOverviewMode(true);
    settings.setUseWideViewPort(true);

    setWebViewClient();

    setWebChromeClient();

    AnalyticsJavascriptInterface analyticsJavascriptInterface = analyticsJavascriptInterfaceProvider.get();
    // Script calls from the page reach shareDataListener through this interface.
    analyticsJavascriptInterface.setShareDataListener(shareDataListener);
    webView.addJavascriptInterface(analyticsJavascriptInterface, "AnalyticsWebInterface");

    setOnKeyListener();

    // On down and up the WebView reports a click for accessibility and takes focus back, so page
    // inputs can get the keyboard; returning false lets the WebView still handle the touch itself.
    webView.requestFocus(View.FOCUS_DOWN);
    webView.setOnTouchListener((view, event) -> {
      int action = event.getAction();
      switch (action) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
          view.performClick();
          if (!view.hasFocus()) {
            view.requestFocus();
          }
          break;
      }
      return false;
    });
  }

  private void setOnKeyListener() {
    webView.setOnKeyListener((view, keyCode, event) -> {
      // Back is handled on key release, and only while there is WebView history; in every other
      // case the event passes on to onBackPressed.
      if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP) {
        if (webView.canGoBack()) {
          webView.goBack();
          return true;
        }
      }
      return false;
    });
  }

  private void setWebViewClient() {
    // Three endpoint URLs are built for each configured base URL by direct concatenation, with no
    // separator added, and are compared by exact string equality in shouldInterceptRequest.
    List<String> routeUrls = new ArrayList<>();
    for (BaseUrl baseUrl : ConfigConstants.Companion.getMainApiUrls()) {
      routeUrls.add(baseUrl.url + "taxiserv/api/driver/v2/drivers/0/documents");
      routeUrls.add(baseUrl.url + "taxiserv/api/driver/v2/driver/penalties/1");
      routeUrls.add(baseUrl.url + "taxiserv/api/driver/v2/drivers/0/robot");
    }
    webView.setWebViewClient(new WebViewClient() {

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger2.appLogger.info(" for url: [%s]", url);
        return customShouldOverrideUrlLoading(view, url);
      }

      @Override
      @TargetApi(Build.VERSION_CODES.N)
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A request without a URL goes on as null, and the routing treats null as an ordinary
        // load.
        String url = request.getUrl() == null ? null : request.getUrl().toString();
        Logger2.appLogger.info(" for request url: [%s]", url);
        return customShouldOverrideUrlLoading(view, url);
      }

      private boolean customShouldOverrideUrlLoading(WebView view, String url) {
        Logger2.appLogger.info(" url: %s", url);

        // Order matters: tel: opens the dialer, store links open the store app, and external or
        // app-link URLs open in a browser. Everything else is left to the WebView, because the
        // default implementation returns false.
        if (url != null && !isBlank(url) && url.startsWith("tel:")) {

          Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
          startActivity(intent);

          return true;
        } else if (isGooglePlayUrl(url)) {
          openGooglePlayBy(url);
          return true;
        } else if (isExternal(url) || isAppsLinksUrl(url)) {
          openInBrowser(url);
          return true;
        } else {
          return super.shouldOverrideUrlLoading(view, url);
        }
      }

      private String getCertificateDetails(SslCertificate certificate) {
        // Formats a certificate as "subject DN; issuer DN".
        return String.format("%s; %s", certificate.getIssuedTo().getDName(), certificate.getIssuedBy().getDName());
      }

      @Override
      public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // When the page calls one of the route URLs with a Referer header, currentUrl becomes that
        // referring page, so a refresh reloads the page and not the API call. Returning super's
        // value lets the WebView fetch the request normally.
        String url = request.getUrl().toString();
        if (routeUrls.contains(url) && request.getRequestHeaders() != null && request.getRequestHeaders().containsKey("Referer")) {
          currentUrl = request.getRequestHeaders().get("Referer");
        }
        return super.shouldInterceptRequest(view, request);
      }

      @TargetApi(Build.VERSION_CODES.M)
      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Every failed resource is logged; the snackbar appears only for requests to the matching
        // host, so, for example, a failed image from another host shows nothing.
        String errorMessage = String.format(
          Locale.getDefault(),
          "Error loading resource [%s] with error code [%d] on page [%s]",
          request.getUrl(),
          error.getErrorCode(),
          view.getUrl()
        );
        Logger2.appLogger.error(new Exception(errorMessage));

        if (isNeedShowError(request.getUrl())) {
          showError();
        }
      }

      @TargetApi(Build.VERSION_CODES.M)
      @Override
      public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // HTTP error statuses are only logged and never show the snackbar.
        String errorMessage = String.format(
          Locale.getDefault(),
          "Error loading resource [%s] with response code [%d] on page [%s]",
          request.getUrl(),
          errorResponse.getStatusCode(),
          view.getUrl()
        );
        Logger2.appLogger.error(new Exception(errorMessage));
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Uses the default SSL handling, which cancels the load.
        super.onReceivedSslError(view, handler, error);
      }

      @Override
      public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Each navigation updates currentUrl and hides the WebView behind the progress layout
        // until the page finishes.
        Logger2.appLogger.info("WebFragment.startWebView, url: [%s]", url);
        currentUrl = url;
        showProgress(true);
        if (webView != null) {
          webView.setVisibility(View.GONE);
        }
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        String logMessage = String.format("Page finished, url : [%s]", url);
        Logger2.AppLogger logger = Logger2.appLogger;
        logger.info(logMessage);
        firebaseCrashlytics.log(logMessage);
        if (swipeRefreshLayout == null) {
          logger.logNonFatal(new NullPointerException("swipeRefreshLayout is null"));
        } else {
          swipeRefreshLayout.setEnabled(isSwipeRefreshEnabled(url));
        }
        showProgress(false);
        if (webView == null) {
          logger.logNonFatal(new NullPointerException("WebView is null"));
        } else {
          webView.setVisibility(View.VISIBLE);
        }
        if (swipeRefreshLayout != null) {
          swipeRefreshLayout.setRefreshing(false);
        }
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        showError();
        String errorMessage = String.format(
          Locale.getDefault(),
          "Error loading page [%s] with error code [%d], description [%s], failing URL [%s]",
          view.getUrl(),
          errorCode,
          description,
          failingUrl
        );
        Logger2.appLogger.error(new Exception(errorMessage));
      }
    });
  }

  private boolean isSwipeRefreshEnabled(String url) {
    // Opaque URIs keep refresh on. Otherwise only refresh_enabled=0 turns it off:
    // "?refresh_enabled=0" gives false, while "=1" or a missing parameter gives true.
    Uri parsedUrl = Uri.parse(url);
    if (parsedUrl.isOpaque()) {
      return true;
    }
    return !"0".equals(parsedUrl.getQueryParameter("refresh_enabled"));
  }

  private boolean isNeedShowError(Uri url) {
    // Non-hierarchical URIs such as data: never show the snackbar.
    if (url.isHierarchical()) {
      return url.getHost().contains(URL_HOST_WHEN_NEED_TO_SHOW_ERROR);
    } else {
      return false;
    }
  }

  private void setWebChromeClient() {
    webView.setWebChromeClient(new WebChromeClient() {

      @Override
      public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The alert is confirmed at once, with no dialog, so the page's script goes on as if the
        // user pressed OK.
        result.confirm();
        return true;
      }

      //For Android 5.0+
      @Override
      public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams) {
        // Any earlier permission request is cancelled first. On success the callback is stored and
        // the chooser opens. On failure the page gets null at once so it can ask again. Returning
        // true tells the WebView that this code will answer the callback.
        Logger2.appLogger.info("** onShowFileChooser 5.0+");

        cameraRequestPermissionSubscription.dispose();
        cameraRequestPermissionSubscription = requestPermissionWithFlowUseCase.request(
          CameraPermissionRequests.cameraPermissionRequest(),
          null
        ).subscribe(
          () -> {
            WebFragment.this.filePathCallback = filePathCallback;
            attachPhoto();
          },
          throwable -> {
            filePathCallback.onReceiveValue(null);
            WebFragment.this.filePathCallback = null;
            Logger2.appLogger.error(new Exception(throwable));
          });
        return true;
      }
    });
  }

  /**
   * Parses the page's JSON into ShareData and shares plain text: the URL, plus a space and the
   * formatted code template when a code is present. For {"url":"u","code":"c"} the text is "u"
   * followed by the template filled with "c".
   */
  private final ShareDataListener shareDataListener = new ShareDataListener() {
    @Override
    public void shareData(String json) {
      Logger2.appLogger.debug("shareData : %s", json);

      Type expectedType = ShareData.class;
      Object typedValue = gson.fromJson(json, expectedType);
      // For a non-primitive class wrap returns the class itself, so this is a checked cast to
      // ShareData.
      final ShareData shareData = (ShareData) Primitives.wrap(ShareData.class).cast(typedValue);

      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");

      String text = shareData.getUrl();

      if (shareData.getCode() != null) {
        text = text + " " + getString(R.string.share_code_template, shareData.getCode());
      }
      intent.putExtra(Intent.EXTRA_TEXT, text);

      String shareTitle = getString(R.string.share);
      startActivity(Intent.createChooser(intent, shareTitle));
    }
  };

  private void setDownloadPdfButton(View view) {
    // Only the click listener is set here; showProgress controls visibility.
    if (!TextUtils.isEmpty(pdfUrl)) {
      Button btnDownloadPdf = view.findViewById(R.id.buttonDownloadPdf);
      btnDownloadPdf.setOnClickListener(this::openPdf);
    }
  }

  private void openPdf(View v) {
    Activity activity = getActivity();
    if (activity != null) {
      // The PDF link is handed to whichever app handles a view intent for it.
      Intent showPdfIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl));
      activity.startActivity(showPdfIntent);
    }
  }

  private void openInBrowser(String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(url));
    try {
      // Without an app for the URL, the failure is logged and the link is dropped.
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Logger2.appLogger.errorWithMessage(new Exception(e), "Can't open app for url = %s", url);
    }
  }

  private boolean isGooglePlayUrl(String url) {
    boolean isGooglePlayUrl = false;

    if (url != null) {
      Uri uri = Uri.parse(url);

      if (uri.isOpaque()) {
        return isGooglePlayUrl;
      }

      String scheme = uri.getScheme();
      String host = uri.getHost();
      Logger2.appLogger.debug("Uri scheme [%s], host [%s]", scheme, host);

      isGooglePlayUrl = "market".equals(scheme) ||
        "play.google.com".equals(host);
    }

    return isGooglePlayUrl;
  }

  private void openGooglePlayBy(String url) {
    try {

      // Restricted to the store app's package; if that fails, for example because the app is
      // missing, the link loads inside the WebView.
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setPackage("com.android.vending");

      startActivity(intent);
    } catch (Exception e) {
      Logger2.appLogger.error(new Exception(e));
      webView.loadUrl(url);
    }
  }

  private void refreshOnError(View v) {
    // Adapter so the snackbar's click listener can run onRefresh.
    onRefresh();
  }

  private void handleFileChooserIntent(Intent resultIntent) {
    Uri result = null;
    // A camera capture written to EXTRA_OUTPUT usually returns no data URI, so photoUri is used; a
    // gallery pick returns its own URI. The callback is cleared so a second result is not
    // delivered.
    if (resultIntent == null || resultIntent.getData() == null) {
      result = photoUri;
    } else {
      result = resultIntent.getData();
    }
    if (filePathCallback != null) {
      filePathCallback.onReceiveValue(new Uri[]{result});
    }
    filePathCallback = null;
  }

  private void attachPhoto() {
    // The camera intent is offered only when an activity resolves it and a FileProvider URI could
    // be made; otherwise it is set to null and the chooser offers only the image picker.
    Intent intentCaptureImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    if (getActivity() != null && intentCaptureImage.resolveActivity(getActivity().getPackageManager()) != null) {
      //create a file to write bitmap data
      File imageFile = null;
      try {
        imageFile = createImageFile();
      } catch (Exception ex) {
        Logger2.appLogger.errorWithMessage(new Exception(ex), "Image file creation failed");
      }
      if (imageFile != null) {
        photoUri = FileProvider.getUriForFile(getActivity(),
          "ru.zennomex.driver.provider",
          imageFile);
        intentCaptureImage.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The size hints are passed as float pixels; at a density of 2.0, 96 dip becomes 192.0.
        intentCaptureImage.putExtra("outputX", TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PHOTO_OUTPUT_X_DIP, getResources().getDisplayMetrics()));
        intentCaptureImage.putExtra("outputY", TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PHOTO_OUTPUT_Y_DIP, getResources().getDisplayMetrics()));
      } else {
        intentCaptureImage = null;
      }
    }
    Intent intentGetImage = new Intent(Intent.ACTION_GET_CONTENT);
    intentGetImage.addCategory(Intent.CATEGORY_OPENABLE);
    intentGetImage.setType("image/*");

    Intent contentSelectionIntent = intentCaptureImage != null
      ? intentCaptureImage
      : null;

    // The image picker is the main choice, and the camera, when present, is added as an initial
    // intent beside it.
    Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
    chooserIntent.putExtra(Intent.EXTRA_INTENT, intentGetImage);
    chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, contentSelectionIntent != null
      ? new Intent[]{contentSelectionIntent}
      : new Intent[0]);

    startActivityForResult(chooserIntent, 10);
  }

  private File createImageFile() {
    // The name has one-second resolution, so two captures in the same second get the same name.
    // Only a File object is built here; the camera app writes the image to it.
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
    String imageFileName = "img_" + timeStamp + ".jpg";
    // Uses the app's own external pictures directory.
    File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

    File file = new File(storageDir, imageFileName);

    return file;
  }

}
