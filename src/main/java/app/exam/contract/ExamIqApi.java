/*
 * Declares two RxJava requests: the IQ exam's basic info wrapped in HttpResult, and a post keyed
 * by exam ID that returns a bare BaseBean.
 */
package app.exam.contract;

import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.ExamBaseIQBean;
import com.zalvedor.common.bean.HttpResult;

import app.ui.base.DisposableView;

import io.reactivex.Observable;

public interface ExamIqApi extends DisposableView{
    /**
     * 考试智商基本信息接口
     */
    Observable<HttpResult<ExamBaseIQBean>> getExamIq();

    /**
     * 考试智商题目接口
     * @param examId
     */
    Observable<BaseBean> postExamIq(String examId);
}
