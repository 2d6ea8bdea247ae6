/*
 * One View.OnClickListener class serves two WebFragment click handlers. Kind 0 forwards the click
 * to onViewCreated$lambda$2, and every other kind value goes to onViewCreated$lambda$1, passing
 * the clicked view along.
 */
package ru.zennomex.driver.screen.web;

import android.view.View;

public final class WebFragmentClickListener implements View.OnClickListener {
  public final int kind;

  public final WebFragment fragment;

  public WebFragmentClickListener(WebFragment webFragment, int i) {
    this.kind = i;
    this.fragment = webFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        WebFragment.onViewCreated$lambda$2(this.fragment, view);
        break;
      default:
        WebFragment.onViewCreated$lambda$1(this.fragment, view);
        break;
    }
  }
}
