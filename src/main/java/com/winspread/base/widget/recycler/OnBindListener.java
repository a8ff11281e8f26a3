/*
 * Fills one row of a layout registered with ItemDataSource.addOnBind.
 */
package com.winspread.base.widget.recycler;

import java.util.List;

public interface OnBindListener {

    /**
     * @param holder   the row's views
     * @param data     the row's item
     * @param position the row's adapter position
     * @param payloads the partial-change payloads, empty for a full bind
     */
    void onBindChildViewData(ViewHolder holder, Object data, int position, List<Object> payloads);
}
