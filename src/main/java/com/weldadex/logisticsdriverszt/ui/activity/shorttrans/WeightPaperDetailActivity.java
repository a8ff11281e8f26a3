/*
 * Shows the weigh slips of a short-transport waybill read-only, using lists filled from intent
 * extras. initView sets up the slip list and, when the waybill list is present, picks a layout
 * from shortTransportPhotoType. 0 gives text-only slip rows plus separate loading and unloading
 * photo lists. Any other value puts both photos inside each slip row and hides the single load and
 * unload sections. Each list pairs an ItemDataSource with an ItemAdapter, and an OnBindListener
 * fills every row. initView reads the injected extras and the bound views, so both must be filled
 * before it runs.
 */
package com.weldadex.logisticsdriverszt.ui.activity.shorttrans;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.utils.ImageLoadUtil;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.logisticsdriverszt.utils.UnitUtil;
import com.weldadex.network.vo.OrderListDetailVo;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.util.ScreenUtils;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.OnBindListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/logis_app/WeightPaperDetailActivity")
public class WeightPaperDetailActivity extends MBaseActivity {
    /**
     * Unit text that UnitUtil attaches to every loading and unloading amount shown.
     */
    @Autowired(name = "goodsUnit")
    String goodsUnit;
    @BindView(R.id.rcViewLoading)
    EmptyRecyclerView rcViewLoading;
    @BindView(R.id.rcViewPaper)
    EmptyRecyclerView rcViewPaper;
    @BindView(R.id.rcViewUnload)
    EmptyRecyclerView rcViewUnload;
    @BindView(R.id.rlSingleLoad)
    RelativeLayout rlSingleLoad;
    @BindView(R.id.rlSingleUpload)
    RelativeLayout rlSingleUpload;
    /**
     * 0 selects text-only slip rows with separate photo lists; any other value selects slip rows
     * that carry their own photos.
     */
    @Autowired(name = "shortTransportPhotoType")
    int shortTransportPhotoType;
    /**
     * Read only in the with-photo layout, where 1 blanks the unloading amount and time of the last
     * slip.
     */
    @Autowired(name = "status")
    int status;
    /**
     * Used only when shortTransportPhotoType is 0, as the rows of the separate loading photo list.
     */
    @Autowired(name = "loadingPhotos")
    ArrayList<OrderListDetailVo.LoadingPhoto> loadingPhotos;
    @Autowired(name = "unloadPhotos")
    ArrayList<OrderListDetailVo.UnloadPhoto> unloadPhotos;
    /**
     * When null, initView adds no rows and leaves the single sections' visibility unchanged.
     */
    @Autowired(name = "waybillShortTransportVos")
    ArrayList<OrderListDetailVo.WlWaybillShortTransportVosBean> waybillShortTransportVos;

    // 磅单
    private ItemDataSource paperItems = new ItemDataSource();
    private ItemAdapter paperAdapter;

    // 装车
    private ItemDataSource loadingItems = new ItemDataSource();
    /**
     * Created only in the text-only layout, so it stays null when slips carry their own photos.
     */
    private ItemAdapter loadingAdapter;

    // 卸货
    private ItemDataSource unloadItems = new ItemDataSource();
    private ItemAdapter unloadAdapter;


