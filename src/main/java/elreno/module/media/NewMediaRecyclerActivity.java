/*
 * Shows media headline feeds as swipeable tabs built from one tab list config fetched from the
 * server. The launch URI supplies an org id and an optional tab override. onCreate connects the
 * pager, the adapter and the tab strip, and adds a page listener that sends an analytics event
 * with the selected tab's name. onPostCreate requests the config while the adapter is empty.
 * onResponse keeps the tabs carrying MEDIA metadata in mTabConfig, builds one recycler fragment
 * per kept tab and selects the requested tab. mTabConfig is shared between the response handler
 * and the listener, which reads it by page position.
 */
package elreno.module.media;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.ConfigTypeCode;
import com.sportinginnovations.elreno.fan360.config.ConfigWrapper;
import com.sportinginnovations.elreno.fan360.config.TabConfig;
import com.sportinginnovations.elreno.fan360.config.TabListConfig;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadata;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadataType;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.ElrenoConfig;
import elreno.domain.ElrenoGACategory;
import elreno.java8.ElrenoCollectors;
import elreno.java8.ElrenoOptional;
import elreno.java8.ElrenoStream;
import elreno.manager.FirebaseAnalyticsManager;
import elreno.module.ModuleActivity;
import elreno.module.main.ElrenoLogger;
import elreno.module.media.news.MediaRecyclerTabFragment;
import elreno.service.ElrenoError;
import elreno.service.retrofit.RetrofitConfigService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.util.LocalizedStringUtil;
import elreno.view.PagerSlidingTabStrip;
import elreno.view.TabsAdapter;

public class NewMediaRecyclerActivity extends ModuleActivity implements Callback<ConfigWrapper<TabListConfig>> {

    private TabsAdapter mAdapter;
    private int mOverrideTab = -1;
    /**
     * Stays null until the config arrives, and the page listener ignores selections until then.
     */
    private List<TabConfig> mTabConfig;
    private ViewPager mViewPager;
    private String mOrgMnemonic;

    @Override
    public void parseExtras(Bundle bundle) {
        super.parseExtras(bundle);

        if (getIntent() == null || getIntent().getData() == null) {
            return;
        }

        Uri uri = getIntent().getData();
        mOrgMnemonic = uri.getQueryParameter("orgId");
        try {
            // A missing or non-numeric "tab" parameter throws here and falls back to -1, meaning
            // the config default is used.
            mOverrideTab = Integer.parseInt(uri.getQueryParameter("tab"));
        } catch (Exception e) {
            mOverrideTab = -1;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewPager = findViewById(R.id.viewPager);

        PagerSlidingTabStrip mTabStrip = findViewById(R.id.tabStrip);

        mAdapter = new TabsAdapter(this, mTabStrip);

        mViewPager.setAdapter(mAdapter);
        // Keeps three pages on each side of the visible one alive.
        mViewPager.setOffscreenPageLimit(3);

        if (mTabStrip != null) {
            mTabStrip.setViewPager(mViewPager);
            mTabStrip.setIndicatorColor(ElrenoConfig.callToActionHighlight(this));

            mTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (mTabConfig == null) {
                        return;
                    }

                    // Page position is used directly as an index into mTabConfig, which relies on
                    // each kept tab having exactly one page.
                    TabConfig tab = mTabConfig.get(position);

                    if (tab != null) {
                        FirebaseAnalyticsManager.getInstance(getBaseContext())
                                                .sendGAEvent(NewMediaRecyclerActivity.this, R.string.ga_use_media_tab, ElrenoGACategory.MEDIA, LocalizedStringUtil.getString(getBaseContext(), tab.name));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        showProgress();

        if (mAdapter != null && mAdapter.getCount() == 0) {
            final RetrofitConfigService configService = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitConfigService.class);
            // The result arrives asynchronously in onResponse or onFailure on this activity.
            configService.getTabConfigByType(mOrgMnemonic, ConfigTypeCode.ELRENO_MEDIA_HEADLINES, null).enqueue(this);
        }
    }

    @Override
    public int getContentResourceID() {
        return R.layout.media_tabs_activity;
    }

    @Override
    public void onResponse(Call<ConfigWrapper<TabListConfig>> call, Response<ConfigWrapper<TabListConfig>> response) {
        // A non-2xx status or null body becomes a failure with a fresh ElrenoError instead of a
        // null Throwable.
        if (!response.isSuccessful() || response.body() == null) {
            ElrenoLogger.showDebugMessage(this, response);
            onFailure(call, new ElrenoError());
            return;
        }

        ConfigWrapper<TabListConfig> tabListWrapper = response.body();
        // The same object as tabListWrapper.config, which the filter below reads again.
        TabListConfig tabConfig = tabListWrapper.config;

        // Keeps only the tabs that produce a page, so list positions match page positions.
        mTabConfig = ElrenoStream
                .of(tabListWrapper.config.tabs)
                .filter(t -> ElrenoStream
                        .of(t.metaData)
                        .filter(m -> m.type.equals(DescriptorMetadataType.MEDIA))
                        .findFirst()
                        .isPresent())
                .collect(ElrenoCollectors.toList());

        // fromTab looks up the same MEDIA entry the filter required, so the optional filter only
        // guards against an empty result.
        mAdapter.addPages(ElrenoStream
                                  .of(mTabConfig)
                                  .map(this::fromTab)
                                  .filter(ElrenoOptional::isPresent)
                                  .map(ElrenoOptional::get)
                                  .collect(ElrenoCollectors.toList()));

        // For example, with config tabs A, B and C where only A and C have MEDIA metadata,
        // mTabConfig is [A, C]. A defaultTab of 2 picks C, and indexOf gives page 1. A default of
        // 1 picks B, which has no page, so the result is -1. An out-of-range override also gives
        // -1.
        int index = mOverrideTab == -1 ? tabConfig.defaultTab : mOverrideTab;
        // The index counts config tabs: its page is that tab's place among the kept ones.
        index = index >= 0 && index < tabConfig.tabs.size() ? mTabConfig.indexOf(tabConfig.tabs.get(index)) : -1;

        // A tab without a page leaves the current page selected.
        if (index >= 0) {
            mViewPager.setCurrentItem(index);
        }

        hideProgress();
    }

    @Override
    public void onFailure(Call<ConfigWrapper<TabListConfig>> call, Throwable t) {
        ElrenoLogger.showGenericError(this, t);
        hideProgress();
    }

    /**
     * Returns empty for a tab without MEDIA metadata; otherwise builds a fragment from the org id,
     * that metadata's value and the tab's localized name.
     */
    private ElrenoOptional<MediaRecyclerTabFragment> fromTab(TabConfig tab) {
        return ElrenoStream
                .of(tab.metaData)
                .filter(m -> m.type.equals(DescriptorMetadataType.MEDIA))
                .findFirst()
                .map(m -> MediaRecyclerTabFragment.newInstance(mOrgMnemonic, m.value, LocalizedStringUtil.getString(this, tab.name)));
    }

}
