/*
 * Base frame layout that inflates a subclass's layout into itself and then calls initView, all
 * inside the three-argument constructor that the other two delegate to. Both abstract methods run
 * during construction, so subclass fields with initialisers are still unassigned when they are
 * called.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public abstract class BaseView extends FrameLayout {
    public abstract int getLayoutId();

    public abstract void initView();

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        initView();
    }
}
