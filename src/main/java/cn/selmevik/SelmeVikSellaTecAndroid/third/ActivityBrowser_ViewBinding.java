/*
 * Fills ActivityBrowser's progress bar and browser view fields from a view tree, the window's
 * decor view by default, and nulls them again on unbind.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.third;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.BrowserView;

public final class ActivityBrowser_ViewBinding implements Unbinder
{
    private ActivityBrowser target;

    public ActivityBrowser_ViewBinding(ActivityBrowser target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityBrowser_ViewBinding(ActivityBrowser target, View source)
    {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
        // type, naming the field in the message.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'",
                ProgressBar.class);
        target.mBrowserView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mBrowserView'",
                BrowserView.class);
    }

    @Override
    public void unbind()
    {
        ActivityBrowser target = this.target;
        // target is nulled by the first unbind, so a second call throws.
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mProgressBar = null;
        target.mBrowserView = null;
    }
}
