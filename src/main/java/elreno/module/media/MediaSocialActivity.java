/*
 * Builds a tabbed pager of social media pages from a tab list config fetched from the server.
 * parseExtras reads an org id and an optional tab override from the launch URI. onCreate connects
 * the ViewPager, a TabsAdapter and the tab strip. onPostCreate sends the config request with this
 * activity as the Retrofit callback. onResponse passes the first config wrapper to
 * buildTabsFromConfig, which turns each usable tab into a web page or a Twitter timeline page and
 * then selects the override tab or the default tab. An unsuccessful, null or empty response goes
 * through onFailure, which shows a generic error and hides the progress indicator.
 */
package elreno.module.media;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.ConfigTypeCode;
import com.sportinginnovations.elreno.fan360.config.ConfigWrapper;
import com.sportinginnovations.elreno.fan360.config.TabConfig;
import com.sportinginnovations.elreno.fan360.config.TabListConfig;
import com.sportinginnovations.elreno.fan360.config.social.SocialTabType;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadata;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadataType;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.NavigationType;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.ElrenoConfig;
import elreno.java8.ElrenoStream;
import elreno.module.ModuleActivity;
import elreno.module.main.ElrenoLogger;
import elreno.module.media.twitter.MediaTwitterTimelineFragment;
import elreno.service.retrofit.RetrofitConfigService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.util.LocalizedStringUtil;
import elreno.view.PagerSlidingTabStrip;
import elreno.view.TabsAdapter;

public class MediaSocialActivity extends ModuleActivity implements Callback<List<ConfigWrapper<TabListConfig>>> {

    private TabsAdapter mAdapter;
    /**
     * -1 means no override, so the config's defaultTab decides the starting tab.
     */
    private int mOverrideTab = -1;
    private ViewPager mViewPager;
    /**
     * Comes from the "orgId" query parameter and stays null when the launch intent has no data
     * URI; it is passed as-is to the config request and to Twitter pages.
     */
    private String mOrgMnemonic;

    @Override
    public void parseExtras(Bundle bundle) {
        super.parseExtras(bundle);

        // With no data URI, both the org id and the tab override keep their defaults.
        if (getIntent() == null || getIntent().getData() == null) {
            return;
        }

        Uri uri = getIntent().getData();
        mOrgMnemonic = uri.getQueryParameter("orgId");
        // A missing "tab" parameter makes Integer.parseInt(null) throw NumberFormatException, and
        // so does non-numeric text; both fall back to -1.
        try {
            mOverrideTab = Integer.parseInt(uri.getQueryParameter("tab"));
        } catch (Exception e){
            mOverrideTab = -1;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewPager = findViewById(R.id.viewPager);
        if(mViewPager != null) {
            // Keeps two pages on each side of the visible one alive.
            mViewPager.setOffscreenPageLimit(2);
        }

        PagerSlidingTabStrip mTabStrip = findViewById(R.id.tabStrip);
        mAdapter = new TabsAdapter(this, mTabStrip);
        mViewPager.setAdapter(mAdapter);

        if (mTabStrip != null) {
            mTabStrip.setViewPager(mViewPager);
            mTabStrip.setIndicatorColor(ElrenoConfig.callToActionHighlight(this));
        }
    }

    @Override
    public int getContentResourceID() {
        return R.layout.media_social_activity;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        showProgress();

        // The request is sent only while the adapter has no pages, because the response appends
        // pages and a second response would duplicate them.
        if (mAdapter != null && mAdapter.getCount() == 0) {
            String orgMnemonic = mOrgMnemonic;
            ConfigTypeCode type = ConfigTypeCode.ELRENO_MEDIA_SOCIAL;
            final RetrofitConfigService configService = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitConfigService.class);
            // enqueue runs the request asynchronously, and Retrofit delivers the result to
            // onResponse or onFailure on the main thread.
            configService.getTabsConfigByType(orgMnemonic, type).enqueue(this);
        }
    }

    @Override
    public void onResponse(Call<List<ConfigWrapper<TabListConfig>>> call, Response<List<ConfigWrapper<TabListConfig>>> response) {
        // A non-2xx status, a null body and an empty list are all handled as failures; onFailure
        // then gets a null Throwable.
        if (!response.isSuccessful() || response.body() == null || response.body().isEmpty()) {
            ElrenoLogger.showDebugMessage(this, response);
            onFailure(call, null);
            return;
        }

        // Only the first wrapper is used, and any later entries are ignored.
        ConfigWrapper<TabListConfig> tabListWrapper = response.body().get(0);

        if (tabListWrapper != null) {
            buildTabsFromConfig(tabListWrapper.config);
        }

        // Progress is hidden even when the wrapper is null and no tabs were built.
        hideProgress();
    }

    @Override
    public void onFailure(Call<List<ConfigWrapper<TabListConfig>>> call, Throwable t) {
        ElrenoLogger.showGenericError(this, t);
        hideProgress();
    }

    private void buildTabsFromConfig(TabListConfig config) {
        if (config == null || config.tabs == null) {
            return;
        }

        // This is a position in config.tabs, not an adapter position, because skipped tabs add no
        // page.
        int index = mOverrideTab == -1 ? config.defaultTab : mOverrideTab;
        int selectedPage = -1;
        // It is incremented at the top of the loop, so skipped tabs still advance it and it stays
        // aligned with config.tabs.
        int configIndex = -1;
        for (TabConfig tab : config.tabs) {
            configIndex++;
            // The page count before this tab; if it grows, the tab's page sits at position
            // pageCount.
            int pageCount = mAdapter.getCount();
            String name = LocalizedStringUtil.getString(this, tab.name);
            String userAgent = getUserAgentExtra(tab.metaData);
            // A tab with no localized name or no navigation type adds no page.
            if (TextUtils.isEmpty(name) || tab.navigationType == null) {
                continue;
            }

            switch (tab.navigationType) {
                case EXTERNAL_URL:
                    mAdapter.addPage(name,
                            PullToRefreshWebviewFragment.newInstance(tab.navigationValue,
                                    userAgent));
                    break;
                case INTERNAL_URL:
                    SocialTabType socialTabType = null;

                    // navigationValue must exactly match a SocialTabType constant name; valueOf
                    // throws on an unknown or null value, and the break then leaves the
                    // INTERNAL_URL case without adding a page.
                    try {
                        socialTabType = SocialTabType.valueOf(tab.navigationValue);
                    } catch (IllegalArgumentException | NullPointerException e) {
                        break;
                    }

                    // Only TWITTER adds a page; other social types are skipped.
                    switch (socialTabType) {
                        case TWITTER:
                            mAdapter.addPage(name, MediaTwitterTimelineFragment.newInstance(mOrgMnemonic));
                            break;
                        default:
                            break;
                    }

                    break;
                default:
                    break;

            }

            // The tab is selected only if the matching config entry actually added a page.
            if (configIndex == index && mAdapter.getCount() > pageCount) {
                selectedPage = pageCount;
            }
        }

        // Example: three config tabs, the first skipped, and defaultTab 2. That leaves two pages,
        // and the page built from config entry 2 (position 1) is selected.
        if (selectedPage != -1) {
            mViewPager.setCurrentItem(selectedPage);
        }
    }

    /**
     * Returns the value of the first USER_AGENT metadata entry, or null when there is none.
     */
    private String getUserAgentExtra(List<DescriptorMetadata> metaData) {
        return ElrenoStream.of(metaData)
                .filter(md -> md.type == DescriptorMetadataType.USER_AGENT)
                .findFirst()
                .map(userAgentMetaData -> userAgentMetaData.value)
                .orElse(null);
    }

}
