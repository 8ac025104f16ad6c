package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import com.lxj.xpopup.core.BubbleAttachPopupView;

/**
 * A bubble popup with one remove entry. Its listener runs before o() is called.
 */
public class CZBubbleRemovePopupView extends BubbleAttachPopupView {
    public final OnRemoveListener listener;

    public CZBubbleRemovePopupView(Context context, OnRemoveListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_bubble_remove_popup;
    }

    @Override
    public void B() {
        super.B();
        O(Color.parseColor("#4D5063"));
        // This runs after super.B() and O(...), so it sets the inner view's final background.
        getPopupImplView().setBackgroundResource(0);

        findViewById(R.id.tv_remove).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no listener is set, a tap still reaches o().
                if (listener != null)
                    listener.onRemove();
                o();
            }
        });
    }

    @Override
    public boolean N() {
        return true;
    }

    public interface OnRemoveListener {
        void onRemove();
    }
}
