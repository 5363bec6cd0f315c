/*
 * Extends BasePresenter2 with MessageView, and its int parameters are named id rather than msgId.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

public interface MessagePresenter extends BasePresenter2<MessageView> {

    void fetchMessage(int id);
    void markMessageRead(int id);
}
