/*
 * One callback for each MessageManageModel call, each receiving that call's HttpResult. The
 * clearing and deleting callbacks carry an Object body.
 */
package app.mvp.contract2;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MessageBean;

public interface MessageManageView extends BaseView{

    void onMessagesCleared(HttpResult<Object> result);
    void onMessagePage(HttpResult<MessageBean> result);

    void onMessageDeleted(HttpResult<Object> result);
}
