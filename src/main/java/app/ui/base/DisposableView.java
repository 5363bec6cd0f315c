/*
 * Lets a view gather RxJava Disposable handles and clear them in one call.
 */
package app.ui.base;

import io.reactivex.disposables.Disposable;

public interface DisposableView {
  void clearDisposables();

  void addDisposable(Disposable disposable);
}
