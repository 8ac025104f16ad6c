/*
 * Finds the zoom button in the fragment's view and routes its clicks to onClickZoom, and unbind
 * detaches that listener.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duanfa;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

public class DuanFaFragment_ViewBinding implements Unbinder {
    private DuanFaFragment target;

    private View zoomView;

    public DuanFaFragment_ViewBinding(final DuanFaFragment target, View source) {
        this.target = target;

        this.zoomView = Utils.findRequiredView(
                source,
                R.id.btnZoom,
                "method 'onClickZoom'"
        );
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid
        // double tap starts the activity only once.
        this.zoomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickZoom();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Removing the listener stops the button from holding a reference back to the fragment
        // after unbind.
        this.zoomView.setOnClickListener(null);
        this.zoomView = null;
    }
}
