// Stand-in for SlideAdapter's ItemBind (not served): fills one row from its item.
package com.wyh.slideAdapter;

public abstract class ItemBind<T> {
    public abstract void onBind(ItemView itemView, T data, int position);
}
