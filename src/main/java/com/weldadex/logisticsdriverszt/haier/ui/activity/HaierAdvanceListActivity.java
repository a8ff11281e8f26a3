/*
 * Hosts two advance-payment list tabs in a ViewPager, each a HaierAdvanceListFragment filtered by
 * a status argument. initData fills tabTitles. initView builds or recovers the fragments, links
 * the TabLayout to the pager, sets the adapter and then writes the tab texts. The fragment list is
 * shared between the pager adapter and onActivityResult, which passes results on to every tab. The
 * list-result callbacks and initPresenter do nothing, so the activity holds no presenter work of
 * its own.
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
import com.weldadex.logisticsdriverszt.presenter.AdvanceListPresenter;
import com.weldadex.logisticsdriverszt.view.AdvanceListView;
import com.weldadex.logisticsdriverszt.haier.ui.fragment.HaierAdvanceListFragment;
import com.weldadex.network.vo.AdvanceEntity;
import com.winspread.base.BaseFragment;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/logis_app/HaierAdvanceListActivity")
public class HaierAdvanceListActivity extends MBaseActivity<AdvanceListPresenter> implements AdvanceListView {
    @BindView(R.id.advance_tabLayout)
    TabLayout advance_tabLayout;
    @BindView(R.id.advance_viewPager)
    ViewPager advance_viewPager;

    /**
     * Pages in order: index 0 holds status "1", index 1 holds status "2". The adapter reads this
     * same list, and onActivityResult forwards results to each entry.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Set in initData; initView reads its length, so initView relies on initData having run first.
     */
    private String[] tabTitles;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.advance_list_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("运费垫付");
        // Builds the fragment list before the adapter is created, so getCount sees both pages.
        initFragments(savedInstanceState);
        for (int i = 0;i<tabTitles.length;i++){
            advance_tabLayout.addTab(advance_tabLayout.newTab());
        }
        // autoRefresh is false, so the tabs are rebuilt only when the adapter is set or swapped,
        // not when it notifies a change.
        advance_tabLayout.setupWithViewPager(advance_viewPager,false);
        AdvanceFragmentAdapter advanceFragmentAdapter = new AdvanceFragmentAdapter(fragments,getSupportFragmentManager());
        advance_viewPager.setAdapter(advanceFragmentAdapter);
        // With two pages, a limit of 2 keeps both fragments alive while the user swipes.
        advance_viewPager.setOffscreenPageLimit(2);//设置缓存数量
        advance_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // The adapter has no getPageTitle, so tab texts are written after it is attached: position
        // 0 gets advance_title_text1 and position 1 gets advance_title_text2.
        for (int i = 0;i<tabTitles.length;i++){
            advance_tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sets the titles only once, leaving an array that was set earlier untouched.
        if (tabTitles==null||tabTitles.length==0){
            tabTitles = new String[]{
                    getString(R.string.advance_title_text1),getString(R.string.advance_title_text2)};
        }
    }

    @Override
    public void getOrderListSuccess(AdvanceEntity body) {

    }

    @Override
    public void getOrderListFailure() {

    }

    /**
     * Serves pages straight from the shared list, so list order fixes tab order.
     */
    public class AdvanceFragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragmentList;

        public AdvanceFragmentAdapter(List<BaseFragment> fragmentList, FragmentManager fm) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public int getCount() {
            // Two pages after initFragments; the count must match tabTitles, or the title loop in
            // initView indexes missing tabs.
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

    }

    private void initFragments(Bundle savedInstanceState){
        // A fresh start creates new fragments; a recreated activity has to reuse the ones the
        // FragmentManager restored, or duplicates would be attached.
        if (savedInstanceState == null) {
            if (fragments == null||fragments.size()==0) {
                Bundle data = new Bundle();
                // Status "1" goes to the first tab, status "2" to the second; each fragment reads
                // it from its arguments.
                data.putString("status","1");
                HaierAdvanceListFragment fragment1 = HaierAdvanceListFragment.newInstance(data);
                fragments.add(fragment1);

                Bundle data1 = new Bundle();
                data1.putString("status","2");
                HaierAdvanceListFragment fragment2 = HaierAdvanceListFragment.newInstance(data1);
                fragments.add(fragment2);
            }
        }else{
            //页面重建时按tag取回已恢复的fragment
            fragments.add((BaseFragment) getSupportFragmentManager().findFragmentByTag(makeFragmentName(advance_viewPager.getId(),0)));
            // Lookup by a tag built from the pager id and position 1; the order here must match
            // the fresh-start order above.
            fragments.add((BaseFragment) getSupportFragmentManager().findFragmentByTag(makeFragmentName(advance_viewPager.getId(),1)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to every tab, since the request may have come from either list.
        if(fragments!=null){
            for (BaseFragment baseFragment :fragments ) {
                baseFragment.onActivityResult(requestCode, resultCode, data);
            }
        }

    }
}
