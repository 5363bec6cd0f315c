/*
 * Drives an exam answer-sheet screen through five queries. Each query asks the model for an
 * Observable and hands it to ApiObserverKt.subscribeSafely with the current model and view, and
 * the callback forwards the response to the matching view method. The model, the Observable and
 * the view are each checked for null, so a call with no model or no attached view has no visible
 * effect. Responses are filtered per method by non-null content, a status code of "0", or the
 * success flag.
 */
package com.zalvedor.evaluation.exam.mvp.presenter;

import app.exam.contract.AnswerSheetModel;
import app.exam.contract.AnswerSheetPresenter;
import app.exam.contract.AnswerSheetView;

import app.net.ApiObserverKt;

import kotlin.Unit;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.ExamAnalysisWTBean;
import com.zalvedor.common.bean.ExamAnswerSheetBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;
import com.zalvedor.evaluation.exam.mvp.model.ExamAnalysisOfTestQuestionsModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * 试卷答题卡
 */
public final class ExamAnalysisOfTestQuestionsPresenter
        extends BasePresenter<AnswerSheetModel, AnswerSheetView>
        implements AnswerSheetPresenter {
  /**
   * Each call returns a new ExamAnalysisOfTestQuestionsModel.
   */
  @Override public AnswerSheetModel createModel() {
    return new ExamAnalysisOfTestQuestionsModel();
  }

  @Override public void queryAnswerSheet(String examRecordId) {
    // If there is no model, or the model returns a null Observable, the request is dropped and the
    // view receives nothing.
    AnswerSheetModel m = getModel();
    if (m != null) {
      Observable<HttpResult<List<ExamAnswerSheetBean>>> ob = m.queryAnswerSheet(examRecordId);
      if (ob != null) {
        // The view is read again inside the callback rather than captured earlier, so a view that
        // has gone by the time the response arrives is skipped; a response with null content is
        // not shown.
        ApiObserverKt.subscribeSafely(ob, getModel(), getView(), false, it -> {
          if (it.getContent() != null) {
            AnswerSheetView v = getView();
            if (v != null) {
              v.showAnswerSheet(it.getContent());
            }
          }
          // The callback is a Kotlin function that returns Unit, so Java code must return
          // Unit.INSTANCE explicitly.
          return Unit.INSTANCE;
        });
      }
    }
  }

  @Override public void queryPaperAnalyse(String examRecordId, String testPaperId,
      String questionId, String productId) {
    AnswerSheetModel m = getModel();
    if (m != null) {
      Observable<HttpResult<PaperAnalyseBean>> ob = m.queryPaperAnalyse(examRecordId, testPaperId, questionId, productId);
      if (ob != null) {
        ApiObserverKt.subscribeSafely(ob, getModel(), getView(), false, it -> {
          if (it.getContent() != null) {
            AnswerSheetView v = getView();
            if (v != null) {
              v.showPaperAnalyse(it.getContent());
            }
          }
          return Unit.INSTANCE;
        });
      }
    }
  }

  @Override public void submitAnswer(int type, String questionId, Integer cId) {
    AnswerSheetModel m = getModel();
    if (m != null) {
      Observable<BaseBean> ob = m.submitAnswer(type, questionId, cId);
      if (ob != null) {
        ApiObserverKt.subscribeSafely(ob, getModel(), getView(), false, it -> {
          // Only a status code equal to the string "0" reaches the view, and the whole BaseBean is
          // passed on; calling equals on the literal means a null status code is treated as not
          // matching rather than throwing.
          if ("0".equals(it.getStatusCode())) {
            AnswerSheetView v = getView();
            if (v != null) {
              v.showSubmitResult(it);
            }
          }
          return Unit.INSTANCE;
        });
      }
    }
  }

  @Override public void queryAnalysisSheet(String recordId) {
    AnswerSheetModel m = getModel();
    if (m != null) {
      Observable<HttpResult<List<ExamAnswerSheetBean>>> ob = m.queryAnalysisSheet(recordId);
      if (ob != null) {
        ApiObserverKt.subscribeSafely(ob, getModel(), getView(), false, it -> {
          // This is gated on the success flag instead of content, so a successful response with
          // null content is still passed to showAnalysisSheet.
          if (it.getSuccess()) {
            AnswerSheetView v = getView();
            if (v != null) {
              v.showAnalysisSheet(it.getContent());
            }
          }
          return Unit.INSTANCE;
        });
      }
    }
  }

  @Override public void queryWrongTopicAnalysis(String recordId) {
    AnswerSheetModel m = getModel();
    if (m != null) {
      Observable<HttpResult<ExamAnalysisWTBean>> ob = m.queryWrongTopicAnalysis(recordId);
      if (ob != null) {
        ApiObserverKt.subscribeSafely(ob, getModel(), getView(), false, it -> {
          // Same success-flag rule as queryAnalysisSheet: content is forwarded without a null
          // check.
          if (it.getSuccess()) {
            AnswerSheetView v = getView();
            if (v != null) {
              v.showWrongTopicAnalysis(it.getContent());
            }
          }
          return Unit.INSTANCE;
        });
      }
    }
  }
}
