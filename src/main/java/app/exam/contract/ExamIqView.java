/*
 * Two callbacks: one takes the ExamBaseIQBean itself, the other the bare BaseBean that ExamIqApi's
 * post returns.
 */
package app.exam.contract;

import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.ExamBaseIQBean;

import app.ui.base.BaseView;

public interface ExamIqView extends BaseView{
    /**
     * 考试智商题目接口
     * @param baseBean
     */
    void showExamIqResult(BaseBean baseBean);
    /**
     * 考试智商基本信息
     * @param examIq
     */
    void showExamIq(ExamBaseIQBean examIq);
}
