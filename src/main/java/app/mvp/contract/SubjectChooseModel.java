/*
 * Model contract for subject choosing: loads past subject scores as a list, submits a score as one
 * String parameter, loads a banner image and loads the exam status, each as an Observable of
 * HttpResult.
 */
package app.mvp.contract;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.InputSubjectScoreBean;
import com.zalvedor.common.bean.SubjectChooseExamStatus;

import app.ui.base.DisposableView;

import io.reactivex.Observable;

import java.util.List;

public interface SubjectChooseModel extends DisposableView {

    Observable<HttpResult<List<InputSubjectScoreBean>>> loadSubjectScores();

    Observable<HttpResult<Object>> submitScore(String param);

    /**
     * The banner image of the page, by the source and type of imageBanner/getImageUrl.
     */
    Observable<HttpResult<Object>> loadImageBanner(int source, int type);

    Observable<HttpResult<SubjectChooseExamStatus>> loadExamStatus();
}
