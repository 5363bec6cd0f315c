/*
 * Draws the second-level rows of the knowledge tree. Each row shows the name from the node's
 * getChildren entry and a checkbox that mirrors its checked flag. A tap on the checkbox passes
 * through clickWithTrigger with a 600L argument. It is then forwarded to the
 * OnChildCheckedCallback with the adapter, holder and node, but only once
 * setOnChildCheckedCallback has been called and the provider is attached to an adapter.
 */
package app.mine.adapter.knowledge;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalvedor.common.bean.konwledgetree.SecondKnowledgeNode;
import com.zalvedor.common.widgets.CenterCheckBox;

import app.click.ViewClickKt;
import app.res.color4.LayoutRes;
import app.res.color4.ViewIds;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SecondKnowledgeProvider extends BaseNodeProvider {

  /**
   * Stays null until set, and checkbox taps are ignored until then.
   */
  public OnChildCheckedCallback onChildCheckedCallback;

  public SecondKnowledgeProvider() {
  }

  @Override
  public int getItemViewType() {
    // Matches type 2, which KnowledgeTreeAdapter.getItemType returns for SecondKnowledgeNode.
    return 2;
  }

  @Override
  public int getLayoutId() {
    return LayoutRes.item_node_second_honwledge;
  }

  @Override
  public void convert(final BaseViewHolder helper, BaseNode data) {
    Intrinsics.checkNotNullParameter(helper, "helper");
    Intrinsics.checkNotNullParameter(data, "data");
    final SecondKnowledgeNode node = (SecondKnowledgeNode) data;
    helper.setText(ViewIds.tv_second_knowledge, node.getChildren().getName());
    final CenterCheckBox checkBox = ((CenterCheckBox) helper.getView(ViewIds.cb_second_knowledge));
    // The box reflects the model on each bind, and the click handler does not change the model.
    // The callback must therefore update the checked state and rebind the row.
    checkBox.setChecked(node.getChildren().isChecked());

    // mask 1: default trigger delay
    ViewClickKt.clickWithTrigger(checkBox, 600L, new Function1() {

      public Object invoke(Object obj) {
        CenterCheckBox it = (CenterCheckBox) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        BaseNodeAdapter adapter = SecondKnowledgeProvider.this.getAdapter();
        // Both conditions are checked on each tap, so a callback set after binding still receives
        // later taps.
        if (SecondKnowledgeProvider.this.onChildCheckedCallback != null && adapter != null) {
          OnChildCheckedCallback onChildCheckedCallback = SecondKnowledgeProvider.this.onChildCheckedCallback;
          if (onChildCheckedCallback == null) {
            Intrinsics.throwNpe();
          }
          onChildCheckedCallback.onChildChecked(adapter, helper, node);
        }
        return Unit.INSTANCE;
      }
    });
  }

  /**
   * A null callback is rejected with an exception, so the callback cannot be cleared through this
   * setter.
   */
  public final void setOnChildCheckedCallback(OnChildCheckedCallback onChildCheckedCallback) {
    Intrinsics.checkNotNullParameter(onChildCheckedCallback, "onChildCheckedCallback");
    this.onChildCheckedCallback = onChildCheckedCallback;
  }

  public interface OnChildCheckedCallback {
    void onChildChecked(BaseNodeAdapter adapter, BaseViewHolder helper, BaseNode data);
  }
}
