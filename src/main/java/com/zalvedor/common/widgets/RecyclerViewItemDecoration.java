/*
 * getItemOffsets reserves height pixels below each item when orientation is 1, and to its right
 * otherwise. onDraw paints that same strip for each child the RecyclerView holds, in the paint's
 * colour. Any orientation value other than 1 counts as horizontal, and the last item gets a
 * divider too.
 */
package com.zalvedor.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of the given height and colour after each row (orientation 1, vertical) or column.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    public final int orientation;
    public final int height;
    public final Paint paint = new Paint();

    public RecyclerViewItemDecoration(Context context, int orientation, int height, int color) {
        this.orientation = orientation;
        this.height = height;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 1) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, height, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 1) {
                // Runs from the child's bottom down by height, across the child's width, filling
                // the space reserved in getItemOffsets.
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
            } else {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + height, child.getBottom(), paint);
            }
        }
    }
}
