/*
 * Callbacks for the three MyCollectionModel calls. The cancel and add results arrive as HttpResult
 * of Object, and the listing arrives as MyCollectionBean.
 */
package app.mvp.contract2;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MyCollectionBean;

public interface MyCollectionView extends BaseView{
    void onMyCollection(HttpResult<MyCollectionBean> bean);
    void onCollectionCancelled(HttpResult<Object> result);
    void onCollectionAdded(HttpResult<Object> result);
}
