/*
 * Extends BasePresenter2 with KnowledgeView and has one void method taking stageId.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

public interface KnowledgePresenter extends BasePresenter2<KnowledgeView> {
    void fetchKnowledgeTree(int stageId );

}
