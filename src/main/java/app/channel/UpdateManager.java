/*
 * Checks the server for a newer APK and opens the update screen when one exists. A Builder
 * configures one instance; checkForUpdate then checks the throttle interval stored in
 * UpdateTimeStore, then network availability, and then sends a GET request. A valid response goes
 * to handleUpdate, which records the check time, notifies the listener and launches the update
 * activity only when the server's version code is higher. The static startUpdateActivity opens the
 * same screen directly and skips all of these checks.
 */
package app.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZEntityWapper;
import cn.selmevik.SelmeVikSellaTecAndroid.util.update_apk.bean.CZUpdateApkEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.util.update_apk.dialog.UpdateActivity;

import callback.JsonCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import http.HttpClient;
import response.HttpResponse;
import app.text2.HttpParamsFactory;
import app.util.NetworkHelper;
import util.UpdateTimeStore;
import http.ServerConfig;

public class UpdateManager {
    private Context context;
    private long checkInterval;
    private UpdateListener listener;
    private Class<? extends FragmentActivity> activityClass;
    private int notificationIcon;
    private boolean showToast = true;
    private Handler handler = new Handler(Looper.getMainLooper());

    public interface UpdateListener {
        void onUpdateChecked(CZUpdateApkEntity response);
    }

    /**
     * Every setter changes the single manager created in the constructor, and build returns that
     * same object rather than a copy.
     */
    public static class Builder {
        private UpdateManager manager;

        public Builder(Context context) {
            manager = new UpdateManager();
            manager.context = context;
        }

        public Builder setCheckInterval(long intervalMillis) {
            manager.checkInterval = intervalMillis;
            return this;
        }

        public Builder setNotificationIcon(int notificationIcon) {
            manager.notificationIcon = notificationIcon;
            return this;
        }

        public Builder setShowToast(boolean showToast) {
            manager.showToast = showToast;
            return this;
        }

        public Builder setListener(UpdateListener listener) {
            manager.listener = listener;
            return this;
        }

        public UpdateManager build() {
            return manager;
        }
    }

    /**
     * A checkInterval of 0 or less turns off throttling. For example, with 3,600,000 ms and a last
     * check 30 minutes ago, 1,800,000 <= 3,600,000 and the method returns without a request.
     */
    public void checkForUpdate() {
        if (checkInterval > 0 && isWithinInterval(checkInterval)) {
            return;
        }

        if (!NetworkHelper.isNetworkAvailable(context)) {
            return;
        }
        String checkUpdateUrl = ServerConfig.BASE_URL + "/qmApp/version/latest";
        HttpParams httpParams = HttpParamsFactory.newParams();

        GetRequest<CZEntityWapper<CZUpdateApkEntity>> request = HttpClient.get(checkUpdateUrl)
                .tag(this)
                .params(httpParams);
        request.execute(new JsonCallback<CZEntityWapper<CZUpdateApkEntity>>() {
            @Override
            public void onSuccess(HttpResponse<CZEntityWapper<CZUpdateApkEntity>> response) {
                // The try also wraps handleUpdate, so an exception thrown by the listener or by
                // the activity launch is logged here and not propagated; a null body also ends up
                // here.
                try {
                    CZUpdateApkEntity updateEntity = response.getBody().getResult();
                    if (updateEntity != null && updateEntity.getDownloadUrl() != null && updateEntity.getVersionCode() != null) {
                        handleUpdate(updateEntity);
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }

            @Override
            public void onResult(CZEntityWapper<CZUpdateApkEntity> response) {

            }
        });
    }

    private void handleUpdate(CZUpdateApkEntity updateInfo) {
        // The time is saved only after a usable response arrives, so failed requests and offline
        // calls do not start the interval and the next call tries again.
        UpdateTimeStore.saveLastCheckTime(context, System.currentTimeMillis());
        if (listener != null) {
            listener.onUpdateChecked(updateInfo);
        }
        // Launches only when the server version is strictly greater; an equal version means up to
        // date, which matches UpdateChecker's >= test for its toast.
        if (updateInfo.getVersionCode() > AppHelper.getVersionCode(context)) {
            launchUpdateActivity(context, updateInfo);
        }
    }

    private boolean isWithinInterval(long checkInterval) {
        long lastCheckTime = UpdateTimeStore.getLastCheckTime(context);
        long currentTime = System.currentTimeMillis();
        long interval = currentTime - lastCheckTime;
        // The bound is inclusive: a gap exactly equal to the interval still counts as within it
        // and skips the check.
        return interval <= checkInterval;
    }

    private String toastMsg;

    private void launchUpdateActivity(Context context, CZUpdateApkEntity updateInfo) {
        try {
            // Falls back to UpdateActivity when activityClass is null.
            Intent intent = new Intent(context, activityClass != null ? activityClass : UpdateActivity.class);
            // NEW_TASK is required because the context may be the application context, and
            // starting an activity from outside an activity needs this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("model", updateInfo);
            intent.putExtra("toast_msg", toastMsg);
            intent.putExtra("notification_icon", notificationIcon);
            intent.putExtra("is_show_toast", showToast);
            context.startActivity(intent);
        } catch (Exception exp) {
        }
    }

    /**
     * Opens the update screen without the interval, network or version checks and without calling
     * any listener, using a fixed notification icon with the toast turned off.
     */
    public static void startUpdateActivity(Context context, CZUpdateApkEntity entity) {
        try {
            Intent intent = new Intent(context, UpdateActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("model", entity);
            intent.putExtra("notification_icon", 2131230897);
            intent.putExtra("is_show_toast", false);
            context.startActivity(intent);
        } catch (Exception exp) {
        }
    }
}
