/*
 * Shows a feedback screen whose only action copies a fixed email address to the clipboard and
 * confirms with a short toast; start opens it from any Context.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;

import com.blankj.utilcode.util.ToastUtils;

import app.text2.ClipboardHelper;

public class CZFeedBackActivity extends BaseActivity {

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    @BindView(R.id.btn_copy_email)
    Button btnCopyEmail;

    @Override
    public int getLayoutResId() {
        return 2131492917;
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.btn_copy_email})
    public void onClickCopyEmail() {
        // Replaces whatever the clipboard held with this address.
        ClipboardHelper.copyToClipboard(this, "feedback@vendor.example");
        ToastUtils.showShort(2131755444);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context,CZFeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
    }
}
