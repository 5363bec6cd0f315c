/*
 * Declares fetching one message and marking it read, both keyed by an int msgId and returning
 * Observables of HttpResult.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MessageInfo;

import io.reactivex.Observable;

public interface MessageModel extends DisposableView{

    Observable<HttpResult<MessageInfo>> fetchMessage(int msgId);

    Observable<HttpResult<Object>> markMessageRead(int msgId);

}
