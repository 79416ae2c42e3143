package elreno.module.auth;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import elreno.module.main.FullWebViewActivity;
import elreno.module.main.FullWebViewFragment;
import elreno.util.TwitterUtil;

/**
 * Twitter's authorization page (TwitterUtil.signInTwitter) in the app's own web view. When the page
 * sends the user to TwitterUtil.CALLBACK_URL, it finishes with the result SignInSelectionActivity
 * waits for: result code TwitterUtil.REQUEST_CODE, extra "access key" = the OAuth verifier. Left by
 * back, it answers cancelled.
 */
public class TwitterAuthorizeActivity extends FullWebViewActivity {

    @Override
    protected FullWebViewFragment generateWebviewFragment() {
        return new AuthorizeFragment();
    }

    /** True when the page went to the callback, which ends the sign-in's page. */
    boolean onCallback(String url) {
        if (url == null || !url.startsWith(TwitterUtil.CALLBACK_URL)) {
            return false;
        }
        setResult(TwitterUtil.REQUEST_CODE, new Intent().putExtra("access key", Uri.parse(url).getQueryParameter("oauth_verifier")));
        finish();
        return true;
    }

    public static class AuthorizeFragment extends FullWebViewFragment {

        @Override
        protected WebViewClient initWebViewClient() {
            return new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return ((TwitterAuthorizeActivity) requireActivity()).onCallback(url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    hideProgress();
                }
            };
        }
    }
}
