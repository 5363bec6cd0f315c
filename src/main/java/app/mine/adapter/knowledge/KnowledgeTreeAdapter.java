/*
 * Two-level tree adapter: getItemType maps FirstKnowledgeNode to type 1 and SecondKnowledgeNode to
 * type 2. The constructor registers the two providers whose getItemViewType returns those same
 * numbers. Callers fetch the providers through the getters to attach their click callbacks.
 */
package app.mine.adapter.knowledge;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalvedor.common.bean.konwledgetree.FirstKnowledgeNode;
import com.zalvedor.common.bean.konwledgetree.SecondKnowledgeNode;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class KnowledgeTreeAdapter extends BaseNodeAdapter {


    public FirstKnowledgeProvider firstProvider = new FirstKnowledgeProvider();
    public SecondKnowledgeProvider secondProvider = new SecondKnowledgeProvider();

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        BaseNode baseNode = data.get(position);
        if (baseNode instanceof FirstKnowledgeNode) {
            return 1;
        } else {
            // Any other node type yields -1, for which no provider is registered here.
            return baseNode instanceof SecondKnowledgeNode ? 2 : -1;
        }
    }

    public KnowledgeTreeAdapter() {
        if (firstProvider == null) {
            Intrinsics.throwNpe();
        }
        this.addNodeProvider(this.firstProvider);
        if (secondProvider == null) {
            Intrinsics.throwNpe();
        }
        this.addNodeProvider(this.secondProvider);
    }

    public final FirstKnowledgeProvider getFirstProvider() {
        return this.firstProvider;
    }

    public final SecondKnowledgeProvider getSecondProvider() {
        return this.secondProvider;
    }
}
