/*
 * Runs an update check through UpdateManager and can tell the user that no newer version exists.
 * The listener compares the server's version code with the installed one and posts message 1001 to
 * a static handler, which shows the "already latest" toast on that handler's looper.
 */
package app.channel;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import cn.selmevik.SelmeVikSellaTecAndroid.App;
import cn.selmevik.SelmeVikSellaTecAndroid.util.update_apk.bean.CZUpdateApkEntity;

import com.blankj.utilcode.util.ToastUtils;

public class UpdateChecker {

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that first
     * loads this class; only what == 1001 is handled.
     */
    public static Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                ToastUtils.showShort("已是最新版本！");
            }
        }
    };

    public static Handler getUpdateHandler() {
        return updateHandler;
    }

    /**
     * The interval is 1 hour (3,600,000 ms). The showToast parameter controls only the "already
     * latest" toast, which is shown when the local version code is greater than or equal to the
     * server's; UpdateManager's own toast flag is turned off.
     */
    public static void checkUpdate(boolean showToast) {
        new UpdateManager.Builder(App.getInstance().getApplicationContext())
                .setCheckInterval(1 * 60 * 60 * 1000)
                .setNotificationIcon(2131230897)
                .setShowToast(false)
                .setListener(new UpdateManager.UpdateListener() {
                    @Override
                    public void onUpdateChecked(CZUpdateApkEntity result) {
                        if (showToast) {
                            if (result != null && result.getVersionCode() != null) {
                                if (AppHelper.getVersionCode(App.getInstance().getApplicationContext()) >= result.getVersionCode()) {
                                    getUpdateHandler().sendEmptyMessage(1001);
                                }
                            }
                        }
                    }
                })
                .build()
                .checkForUpdate();
    }

}
