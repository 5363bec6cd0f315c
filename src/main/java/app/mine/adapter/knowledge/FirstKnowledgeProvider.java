/*
 * Draws the top-level rows of the knowledge tree and forwards their interactions to callers.
 * convert shows the parent's name, an arrow that points down when the node is expanded and right
 * when it is collapsed, and a checkbox that mirrors the parent's checked flag. Checkbox clicks go
 * to the OnParentCheckAllCallback, and child-view clicks reported by the base provider go to the
 * OnParentTitleClickListener. Each is forwarded only once its setter has been called and the
 * provider belongs to an adapter.
 */
package app.mine.adapter.knowledge;

import android.view.View;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalvedor.common.bean.konwledgetree.FirstKnowledgeNode;
import com.zalvedor.common.widgets.CenterCheckBox;

import app.click.ViewClickKt;
import app.res.color4.DrawableIds;
import app.res.color4.LayoutRes;
import app.res.color4.ViewIds;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class FirstKnowledgeProvider extends BaseNodeProvider {

    /**
     * Both listeners start null; until they are set, the matching clicks are ignored.
     */
    public OnParentCheckAllCallback parentCheckAllCallback;
    public OnParentTitleClickListener parentTitleClickListener;

    @Override
    public int getItemViewType() {
        // Must equal the value KnowledgeTreeAdapter.getItemType returns for FirstKnowledgeNode, or
        // these rows would not be routed to this provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.item_node_first_honwledge;
    }

    @Override
    public void convert(final BaseViewHolder helper, final BaseNode data) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(data, "data");
        final FirstKnowledgeNode node = (FirstKnowledgeNode) data;
        helper.setText(ViewIds.tv_first_knowledge, node.getParent().getName());
        CenterCheckBox checkBox = ((CenterCheckBox) helper.getView(ViewIds.cb_first_knowledge));
        if (node.isExpanded()) {
            helper.setImageResource(ViewIds.iv_first_knowledge, DrawableIds.icon_triangle_down);
        } else {
            helper.setImageResource(ViewIds.iv_first_knowledge, DrawableIds.icon_triangle_right);
        }
        // The box only mirrors the model here, and the click handler below does not change the
        // model. Any change to the checked state must therefore be made by the callback and shown
        // by rebinding.
        checkBox.setChecked(node.getParent().isChecked());
        // mask 1: default trigger delay
        ViewClickKt.clickWithTrigger(checkBox, 600L, new Function1() {
            public Object invoke(Object obj) {
               CenterCheckBox it = (CenterCheckBox) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                BaseNodeAdapter adapter = FirstKnowledgeProvider.this.getAdapter();
                if (FirstKnowledgeProvider.this.parentCheckAllCallback != null && adapter != null) {
                    OnParentCheckAllCallback onParentCheckAllCallback = FirstKnowledgeProvider.this.parentCheckAllCallback;
                    if (onParentCheckAllCallback == null) {
                        Intrinsics.throwNpe();
                    }
                    onParentCheckAllCallback.onParentCheckAll(adapter, helper, node);
                }
                return Unit.INSTANCE;
            }
        });
    }


    @Override
    public void onChildClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(data, "data");
        BaseNodeAdapter adapter = this.getAdapter();
        // The title listener receives the clicked child view and its position along with the node,
        // so one listener can tell which part of the row was tapped.
        if (parentTitleClickListener != null && adapter != null) {
            if (parentTitleClickListener == null) {
                Intrinsics.throwNpe();
            }
            parentTitleClickListener.onParentTitleClick(adapter, helper, view, data, position);
        }
    }

    /**
     * Null listeners are rejected here with an exception, so neither setter can be used to clear a
     * listener.
     */
    public final void setParentCheckAllCallback(OnParentCheckAllCallback onParentCheckAllCallback) {
        Intrinsics.checkNotNullParameter(onParentCheckAllCallback, "onParentCheckAllCallback");
        this.parentCheckAllCallback = onParentCheckAllCallback;
    }

    public final void setParentTitleClickListener(OnParentTitleClickListener onParentTitleClick) {
        Intrinsics.checkNotNullParameter(onParentTitleClick, "onParentTitleClick");
        this.parentTitleClickListener = onParentTitleClick;
    }

    public interface OnParentTitleClickListener {
        void onParentTitleClick(BaseNodeAdapter adapter, BaseViewHolder helper, View v, BaseNode data, int position);
    }

    public interface OnParentCheckAllCallback {
        void onParentCheckAll(BaseNodeAdapter adapter, BaseViewHolder helper, BaseNode data);
    }
}
