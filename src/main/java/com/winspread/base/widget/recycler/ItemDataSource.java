/*
 * The rows of an ItemAdapter: each item is kept with the layout it is shown in, and each layout
 * has the OnBindListener that fills it. Adding and removing items here changes the list; the
 * owner then notifies the adapter.
 */
package com.winspread.base.widget.recycler;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class ItemDataSource {

    private final List<Object> items = new ArrayList<>();
    private final List<Integer> layoutIds = new ArrayList<>();
    private final SparseArray<OnBindListener> binds = new SparseArray<>();

    public ItemDataSource addItems(int layoutId, List<?> list) {
        if (list != null) {
            for (Object item : list) {
                addItem(layoutId, item);
            }
        }
        return this;
    }

    public ItemDataSource addItem(int layoutId, Object item) {
        items.add(item);
        layoutIds.add(layoutId);
        return this;
    }

    public ItemDataSource addItem(int index, int layoutId, Object item) {
        items.add(index, item);
        layoutIds.add(index, layoutId);
        return this;
    }

    public ItemDataSource addOnBind(int layoutId, OnBindListener listener) {
        binds.put(layoutId, listener);
        return this;
    }

    /**
     * The items themselves, in row order (the live list; read it, do not change it).
     */
    public List<Object> getItems() {
        return items;
    }

    public int getItemCount() {
        return items.size();
    }

    public Object getItemData(int position) {
        return items.get(position);
    }

    int getLayoutId(int position) {
        return layoutIds.get(position);
    }

    OnBindListener getOnBind(int layoutId) {
        return binds.get(layoutId);
    }

    public void clear() {
        items.clear();
        layoutIds.clear();
    }

    public void remove(int position) {
        items.remove(position);
        layoutIds.remove(position);
    }

    /**
     * Removes every row whose item is one of objects.
     */
    public void removeAll(List<Object> objects) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (objects.contains(items.get(i))) {
                remove(i);
            }
        }
    }
}
