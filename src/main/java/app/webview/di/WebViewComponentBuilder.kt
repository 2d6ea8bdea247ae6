package app.webview.di

/** The builder type WebViewComponent's constructor takes, as a generated component's is; it holds nothing. */
class WebViewComponentBuilder
