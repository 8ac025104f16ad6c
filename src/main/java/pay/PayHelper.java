package pay;

import android.app.Activity;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Stand-in for the WeChat payment of a VIP product. The WeChat SDK is not part of this build, so
 * every payment ends unpaid: the loading state starts and ends, the user is told payment is
 * unavailable, and onPaySuccess is never called. Only the server decides VIP status.
 */
public class PayHelper {
    public interface PayListener {
        void onLoadingStart();

        void onLoadingEnd();

        void onPaySuccess();
    }

    public final Activity activity;
    public final PayListener listener;
    public final int payType;

    public PayHelper(Activity activity, PayListener listener, int payType) {
        this.activity = activity;
        this.listener = listener;
        this.payType = payType;
    }

    public void pay(String goodsId, int payWay) {
        listener.onLoadingStart();
        listener.onLoadingEnd();
        ToastUtils.showShort(activity.getString(R.string.pay_unavailable));
    }
}
