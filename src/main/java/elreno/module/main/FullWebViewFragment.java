/*
 * Loads one web page that fills the fragment's view. The URL, header and user agent come either
 * from arguments through parseArguments or from the tab config through configureTab. onCreateView
 * passes them to the base class's loadUrl once the view exists, so the fields must be set before
 * that. Pull to refresh is off, and the progress indicator is hidden when a page finishes loading.
 */
package elreno.module.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.TabConfig;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadata;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadataType;

import java.util.Collections;
import java.util.Map;

/**
 * A whole-screen web page: the URL, request header ("Name: value") and user agent extra of its
 * arguments (FullWebViewActivity's deep link), or of its tab's config as a WEBVIEW home tab.
 */
public class FullWebViewFragment extends WebViewFragment implements ConfigurableTab {

    private String mUrl;
    private String mRequestHeader;
    private String mUserAgent;

    @Override
    public void parseArguments(@Nullable Bundle arguments) {
        super.parseArguments(arguments);
        if (arguments != null) {
            // For each key that is absent, the current field is kept, so arguments only override
            // values that are present.
            mUrl = arguments.getString(FullWebViewActivity.EXTERNAL_URL_KEY, mUrl);
            mRequestHeader = arguments.getString(FullWebViewActivity.REQUEST_HEADER_KEY, mRequestHeader);
            mUserAgent = arguments.getString(FullWebViewActivity.USER_AGENT_KEY, mUserAgent);
        }
    }

    @Override
    public void configureTab(TabConfig tabConfig) {
        // Replaces the URL even when navigationValue is null. Metadata of other types is ignored,
        // and if one type appears more than once, the last entry wins.
        mUrl = tabConfig.navigationValue;
        if (tabConfig.metaData != null) {
            for (DescriptorMetadata metadata : tabConfig.metaData) {
                if (metadata.type == DescriptorMetadataType.REQUEST_HEADER) {
                    mRequestHeader = metadata.value;
                } else if (metadata.type == DescriptorMetadataType.USER_AGENT) {
                    mUserAgent = metadata.value;
                }
            }
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.web_view_fragment;
    }

    @Override
    protected WebViewClient initWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideProgress();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Turns off the pull-to-refresh container around the page.
        root.findViewById(R.id.pullToRefreshContainer).setEnabled(false);
        // The fields are read here, so configureTab or parseArguments must have run before the
        // view is created.
        loadUrl(mUrl, mUserAgent, requestHeaders());
        return root;
    }

    private Map<String, String> requestHeaders() {
        // Example: "X-Team: 12" has its colon at index 6, giving the header name "X-Team" with the
        // value "12". Only the first colon splits, so a value may hold colons. A header with no
        // colon, or one that starts with a colon, gives no headers, and null is passed to loadUrl.
        int colon = TextUtils.isEmpty(mRequestHeader) ? -1 : mRequestHeader.indexOf(':');
        if (colon <= 0) {
            return null;
        }
        return Collections.singletonMap(mRequestHeader.substring(0, colon).trim(), mRequestHeader.substring(colon + 1).trim());
    }
}
