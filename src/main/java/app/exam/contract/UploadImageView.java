/*
 * Callback with the same signature as UploadAnswerView's, receiving the uploaded image records.
 */
package app.exam.contract;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.UploadAnswerImgBean;

import java.util.List;

public interface UploadImageView extends BaseView {

    void showUploadedImages(List<? extends UploadAnswerImgBean> images);
}
