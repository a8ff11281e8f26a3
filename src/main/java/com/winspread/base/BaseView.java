/*
 * The view side of the base MVP pair: every screen's view interface extends it, so a presenter can
 * always show a message on its view.
 */
package com.winspread.base;

public interface BaseView {

    void showToast(int resId);

    void showToast(String msg);
}
