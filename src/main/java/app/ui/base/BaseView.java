package app.ui.base;

/**
 * BasePresenterFragment shows messages and errors as toasts.
 */
public interface BaseView {
    void showMessage(String str);

    void showError(String str);

    void hideLoading();

    void showContent();
}
