/*
 * Hosts two SettleFragment lists in a ViewPager under a TabLayout, one for status "01" at position
 * 0 and one for "02" at position 1. initData picks the two tab titles from string resources.
 * initView builds or recovers the pages, attaches the pager adapter and writes each tab's text as
 * its title with a count of 0. Each child later calls setTitle with its position and total, and
 * activity results are passed down to both children.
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
import com.winspread.base.BaseFragment;
import com.winspread.base.PresenterFragment;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;
import java.util.List;

public class SettleTabFragment extends PresenterFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(com.m7.imkfsdk.R.id.viewPager)
    ViewPager viewPager;
    /**
     * Page fragments in tab order; the same list object is handed to TabPagerAdapter, so its order
     * decides which page each tab shows.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Tab labels without counts, indexed like fragments.
     */
    private String[] titles;

    public static SettleTabFragment newInstance(@Nullable Bundle args) {
        SettleTabFragment fragment = new SettleTabFragment();

        if (args != null) {
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.logis_fragment_settle_tab, container, false);
        return view;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Relies on titles already being set by initData, since its length sizes the tab loops
        // below.
        initFragments(savedInstanceState);

        for (int i = 0; i < titles.length; i++)
            tabLayout.addTab(tabLayout.newTab());
        tabLayout.setupWithViewPager(viewPager, false);
        TabPagerAdapter tabFragmentAdapter = new TabPagerAdapter(fragments, getChildFragmentManager());
        viewPager.setAdapter(tabFragmentAdapter);
        // Keeps up to two pages on each side alive, so with two pages both lists stay created, and
        // both load and report their totals.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Texts are written after the adapter is attached, since TabPagerAdapter supplies no page
        // titles; each shows its title followed by "(0)" until its list reports a total.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]+"(0)");
        }

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        if (titles == null||titles.length==0) {
            titles = new String[]{getString(R.string.settle_bill_yunshang), getString(R.string.settle_bill_yunshun)};
        }
    }

    @Override
    public void initPresenter() {
    }

    private void initFragments(@Nullable Bundle savedInstanceState) {
        // On a fresh start both pages are created with their status and position. On restore the
        // child fragment manager already holds them, so they are looked up by tags built from the
        // pager id and page indexes 0 and 1.
        if (savedInstanceState == null) {
            if (fragments == null || fragments.size() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("status", "01");
                bundle.putInt("pos", 0);
                fragments.add(SettleFragment.newInstance(bundle));
                bundle = new Bundle();
                bundle.putString("status", "02");
                bundle.putInt("pos", 1);
                fragments.add(SettleFragment.newInstance(bundle));
            }
        } else {
            fragments.add((BaseFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(viewPager.getId(), 0L)));
            fragments.add((BaseFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(viewPager.getId(), 1L)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to both pages, whatever the request code.
        if (fragments != null) {
            for (BaseFragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Serves pages straight from the shared list, so the count and order follow it.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public TabPagerAdapter(List<BaseFragment> fragments, FragmentManager fm) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

    }
    /**
     * pos must be a valid tab index, 0 or 1 here; title replaces the count in brackets, so "7"
     * gives the title followed by "(7)".
     */
    public  void setTitle(int pos, String title) {
            tabLayout.getTabAt(pos).setText(titles[pos]+"("+title+")");
    }
}
