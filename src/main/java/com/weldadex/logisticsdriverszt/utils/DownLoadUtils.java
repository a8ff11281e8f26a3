/*
 * Runs the app-update flow. download() shows a version prompt, and its confirm button calls
 * downloadApk, which fetches the APK with xUtils into the file from FileUtils.getSaveApkFile while
 * a progress dialog and an ongoing notification (id 6467, channel "yschannel") track it.
 * downloadApkNew is a second entry point that skips the prompt and, on success, turns the
 * notification into a tap-to-install entry instead of removing it. Each start deletes the old
 * file, issues the request, then builds the notification and dialog, storing them in fields that
 * the asynchronous callbacks read. On success the system installer opens; when getIsCoerce() is
 * "1" the dialogs can't be cancelled and the app exits after the installer launches or after a
 * failure.
 */
package com.weldadex.logisticsdriverszt.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.m7.imkfsdk.R;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.network.vo.VersionVo;
import com.winspread.base.ActivityManager;
import com.winspread.base.app.App;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.Logger;
import com.winspread.base.util.ToastUtil;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DownLoadUtils {

    /**
     * Used for resources, system services, dialogs and starting the installer, and held for the
     * whole life of the object.
     */
    private Activity activity;
    private CustomDialog progressDialog;
    /**
     * Handle to the running download; the progress dialog's dismiss listener cancels it through
     * this field.
     */
    private Callback.Cancelable post;
    /**
     * Bar inside the progress dialog. It stays null until downloadApk or downloadApkNew inflates
     * it, and onLoading skips every update, notification included, while it is null.
     */
    private ProgressBar progressBar;
    /**
     * Kept so that each progress event can rebuild and repost the same notification with a new
     * percentage.
     */
    NotificationCompat.Builder builder;
    /**
     * Assigned by showNotification or showNotificationSZ; every callback posts or cancels id 6467
     * through it.
     */
    NotificationManager notificationManager;

    public DownLoadUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * 下载最新的apk
     */
    private void downloadApk(final VersionVo versionVo) {

        // The request is issued before any UI exists, and the notification and dialog are built
        // after it. Progress events that arrive before progressBar is set are therefore dropped.
        RequestParams params = new RequestParams(versionVo.getAppUrl());
        // Removing a leftover APK means the saved file only ever holds this download's bytes.
        if (FileUtils.getSaveApkFile(activity).exists()) {
            FileUtils.delete(FileUtils.getSaveApkFile(activity));
        }
        params.setSaveFilePath(FileUtils.getSaveApkFile(activity).getAbsolutePath());
        params.setAutoResume(true);
        // Without auto-rename the file keeps the exact save path, which onSuccess rebuilds from
        // params to hand to the installer.
        params.setAutoRename(false);
        post = get(params, versionVo);
        showNotification();
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        progressDialog = new CustomDialog(activity, R.style.Dialog);
        View progressView = layoutInflater.inflate(com.ys.logisticsdriverszt.R.layout.view_log_download, null);
        progressDialog.addContentView(progressView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = progressView.findViewById(com.ys.logisticsdriverszt.R.id.progressbar);
        // Any dismissal cancels a request that is still in flight, so backing out of an optional
        // update aborts the download; onCancelled then clears the notification.
        progressDialog.setOnDismissListener(dialogInterface -> {
            if (post != null && !post.isCancelled()) {
                post.cancel();
            }
        });
        // When getIsCoerce() is "1" the back key can't close the dialog; outside touches never
        // close it in either case.
        if ("1".equals(versionVo.getIsCoerce())) {
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        } else {
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();

    }


    /**
     * Issues the GET and maps its callbacks onto the shared dialog, bar and notification fields.
     */
    private Callback.Cancelable get(RequestParams params, VersionVo versionVo) {
        return x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Clears the progress notification; 6467 is the single id used for every post and
                // cancel in this class.
                notificationManager.cancel(6467);
                Intent i = new Intent(Intent.ACTION_VIEW);
                File file = new File(params.getSaveFilePath());
                if (android.os.Build.VERSION.SDK_INT >= 24) {
                    Uri uri = FileUtils.getUri(params.getSaveFilePath());
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    i.setDataAndType(uri, "application/vnd.android.package-archive");
                } else {
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                activity.startActivity(i);

                // With getIsCoerce() "1" the app exits right after the installer is launched.
                if ("1".equals(versionVo.getIsCoerce())) {
                    AppConstants.exit();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On failure the user sees a toast, and a forced update also exits the app, the
                // same as after success.
                ToastUtil.showShortlToast(activity.getResources().getString(com.ys.logisticsdriverszt.R.string.version_apk_download_failure));
                if ("1".equals(versionVo.getIsCoerce())) {
                    AppConstants.exit();
                }
                notificationManager.cancel(6467);

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Reached after the dismiss listener cancels the request; the dialog is already
                // gone, so only the notification needs clearing.
                notificationManager.cancel(6467);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                if (progressBar != null) {
                    progressBar.setMax(100);
                    // The percentage is computed in long before the int cast: current 2,500,000 of
                    // total 10,000,000 gives 250,000,000 / 10,000,000 = 25. A total of zero or
                    // less, such as an unknown length, shows 0.
                    progressBar.setProgress(total > 0 ? (int) (current * 100 / total) : 0);
                    builder.setProgress(100, total > 0 ? (int) (current * 100 / total) : 0, false);
                    // Reposting with the same id updates the existing notification in place rather
                    // than adding a new one.
                    notificationManager.notify(6467, builder.build());
                    Logger.d("log_download::" + current);
                }
            }
        });
    }

    /**
     * Shows the version prompt. Only its positive button leads to downloadApk, so nothing is
     * fetched until the user confirms.
     */
    public void download(final VersionVo versionVo) {
        // The builder is tied to the foreground activity from ActivityManager, while the layout is
        // inflated with this object's activity.
        AppUpdateDialog.Builder builder = new AppUpdateDialog.Builder(ActivityManager.getForegroundActivity());
        LayoutInflater inflater2 = activity.getLayoutInflater();
        View layout = inflater2.inflate(com.ys.logisticsdriverszt.R.layout.logis_dialog_new_version, null);
        LinearLayout llVersionName = layout.findViewById(com.ys.logisticsdriverszt.R.id.llVersionName);
        TextView tvVersionName = layout.findViewById(com.ys.logisticsdriverszt.R.id.tvVersionName);
        // Rows whose text is empty are hidden rather than shown blank.
        if (!TextUtils.isEmpty(versionVo.getVersionName())) {
            tvVersionName.setText(versionVo.getVersionName());
        } else {
            llVersionName.setVisibility(View.GONE);
        }
        LinearLayout llDiscribe = layout.findViewById(com.ys.logisticsdriverszt.R.id.llDiscribe);
        TextView tvDiscribe = layout.findViewById(com.ys.logisticsdriverszt.R.id.tvDiscribe);
        if (!TextUtils.isEmpty(versionVo.getDescribe())) {
            tvDiscribe.setText(versionVo.getDescribe());
        } else {
            llDiscribe.setVisibility(View.GONE);
        }
        builder.setTitle(App.instance.getResources().getString(com.ys.logisticsdriverszt.R.string.version_update))
                .setContentView(layout)

                .setLineShow(true)

                .setPositive(App.instance.getResources().getString(com.ys.logisticsdriverszt.R.string.version_update_now), (dialogInterface, i) -> {
                    // The prompt closes before downloadApk opens its own progress dialog.
                    dialogInterface.dismiss();
                    downloadApk(versionVo);
                })
                .setNegative(("1".equals(versionVo.getIsCoerce())) ? null : App.instance.getResources().getString(com.ys.logisticsdriverszt.R.string.version_update_next), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if ("1".equals(versionVo.getIsCoerce())) {
                        AppConstants.exit();
                    }
                });
        Dialog dialog = builder.create();
        // Forced updates block both back and outside touches; otherwise only back can close the
        // prompt.
        if ("1".equals(versionVo.getIsCoerce())) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        } else {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
        }
        dialog.show();
    }

    /**
     * 创建NotificationChannel
     */
    @TargetApi(Build.VERSION_CODES.O)
    public NotificationChannel createChannel(String id, String name) {
        // Low importance with vibration off lets the frequent progress reposts update without
        // sound or buzzing. Callers run this only on API 26 and up, the level the annotation
        // marks.
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
        channel.enableVibration(false);//关闭震动
        channel.setVibrationPattern(new long[]{0});//不震动
        channel.setDescription("下载中");
        return channel;
    }

    /**
     * 通知栏提示
     */
    private void showNotification() {
        // 预先创建一个通知栏管理器（因为待会可能要移除掉通知）
        notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 (O). Creating one again with an existing id just updates
        // it, so each download can call this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = createChannel("yschannel", activity.getResources().getString(R.string.app_name));
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // NotificationCompat ignores the channel id on releases before API 26.
        builder = new NotificationCompat.Builder(activity, "yschannel");//创建新通知 channelId
        builder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), com.ys.logisticsdriverszt.R.mipmap.launch_icon_driver))
                .setSmallIcon(com.ys.logisticsdriverszt.R.mipmap.launch_icon_driver)
                .setContentTitle(activity.getResources().getString(R.string.app_name))//通知栏标题
                .setOngoing(true)//true 使notification 变为ongoing，用户不能手动清除 常驻通知栏
                .setVibrate(new long[]{0})//静音
                .setContentText("下载中")//设置 通知栏 的描述文字
                .setWhen(System.currentTimeMillis())
                .setProgress(100, 0, false);
        //新建一个自定义的通知
        Notification notification = builder.build();
        //弹出通知后，通知声音，默认的方式
        notification.defaults = Notification.DEFAULT_SOUND;
        // These flags apply only to this first post. Later posts from onLoading rebuild from
        // builder, where setOngoing(true) still keeps them from being swiped away.
        notification.flags |= Notification.FLAG_NO_CLEAR;//点击“清除”时不删除通知
        notification.flags |= Notification.FLAG_ONGOING_EVENT;//正在进行中的通知
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;//前台服务标记
        //发送通知
        // 使用通知发送给系统
        notificationManager.notify(6467, notification);
    }


    /**
     * Same start-up as downloadApk, but paired with getNewApk, whose success path keeps the
     * notification as a tap-to-install entry.
     */
    public void downloadApkNew(final VersionVo versionVo) {

        RequestParams params = new RequestParams(versionVo.getAppUrl());
        if (FileUtils.getSaveApkFile(activity).exists()) {
            FileUtils.delete(FileUtils.getSaveApkFile(activity));
        }
        params.setSaveFilePath(FileUtils.getSaveApkFile(activity).getAbsolutePath());
        params.setAutoResume(true);
        params.setAutoRename(false);
        post = getNewApk(params, versionVo);
        showNotificationSZ();
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        progressDialog = new CustomDialog(activity, R.style.Dialog);
        View progressView = layoutInflater.inflate(com.ys.logisticsdriverszt.R.layout.view_log_download, null);
        progressDialog.addContentView(progressView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = progressView.findViewById(com.ys.logisticsdriverszt.R.id.progressbar);
        progressDialog.setOnDismissListener(dialogInterface -> {
            if (post != null && !post.isCancelled()) {
                post.cancel();
            }
        });
        // Unlike downloadApk, outside touches are disabled once for both cases, after this branch.
        if ("1".equals(versionVo.getIsCoerce())) {
            progressDialog.setCancelable(false);
        } else {
            progressDialog.setCancelable(true);
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

    }

    /**
     * Differs from get only in onSuccess: the notification is kept and converted instead of
     * cancelled.
     */
    private Callback.Cancelable getNewApk(RequestParams params, VersionVo versionVo) {
        return x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                Intent i = new Intent(Intent.ACTION_VIEW);
                File file = new File(params.getSaveFilePath());
                if (android.os.Build.VERSION.SDK_INT >= 24) {
                    Uri uri = FileUtils.getUri(params.getSaveFilePath());
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    i.setDataAndType(uri, "application/vnd.android.package-archive");
                } else {
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                // The installer opens at once; the notification update below lets the user open it
                // again later.
                activity.startActivity(i);

                if ("1".equals(versionVo.getIsCoerce())) {
                    AppConstants.exit();
                }
                //第二个参数req为请求码，requestCode
                //第三个参数intent，就是我们要激活组件的intent
                PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, i, 0);
                builder.setContentTitle("下载完成")//通知栏标题
                        .setContentText("点击安装")//设置 通知栏 的描述文字
                        .setContentIntent(pendingIntent)
                        .setProgress(0, 0, false);
                notificationManager.notify(6467, builder.build());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtil.showShortlToast(activity.getResources().getString(com.ys.logisticsdriverszt.R.string.version_apk_download_failure));
                if ("1".equals(versionVo.getIsCoerce())) {
                    AppConstants.exit();
                }
                notificationManager.cancel(6467);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                notificationManager.cancel(6467);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Same percentage rule as in get: 512 of 1024 bytes gives 51200 / 1024 = 50.
                if (progressBar != null) {
                    progressBar.setMax(100);
                    progressBar.setProgress(total > 0 ? (int) (current * 100 / total) : 0);
                    builder.setProgress(100, total > 0 ? (int) (current * 100 / total) : 0, false);
                    notificationManager.notify(6467, builder.build());
                    Logger.d("log_download::" + current);
                }
            }
        });
    }

    /**
     * 通知栏提示
     */
    private void showNotificationSZ() {
        // 预先创建一个通知栏管理器（因为待会可能要移除掉通知）
        notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Same as showNotification, except that setVibrate is not called on the builder; the
        // channel already has vibration disabled on API 26 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = createChannel("yschannel", activity.getResources().getString(R.string.app_name));
            notificationManager.createNotificationChannel(notificationChannel);
        }
        builder = new NotificationCompat.Builder(activity, "yschannel");//创建新通知 channelId
        builder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), com.ys.logisticsdriverszt.R.mipmap.launch_icon_driver))
                .setSmallIcon(com.ys.logisticsdriverszt.R.mipmap.launch_icon_driver)
                .setContentTitle(activity.getResources().getString(R.string.app_name))//通知栏标题
                .setOngoing(true)//true 使notification 变为ongoing，用户不能手动清除 常驻通知栏
                .setContentText("下载中")//设置 通知栏 的描述文字
                .setWhen(System.currentTimeMillis())
                .setProgress(100, 0, false);
        //新建一个自定义的通知
        Notification notification = builder.build();
        //弹出通知后，通知声音，默认的方式
        notification.defaults = Notification.DEFAULT_SOUND;
        notification.flags |= Notification.FLAG_NO_CLEAR;//点击“清除”时不删除通知
        notification.flags |= Notification.FLAG_ONGOING_EVENT;//正在进行中的通知
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;//前台服务标记
        //发送通知
        // 使用通知发送给系统
        notificationManager.notify(6467, notification);
    }
}
