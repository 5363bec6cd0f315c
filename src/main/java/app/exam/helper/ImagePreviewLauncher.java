/*
 * Opens the picture viewer activity, passing the answer image list and the starting position as
 * extras; nothing is started when the context is null.
 */
package app.exam.helper;

import android.content.Context;
import android.content.Intent;

import com.zalvedor.common.bean.UploadAnswerImgBean;
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave;
import com.zalvedor.evaluation.exam.mvp.ui.activity.ExamWatchPictrueActivityActivity;

import java.util.ArrayList;
import java.util.List;

public final class ImagePreviewLauncher {

    public static final ImagePreviewLauncher INSTANCE = new ImagePreviewLauncher();

    public static void openImagePreview(Context context, List<UploadAnswerImgBean> list, int position) {
        Intent intent = new Intent(context, ExamWatchPictrueActivityActivity.class);
        // The raw cast needs the list to be an ArrayList at runtime; any other List type throws
        // ClassCastException.
        intent.putStringArrayListExtra(StaticSave.ANSWERPICTURE, (ArrayList) list);
        intent.putExtra(StaticSave.POSITION, position);
        if (context != null) {
            context.startActivity(intent);
        }
    }
}
