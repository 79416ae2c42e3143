/*
 * Hosts a FullWebViewFragment and gives it the activity's extras as arguments. When the launching
 * intent carries a data URI that begins with the authenticated deep link scheme, its url,
 * requestHeader and user agent query values are copied into those extras under the descriptor arg
 * names. The fragment is created and placed in the container in onPostCreate, after parseExtras
 * has filled mExtras. Back presses go to the fragment's own history first, and the home button
 * finishes the activity.
 */
package elreno.module.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadataType;

import elreno.ElrenoConfig;
import elreno.module.ModuleActivity;

public class FullWebViewActivity extends ModuleActivity {

    /**
     * These keys are the deep link arg names from DescriptorMetadataType, so extras from a deep
     * link and from a normal launch use the same names.
     */
    public final static String EXTERNAL_URL_KEY = DescriptorMetadataType.EXTERNAL_URL.getDeepLinkArgName();
    public final static String REQUEST_HEADER_KEY = DescriptorMetadataType.REQUEST_HEADER.getDeepLinkArgName();
    public final static String USER_AGENT_KEY = DescriptorMetadataType.USER_AGENT.getDeepLinkArgName();
    private FullWebViewFragment fullWebViewFragment;
    private Bundle mExtras;

    @Override
    public int getContentResourceID() {
        return R.layout.activity_full_web_view;
    }

    @Override
    public void parseExtras(@Nullable final Bundle extras) {
        super.parseExtras(extras);
        mExtras = null == extras ? new Bundle() : extras;

        final Intent intent = getIntent();
        final Uri data = intent.getData();
        // The scheme check is a plain string prefix test on the whole URI; query values that are
        // absent are stored as null.
        if (null != data && data.toString().startsWith(ElrenoConfig.getAuthenticatedDeepLinkScheme())) {
            mExtras.putString(EXTERNAL_URL_KEY, data.getQueryParameter("url"));
            mExtras.putString(REQUEST_HEADER_KEY, data.getQueryParameter("requestHeader"));
            mExtras.putString(USER_AGENT_KEY,
                    data.getQueryParameter(DescriptorMetadataType.USER_AGENT.getDeepLinkArgName()));
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fullWebViewFragment = generateWebviewFragment();
        // mExtras is null only if parseExtras has not run, in which case the fragment gets no
        // arguments.
        if (null != mExtras) {
            fullWebViewFragment.setArguments(mExtras);
        }
        fragmentManager.beginTransaction().replace(R.id.fragmentContainer, fullWebViewFragment).commit();
    }

    protected FullWebViewFragment generateWebviewFragment() {
        return new FullWebViewFragment();
    }

    @Override
    public void onBackPressed() {
        // navigateBack returning true means the web view handled the press, so the activity stays
        // open.
        if (fullWebViewFragment.navigateBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean showSponsorLogo() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
