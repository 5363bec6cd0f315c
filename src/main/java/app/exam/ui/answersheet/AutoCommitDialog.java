/*
 * Shows a full-screen, centered modal dialog with a GIF animation and a status text, and can close
 * it again. Each call to show first closes any dialog this object still holds, so one instance
 * keeps at most one open dialog.
 */
package app.exam.ui.answersheet;

import android.content.Context;
import android.widget.TextView;

import app.anim.LayoutRes;
import app.anim.StringIds;
import app.anim.ViewIds;

import com.zalvedor.common.widgets.dialog.AlertDialog;

import pl.droidsonroids.gif.GifImageView;

public class AutoCommitDialog {
    public AlertDialog dialog;
    public Context context;

    /**
     * Calling this again after a dismiss does nothing, because the field has been cleared to null.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void show(Context context, int status) {
        this.context = context;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(this.context)
                .setContentView(LayoutRes.exam_auto_commit)
                .setOtherCanDissmiss(false)
                .setWidthFullScreen()
                .fromCenter(true)
                .addDefaultAnimation()
                .show();
        GifImageView giftView = dialog.findViewById(ViewIds.gift_imageview);
        TextView tv_describe = dialog.findViewById(ViewIds.tv_describe);
        // A status of 1 picks the fixed literal text. Any other value, such as 0 or 2, uses the
        // string resource instead.
        if (status == 1) {
            tv_describe.setText("正在提交中…");
        } else {
            tv_describe.setText(context.getResources().getString(StringIds.exam_auto_commit_describe));
        }
        // Throws ClassCastException unless the gif view holds a GifDrawable.
        pl.droidsonroids.gif.GifDrawable drawable = (pl.droidsonroids.gif.GifDrawable) giftView.getDrawable();
        // The animation is started after the dialog is shown, because the view only exists once
        // the content is inflated.
        drawable.start();

    }
}
