/*
 * MVP contract for the web screen: Presenter extends MvpPresenter over this View, and the View
 * receives the results. The presenter keeps state across recreation through the saveState and
 * restoreState Bundle pair, and the view loads pages through loadUrl with extra request headers.
 */
package ru.zennomex.driver.screen.web;

import android.os.Bundle;

import java.util.Map;

import app.lifecycle2.MvpPresenter;
import app.lifecycle2.ProgressView2;

import documents.DocumentType;

public interface WebContract {

    interface Presenter extends MvpPresenter<View> {
        void startReceiveMessages();
        void init(DocumentType documentType, boolean isMandatory, String urlMode);
        void saveState(Bundle outState);
        void restoreState(Bundle savedState);
        void getUrls();
        void addUrlAdditionalHeadersAndLoad(String url);
        /**
         * Returns a new string rather than changing its argument.
         */
        String addUrlParams(String url);

        @Override
        void attachView(View view);

        @Override
        void detachView();

        @Override
        void detachView(View view);

        @Override
        void onPause();

        @Override
        void onStart();

        @Override
        void onStop();
    }

    interface View extends ProgressView2 {
        @Override
        void showMessage(String message);
        void driverUploadedDocuments();
        @Override
        void showProgress(boolean show);
        void onLoadError(Throwable e);
        String getUrlMode();
        void driverPassedQuickRegistration();
        /**
         * Header names map to their values and are sent along with the request for this URL.
         */
        void loadUrl(String url, Map<String, String> headers);
    }
}
