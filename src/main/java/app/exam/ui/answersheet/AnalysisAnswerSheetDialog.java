/*
 * Shows a bottom-sheet AlertDialog that lays out the analysis answer sheet as a five-column grid
 * of QuestionListBean items. show3 is the entry point: it stores the list and context, dismisses
 * any dialog still open, builds a new one and looks up its views. It then binds the close button,
 * fills the grid and sets the height, and each of these steps uses the views found earlier.
 * Tapping a cell closes the dialog and posts an AnalysisPageSelectEvent with the tapped position
 * on the default EventBus.
 */
package app.exam.ui.answersheet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.LayoutRes;
import app.anim.StringIds;
import app.anim.StyleRes;
import app.anim.ViewIds;
import app.exam.adapter.QuestionStatusAdapter;

import com.blankj.utilcode.util.ScreenUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.ExamAnswerSheetBean;
import com.zalvedor.common.widgets.dialog.AlertDialog;
import com.zalvedor.evaluation.exam.mvp.event.AnalysisPageSelectEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnalysisAnswerSheetDialog {
    /**
     * Holds the open dialog from show3; each dismissal in this class sets it back to null.
     */
    public AlertDialog dialog;
    public Context context;

    public RecyclerView recyclerView;
    public List<ExamAnswerSheetBean.QuestionListBean> questions = new ArrayList<>();
    public LinearLayout heightLayout;
    public ImageView closeButton;
    public TextView questionCountText;

    public interface AnalysisListener {
    }

    public final void bindCloseButton() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Clearing the field lets show3 and the cell-tap handler see that no dialog is
                // open.
                dialog = null;
            }
        });
    }

    /**
     * Needs heightLayout from show3's lookups. The existing params are read and written back, so
     * only the height changes.
     */
    public final void adjustHeight() {
        ViewGroup.LayoutParams layoutParams = heightLayout.getLayoutParams();
        // Three quarters of ScreenUtils.getScreenHeight(): 1920 gives 1440, and integer division drops any remainder.
        layoutParams.height = (ScreenUtils.getScreenHeight() * 3) / 4;
        heightLayout.setLayoutParams(layoutParams);
    }

    public final void setupRecyclerView() {
        // Five columns filled row by row, top to bottom; for example, 12 questions fill two full
        // rows and two cells of a third.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        gridLayoutManager.setSpanCount(5);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    public final void setupAdapter() {
        setupRecyclerView();
        // With a null or empty list, no adapter is set and the grid stays blank. The layout
        // manager is still attached, because setupRecyclerView runs before this check.
        if (questions != null && questions.size() > 0) {
            com.chad.library.adapter.base.BaseQuickAdapter<ExamAnswerSheetBean.QuestionListBean, BaseViewHolder> adapter = new QuestionStatusAdapter(
                    LayoutRes.exam_assessment_answer_sheet_child_item, questions);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Guards against a dialog that has already been cleared; the event is posted
                    // either way.
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    // position is the adapter index of the tapped cell, so tapping the third cell
                    // posts 2.
                    EventBus.getDefault().post(new AnalysisPageSelectEvent(position));
                }
            });
        }
    }

    public void show3(List<ExamAnswerSheetBean.QuestionListBean> questions, Context context,
                      int count, AnalysisListener listener) {
        this.questions = questions;
        this.context = context;
        // Closes any sheet left open by an earlier show3 before the field is replaced.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // The dialog returned by show() is kept, so the lookups below search this dialog's layout.
        this.dialog = new AlertDialog.Builder(this.context)
                .setContentView(LayoutRes.exam_analysis_of_test_paper)
                .setOtherCanDissmiss(false)
                .setWidthFullScreen()
                .fromBottom(true)
                .setAnimation(StyleRes.dialog_from_bottom_anim)
                .show();
        this.recyclerView = dialog.findViewById(ViewIds.recycler_view);
        this.heightLayout = dialog.findViewById(ViewIds.ll_height);
        this.closeButton = dialog.findViewById(ViewIds.iv_close);
        this.questionCountText = dialog.findViewById(ViewIds.tv_test_questions);
        // count is formatted into the all_question string. The caller supplies it, and it need not
        // equal questions.size().
        questionCountText.setText(context.getResources().getString(
                StringIds.all_question, String.valueOf(count)));

        // These three steps use the views found above, so they must stay after the lookups.
        bindCloseButton();
        setupAdapter();
        adjustHeight();
    }
}
