package elreno.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.ConfigTypeCode;
import com.sportinginnovations.elreno.fan360.config.ConfigWrapper;
import com.sportinginnovations.elreno.fan360.config.TabConfig;
import com.sportinginnovations.elreno.fan360.config.TabListConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.ElrenoConfig;
import elreno.module.ElrenoActivity;
import elreno.module.auth.TermsActivity;
import elreno.service.CacheControl;
import elreno.service.retrofit.RetrofitConfigService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.setting.ElrenoSettings;
import elreno.util.LocalizedStringUtil;
import elreno.util.TabUtil;
import elreno.view.PagerSlidingTabStrip;
import elreno.view.TabNameProvider;
import elreno.view.TabsAdapter;

/**
 * The home screen: one tab per entry of the organization's home tab config, each the fragment that
 * TabUtil names for its type. The terms must be accepted first.
 */
public class HomeActivity extends ElrenoActivity implements Callback<ConfigWrapper<TabListConfig>> {

    private TabsAdapter mAdapter;
    private ViewPager mViewPager;

    @Override
    public int getContentResourceID() {
        return R.layout.home_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewPager = findViewById(R.id.viewPager);
        PagerSlidingTabStrip tabStrip = findViewById(R.id.tabStrip);
        mAdapter = new TabsAdapter(this, tabStrip);
        mViewPager.setAdapter(mAdapter);
        tabStrip.setViewPager(mViewPager);
        tabStrip.setIndicatorColor(ElrenoConfig.callToActionHighlight(this));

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
                finish();
            }
        }
    }

    private void loadTabs() {
        showProgress();
        RetrofitConfigService service = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(this, RetrofitConfigService.class);
        service.getTabConfigByType(ElrenoConfig.organizationMnemonic(), ConfigTypeCode.ELRENO_HOME_TABS,
                CacheControl.DEFAULT_STALE_REVALIDATE).enqueue(this);
    }

    @Override
    public void onResponse(Call<ConfigWrapper<TabListConfig>> call, Response<ConfigWrapper<TabListConfig>> response) {
        if (isFinishing()) {
            return;
        }
        hideProgress();
        if (!response.isSuccessful() || response.body() == null || response.body().config == null) {
            ElrenoLogger.showDebugMessage(this, response);
            onFailure(call, null);
            return;
        }
        TabListConfig config = response.body().config;
        if (config.tabs == null || mAdapter.getCount() > 0) {
            return;
        }
        for (TabConfig tab : config.tabs) {
            String fragmentName = tab.type == null ? null : TabUtil.getFragmentForTabType(tab.type);
            if (fragmentName == null) {
                continue;
            }
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentName);
            if (fragment instanceof ConfigurableTab) {
                ((ConfigurableTab) fragment).configureTab(tab);
            }
            String name = fragment instanceof TabNameProvider ? ((TabNameProvider) fragment).getTabName() : null;
            mAdapter.addPage(TextUtils.isEmpty(name) ? LocalizedStringUtil.getString(this, tab.name) : name, fragment);
        }
        if (config.defaultTab >= 0 && config.defaultTab < mAdapter.getCount()) {
            mViewPager.setCurrentItem(config.defaultTab);
        }
    }

    @Override
    public void onFailure(Call<ConfigWrapper<TabListConfig>> call, Throwable t) {
        if (isFinishing()) {
            return;
        }
        hideProgress();
        ElrenoLogger.showGenericError(this, t);
    }
}
