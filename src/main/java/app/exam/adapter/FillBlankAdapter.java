/*
 * Binds editable fill-in-the-blank rows and reports the text a user types back through
 * OnAnswerChangedListener, together with the row's position. convert caches the title and answer
 * views in fields, then bindItem fills them from the item and wires focus, editor-action and
 * text-change handlers. Each row's TextWatcher is kept in the EditText's tag so that a recycled
 * row can drop the previous watcher before its text is reset.
 */
package app.exam.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.AnswerBeanForComplete;
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave;
import com.zalvedor.evaluation.exam.mvp.event.ShowEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.anim.ViewIds;
import com.blankj.utilcode.util.ActivityUtils;

public class FillBlankAdapter extends BaseQuickAdapter<AnswerBeanForComplete, BaseViewHolder> {

    /**
     * Optional; while it is null, typed text is not reported anywhere.
     */
    public OnAnswerChangedListener listener;
    public TextView             titleView;
    public EditText             answerEdit;

    public interface OnAnswerChangedListener {
        void onAnswerChanged(int position, String answer);
    }

    public FillBlankAdapter(
        int layoutRes,
        List<AnswerBeanForComplete> dataList
    ) {
        super(layoutRes, dataList);
    }

    @Override
    public void convert(BaseViewHolder helper, AnswerBeanForComplete item) {
        findViews(helper);
        bindItem(item, helper.getAdapterPosition());
    }

    public final void bindItem(AnswerBeanForComplete item, final int position) {
        if (TextUtils.isEmpty(item.getKey())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(item.getKey());
        }

        // Removing the previous watcher first, and adding the new one only after setText, keeps
        // the programmatic text below from being reported as a user edit. It also stops a recycled
        // view from reporting edits under an old row's position.
        if (answerEdit.getTag() instanceof TextWatcher) {
            answerEdit.removeTextChangedListener((TextWatcher) answerEdit.getTag());
        }

        // An empty stored answer clears the field.
        if (!TextUtils.isEmpty(item.getVal())) {
            answerEdit.setText(item.getVal());
        } else {
            answerEdit.setText("");
        }
        // Editing is turned off when StaticSave.isExamEnabled is false; this method never turns it
        // back on.
        if (!StaticSave.isExamEnabled) {
            answerEdit.setEnabled(false);
        }

        // Gaining focus and any editor action both post ShowEvent(false) on the default EventBus;
        // the editor handler returns false so the action's default handling still runs.
        answerEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EventBus.getDefault().post(new ShowEvent(false));
                }
            }
        });
        answerEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(
                TextView v,
                int actionId,
                KeyEvent event
            ) {
                EventBus.getDefault().post(new ShowEvent(false));
                return false;
            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes are reported only while the soft keyboard is showing in the top
                // activity, so changes made while it is hidden are not passed on; position is the
                // value captured when this row was bound.
                if (KeyboardUtils.isSoftInputVisible(ActivityUtils.getTopActivity())) {
                    String        text    = s.toString();
                    final ArrayList list    = new ArrayList();
                    list.clear();
                    list.add(text);
                    if (null != listener) {
                        listener.onAnswerChanged(position, text);
                    }
                }
            }
        };
        answerEdit.addTextChangedListener(watcher);
        answerEdit.setTag(watcher);
    }

    public final void findViews(BaseViewHolder helper) {
        titleView = helper.getView(ViewIds.tv_title_name);
        answerEdit = helper.getView(ViewIds.et_answer);
    }

    public void setOnAnswerChangedListener(OnAnswerChangedListener listener) {
        this.listener = listener;
    }
}
