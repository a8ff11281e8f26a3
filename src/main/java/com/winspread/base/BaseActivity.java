/*
 * Base of every screen. onCreate runs the steps in a fixed order: the restart check, ARouter
 * injection of the @Autowired extras, the layout, the ButterKnife binding, the presenter, then
 * initData before initView. The Application's lifecycle callbacks have recorded the activity in
 * ActivityManager by the time initView runs. onDestroy unregisters the screen from EventBus when it
 * registered itself.
 */
package com.winspread.base;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.winspread.base.util.ToastUtil;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * This screen, for helper classes and anonymous listeners that need the activity.
     */
    public BaseActivity activity = this;

    protected abstract int getLayoutId(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Creates and attaches the screen's presenter; screens with a presenter override it.
     */
    public void initPresenter() {
    }

    /**
     * True when the screen must not be shown (the caller finishes it). Subclasses decide, for
     * example after the process was restored without a session.
     */
    public boolean restartApp() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (restartApp()) {
            finish();
            return;
        }
        ARouter.getInstance().inject(this);
        setContentView(getLayoutId(savedInstanceState));
        ButterKnife.bind(this);
        initPresenter();
        initData(savedInstanceState);
        initView(savedInstanceState);
    }

    /**
     * Lets the content shrink above the soft keyboard, so the focused input stays visible.
     */
    protected void reSizeContent() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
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
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
