/*
 * The list of swipeable rows (the swipe itself comes from the rows' adapter); like
 * EmptyRecyclerView it shows its empty view while it has no items.
 */
package com.winspread.base.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EmptySwipeRecyclerView extends EmptyRecyclerView {

    public EmptySwipeRecyclerView(Context context) {
        super(context);
    }

    public EmptySwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptySwipeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
