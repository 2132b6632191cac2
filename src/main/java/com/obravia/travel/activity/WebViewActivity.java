/*
 * Shows one of two bundled HTML pages in a WebView under a matching title, and closes when the am1
 * view is clicked. initView binds the views first, then loadContent reads the URL from the
 * LOAD_WEB_SERVICE intent extra, and then InterstitialAdManager is called with 3.
 */
package com.obravia.travel.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.obravia.libappglobal.base.activity.BaseActivity;

import ads.manager.InterstitialAdManager;
import photo.travel.editor.traveldiscovery.R;

public class WebViewActivity extends BaseActivity {
    public TextView titleView;
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.b2;
    }

    @Override
    public void initView() {
        this.webView = findViewById(R.id.am3);
        bindClickView(R.id.am1, this);
        this.titleView = findViewById(R.id.am2);
        this.loadContent();
        InterstitialAdManager.getInstance().showInterstitialEveryN(this,3);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.am1) {
            finish();
        }
    }

    /**
     * Only the two asset URLs for pol.html and tos.html are recognized; any other value loads
     * nothing and leaves the title unchanged. A missing extra makes equals throw, and the catch
     * turns that into a printed stack trace.
     */
    public final void loadContent() {
        try {
            final String indexUrl = getIntent().getStringExtra("LOAD_WEB_SERVICE");
            if (indexUrl.equals("file:///android_asset/pol.html")) {
                this.titleView.setText(R.string.a7s);
                webView.loadUrl("file:///android_asset/pol.html");
                webView.loadUrl(indexUrl);
            } else if (indexUrl.equals("file:///android_asset/tos.html")) {
                this.titleView.setText(R.string.a8t);
                webView.loadUrl("file:///android_asset/tos.html");
                webView.loadUrl(indexUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
