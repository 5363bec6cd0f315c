/*
 * Single callback that receives a paper analysis as bare PaperAnalyseBean.
 */
package app.exam.contract;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.PaperAnalyseBean;

public interface PaperAnalyseView2 extends BaseView {

    void showPaperAnalyse(PaperAnalyseBean paperAnalyseBean);
}
