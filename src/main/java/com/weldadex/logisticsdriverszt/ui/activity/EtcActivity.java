/*
 * Shows the ETC screen with a QR image and lets the user save that image to the device by
 * long-pressing it. The long press opens a bottom popup with a single "save picture" entry.
 * Choosing it decodes the bundled QR bitmap and writes it as a PNG. It writes first through a
 * content Uri from FileUtils.insertFileIntoPictures, or, when that Uri is null, to a file path on
 * mounted external storage. On success it asks the system to scan the new image and shows a toast.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnLongClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.winspread.base.app.App;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.Logger;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * ETC界面
 */
@Route(path = "/logis_app/EtcActivity")
public class EtcActivity extends MBaseActivity {

    /**
     * Left empty, so this screen creates no presenter and makes no requests.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_etc;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.home_etc);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @OnLongClick(R.id.ivEtcQrCode)
    public void onEtcQrCodeClick(View view) {

        // The popup reports the chosen entry back as its text, so the handler below compares
        // against this same resource string.
        List<String> stringList = new ArrayList<>();
        stringList.add(getResources().getString(R.string.save_pic));

        // The first child of the content frame is the activity's root layout, passed to the popup
        // as its anchor and parent.
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup group = (ViewGroup) parent.getChildAt(0);

        PopUtils popUtils = new PopUtils();
        popUtils.showBottomPops(activity, stringList, "", group, group, null, new PopUtils.OnPopItemClickListener() {
            @Override
            public void onItemClick(String htmlPath) {
                // The entry is matched by its text, and any other value is ignored.
                if (getResources().getString(R.string.save_pic).equals(htmlPath)) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.etc_qrcode);
                    //保存的地址
                    try {
                        OutputStream fos = null;
                        // A null Uri sends control to the file-path branch below instead of the
                        // content resolver.
                        Uri uri = FileUtils.insertFileIntoPictures("etc");
                        try {
                            if (uri != null) {
                                // fos is held in the outer variable so the finally block can close
                                // it even if compress or flush throws.
                                fos = App.instance.getContentResolver().openOutputStream(uri);
                                if (fos != null) {
                                    BufferedOutputStream bos = new BufferedOutputStream(fos);
                                    // For PNG the quality value has no effect, since the format is
                                    // lossless.
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                                    bos.flush();
                                    bos.close();
                                    FileUtils.notifySystemToScan(uri.getPath());
                                    showToast(R.string.save_pic_success);
                                }
                            } else {
                                try {
                                    String sdCardState = Environment.getExternalStorageState();
                                    // The fallback writes only when external storage is mounted;
                                    // otherwise nothing is saved and no toast appears.
                                    if (sdCardState.equals(Environment.MEDIA_MOUNTED)) {
                                        String imgPath = FileUtils.getImgPath();
                                        // The fixed name etc.png means a later save overwrites the
                                        // earlier file at the same path.
                                        fos = new FileOutputStream(imgPath + "etc" + ".png");
                                        BufferedOutputStream stream = new BufferedOutputStream(fos);
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                        stream.flush();
                                        stream.close();
                                        FileUtils.notifySystemToScan(imgPath + "etc" + ".png");
                                        showToast(R.string.save_pic_success);
                                    }
                                } catch (Exception e) {
                                    // Failures in the fallback are logged here and never reach the
                                    // outer catch, so no Uri cleanup applies to them.
                                    Logger.d("an error occured while writing file...", e);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // After a failed write through the Uri, the inserted media entry is
                            // deleted so that no empty picture stays behind.
                            if (uri != null) {
                                App.instance.getContentResolver().delete(uri, null, null);
                            }
                        } finally {
                            // Runs for both branches, closing whichever stream was opened.
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
