/*
 * Callbacks for marking a message read, which carries an Object body, and for the fetched
 * MessageInfo.
 */
package app.mvp.contract2;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MessageInfo;

public interface MessageView extends BaseView{
    void onMessageMarked(HttpResult<Object> result);
    void onMessageFetched(HttpResult<MessageInfo> result);
}
