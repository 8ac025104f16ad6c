/*
 * Screen that shows the user object passed in the intent as text, and copies that same text to the
 * clipboard when the rounded copy button is tapped.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZUser;

import com.qmuiteam.qmui.layout.QMUIButton;

import app.text2.ClipboardHelper;
import app.text2.DensityUtils;

public class PhoneBindNumActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.btn_copy)
    QMUIButton btn_copy;

    public CZUser user;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_phone_bind;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        // Expects a serializable user under the "user" extra; both the shown and the copied text
        // come from its toString.
        user = (CZUser) getIntent().getSerializableExtra("user");
        tv_content.setText(user.toString());
        // A corner radius of 21 dp, converted to pixels for the current density.
        btn_copy.setRadius(DensityUtils.dpToPx(getApplicationContext(), 21));
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyNumber();
            }
        });
    }

    /**
     * 复制用户信息到剪贴板
     */
    public final void copyNumber() {
        // The toast is shown first, then the text is copied.
        Toast.makeText(PhoneBindNumActivity.this, "已复制", Toast.LENGTH_SHORT).show();
        ClipboardHelper.copyToClipboard(getApplicationContext(), user.toString());
    }
}
