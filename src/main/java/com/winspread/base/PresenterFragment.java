/*
 * The name most fragments extend; all of its behaviour is BaseFragment's.
 */
package com.winspread.base;

public abstract class PresenterFragment<P extends BasePresenter> extends BaseFragment<P> {
}
