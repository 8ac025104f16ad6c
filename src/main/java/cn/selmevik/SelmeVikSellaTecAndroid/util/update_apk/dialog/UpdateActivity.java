/*
 * Shows a new version and lets the user download and install it. onCreate reads the model, closes
 * the screen if it has no download URL, and binds DownLoadService. Once bound, the connection
 * gives the service the notification icon and the download listener. The button starts a download
 * only after the service has arrived. The listener's callbacks switch to the main thread to move
 * the progress bar, restore the button on failure, or install the finished file and close.
 * onDestroy unbinds the service and, except during a configuration change, detaches the listener
 * first.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.util.update_apk.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.util.update_apk.bean.CZUpdateApkEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.util.update_apk.net.DownLoadService;
import cn.selmevik.SelmeVikSellaTecAndroid.util.update_apk.net.FileDownloader;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

import apk.ApkPathUtil;

/**
 * Update screen started by UpdateManager with the extras "model" (the new version),
 * "toast_msg", "notification_icon" and "is_show_toast". Its button downloads the APK through the
 * bound DownLoadService, shows the progress, and hands the file to the installer when done.
 */
public class UpdateActivity extends AppCompatActivity {
    /**
     * Non-null with a non-empty download URL whenever onCreate gets past its early exit.
     */
    public CZUpdateApkEntity model;
    public int notificationIcon;
    public DownLoadService downLoadService;
    public View btnUpdate;
    public View downLayout;
    public ProgressBar progressBar;
    public TextView tvProgress;
    /**
     * What bindService returned; unbindService is called only when this is true.
     */
    public boolean bound;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder must be DownLoadService's DownloadBinder, otherwise this cast fails.
            downLoadService = ((DownLoadService.DownloadBinder) service).getService();
            downLoadService.setIconResId(notificationIcon);
            // The listener is attached only here, so no progress reaches this screen before the
            // service connects.
            downLoadService.setListener(downloadListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the service gone, startDownload does nothing until a new connection arrives.
            downLoadService = null;
        }
    };

    /** The service calls these on the download thread; the views change on the main thread. */
    public final FileDownloader.DownloadListener downloadListener = new FileDownloader.DownloadListener() {
        @Override
        public void onFailure() {
            runOnUiThread(() -> {
                downLayout.setVisibility(View.GONE);
                btnUpdate.setVisibility(View.VISIBLE);
                ToastUtils.showShort(getString(R.string.update_download_failed));
            });
        }

        @Override
        public void onProgress(long progress, long totalSize) {
            // Example: 2,500,000 of 10,000,000 bytes gives 25. An unknown or zero total shows 0.
            // The product stays a long, so large files don't overflow.
            final int percent = totalSize > 0 ? (int) (progress * 100 / totalSize) : 0;
            runOnUiThread(() -> {
                progressBar.setProgress(percent);
                tvProgress.setText(getString(R.string.update_downloading, percent));
            });
        }

        @Override
        public void done() {
            runOnUiThread(() -> {
                progressBar.setProgress(100);
                tvProgress.setText(getString(R.string.update_download_done));
                // The file path is derived from the same download URL that was passed to the
                // service.
                ApkPathUtil.installApk(UpdateActivity.this,
                        new File(ApkPathUtil.getInstallApkPath(UpdateActivity.this, model.getDownloadUrl())), null);
                finish();
            });
        }
    };

    /**
     * NEW_TASK lets a non-activity context start this screen. Only "model" is set here, so the
     * icon extra reads 0 and no toast is shown.
     */
    public static void start(Context context, CZUpdateApkEntity entity) {
        Intent intent = new Intent(context, UpdateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("model", entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_apk);
        Intent intent = getIntent();
        model = (CZUpdateApkEntity) intent.getSerializableExtra("model");
        notificationIcon = intent.getIntExtra("notification_icon", 0);
        // Returns before any view lookup or binding, so nothing is bound for onDestroy to undo.
        if (model == null || TextUtils.isEmpty(model.getDownloadUrl())) {
            finish();
            return;
        }
        String toastMsg = intent.getStringExtra("toast_msg");
        if (intent.getBooleanExtra("is_show_toast", false) && !TextUtils.isEmpty(toastMsg)) {
            ToastUtils.showShort(toastMsg);
        }

        TextView tvVersion = findViewById(R.id.tv_update_version);
        tvVersion.setText(getString(R.string.about_update_tip, model.getVersionPoint()));
        btnUpdate = findViewById(R.id.btnUpdate);
        downLayout = findViewById(R.id.downLayout);
        progressBar = findViewById(R.id.progressBar);
        tvProgress = findViewById(R.id.tv_update_progress);
        btnUpdate.setOnClickListener(v -> startDownload());
        findViewById(R.id.tv_update_cancel).setOnClickListener(v -> finish());

        // BIND_AUTO_CREATE creates the service if it is not already running.
        bound = bindService(new Intent(this, DownLoadService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public void startDownload() {
        // A tap before the service connects is ignored and leaves the button visible.
        if (downLoadService == null) {
            return;
        }
        btnUpdate.setVisibility(View.GONE);
        downLayout.setVisibility(View.VISIBLE);
        downLoadService.downloadApkEntity(model);
    }

    @Override
    protected void onDestroy() {
        if (bound) {
            // The listener is left on the service during a configuration change; otherwise it is
            // cleared so the service stops calling into this finished screen.
            if (downLoadService != null && !isChangingConfigurations()) {
                downLoadService.setListener(null);
            }
            unbindService(connection);
            bound = false;
        }
        super.onDestroy();
    }
}
