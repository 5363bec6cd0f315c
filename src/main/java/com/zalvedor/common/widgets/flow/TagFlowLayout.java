/*
 * setAdapter removes every child, then asks the adapter for one view per item and adds the views
 * in order, so calling it again rebuilds all the tags. Each tag's click handler carries its own
 * position.
 */
package com.zalvedor.common.widgets.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flow of tags made by a TagAdapter; a tap on a tag goes to the OnTagClickListener.
 */
public class TagFlowLayout extends TaoFlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, TaoFlowLayout parent);
    }

    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so that each lambda keeps its own index.
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(v -> {
                // The listener is read at click time, so setOnTagClickListener works whether it is
                // called before or after setAdapter.
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
            addView(tag);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }
}
