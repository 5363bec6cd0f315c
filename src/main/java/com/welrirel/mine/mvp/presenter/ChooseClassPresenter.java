/*
 * Forwards class lookups and class creation to the model, then passes each reply unaltered to one
 * ClassView callback: onClasses for the list, onClassCreated for a new class. Both calls skip the
 * request when there is no model, and both hand subscribeSafely true as its flag.
 */
package com.welrirel.mine.mvp.presenter;

import app.mvp.contract2.ClassModel;
import app.mvp.contract2.ClassPresenter;
import app.mvp.contract2.ClassView;
import app.net.ApiObserverKt;

import kotlin.Unit;

import com.zalvedor.base.base.BasePresenter;
import com.welrirel.mine.mvp.model.ChooseClassModel;

/**
 * The classes of a school and stage, and adding a class to them; results go to the view as they are.
 */
public final class ChooseClassPresenter extends BasePresenter<ClassModel, ClassView> implements ClassPresenter {

  @Override
  public ClassModel createModel() {
    return new ChooseClassModel();
  }

  @Override
  public void fetchClasses(String schoolId, String gradeId) {
    ClassModel model = getModel();
    if (model != null) {
      // Ids stay strings end to end. The view is fetched at callback time, and if it is null the
      // result is discarded.
      ApiObserverKt.subscribeSafely(model.fetchClasses(schoolId, gradeId), getModel(), getView(), true, result -> {
        ClassView view = getView();
        if (view != null) {
          view.onClasses(result);
        }
        return Unit.INSTANCE;
      });
    }
  }

  @Override
  public void createClass(String className, String schoolId, String gradeId) {
    ClassModel model = getModel();
    if (model != null) {
      // The list is not reloaded here after a class is created; the view gets only the creation
      // reply.
      ApiObserverKt.subscribeSafely(model.createClass(className, schoolId, gradeId), getModel(), getView(), true, result -> {
        ClassView view = getView();
        if (view != null) {
          view.onClassCreated(result);
        }
        return Unit.INSTANCE;
      });
    }
  }
}
