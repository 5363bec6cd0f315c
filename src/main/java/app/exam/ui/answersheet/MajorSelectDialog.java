/*
 * Shows a bottom sheet of major groups, lets the user toggle majors, and reports either a close or
 * a hand-in to a callback. show is the entry point. It stores the list, context and callback,
 * replaces any open dialog and finds the views. It then wires the clicks, the list and the height
 * cap in that order, since each step reads the fields show has just set. Selections are written
 * straight into the MajorVOListBean objects inside the shown list, and onHandIn receives that same
 * list, so the caller reads the choices from it.
 */
package app.exam.ui.answersheet;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import app.exam.R;
import app.exam.adapter.SubjectTagAdapter;

import com.zalvedor.common.bean.MajorSelectGetAllMajorBean;
import com.zalvedor.common.bean.MajorVOListBean;
import com.zalvedor.common.widgets.dialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class MajorSelectDialog {

    public Context context;
    /**
     * Null while no dialog is open; show and both buttons set it back to null after dismissing.
     */
    public AlertDialog dialog;
    public MajorSelectCallback callback;
    public List<MajorSelectGetAllMajorBean> majorList = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayout heightContainer;
    public ImageView closeButton;
    public TextView handInPapersButton;

    public final void bindClickListeners() {
        // A tap does nothing while callback is null; otherwise the dialog closes and the field is
        // cleared before onClose runs.
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (callback != null) {
                    dialog.dismiss();
                    dialog = null;
                    callback.onClose();
                }
            }
        });

        // Same order as close: dismiss, clear the field, then pass the list with its toggled flags
        // to onHandIn.
        handInPapersButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (callback != null) {
                    dialog.dismiss();
                    dialog = null;
                    callback.onHandIn(majorList);
                }
            }
        });
    }

    // Once laid out, caps the content height at three quarters of the screen height
    public final void adjustHeight() {
        // Delayed by 500 ms so that the container has been measured first; the Handler runs on the
        // looper of the thread that called show. Example: on a 2000-pixel screen the cap is 1500,
        // so a measured 1600 is cut to 1500 while 1200 is left alone.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = heightContainer.getLayoutParams();
                int screenHeight = ScreenUtils.getScreenHeight();
                int scalledHeight = screenHeight * 3 / 4;
                int currentHeight = heightContainer.getMeasuredHeight();
                if (currentHeight >= scalledHeight) {
                    layoutParams.height = scalledHeight;
                    heightContainer.setLayoutParams(layoutParams);
                }
            }

        }, 500);
    }

    public final void initLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public final void setupAdapter() {
        // With a null or empty list, no layout manager or adapter is set and the list stays blank.
        if (majorList != null && majorList.size() > 0) {
            initLayoutManager();
            final SubjectTagAdapter adapter = new SubjectTagAdapter((R.layout.exam_pit_save_item), majorList);
            recyclerView.setAdapter(adapter);
            adapter.setTagClickListener(new SubjectTagAdapter.OnTagSelectListener() {

                @Override
                public void onTagSelected(int father, int child) {
                    // father indexes the group in majorList and child the major within it. The tap
                    // flips that major's select flag and redraws the whole list.
                    MajorVOListBean majorVOList1 = (MajorVOListBean) majorList.get(father).getMajorVOList().get(child);
                    majorVOList1.setSelect(!majorVOList1.isSelect());
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * clear() empties whatever list the previous show() stored, which is that caller's own list
     * object, before the reference is replaced, unless the same list object is passed again.
     */
    public void show(List<MajorSelectGetAllMajorBean> majorList, Context context, MajorSelectCallback callback) {
        if (this.majorList != majorList) {
            this.majorList.clear();
        }
        this.majorList = majorList;
        this.context = context;
        this.callback = callback;

        // Closes any dialog still open from an earlier show, so only one is showing at a time.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = new AlertDialog.Builder(this.context)
                .setContentView(R.layout.exam_dialog_pit)
                .setOtherCanDissmiss(true)
                .setWidthFullScreen()
                .fromBottom(true)
                .setAnimation(R.style.dialog_from_bottom_anim)
                .show();

        // Views are found on the dialog after show(), once its content view exists.
        recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view);
        heightContainer = (LinearLayout) dialog.findViewById(R.id.ll_height);
        closeButton = (ImageView) dialog.findViewById(R.id.iv_close);
        handInPapersButton = (TextView) dialog.findViewById(R.id.tv_hand_in_papers);

        // Listeners, adapter and height cap are set up only after all four views above are
        // assigned.
        bindClickListeners();
        setupAdapter();
        adjustHeight();
    }

    public interface MajorSelectCallback {

        void onClose();

        void onHandIn(List<MajorSelectGetAllMajorBean> list);
    }
}
