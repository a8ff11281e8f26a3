/*
 * A row of an ItemAdapter; finds its child views by id once and keeps them.
 */
package com.winspread.base.widget.recycler;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id. A miss stores null, and get then returns null again, so an id that is
     * absent from the row is searched on every call.
     */
    private final SparseArray<View> children = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException at
     * the caller's assignment, not here.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getChildView(int id) {
        View view = children.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            children.put(id, view);
        }
        return (T) view;
    }

    public void setText(int id, CharSequence text) {
        TextView textView = getChildView(id);
        textView.setText(text);
    }

    public void setText(int id, int resId) {
        TextView textView = getChildView(id);
        textView.setText(resId);
    }
}
