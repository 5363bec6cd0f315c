/*
 * Extends BasePresenter2 with MyCollectionView and repeats MyCollectionModel's parameter types
 * exactly.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

public interface MyCollectionPresenter extends BasePresenter2<MyCollectionView> {

    void fetchMyCollection(String requesTjson);
    void cancelCollection(String id);
    void addCollection(int id);
}
