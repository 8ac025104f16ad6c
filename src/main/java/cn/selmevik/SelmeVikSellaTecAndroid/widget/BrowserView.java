/*
 * WebView subclass that turns on JavaScript, DOM storage and wide-viewport fitting when it is
 * built, and takes only its own client types through typed setters. ViewClient keeps every link
 * inside the same view. ChromeClient only holds the view it was made for. release tears the view
 * down.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The in-app browser's WebView: JavaScript and DOM storage on, links open inside it.
 */
public class BrowserView extends WebView {
    /**
     * Delegates so that code-built and inflated views get the same settings.
     */
    public BrowserView(Context context) {
        this(context, null);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together with overview mode, the page is laid out at its viewport width and zoomed out
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    public void setBrowserViewClient(ViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(ChromeClient client) {
        setWebChromeClient(client);
    }

    /** Stops loading and frees the view; called when its screen is destroyed. */
    public void release() {
        stopLoading();
        // Detaches from the parent before destroy so the hierarchy no longer holds a destroyed
        // WebView.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        // After destroy the view must not be used again.
        destroy();
    }

    public static class ViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true means no link is handed to another app.
            view.loadUrl(url);
            return true;
        }
    }

    public static class ChromeClient extends WebChromeClient {
        public final BrowserView browserView;

        public ChromeClient(BrowserView browserView) {
            this.browserView = browserView;
        }
    }
}
