/*
 * Its callback gets a bare KnowLedgeParent list, unlike the other views in this package, which
 * take an HttpResult.
 */
package app.mvp.contract2;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.KnowLedgeParent;

import java.util.List;

public interface KnowledgeView extends BaseView{

    void onKnowledgeTree(List<KnowLedgeParent> result);

}
