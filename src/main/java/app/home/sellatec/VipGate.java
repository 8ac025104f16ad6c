package app.home.sellatec;

import android.content.Context;

import account.LoginHelper;

import cn.selmevik.SelmeVikSellaTecAndroid.App;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.mine.CZVipOpenActivity;

/**
 * Centralized VIP membership checks.
 *
 * Usage:
 *   if (VipGate.checkVipOrOpen(context, true)) {
 *       // VIP only logic
 *   } else {
 *       // optional fallback
 *   }
 */
public class VipGate {

    /**
     * Check if current user is VIP.
     * If not VIP and openIfNotVip is true, navigate to VIP open page.
     *
     * @param context      current context
     * @param openIfNotVip open vip activity if not vip
     * @return true with VIP, false otherwise
     */
    public static boolean checkVipOrOpen(Context context, boolean openIfNotVip) {
        // The login check comes first and short-circuits, so getUser() is only read when a user is
        // logged in.
        boolean isVip = LoginHelper.checkLogin(false, context)
                && App.getInstance().getUser().isSelmeVik();

        // The VIP page opens only on failure with the flag set. The return value stays false
        // either way, so callers still need their fallback.
        if (!isVip && openIfNotVip) {
            CZVipOpenActivity.openVipPage(context);
        }
        return isVip;
    }
}
