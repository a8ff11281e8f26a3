/*
 * Hosts two GoodSrcFragment pages, grab-order (biddingFlag 0) and bidding (biddingFlag 1), in a
 * ViewPager tied to a TabLayout. initData fills the tab titles, and initView reads them, so
 * initData has to run first. initView then builds or recovers the fragments, attaches the adapter
 * and labels the tabs by index. Activity results are passed on to the fragment on the current
 * page.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.ui.fragment.GoodSrcFragment;
import com.winspread.base.BaseFragment;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：货源
 */
@Route(path = "/logis_app/GoodsSrcActivity")
public class GoodsSrcActivity extends MBaseActivity {

    /**
     * Index matches the tab: 0 is grab-order, 1 is bidding.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private String[] titles;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_goods_src;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Titles are set only when none exist yet: the goods source title first, then the bidding
        // title.
        if (titles == null || titles.length == 0) {
            titles = new String[]{getString(R.string.home_goods_src), getString(R.string.main_bidding_good_src_title)};
        }
    }

    private void initFragments(Bundle savedInstanceState) {
        // On a fresh start the two fragments are created, each with its biddingFlag in the
        // argument bundle.
        if(savedInstanceState == null){
            if(fragments == null ||  fragments.size() == 0) {
                Bundle bundle1 = new Bundle();
                bundle1.putInt("biddingFlag", 0);       //抢单
                fragments.add(GoodSrcFragment.newInstance(bundle1));

                //竞价
                Bundle bundle2 = new Bundle();
                bundle2.putInt("biddingFlag", 1);
                fragments.add(GoodSrcFragment.newInstance(bundle2));
            }
        }else {
            // After recreation the FragmentManager has already restored the pager's fragments, so
            // they are looked up by the tag makeFragmentName builds from the pager id and
            // position, keeping the list on the live instances.
            fragments.add((BaseFragment) getSupportFragmentManager().findFragmentByTag(makeFragmentName(viewPager.getId(), 0)));
            fragments.add((BaseFragment) getSupportFragmentManager().findFragmentByTag(makeFragmentName(viewPager.getId(), 1)));
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        initFragments(savedInstanceState);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }

        tabLayout.setupWithViewPager(viewPager, false);
        FragmentAdapter adapter = new FragmentAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Labels are applied last, after the adapter is attached, because FragmentAdapter supplies
        // no page titles of its own.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment on the current page receives the result.
        if (fragments != null) {
            fragments.get(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Serves pages straight from the shared fragment list, so position 0 is grab-order and 1 is
     * bidding.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentAdapter(List<BaseFragment> fragments, FragmentManager fm) {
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
