/*
 * Callbacks for the UpLoadImageResult of an upload and for the Object-bodied result of saving a
 * profile.
 */
package app.mvp.contract2;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.UpLoadImageResult;

public interface UploadView extends BaseView{
    void onImageUploaded(HttpResult<UpLoadImageResult> result);
    void onProfileSaved(HttpResult<Object> result);
}
