/*
 * RelativeLayout that inflates the cz_widget_vip_can_use layout into itself and makes its
 * viewAllMemberPrivileges view open the VIP page through CZVipOpenActivity.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.mine.CZVipOpenActivity;

public class CZVipCanUseView  extends RelativeLayout {
    public CZVipCanUseView(Context context) {
        this(context, null);
    }

    public CZVipCanUseView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);


    }

    /**
     * The shorter constructors delegate here, so inflation and the click handler are set up once
     * per instance.
     */
    public CZVipCanUseView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.cz_widget_vip_can_use, this);

        // The context captured from the constructor, not getContext(), is passed to openVipPage.
        findViewById(R.id.viewAllMemberPrivileges).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 全部会员特权
                CZVipOpenActivity.openVipPage(context);
            }
        });
    }
}
