/*
 * Lets a presenter take a view of type V and later let go of it.
 */
package app.ui.base;

public interface BasePresenter2<V> {
  void attachView(V view);

  void detachView();
}