    /**
     * Left empty: all setup happens in initView from the injected extras.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_weight_paper_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarDarkTheme(activity,true);
        setTitle(R.string.order_weight_paper_detail);
        //单据
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.instance) {
            // Returning false stops this list from scrolling vertically by itself.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewPaper.setLayoutManager(layoutManager);
        paperAdapter = new ItemAdapter(activity, paperItems);
        rcViewPaper.setAdapter(paperAdapter);
        // 加入数据
        if (waybillShortTransportVos != null) {
            // Case choice: type 0 shows the single sections and fills three lists; for example
            // type 1 hides them and fills only the slip list.
            if (shortTransportPhotoType == 0) {
                // 不带照片单据
                rlSingleLoad.setVisibility(View.VISIBLE);
                rlSingleUpload.setVisibility(View.VISIBLE);
                bindWeightPapersWithoutPic();
            } else {
                // 带照片单据
                rlSingleLoad.setVisibility(View.GONE);
                rlSingleUpload.setVisibility(View.GONE);
                bindWeightPapersWithPic();
            }
            // The slip rows are added inside the chosen bind method, so this refresh must come
            // after it. The text-only path also refreshes its own two photo adapters.
            paperAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Fills the slip list with text-only rows, then builds the loading and unloading photo lists
     * from their own extras.
     */
    private void bindWeightPapersWithoutPic() {
        // Rows and their bind listener are registered under the same layout id, which links each
        // row of this layout to the listener below.
        paperItems.addItems(R.layout.logis_item_weight_paper_without_pic, waybillShortTransportVos).addOnBind(R.layout.logis_item_weight_paper_without_pic, new OnBindListener() {
            @Override
            public void onBindChildViewData(ViewHolder viewHolder, Object item, final int position, List<Object> allItems) {
                final OrderListDetailVo.WlWaybillShortTransportVosBean bean = (OrderListDetailVo.WlWaybillShortTransportVosBean) item;
                // A null amount shows the label followed by the placeholder string instead of a
                // number with its unit.
                if (bean.getLoadingAmount() != null) {
                    viewHolder.setText(R.id.tvLoadAmount,getResources().getString(R.string.order_list_loading_amount) + UnitUtil.getGoodsWithUnit(bean.getLoadingAmount(), goodsUnit));
                } else {
                    viewHolder.setText(R.id.tvLoadAmount,getResources().getString(R.string.order_list_loading_amount) + App.instance.getString(R.string.placeholder));
                }
                if (bean.getUnloadAmount() != null) {
                    viewHolder.setText(R.id.tvUpLoadAmount,getResources().getString(R.string.order_list_upload_amount) + UnitUtil.getGoodsWithUnit(bean.getUnloadAmount(), goodsUnit));
                } else {
                    viewHolder.setText(R.id.tvUpLoadAmount,getResources().getString(R.string.order_list_upload_amount) + App.instance.getString(R.string.placeholder));
                }
                // 时间
                viewHolder.setText(R.id.tvLoadTime, bean.getLoadingTime());
                viewHolder.setText(R.id.tvUpLoadTime, bean.getUnloadTime());
                // Rows are numbered from 1, so position 0 shows "1".
                viewHolder.setText(com.m7.imkfsdk.R.id.tvNum, String.valueOf(position + 1));
                // 隐藏编辑权限
                viewHolder.getChildView(R.id.tvModifyAmount).setVisibility(View.GONE);
            }
        });

        // 装车单据
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.instance) {
            // Like the slip list, this list does not scroll vertically by itself.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewLoading.setLayoutManager(layoutManager);
        loadingAdapter = new ItemAdapter(activity, loadingItems);
        rcViewLoading.setAdapter(loadingAdapter);
        // 加入数据
        loadingItems.addItems(R.layout.logis_item_weight_pic, loadingPhotos).addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
            @Override
            public void onBindChildViewData(ViewHolder viewHolder, Object item, final int position, List<Object> allItems) {
                final OrderListDetailVo.LoadingPhoto photo = (OrderListDetailVo.LoadingPhoto) item;
                // 图片高度按屏幕宽度减去边距后以 69:43 的比例计算
                View ivLoadWeight = viewHolder.getChildView(R.id.ivLoadWeight);
                // Image height keeps a 69:43 ratio to the screen width minus 30dp. For example, a
                // 1080 px window with dp2px(30) returning 90 gives a width of 990 and a height of
                // 43 * 990 / 69 = 616.96.
                double windowWidth = ScreenUtils.getWindowWidth(activity);
                double dp2px = ScreenUtils.dp2px(30.0F);
                double picWidth = windowWidth - dp2px;
                double picHeight = 43 * picWidth / 69;
                ViewGroup.LayoutParams layoutParams = ivLoadWeight.getLayoutParams();
                // The cast truncates, so the 616.96 in that example becomes 616 px.
                layoutParams.height = (int) picHeight;
                ivLoadWeight.setLayoutParams(layoutParams);

                ImageLoadUtil.load(photo.getPath(),(ImageView) viewHolder.getChildView(R.id.ivLoadWeight),R.mipmap.load_default);
                viewHolder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // TextUtils.isEmpty is true for both null and "", so a photo without a
                        // path opens nothing when tapped.
                        if(!TextUtils.isEmpty(photo.getPath())){
                            new PopUtils().showPhotoPop(activity,photo.getPath());
                        }
                    }
                });
            }
        });
        // Refreshes the loading list after its rows and bind listener have been added.
        loadingAdapter.notifyDataSetChanged();

        // 卸货单据
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(App.instance);
        // Unlike the slip and loading lists, this layout manager keeps its default vertical
        // scrolling.
        rcViewUnload.setLayoutManager(layoutManager2);
        unloadAdapter = new ItemAdapter(activity, unloadItems);
        rcViewUnload.setAdapter(unloadAdapter);
        // 加入数据
        unloadItems.addItems(R.layout.logis_item_weight_pic, unloadPhotos).addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
            @Override
            public void onBindChildViewData(ViewHolder viewHolder, Object item, final int position, List<Object> allItems) {
                final OrderListDetailVo.UnloadPhoto photo = (OrderListDetailVo.UnloadPhoto) item;

                // 图片高度按屏幕宽度减去边距后以 69:43 的比例计算
                View ivLoadWeight = viewHolder.getChildView(R.id.ivLoadWeight);
                double windowWidth = ScreenUtils.getWindowWidth(activity);
                double dp2px = ScreenUtils.dp2px(30.0F);
                double picWidth = windowWidth - dp2px;
                double picHeight = 43 * picWidth / 69;
                ViewGroup.LayoutParams layoutParams = ivLoadWeight.getLayoutParams();
                layoutParams.height = (int) picHeight;
                ivLoadWeight.setLayoutParams(layoutParams);

                // Unloading photos use their own default image, unlike the loading list.
                ImageLoadUtil.load(photo.getPath(),(ImageView) viewHolder.getChildView(R.id.ivLoadWeight), R.mipmap.upload_default);
                viewHolder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Null or empty paths make the tap do nothing, the same as in the loading
                        // list.
                        if(!TextUtils.isEmpty(photo.getPath())){
                            new PopUtils().showPhotoPop(activity,photo.getPath());
                        }
                    }
                });
            }
        });
        // Refreshes the unloading list once its rows are registered.
        unloadAdapter.notifyDataSetChanged();
    }

    // 已带照片单据
    private void bindWeightPapersWithPic() {
        // Each slip row shows its own loading and unloading photos with amounts and times. The
        // separate photo lists and their adapters are never set up in this path.
        paperItems.addItems(R.layout.logis_item_weight_paper_with_pic, waybillShortTransportVos).addOnBind(R.layout.logis_item_weight_paper_with_pic, new OnBindListener() {
            @Override
            public void onBindChildViewData(ViewHolder viewHolder, Object item, final int position, List<Object> allItems) {
                final OrderListDetailVo.WlWaybillShortTransportVosBean bean = (OrderListDetailVo.WlWaybillShortTransportVosBean) item;
                ImageLoadUtil.load(bean.getLoadingPhoto(),(ImageView) viewHolder.getChildView(R.id.ivLoadWeight),R.mipmap.load_default);
                viewHolder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preview opens only when the slip has a non-empty loading photo path.
                        if(!TextUtils.isEmpty(bean.getLoadingPhoto())){
                            new PopUtils().showPhotoPop(activity,bean.getLoadingPhoto());
                        }
                    }
                });
                ImageLoadUtil.load(bean.getUnloadPhoto(),(ImageView) viewHolder.getChildView(R.id.ivUpLoadWeight),R.mipmap.upload_default);
                viewHolder.getChildView(R.id.ivUpLoadWeight).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preview opens only when the slip has a non-empty unloading photo
                        // path.
                        if(!TextUtils.isEmpty(bean.getUnloadPhoto())){
                            new PopUtils().showPhotoPop(activity,bean.getUnloadPhoto());
                        }
                    }
                });
                // A missing amount falls back to the label plus the placeholder string, as in the
                // text-only rows.
                if (bean.getLoadingAmount() != null) {
                    viewHolder.setText(R.id.tvLoadAmount,getResources().getString(R.string.order_list_loading_amount) + UnitUtil.getGoodsWithUnit(bean.getLoadingAmount(), goodsUnit));
                } else {
                    viewHolder.setText(R.id.tvLoadAmount, getResources().getString(R.string.order_list_loading_amount) + App.instance.getString(R.string.placeholder));
                }
                if (bean.getUnloadAmount() != null) {
                    viewHolder.setText(R.id.tvUpLoadAmount, getResources().getString(R.string.order_list_upload_amount) + UnitUtil.getGoodsWithUnit(bean.getUnloadAmount(), goodsUnit));
                } else {
                    viewHolder.setText(R.id.tvUpLoadAmount, getResources().getString(R.string.order_list_upload_amount) + App.instance.getString(R.string.placeholder));
                }
                // 时间
                viewHolder.setText(R.id.tvLoadTime, bean.getLoadingTime());
                viewHolder.setText(R.id.tvUpLoadTime, bean.getUnloadTime());
                viewHolder.setText(com.m7.imkfsdk.R.id.tvNum, String.valueOf(position + 1));
                // 隐藏删除权限
                viewHolder.getChildView(R.id.ivDelLoad).setVisibility(View.GONE);
                viewHolder.getChildView(R.id.ivDelUpload).setVisibility(View.GONE);
                viewHolder.getChildView(R.id.tvModifyAmount).setVisibility(View.GONE);
                // position starts at 0, so the last row of the list is at size() - 1.
                if (position == waybillShortTransportVos.size() - 1 && status == 1) {
                    viewHolder.setText(R.id.tvUpLoadAmount, getResources().getString(R.string.order_list_upload_amount) + App.instance.getString(R.string.placeholder));
                    viewHolder.setText(R.id.tvUpLoadTime,App.instance.getString(R.string.placeholder));
                }
            }
        });
    }

    /**
     * Left empty: no presenter is created, because everything shown comes from the intent extras.
     */
    @Override
    public void initPresenter() {

    }

}
