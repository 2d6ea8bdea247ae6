/*
 * Single f_2 callback class used by WebPresenter.loadUrls in two roles. Kind 0 registers the
 * received nj.b_2 handle with addDisposable, and any other kind forwards a Throwable to
 * handleLoadUrlsError.
 */
package ru.zennomex.driver.screen.web;

import oj.f_2;

public final class WebPresenterCallback implements f_2 {
  public final int kind;

  public final WebPresenter presenter;

  public WebPresenterCallback(WebPresenter webPresenter, int i) {
    this.kind = i;
    this.presenter = webPresenter;
  }

  @Override
  public final void d(Object obj) {
    switch (this.kind) {
      case 0:
        this.presenter.addDisposable((nj.b_2) obj);
        break;
      default:
        WebPresenter.handleLoadUrlsError(this.presenter, (Throwable) obj);
        break;
    }
  }
}
