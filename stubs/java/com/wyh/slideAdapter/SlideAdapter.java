// Stand-in for SlideAdapter (com.github.yhaolpz:SlideAdapter, JitPack only, not served): a RecyclerView adapter built from a list, a row layout and an ItemBind.
package com.wyh.slideAdapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SlideAdapter<T> extends RecyclerView.Adapter<ItemView> {
    private final List<T> data;
    private final ItemBind<T> itemBind;
    private final int layoutId;

    private SlideAdapter(List<T> data, ItemBind<T> itemBind, int layoutId) {
        this.data = data;
        this.itemBind = itemBind;
        this.layoutId = layoutId;
    }

    public static <T> Builder<T> load(List<T> data) {
        return new Builder<>(data);
    }

    @Override
    public ItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from the one layout alone; SlideAdapter can also wrap rows in
        // slide-out menus, which this stub does not.
        return new ItemView(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemView holder, int position) {
        if (itemBind != null) {
            itemBind.onBind(holder, data.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public static class Builder<T> {
        private final List<T> data;
        private ItemBind<T> itemBind;
        private int layoutId;

        Builder(List<T> data) {
            this.data = data;
        }

        public Builder<T> bind(ItemBind<T> itemBind) {
            this.itemBind = itemBind;
            return this;
        }

        /** The row layout. */
        public Builder<T> item(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /** Builds the adapter and sets it on recyclerView. */
        public SlideAdapter<T> into(RecyclerView recyclerView) {
            SlideAdapter<T> adapter = new SlideAdapter<>(data, itemBind, layoutId);
            recyclerView.setAdapter(adapter);
            return adapter;
        }
    }
}
