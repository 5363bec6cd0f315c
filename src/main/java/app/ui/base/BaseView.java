/*
 * Callbacks a presenter uses to report messages, errors and loading state to its screen.
 */
package app.ui.base;

public interface BaseView {
    void showMessage(String message);

    void showError(String message);

    void hideLoading();

    void showContent();
}
