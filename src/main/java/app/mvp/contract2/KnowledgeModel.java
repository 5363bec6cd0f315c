/*
 * Declares one call that takes an int stageId and emits, through an Observable, an HttpResult
 * holding a list of KnowLedgeParent.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.KnowLedgeParent;

import io.reactivex.Observable;

import java.util.List;

public interface KnowledgeModel  extends DisposableView{
    Observable<HttpResult<List<KnowLedgeParent>>>fetchKnowledgeTree(int stageId);
}
