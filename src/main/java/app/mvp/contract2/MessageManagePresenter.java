/*
 * Extends BasePresenter2 with MessageManageView and takes the same arguments as
 * MessageManageModel.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

public interface MessageManagePresenter extends BasePresenter2<MessageManageView>{
    void clearMessages();
    void deleteMessage(int msgId);
    void fetchMessagePage(int page,int size);
}
