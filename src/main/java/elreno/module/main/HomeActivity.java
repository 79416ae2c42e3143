/*
 * Sets up a ViewPager with a tab strip, then builds no tabs until the terms are accepted. Once
 * they are, loadTabs takes the main config either from ElrenoConfigProvider's live data or from a
 * network call answered by this activity's Callback methods, and both routes end in buildTabs.
 * buildTabs creates a fragment for each tab whose type TabUtil knows, configures it if it is a
 * ConfigurableTab, and adds it under a name. Declining the terms finishes the activity.
 */
package elreno.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.MainElrenoConfig;
import com.sportinginnovations.elreno.fan360.config.TabConfig;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.ElrenoConfig;
import elreno.module.ModuleActivity;
import elreno.module.auth.TermsActivity;
import elreno.providers.ElrenoConfigProvider;
import elreno.providers.PushDialogProvider;
import elreno.service.CacheControl;
import elreno.service.retrofit.RetrofitOrganizationService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.setting.ElrenoSettings;
import elreno.util.LocalizedStringUtil;
import elreno.util.TabUtil;
import elreno.view.PagerSlidingTabStrip;
import elreno.view.TabNameProvider;
import elreno.view.TabsAdapter;

/**
 * The home screen: one tab per tab of the organization's main config, each the fragment that
 * TabUtil names for its type. The terms must be accepted first; then the push prompt shows, the
 * first time.
 */
public class HomeActivity extends ModuleActivity implements Callback<MainElrenoConfig> {

    /**
     * Holds the tab pages. buildTabs fills it only while it is still empty.
     */
    private TabsAdapter mAdapter;
    private ViewPager mViewPager;

    @Override
    public int getContentResourceID() {
        return R.layout.home_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The home is where the app starts: there is no up.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        mViewPager = findViewById(R.id.viewPager);
        PagerSlidingTabStrip tabStrip = findViewById(R.id.tabStrip);
        mAdapter = new TabsAdapter(this, tabStrip);
        mViewPager.setAdapter(mAdapter);
        tabStrip.setViewPager(mViewPager);
        tabStrip.setIndicatorColor(ElrenoConfig.callToActionHighlight(this));

        // Without accepted terms, the tabs wait until TermsActivity returns RESULT_OK in
        // onActivityResult.
        if (!ElrenoSettings.getInstance(this).hasAcceptedTerms()) {
            startActivityForResult(new Intent(this, TermsActivity.class), TermsActivity.TERMS_REQUEST);
        } else {
            loadTabs();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TermsActivity.TERMS_REQUEST) {
            if (resultCode == RESULT_OK) {
                loadTabs();
            } else {
                // Any other result, including the RESULT_CANCELED that the back button gives,
                // closes the home screen.
                finish();
            }
        }
    }

    /**
     * The main config that the sign-in flow loaded, as it changes; when none is loaded (the home
     * opened straight from a deep link), it is asked for here.
     */
    private void loadTabs() {
        // The push prompt is offered on each call of loadTabs when the app has push;
        // PushDialogProvider decides whether it actually shows.
        if (ElrenoConfig.hasPush()) {
            PushDialogProvider.showPushDialogIfNotOptedOut(this);
        }
        LiveData<MainElrenoConfig> config = ElrenoConfigProvider.getInstance(this).getObservableConfigData();
        if (config != null) {
            // The observer is tied to this activity's lifecycle, so a later config update calls
            // buildTabs again; the page count check there keeps tabs from being added twice.
            config.observe(this, this::buildTabs);
        } else {
            // The progress shown here is hidden in onResponse or onFailure.
            showProgress();
            RetrofitFan360ServiceProvider.getRetrofitServiceForClass(this, RetrofitOrganizationService.class)
                    .getNavigationConfigForOrg(ElrenoConfig.organizationMnemonic(), CacheControl.DEFAULT)
                    .enqueue(this);
        }
    }

    private void buildTabs(MainElrenoConfig config) {
        List<TabConfig> tabs = config == null ? null : config.tabs;
        // A null config or tab list leaves the pager empty. Once any page exists, later configs
        // are ignored, so a changed tab list takes effect only when the activity is recreated.
        if (tabs == null || mAdapter.getCount() > 0) {
            return;
        }
        for (TabConfig tab : tabs) {
            // Tabs with no type, or with a type TabUtil has no fragment for, are skipped. For
            // example, a config of three tabs, one of them of an unknown type, gives two pages.
            String fragmentName = tab.type == null ? null : TabUtil.getFragmentForTabType(tab.type);
            if (fragmentName == null) {
                continue;
            }
            // configureTab runs before getTabName is read, so a fragment can take its name from
            // its config.
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentName);
            if (fragment instanceof ConfigurableTab) {
                ((ConfigurableTab) fragment).configureTab(tab);
            }
            String name = fragment instanceof TabNameProvider ? ((TabNameProvider) fragment).getTabName() : null;
            // A non-empty name from the fragment itself wins; otherwise the tab's localized name
            // is used.
            mAdapter.addPage(TextUtils.isEmpty(name) ? LocalizedStringUtil.getString(this, tab.name) : name, fragment);
        }
    }

    @Override
    public void onResponse(Call<MainElrenoConfig> call, Response<MainElrenoConfig> response) {
        // A reply that arrives after the activity has started finishing is dropped, so no views or
        // toasts are touched.
        if (isFinishing()) {
            return;
        }
        hideProgress();
        if (!response.isSuccessful()) {
            // An HTTP error goes through onFailure with a null Throwable, so the generic error
            // message shows.
            onFailure(call, null);
            return;
        }
        buildTabs(response.body());
    }

    @Override
    public void onFailure(Call<MainElrenoConfig> call, Throwable t) {
        if (isFinishing()) {
            return;
        }
        hideProgress();
        // The pager stays empty, and the user sees the generic error message while the cause goes
        // to the log.
        ElrenoLogger.showGenericError(this, t);
    }
}
