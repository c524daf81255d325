/*
 * Toggles the owner's progress bar around each page load, showing it when a page starts and hiding
 * it when it finishes; owner.progressBar must be set before the first load begins.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewLoadingListener extends WebViewClient {
    public final MainMenuDialogs owner;

    public WebViewLoadingListener(MainMenuDialogs owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        owner.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        owner.progressBar.setVisibility(View.VISIBLE);
    }
}
