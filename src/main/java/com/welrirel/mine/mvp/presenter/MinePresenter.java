/*
 * Fetches a user's question statistics and student info through the model and passes each HTTP
 * result to the view. Each fetch method gets an Observable from getModel(), hands it to
 * ApiObserverKt.subscribeSafely along with the model and view, and supplies a callback that
 * forwards the result to the matching view method. The two fetches do not depend on each other, so
 * they can be called in any order.
 */
package com.welrirel.mine.mvp.presenter;

import app.mvp.contract2.UserStatisticsModel;
import app.mvp.contract2.UserStatisticsPresenter;
import app.mvp.contract2.UserStatisticsView;
import app.net.ApiObserverKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.StudentInfo;
import com.zalvedor.common.bean.UserQuestionStatistics;
import com.welrirel.mine.mvp.model.MineModel;

import io.reactivex.Observable;

public final class MinePresenter extends BasePresenter<UserStatisticsModel, UserStatisticsView>
    implements UserStatisticsPresenter {

  @Override
  public UserStatisticsModel createModel() {
    // Returns a new MineModel on each call; the fetch methods reach the model only through
    // getModel().
    return new MineModel();
  }

  @Override
  public void fetchUserStatistics() {
    UserStatisticsModel model = getModel();
    if (model != null) {
      Observable<HttpResult<UserQuestionStatistics>> statistics = model.fetchUserStatistics();
      // A null Observable from the model ends the request silently, so the view gets no callback.
      if (statistics != null) {
        ApiObserverKt.subscribeSafely(
            statistics,
            getModel(),
            getView(),
            false,
            new Function1<HttpResult<UserQuestionStatistics>, Unit>() {
          @Override
          public Unit invoke(HttpResult<UserQuestionStatistics> result) {
            // The view is looked up again when the result arrives rather than captured up front,
            // and the result is dropped if the view is null by then.
            UserStatisticsView view = getView();
            if (view != null) {
              view.onUserStatistics(result);
            }
            return Unit.INSTANCE;
          }
        }
        );
      }
    }
  }

  @Override
  public void fetchStudentInfo() {
    UserStatisticsModel model = getModel();
    if (model != null) {
      Observable<HttpResult<StudentInfo>> infoCall = model.fetchStudentInfo();
      // As with the statistics call, a missing model or null Observable means nothing is
      // subscribed.
      if (infoCall != null) {
        ApiObserverKt.subscribeSafely(
            infoCall,
            getModel(),
            getView(),
            false,
            new Function1<HttpResult<StudentInfo>, Unit>() {
          @Override
          public Unit invoke(HttpResult<StudentInfo> request) {
            UserStatisticsView view = getView();
            if (view != null) {
              view.onStudentInfo(request);
            }
            return Unit.INSTANCE;
          }
        }
        );
      }
    }
  }

}
