/*
 * Declares message list calls: clearing messages, deleting one by int id, and fetching one page
 * given a page number and size.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MessageBean;

import io.reactivex.Observable;

public interface MessageManageModel extends DisposableView{

    Observable<HttpResult<Object>> clearMessages();
    Observable<HttpResult<Object>> deleteMessage(int msgId);
    Observable<HttpResult<MessageBean>> fetchMessagePage(int page,int size);

}
