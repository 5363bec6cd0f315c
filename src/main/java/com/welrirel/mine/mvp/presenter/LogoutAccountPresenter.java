package com.welrirel.mine.mvp.presenter;

import app.mvp.contract2.EmptyPresenter;

/**
 * Closing an account is done by phone with customer service, so this screen's presenter asks
 * nothing of the server.
 */
public final class LogoutAccountPresenter implements EmptyPresenter {

  @Override
  public void attachView(Object view) {
  }

  @Override
  public void detachView() {
  }
}
