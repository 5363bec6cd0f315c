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
import app.exam.adapter.QuestionCompletionAdapter;

import b.d.a.a.w;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.ExamAnswerSheetBean;
import com.zalvedor.common.widgets.dialog.AlertDialog;
import com.zalvedor.evaluation.exam.mvp.event.PageSelectEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Answer sheet shown as a five-column grid. One AlertDialog is held at a time, and the field is
 * set to null whenever it is dismissed.
 */
public class AnswerSheetDialog {
    public AlertDialog dialog;
    public Context context;

    public RecyclerView recyclerView;
    public List<ExamAnswerSheetBean.QuestionListBean> questions = new ArrayList<>();
    public LinearLayout heightLayout;
    public ImageView closeButton;
    public TextView questionCountText;
    public TextView handInButton;

    public AnswerSheetListener listener;

    public interface AnswerSheetListener {
        void onClose();
        void onHandIn();
    }

    /**
     * Both buttons act only when a listener is set; without one, a tap leaves the dialog open. The
     * dialog is dismissed and nulled before the callback runs.
     */
    public final void bindClickListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    dialog.dismiss();
                    dialog = null;
                    listener.onClose();
                }
            }
        });

        handInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    dialog.dismiss();
                    dialog = null;
                    listener.onHandIn();
                }
            }
        });
    }

    public final void adjustHeight() {
        ViewGroup.LayoutParams layoutParams = heightLayout.getLayoutParams();
        // Three quarters of w.a(), multiplied first so integer division truncates once: 1001 gives
        // 3003 / 4 = 750.
        layoutParams.height = (w.a() * 3) / 4;
        heightLayout.setLayoutParams(layoutParams);
    }

    public final void setupRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        gridLayoutManager.s(5);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Null or empty questions leave the list without a layout manager or adapter, so nothing is
     * shown and no page event can be posted.
     */
    public final void setupAdapter() {
        if (questions != null && questions.size() > 0) {
            setupRecyclerView();
            b.e.a.c.a.d_2<ExamAnswerSheetBean.QuestionListBean, BaseViewHolder> adapter = new QuestionCompletionAdapter(
                    LayoutRes.exam_assessment_answer_sheet_child_item, questions);
            recyclerView.setAdapter(adapter);
            adapter.c0(new b.e.a.c.a.i.d_2() {
                @Override
                public void a(b.e.a.c.a.d_2<?, ?> adapter, View view, int position) {
                    // The dialog may already be null here, so dismiss it only if it is still open,
                    // then post the tapped index.
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    EventBus.getDefault().post(new PageSelectEvent(position));
                }
            });
        }
    }

    public void show2(List<ExamAnswerSheetBean.QuestionListBean> questions,
                      int count, Context context, AnswerSheetListener listener) {
        this.questions = questions;
        this.context = context;
        this.listener = listener;
        // Dismiss any dialog left from an earlier call, so this instance holds only one.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        this.dialog = new AlertDialog.Builder(this.context)
                .setContentView(LayoutRes.exam_assessment_answer_sheet)
                .setOtherCanDissmiss(false)
                .setWidthFullScreen()
                .fromBottom(true)
                .setAnimation(StyleRes.dialog_from_bottom_anim)
                .show();
        // The setup calls below read these fields, so the lookups must come first.
        this.recyclerView = dialog.findViewById(ViewIds.recycler_view);
        this.heightLayout = dialog.findViewById(ViewIds.ll_height);
        this.closeButton = dialog.findViewById(ViewIds.iv_close);
        this.handInButton = dialog.findViewById(ViewIds.tv_hand_in_papers);
        this.questionCountText = dialog.findViewById(ViewIds.tv_test_questions);
        // count fills the format argument as text and does not depend on questions.size(); for
        // count 30 the argument is "30".
        questionCountText.setText(context.getResources().getString(
                StringIds.total_question_count, String.valueOf(count)));

        bindClickListeners();
        setupAdapter();
        adjustHeight();
    }
}
