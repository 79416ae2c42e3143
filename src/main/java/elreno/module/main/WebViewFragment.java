package elreno.module.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.sportinginnovations.elreno.core.R;

import java.util.Map;

import elreno.module.BaseModuleFragment;

/**
 * A web page in the app: a WebView (id webView) in the layout that getLayoutResource names, with
 * JavaScript and DOM storage on, the client that initWebViewClient gives, and back going back in the
 * page's history first.
 */
public abstract class WebViewFragment extends BaseModuleFragment {

    private WebView mWebView;

    private String mBaseUserAgent;

    public abstract int getLayoutResource();

    protected WebViewClient initWebViewClient() {
        return new WebViewClient();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutResource(), container, false);
        mWebView = root.findViewById(R.id.webView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(initWebViewClient());
        return root;
    }

    public WebView getWebView() {
        return mWebView;
    }

    /**
     * Loads the page; a user agent extra is added to the WebView's own user agent.
     */
    public void loadUrl(String url, @Nullable String userAgentExtra) {
        loadUrl(url, userAgentExtra, null);
    }

    public void loadUrl(String url, @Nullable String userAgentExtra, @Nullable Map<String, String> headers) {
        if (mWebView == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (!TextUtils.isEmpty(userAgentExtra)) {
            WebSettings settings = mWebView.getSettings();
            if (mBaseUserAgent == null) {
                mBaseUserAgent = settings.getUserAgentString();
            }
            settings.setUserAgentString(mBaseUserAgent + " " + userAgentExtra);
        }
        if (headers == null || headers.isEmpty()) {
            mWebView.loadUrl(url);
        } else {
            mWebView.loadUrl(url, headers);
        }
    }

    /**
     * Goes back in the page's history; false when there is nothing to go back to.
     */
    public boolean navigateBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }
}
