/*
 * Hosts five WaybillFragment pages in a ViewPager with one tab each, titled from string resources
 * with a count in parentheses. initData fills the titles. initView registers for EventBus, builds
 * or recovers the pages, wires the tabs and the pager, and selects page 0. Changing page refreshes
 * the new page and flags it as the only selected one. Activity results are forwarded to every
 * page, and a Message2 event of type 8208 jumps to page 1 and refreshes it.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.weldadex.logisticsbase.message.BaseMessage;
import com.weldadex.logisticsbase.message.Message2;
import com.winspread.base.BaseFragment;
import com.winspread.base.PresenterFragment;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 运单页面页签
 */
public class WaybillTabFragment extends PresenterFragment {

    /**
     * Five names that match the five pages by index; filled in initData and read by initView and
     * setTitle.
     */
    private String[] titles;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(com.m7.imkfsdk.R.id.viewPager)
    ViewPager viewPager;

    /**
     * The same list instance is given to WaybillPagerAdapter, so index i is both tab i and page i.
     */
    private List<WaybillFragment> fragments = new ArrayList<>();

    /**
     * 初始化
     */
    private void initFragments(Bundle savedInstanceState) {
        // A fresh start builds the pages; after recreation the child FragmentManager has already
        // restored them, so they are looked up instead of duplicated.
        if (savedInstanceState == null) {
            if (fragments == null || fragments.size() == 0) {
                // A new Bundle per page keeps the arguments separate; page 0 has only pos and no
                // status, and pages 1 to 4 carry status 01, 2, 3 and 6.
                Bundle bundle = new Bundle();
                bundle.putInt("pos", 0);
                fragments.add(WaybillFragment.newInstance(bundle));
                bundle = new Bundle();
                bundle.putString("status", "01");
                bundle.putInt("pos", 1);
                fragments.add(WaybillFragment.newInstance(bundle));
                bundle = new Bundle();
                bundle.putString("status", "2");
                bundle.putInt("pos", 2);
                fragments.add(WaybillFragment.newInstance(bundle));
                bundle = new Bundle();
                bundle.putString("status", "3");
                bundle.putInt("pos", 3);
                fragments.add(WaybillFragment.newInstance(bundle));
                bundle = new Bundle();
                bundle.putString("status", "6");
                bundle.putInt("pos", 4);
                fragments.add(WaybillFragment.newInstance(bundle));
            }
        } else {
            // Looks up each page by the tag makeFragmentName builds from the pager id and
            // position; viewPager must already be bound here.
            fragments.add((WaybillFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(viewPager.getId(), 0)));
            fragments.add((WaybillFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(viewPager.getId(), 1)));
            fragments.add((WaybillFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(viewPager.getId(), 2)));
            fragments.add((WaybillFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(viewPager.getId(), 3)));
            fragments.add((WaybillFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(viewPager.getId(), 4)));
        }
    }

    //刷新TabLayout的名字
    public void setTitle(int index, String waybillCount) {
        // index must be a tab index below titles.length; e.g. setTitle(2, "7") shows titles[2]
        // followed by (7).
        tabLayout.getTabAt(index).setText(titles[index] + "(" + waybillCount + ")");
    }


    public static WaybillTabFragment newInstance(Bundle arguments) {
        WaybillTabFragment fragment = new WaybillTabFragment();
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.logis_fragment_waybill_tab, container, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // EventBus throws if the same subscriber registers twice, so repeated initView calls
        // register only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initFragments(savedInstanceState);

        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        tabLayout.setupWithViewPager(viewPager, false);
        WaybillPagerAdapter waybillPagerAdapter = new WaybillPagerAdapter(fragments, getChildFragmentManager());
        viewPager.setAdapter(waybillPagerAdapter);
        // A limit of 5 covers the four neighbours of any of the five pages, so all of them stay
        // alive while swiping.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Refreshes the page just shown, then marks it selected and every other page
                // unselected.
                WaybillFragment waybillFragment = fragments.get(position);
                if (waybillFragment != null) {
                    waybillFragment.refresh();
                }
                for (int i = 0; i < fragments.size(); i++) {
                    WaybillFragment fragment = fragments.get(i);
                    if (i == position) {
                        fragment.setSelect(true);
                    } else {
                        fragment.setSelect(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Set after the adapter is attached; every tab starts at a count of 0 until setTitle
        // updates it.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i] + "(" + 0 + ")");
        }
        // onPageSelected does not fire for the initial page, so page 0 is flagged here.
        fragments.get(0).setSelect(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Builds titles only once, so a re-run keeps the existing array; initView needs this to
        // have run first.
        if (titles == null || titles.length == 0) {
            titles = new String[]{getString(R.string.order_status1), getString(R.string.order_status22),
                    getString(R.string.order_status4),
                    getString(R.string.order_status5), getString(R.string.order_status8)};

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        // Only Message2 events of type 8208 act; other messages are ignored.
        if (message instanceof Message2) {
            Message2 typedMessage = (Message2) message;
            if (typedMessage.getMessageType() == 8208) {
                viewPager.setCurrentItem(1);
                refresh();
            }
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragments != null) {
            // Every page receives every result, so each one must check requestCode itself.
            for (BaseFragment baseFragment : fragments) {
                baseFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void refresh() {
        // Guards against an unbound pager and against a list shorter than the current index before
        // refreshing the visible page.
        if (fragments != null && viewPager != null && fragments.size() > viewPager.getCurrentItem()) {
            WaybillFragment waybillFragment = fragments.get(viewPager.getCurrentItem());
            if (waybillFragment != null) {
                waybillFragment.refresh();
            }
        }
    }

    /**
     * Returns the prebuilt pages instead of creating new ones; FragmentPagerAdapter asks getItem
     * only when no fragment with its tag exists.
     */
    public class WaybillPagerAdapter extends FragmentPagerAdapter {

        private List<WaybillFragment> fragments;

        public WaybillPagerAdapter(List<WaybillFragment> fragments, FragmentManager fm) {
            super(fm);
            this.fragments = fragments;
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }
}
