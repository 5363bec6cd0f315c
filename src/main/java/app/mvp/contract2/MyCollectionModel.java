/*
 * Declares collection calls. The id types differ: cancelCollection takes a String and
 * addCollection an int, while the listing fetch takes a single String.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MyCollectionBean;

import io.reactivex.Observable;

public interface MyCollectionModel extends DisposableView{
    Observable<HttpResult<MyCollectionBean>> fetchMyCollection(String requesTjson);
    Observable<HttpResult<Object>> cancelCollection(String id);
    Observable<HttpResult<Object>> addCollection(int id);
}
