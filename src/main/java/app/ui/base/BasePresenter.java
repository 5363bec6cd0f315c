package app.ui.base;

/**
 * Attached in initView and detached in onDestroyView by BasePresenterFragment.
 */
public interface BasePresenter<V extends BaseView> {
  void attachView(V view);

  void detachView();
}
