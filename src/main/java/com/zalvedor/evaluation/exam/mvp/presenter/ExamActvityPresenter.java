/*
 * Presenter for the exam screen. It loads paper info, saves answers, submits the paper, loads
 * wrong-exercise practice and submits a single marked answer, and each method calls one model
 * method. Every method returns quietly if the model or the returned Observable is null, so the
 * view gets no callback in that case. Otherwise it subscribes with subscribeSafely and, if the
 * view still exists when the response arrives, passes the result to the matching view method. The
 * callbacks return Unit.INSTANCE because they are Kotlin function types.
 */
package com.zalvedor.evaluation.exam.mvp.presenter;

import kotlin.Unit;

import com.zalvedor.base.base.BasePresenter;
import app.net.ApiObserverKt;
import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.ExamQueryPaperInfoBean;
import com.zalvedor.common.bean.ExamWrongExercisesBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.SaveAnswerBean;
import com.zalvedor.evaluation.exam.mvp.contract.ExamActvityContract;
import com.zalvedor.evaluation.exam.mvp.model.ExamActvityModel;

import io.reactivex.Observable;

import java.util.List;

public final class ExamActvityPresenter extends BasePresenter<ExamActvityContract.Model, ExamActvityContract.View> implements ExamActvityContract.Presenter {
    @Override
    public void getTesQuestions(String productId, int testPaperId) {
        ExamActvityContract.Model model = getModel();
        if (model == null) {
            return;
        }
        // productId and testPaperId are passed to queryPaperInfo as they are.
        Observable<HttpResult<ExamQueryPaperInfoBean>> queryPaperInfo = model.queryPaperInfo(productId, testPaperId);
        if (queryPaperInfo == null) {
            return;
        }
        ApiObserverKt.subscribeSafely(queryPaperInfo, getModel(), getView(), false, (HttpResult<ExamQueryPaperInfoBean> it) -> {
            // Only non-null content is shown. A response with null content gives the view no call
            // from this callback.
            if (it.getContent() != null) {
                ExamActvityContract.View view = getView();
                if (view != null) {
                    view.showPaperInfo(it.getContent());
                }
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void saveAnswer(String toJson) {
        ExamActvityContract.Model model = getModel();
        if (model == null) {
            return;
        }
        Observable<HttpResult<SaveAnswerBean>> saveAnswer = model.saveAnswer(toJson);
        if (saveAnswer == null) {
            return;
        }
        ApiObserverKt.subscribeSafely(saveAnswer, getModel(), getView(), false, (HttpResult<SaveAnswerBean> it) -> {
            ExamActvityContract.View view = getView();
            if (view != null) {
                // The full HttpResult is passed on, so the view sees both failed and successful
                // saves.
                view.saveAnswerResult(it);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void saveAnswerWT(String toJson) {
        ExamActvityContract.Model model = getModel();
        if (model == null) {
            return;
        }
        // saveAnswerWT calls submitPaper, not saveAnswer.
        Observable<HttpResult<SaveAnswerBean>> submitPaper = model.submitPaper(toJson);
        if (submitPaper == null) {
            return;
        }
        ApiObserverKt.subscribeSafely(submitPaper, getModel(), getView(), false, (HttpResult<SaveAnswerBean> it) -> {
            // Only a successful result reaches the view, so a failed submission triggers no view
            // method from this callback.
            if (it.getSuccess()) {
                ExamActvityContract.View view = getView();
                if (view != null) {
                    view.saveAnswerWTSuccess(it);
                }
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void errorPractice(String practiceid) {
        ExamActvityContract.Model model = getModel();
        if (model == null) {
            return;
        }
        // practiceid is passed as it is.
        Observable<HttpResult<List<ExamWrongExercisesBean>>> queryWrongExercises = model.queryWrongExercises(practiceid);
        if (queryWrongExercises == null) {
            return;
        }
        ApiObserverKt.subscribeSafely(queryWrongExercises, getModel(), getView(), false, (HttpResult<List<ExamWrongExercisesBean>> it) -> {
            ExamActvityContract.View view = getView();
            if (view != null) {
                // The full result is forwarded, so the view has to handle failure and a null or
                // empty list itself.
                view.showErrorPractice(it);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void setSign(int questionId, String toJson, Integer mark) {
        ExamActvityContract.Model model = getModel();
        if (model == null) {
            return;
        }
        // questionId, the JSON string and mark are passed through unchanged, and mark is a
        // nullable Integer.
        Observable<BaseBean> submitAnswer = model.submitAnswer(questionId, toJson, mark);
        if (submitAnswer == null) {
            return;
        }
        // This endpoint returns a plain BaseBean rather than an HttpResult, and the view gets it
        // whatever its status.
        ApiObserverKt.subscribeSafely(submitAnswer, getModel(), getView(), false, (BaseBean it) -> {
            ExamActvityContract.View view = getView();
            if (view != null) {
                view.setSignResult(it);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public ExamActvityContract.Model createModel() {
        // Each call builds a new ExamActvityModel.
        return new ExamActvityModel();
    }
}
