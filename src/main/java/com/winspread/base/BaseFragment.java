/*
 * Base of every tab and page fragment. onCreateView takes the hosting BaseActivity, creates the
 * view, binds it with ButterKnife, then runs initPresenter, initData and initView in that order; it
 * runs again each time the view is re-created. onDestroy detaches the presenter and unregisters the
 * fragment from EventBus when it registered itself.
 */
package com.winspread.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.winspread.base.util.ToastUtil;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    public P presenter;

    /**
     * The hosting activity, set when the view is created.
     */
    public BaseActivity activity;

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView(Bundle savedInstanceState);

    public abstract void initPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        View view = createView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        initPresenter();
        initData(savedInstanceState);
        initView(savedInstanceState);
        return view;
    }

    /**
     * The tag FragmentPagerAdapter gives the fragment at index of the pager with id viewId.
     */
    protected String makeFragmentName(int viewId, long index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    @Override
    public void showToast(int resId) {
        ToastUtil.showShortlToast(getResources().getString(resId));
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShortlToast(msg);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
