/*
 * Declares two RxJava requests: basic CIT exam info with no arguments, and the CIT questions for
 * one exam ID. Both are wrapped in HttpResult.
 */
package app.exam.contract;

import com.zalvedor.common.bean.ExamBaseCITBean;
import com.zalvedor.common.bean.ExamCITACBean;
import com.zalvedor.common.bean.HttpResult;

import app.ui.base.DisposableView;

import io.reactivex.Observable;

public interface ExamCitApi extends DisposableView{
    /**
     * 考试cit基本信息
     */
    Observable<HttpResult<ExamBaseCITBean>> getExamCit();

    /**
     * 考试CIT题目
     */
    Observable<HttpResult<ExamCITACBean>> getExamCitAc(String examId);
}
