/*
 * Static empty bodies for the WebContract.Presenter lifecycle and state callbacks. Each takes the
 * presenter as $this and does nothing, so a call leaves the view, the state and the bundle
 * untouched.
 */
package ru.zennomex.driver.screen.web;

import android.os.Bundle;

import app.lifecycle2.MvpView;

public final class PresenterDefaultsKt {
  public static void onAttach(WebContract.Presenter $this, MvpView view) {
  }

  public static void onDestroy(WebContract.Presenter $this) {
  }

  public static void onDetach(WebContract.Presenter $this) {
  }

  public static void onPause(WebContract.Presenter $this) {
  }

  public static void onResume(WebContract.Presenter $this) {
  }

  public static void restoreState(WebContract.Presenter $this, Bundle bundle) {
  }

  public static void saveState(WebContract.Presenter $this, Bundle bundle) {
  }
}
