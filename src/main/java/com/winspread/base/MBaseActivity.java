/*
 * A screen with a presenter: initPresenter creates mPresenter and attaches it, and onDestroy
 * detaches it, which disposes its running requests and drops the view.
 */
package com.winspread.base;

public abstract class MBaseActivity<P extends BasePresenter> extends BaseActivity {

    public P mPresenter;

    @Override
    public abstract void initPresenter();

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
