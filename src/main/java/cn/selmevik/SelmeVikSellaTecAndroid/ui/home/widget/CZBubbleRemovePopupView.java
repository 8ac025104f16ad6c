package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import com.lxj.xpopup.core.BubbleAttachPopupView;

/**
 * A bubble popup with one remove entry. Its listener runs before dismiss() is called.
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
    public void onCreate() {
        super.onCreate();
        setBubbleBgColor(Color.parseColor("#4D5063"));
        // This runs after super.onCreate() and setBubbleBgColor(...), so it sets the inner view's final background.
        getPopupImplView().setBackgroundResource(0);

        findViewById(R.id.tv_remove).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no listener is set, a tap still reaches dismiss().
                if (listener != null)
                    listener.onRemove();
                dismiss();
            }
        });
    }

    @Override
    public boolean isShowUpToTarget() {
        return true;
    }

    public interface OnRemoveListener {
        void onRemove();
    }
}
