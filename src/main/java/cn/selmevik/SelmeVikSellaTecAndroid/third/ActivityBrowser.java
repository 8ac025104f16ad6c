/*
 * Shows a web page in a BrowserView with a progress bar. start() completes a relative URL and
 * launches the activity with it as the "url" extra. initData() attaches the page and progress
 * clients before loading that extra. BrowserViewClient shows and hides the bar around each load
 * and retries a failed load once. ProgressChromeClient feeds progress to the bar and page titles
 * to the activity. Lifecycle calls are forwarded to the view, and Back steps through page history
 * before leaving.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.third;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.BrowserView;

import java.util.Locale;
import http.ServerConfig;

/**
 * Description WebView
 */
public final class ActivityBrowser extends BaseActivity
{

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.webview)
    BrowserView mBrowserView;

    /**
     * A null or empty url returns at once, so no activity is started.
     */
    public static void start(Context context, String url)
    {
        if(TextUtils.isEmpty(url))
        {
            return;
        }

        Intent intent = new Intent(context, ActivityBrowser.class);
        // 相对地址补全为站点地址
        url = url.contains("http") ? url : String.format(Locale.getDefault(), "%s%s", ServerConfig.BASE_URL + "/", url);
        // Example: "a/b.html" has no "http", so the extra becomes BASE_URL followed by
        // "/a/b.html"; any url containing "http" is passed unchanged.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutResId()
    {
        return R.layout.activity_browser;
    }

    @Override
    public void initData()
    {
        // Both clients are set before loadUrl so the first page's start, progress, title and error
        // callbacks reach them.
        mBrowserView.setBrowserViewClient(new BrowserViewClient());
        mBrowserView.setBrowserChromeClient(new ProgressChromeClient(mBrowserView));
        String url = getIntent().getStringExtra("url");
        mBrowserView.loadUrl(url);
    }

    /**
     * Non-static inner class, so it can reach the activity's mProgressBar and reload().
     */
    public class BrowserViewClient extends BrowserView.ViewClient
    {
        /**
         * Cleared when a page starts and set by any error during it; read at finish to tell a
         * clean load from a failed one.
         */
        private boolean mLoadFailed;
        /**
         * True once a retry has been posted; it stays true, blocking further retries, until a page
         * finishes with no error since it started.
         */
        private boolean mReloaded;

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap)
        {
            mLoadFailed = false;
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String s)
        {
            // Only a clean finish re-arms the retry; a failed page that still reports finished
            // keeps mReloaded set.
            if(!mLoadFailed)
            {
                mReloaded = false;
            }
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1)
        {
            mLoadFailed = true;
            // Example: the first error posts one reload; if that reload fails too, mReloaded is
            // still true, so no third load is tried.
            if(mReloaded)
            {
                return;
            }
            mReloaded = true;
            // A load error schedules one reload until a page loads. Posting it to the view's queue
            // runs it after this callback returns, not from inside it.
            mBrowserView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    reload();
                }
            });
        }
    }

    /**
     * Non-static inner class, so it can update mProgressBar and call the activity's setTitle.
     */
    public class ProgressChromeClient extends BrowserView.ChromeClient
    {
        public ProgressChromeClient(BrowserView webView)
        {
            super(webView);
        }

        @Override
        public void onProgressChanged(WebView webView, int i)
        {
            // WebView reports progress from 0 to 100, which is passed straight to the bar.
            mProgressBar.setProgress(i);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s)
        {
            // A null title is skipped, so the activity keeps its previous title.
            if(s != null)
            {
                setTitle(s);
            }
        }
    }

    /**
     * Called by the retry posted from onReceivedError; reloads the view's current page.
     */
    public final void reload()
    {
        mBrowserView.reload();
    }

    @Override
    public void onDestroy()
    {
        mBrowserView.release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back first walks the page history; only when there is none does the default handling
        // run, which normally finishes the activity.
        if(keyCode == KeyEvent.KEYCODE_BACK && mBrowserView.canGoBack())
        {
            mBrowserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause()
    {
        mBrowserView.onPause();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        mBrowserView.onResume();
        super.onResume();
    }

}
