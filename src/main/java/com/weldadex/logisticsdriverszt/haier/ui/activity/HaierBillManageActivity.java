/*
 * Shows bills in two tabbed pages inside a ViewPager linked to a TabLayout, each page a
 * HaierBillManageFragment created with "1" or "2". initData fills the shared fragments list and
 * the tab titles, and initView then builds the tabs, adapter and page listener from them, so
 * initData must run first. Selecting a page refreshes its fragment and marks it as the only
 * selected one. Activity results are passed on to every page.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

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
import com.weldadex.logisticsdriverszt.haier.ui.fragment.HaierBillManageFragment;
import com.winspread.base.BaseFragment;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/logis_app/HaierBillManageActivity")
public class HaierBillManageActivity extends MBaseActivity {

    /**
     * Shared by reference with the adapter, the page listener and onActivityResult. Its order is
     * the page order.
     */
    private List<HaierBillManageFragment> fragments = new ArrayList<>();
    private String[] tabTitles;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(com.m7.imkfsdk.R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_haier_bill_manage;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initFragments(savedInstanceState);
        // Two titles, one per fragment. The index in this array matches the index in fragments.
        if (tabTitles == null || tabTitles.length == 0) {
            tabTitles = new String[]{getString(R.string.bill_status1),
                    getString(R.string.bill_status2)};
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        tabLayout.setupWithViewPager(viewPager, false);
        BillFragmentAdapter adapter = new BillFragmentAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 5 keeps both fragments attached once they are created.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Reloads the newly shown page, then flags every fragment so that only the one at
                // position is selected. For example, selecting position 1 sets fragment 0 to false
                // and fragment 1 to true.
                HaierBillManageFragment f = fragments.get(position);
                if (f != null) {
                    f.refresh();
                }
                for (int i = 0; i < fragments.size(); i++) {
                    HaierBillManageFragment fragment = fragments.get(i);
                    if (i == position) {
                        fragment.setSelect(true);
                    } else {
                        fragment.setSelect(false);
                    }
                }
            }
        });
        // The adapter supplies no page titles, so tab texts are set here, after the pager is
        // linked and its adapter is set.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
        // The pager starts on page 0 without calling onPageSelected, so the first fragment is
        // marked selected here. This requires fragments to be non-empty.
        fragments.get(0).setSelect(true);

    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragments != null) {
            // Every page receives every result, whichever page started the request.
            for (BaseFragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Holds the same list instance as the activity, so page count and order follow the activity's
     * fragments list.
     */
    public class BillFragmentAdapter extends FragmentPagerAdapter {
        private List<HaierBillManageFragment> fragments;

        public BillFragmentAdapter(List<HaierBillManageFragment> fragments, FragmentManager fm) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int arg0) {
            return this.fragments.get(arg0);
        }

    }

    private void initFragments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // On a fresh start, the two pages are created only if the list is still empty, so a
            // repeat call does not add duplicates.
            if (fragments == null || fragments.size() == 0) {
                fragments.add(HaierBillManageFragment.getInstance("1"));
                fragments.add(HaierBillManageFragment.getInstance("2"));
            }
        } else {
            // After a restore, the fragment manager already holds the pages the pager added, so
            // they are looked up by tag for ids 0 and 1 instead of being recreated. This reads
            // viewPager, so binding must be in place before initData, and a missing tag puts null
            // into the list.
            fragments.add((HaierBillManageFragment) getSupportFragmentManager().findFragmentByTag(makeFragmentName(
                    viewPager.getId(), 0L)));
            fragments.add((HaierBillManageFragment) getSupportFragmentManager().findFragmentByTag(makeFragmentName(
                    viewPager.getId(), 1L)));
        }
    }
}
