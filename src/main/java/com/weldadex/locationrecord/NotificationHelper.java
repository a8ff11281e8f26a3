/*
 * Puts the calling service in the foreground with an ongoing, silent notification. On Android O
 * and later it builds a low-importance channel through createChannel, registers it and posts a
 * NotificationCompat notification. On older versions it builds a plain Notification with flags
 * that stop it from being cleared. Both branches use the same notification id, so a repeated call
 * updates a single notification.
 */
package com.weldadex.locationrecord;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ys.logisticsdriverszt.R;

public class NotificationHelper {
    /**
     * Both static fields hold only the last objects built, and nothing here reads them back.
     */
    private static NotificationChannel channel;
    private static Notification notification;

    /**
     * 创建通知渠道
     *
     * @param id   渠道id
     * @param name 渠道名称
     * @return 渠道对象
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static NotificationChannel createChannel(String id, String name) {
        // Low importance with vibration turned off keeps the channel from buzzing. The description
        // set here is overwritten by showNotification.
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
        channel.enableVibration(false);
        channel.setVibrationPattern(new long[]{0});
        channel.setDescription("下载中");
        return channel;
    }

    /**
     * 显示通知栏，并将服务置为前台服务
     *
     * @param context 作用域
     * @param service 要置为前台的服务
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void showNotification(Context context, Service service) {
        // The API check picks the channel-based builder only where NotificationChannel exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "yschannel";
            channel = createChannel(channelId, context.getResources().getString(R.string.app_name));
            // 关闭振动
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setDescription("轨迹抓取中");
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.launch_icon_driver))
                    .setSmallIcon(R.mipmap.launch_icon_driver)
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setContentText("轨迹抓取中")
                    .setAutoCancel(true)
                    .setOngoing(true);
            NotificationManager manager = (NotificationManager) context.getSystemService
                    (Context.NOTIFICATION_SERVICE);
            // The channel must be registered before startForeground posts on it. Registering an id
            // that already exists doesn't create a second channel.
            manager.createNotificationChannel(channel);
            service.startForeground(6466, builder.build());
        } else {
            // Before Android O there are no channels, so vibration is turned off per notification
            // instead.
            Notification.Builder builder = new Notification.Builder(context.getApplicationContext());
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.launch_icon_driver)) // 设置下拉列表中的图标(大图标)
                    .setSmallIcon(R.mipmap.launch_icon_driver) // 设置状态栏内的小图标
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setOngoing(true)
                    .setVibrate(new long[]{0})
                    .setContentText("轨迹抓取中")
                    .setWhen(System.currentTimeMillis()); // 设置该通知发生的时间
            notification = builder.build(); // 获取构建好的通知
            // Assigning defaults replaces any defaults set by the builder. The two flags keep the
            // notification from being swiped away.
            notification.defaults = Notification.DEFAULT_SOUND;
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            service.startForeground(6466, notification);
        }
    }

}
