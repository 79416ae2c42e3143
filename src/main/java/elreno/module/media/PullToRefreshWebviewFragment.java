/*
 * A web page fragment that loads one URL with an optional user-agent extra and reloads it when the
 * user pulls to refresh. newInstance stores both values as arguments, and parseArguments reads
 * them back into fields. onCreateView sets up the refresh layout, posts showProgress and loads the
 * URL. The WebViewClient clears both indicators when a page finishes, reports load errors, and
 * sends any link other than the start URL to another app.
 */
package elreno.module.media;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sportinginnovations.elreno.core.R;

import elreno.ElrenoConfig;
import elreno.module.main.FullWebViewActivity;
import elreno.module.main.ElrenoLogger;
import elreno.module.main.WebViewFragment;

public class PullToRefreshWebviewFragment extends WebViewFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The user-agent extra uses the key defined in FullWebViewActivity, so both classes read and
     * write that value under one key.
     */
    private static final String URL_ARG = "url";

    private String mUrl;
    private String mUserAgentExtra;
    private SwipeRefreshLayout mPullRefreshView;

    public static PullToRefreshWebviewFragment newInstance(String url, String userAgentExtra) {
        PullToRefreshWebviewFragment fragment = new PullToRefreshWebviewFragment();

        Bundle args = new Bundle();
        args.putString(URL_ARG, url);
        args.putString(FullWebViewActivity.USER_AGENT_KEY, userAgentExtra);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void parseArguments(Bundle arguments) {
        super.parseArguments(arguments);
        // Without a URL argument, neither field is set and both stay null.
        if (arguments == null || !arguments.containsKey(URL_ARG)) {
            return;
        }

        mUrl = arguments.getString(URL_ARG);
        mUserAgentExtra = arguments.getString(FullWebViewActivity.USER_AGENT_KEY, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        mPullRefreshView = root.findViewById(R.id.pullToRefreshContainer);
        // The layout returned by getLayoutResource must contain pullToRefreshContainer; otherwise
        // findViewById returns null and this call throws.
        mPullRefreshView.setColorSchemeColors(ElrenoConfig.callToActionColor(getContext()));
        mPullRefreshView.setOnRefreshListener(this);

        // Show the progress indicator once the view is attached
        Handler handler = new Handler();
        handler.post(this::showProgress);

        loadUrl(mUrl, mUserAgentExtra);
        return root;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.web_view_fragment;
    }

    @Override
    protected WebViewClient initWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The user-facing message is the WebView's raw description, and the detailed text
                // combines the error code, description and failing URL.
                String errorDetails = getActivity().getString(R.string.web_loading_error_template, errorCode, description, failingUrl);
                String friendlyErrorMessage = description;
                ElrenoLogger.showPrettyError(getApplicationContext(), errorDetails, friendlyErrorMessage);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Clears both the first-load progress and the refresh spinner, so a reload always
                // ends here.
                hideProgress();
                mPullRefreshView.setRefreshing(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Compares exact strings: only the start URL loads inside the WebView. Returning
                // true for any other URL, even one on the same site, cancels that load and hands
                // it to launchExternalUrl.
                if (url.equals(mUrl)) {
                    return false;
                }

                launchExternalUrl(url);
                return true;
            }
        };
    }

    private void launchExternalUrl(String link) {
        try {
            if (link != null) {
                Intent toLaunch;

                // tel: links open the dialer, and if no app resolves ACTION_DIAL, the intent
                // switches to ACTION_VIEW.
                if (link.startsWith("tel:")) {
                    toLaunch = new Intent(Intent.ACTION_DIAL, Uri.parse(link));
                    if (toLaunch.resolveActivity(getApplicationContext().getPackageManager()) == null) {
                        toLaunch.setAction(Intent.ACTION_VIEW);
                    }
                } else {
                    toLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                }

                startActivity(toLaunch);
            }
        } catch (IllegalArgumentException | NullPointerException | ActivityNotFoundException ignored) {
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the page currently shown; the spinner started by the gesture is stopped in
        // onPageFinished.
        getWebView().reload();
    }

}
