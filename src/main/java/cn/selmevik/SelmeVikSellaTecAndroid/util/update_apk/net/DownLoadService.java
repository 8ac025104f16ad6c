/*
 * Bound service that downloads an APK on a background FileDownloader thread and sends its
 * progress, failure and completion either to a listener set by the caller or to a progress
 * notification, as notificationMode selects. A client binds, gets the service through
 * DownloadBinder, sets a listener and optionally an icon, then calls downloadApk or
 * downloadApkEntity. downloadApk fixes filePath for the run, and every downloader thread,
 * including retries after an MD5 mismatch, writes to that path and is checked against it. All
 * notifications use id 0, so each update replaces the last one and a single cancel removes it.
 * onCreate must have run first so that the manager, and on Android O and later the channel, exist.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.util.update_apk.net;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.util.update_apk.bean.CZUpdateApkEntity;

import java.io.File;

import apk.ApkPathUtil;
import androidx.core.app.NotificationCompat;

public class DownLoadService extends Service {

    /**
     * Target file for the current download. downloadApk sets it before a thread starts, and the
     * listener reads this field at done() time to check the MD5 and to install, so a later
     * downloadApk call changes the path those callbacks use.
     */
    private String filePath;

    /**
     * Caller's callbacks: they get progress and done only when notificationMode is false, but
     * onFailure in both modes.
     */
    private FileDownloader.DownloadListener listener;
    private NotificationManager notificationManager;

    /**
     * Current worker thread; it is replaced on each retry and cleared by cancelDownload.
     */
    private FileDownloader downloadThread;
    private NotificationChannel notificationChannel;

    /**
     * True sends progress to the notification and allows auto-install on completion; false
     * forwards progress and done to listener.
     */
    private boolean notificationMode = false;

    public class DownloadBinder extends Binder {

        public DownLoadService getService() {
            return DownLoadService.this;
        }
    }

    private final DownloadBinder binder = new DownloadBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private int iconResId;

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    /**
     * Posts or replaces notification 0 with a progress bar out of 100. On O and later it needs the
     * channel created in onCreate. If no icon has been set, it falls back to the bundled default
     * icon.
     */
    public void updateNotification(final int progress) {
        Notification notification;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(this)
                    .setChannelId(notificationChannel.getId())
                    .setContentTitle(getResources().getString(R.string.update_apk_downloading_notification_message_title))
                    .setContentText(getResources().getString(R.string.update_apk_downloading_notification_message_description))
                    .setSmallIcon(iconResId != 0 ? iconResId : R.drawable.update_apk_ic_defalt_icon)
                    .setProgress(100, progress, false)
                    .build();
        } else {

            notification = new NotificationCompat.Builder(this)
                    .setContentTitle(getResources().getString(R.string.update_apk_downloading_notification_message_title))
                    .setContentText(getResources().getString(R.string.update_apk_downloading_notification_message_description))
                    .setSmallIcon(iconResId != 0 ? iconResId : R.drawable.update_apk_ic_defalt_icon)
                    .setVibrate(new long[]{0})
                    .setProgress(100, progress, false)
                    .build();
        }
        notificationManager.notify(0, notification);
    }

    private void cancelNotification() {
        notificationManager.cancel(0);
    }

    public void setListener(FileDownloader.DownloadListener listener) {
        this.listener = listener;
    }

    public void downloadApkEntity(CZUpdateApkEntity updateApkEntity) {
        downloadApk(updateApkEntity.getDownloadUrl(), null, null, true);
    }

    public void downloadApk(String url, String md5, String apkName, boolean isAutoInstall) {
        // Auto-install downloads use a path that ApkPathUtil derives from the app context and URL;
        // otherwise the path comes from the URL and the given apkName.
        filePath = isAutoInstall ? ApkPathUtil.getInstallApkPath(getApplicationContext(), url) : ApkPathUtil.getNamedApkPath(url, apkName);
        // The first attempt starts with retry count 0.
        downloadThread = createDownloadThread(url, md5, 0, isAutoInstall);
        downloadThread.start();
    }

    /**
     * Wraps the service's callbacks around a new downloader for filePath. redownloadCounts is
     * captured in the closure, so a checksum retry knows how many attempts came before it.
     */
    private FileDownloader createDownloadThread(final String url, final String md5, final int redownloadCounts, final boolean autoInstall) {
        return new FileDownloader(filePath, url, new FileDownloader.DownloadListener() {
            @Override
            public void onProgress(long progress, long totalSize) {
                if (notificationMode) {
                    // Multiplying as long before the cast avoids int overflow. For example, 500 of
                    // 100000 bytes gives 0, which is raised to 1 so the bar shows movement.
                    // totalSize is positive because FileDownloader only reports progress when the
                    // content length is above 0.
                    int p = (int) (progress * 100 / totalSize);
                    if (p < 1) {
                        p = 1;
                    }
                    updateNotification(p);
                } else {
                    if (null != listener) {
                        listener.onProgress(progress, totalSize);
                    }
                }
            }

            @Override
            public void onFailure() {
                if (null != listener) {
                    listener.onFailure();
                }
                cancelNotification();
            }

            @Override
            public void done() {
                // A null or empty md5, as passed by downloadApkEntity, skips verification.
                if (!TextUtils.isEmpty(md5)) {
                    String sMd5 = ApkPathUtil.getFileMd5(filePath);
                    Log.d("!!!!!!!!", "md5=" + sMd5+",model.getMD5()="+md5);
                    if (!md5.equals(sMd5)) {
                        // 校验失败时最多重新下载两次
                        if (redownloadCounts < 2) {
                            // Counts go 0, 1, 2: the first attempt plus two retries. A third
                            // mismatch calls this listener's own onFailure, which informs listener
                            // and clears the notification.
                            startDownload(url, md5, redownloadCounts + 1, autoInstall);
                        } else {
                            onFailure();
                        }
                        return;
                    }
                }
                // On success the progress notification is cleared before the result is reported or
                // the APK is installed.
                notificationManager.cancel(0);
                if (notificationMode) {
                    if (autoInstall) {
                        // 通知系统进行下载apk的安装操作
                        ApkPathUtil.installApk(getApplicationContext(), new File(filePath), null);
                    }
                } else {
                    if (null != listener) {
                        listener.done();
                    }
                }
            }
        });
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        // Interrupts the worker and drops the reference, so the next start creates a new thread.
        if(null != downloadThread){
            downloadThread.interrupt();
            downloadThread = null;
        }
    }

    private void startDownload(String url, String md5, int redownloadCounts, boolean autoInstall) {
        // Runs from done() on the finishing worker thread; it clears the old reference before the
        // retry thread takes its place.
        cancelDownload();
        downloadThread = createDownloadThread(url, md5, redownloadCounts, autoInstall);
        downloadThread.start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The manager is fetched here because updateNotification and cancelNotification use it
        // directly.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is silenced (vibration off, empty pattern, no sound) so frequent
            // progress updates do not buzz or ring.
            notificationChannel = new NotificationChannel("downloading_notification",
                    getString(R.string.update_apk_downloading_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);

        }
    }
}
