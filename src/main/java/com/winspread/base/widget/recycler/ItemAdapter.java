/*
 * A RecyclerView adapter over an ItemDataSource: each row is inflated from its item's layout and
 * filled by the OnBindListener registered for that layout.
 */
package com.winspread.base.widget.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final Context context;
    private final ItemDataSource dataSource;

    public ItemAdapter(Context context, ItemDataSource dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    /**
     * The view type is the row's layout resource id itself. onCreateViewHolder can therefore
     * inflate it directly, and rows with the same layout share recycled holders.
     */
    @Override
    public int getItemViewType(int position) {
        return dataSource.getLayoutId(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the view itself; the parent only
        // supplies layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Routes a full bind through the payload overload with an empty list. Listeners then have
        // one entry point, where empty payloads mean a full bind.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The listener is looked up by the row's layout. A row whose layout has no registered
        // listener is inflated but left unfilled.
        OnBindListener listener = dataSource.getOnBind(dataSource.getLayoutId(position));
        if (listener != null) {
            listener.onBindChildViewData(holder, dataSource.getItemData(position), position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return dataSource.getItemCount();
    }
}
