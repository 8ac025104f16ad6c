// Stand-in for XPopup (com.lxj:xpopup, not served by Maven Central): only the members the app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup laid over the activity's content: a full-screen layer (shaded or not) holding this view.
 * A tap on the layer outside the popup dismisses it when the option says so.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected View implView;
    protected FrameLayout layer;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout of getImplLayoutId() is inflated. */
    protected void onCreate() {
    }

    public View getPopupImplView() {
        return implView;
    }

    /** Where the inflated layout goes; subclasses wrap it. */
    protected ViewGroup getImplParent() {
        return this;
    }

    public boolean isShow() {
        return layer != null && layer.getParent() != null;
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return this;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), getImplParent(), false);
                getImplParent().addView(implView);
            }
            onCreate();
        }
        layer = new FrameLayout(getContext());
        layer.setBackgroundColor(popupInfo.hasShadowBg ? Color.parseColor("#80000000") : Color.TRANSPARENT);
        layer.setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        });
        // Taps on the popup itself do not reach the layer.
        setClickable(true);
        layer.addView(this, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(layer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layer.post(this::doPosition);
        return this;
    }

    /** Places the popup in the layer; the default centres it. */
    protected void doPosition() {
        setX((layer.getWidth() - getWidth()) / 2f);
        setY((layer.getHeight() - getHeight()) / 2f);
    }

    public void dismiss() {
        if (layer == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) {
            parent.removeView(layer);
        }
        layer.removeView(this);
        layer = null;
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
