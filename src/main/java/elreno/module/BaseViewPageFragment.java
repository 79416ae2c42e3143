package elreno.module;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.sportinginnovations.elreno.fan360.config.TabConfig;
import com.sportinginnovations.elreno.fan360.config.ViewDescriptorConfig;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewType;

import java.util.Collection;

import retrofit2.Call;

import elreno.ElrenoConfig;
import elreno.module.main.ConfigurableTab;
import elreno.module.main.view.ElrenoViewHolder;
import elreno.service.retrofit.RetrofitViewPageService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.util.ViewDescriptorUtils;
import elreno.view.ElrenoRecyclerAdapter;
import elreno.view.ElrenoRecyclerFragment;

/**
 * A page the server describes: the organization's view page of the tab's type (its
 * {@link ViewDescriptorConfig}), shown as one described view per descriptor, with the pull to
 * refresh, error and no-data states of {@link ElrenoRecyclerFragment}.
 */
public class BaseViewPageFragment extends ElrenoRecyclerFragment<ViewDescriptorConfig, BaseViewPageFragment.ViewPageAdapter>
        implements ConfigurableTab {

    private TabConfig mTabConfig;

    @Override
    public void configureTab(TabConfig tabConfig) {
        mTabConfig = tabConfig;
    }

    /**
     * The page type asked for: the tab's type; null (nothing to ask for) without a tab.
     */
    @Nullable
    protected String getPageType() {
        return mTabConfig == null || mTabConfig.type == null ? null : mTabConfig.type.name();
    }

    @Nullable
    public ActionBar getActionBar() {
        return getAppCompatActivity() == null ? null : getAppCompatActivity().getSupportActionBar();
    }

    @Override
    public Call<ViewDescriptorConfig> refresh(String cacheControl) {
        final String pageType = getPageType();
        if (pageType == null) {
            return null;
        }
        return RetrofitFan360ServiceProvider.getRetrofitServiceForClass(getContext(), RetrofitViewPageService.class)
                .getViewPageConfigByType(ElrenoConfig.organizationMnemonic(), pageType, cacheControl);
    }

    @Override
    protected ViewPageAdapter generateAdapter(ViewDescriptorConfig withData) {
        return new ViewPageAdapter(withData == null ? null : withData.viewDescriptors);
    }

    @Override
    protected void addDataToAdapter(ViewPageAdapter adapter, ViewDescriptorConfig data) {
        super.addDataToAdapter(adapter, data);
        if (data != null && data.viewDescriptors != null) {
            adapter.addAll(data.viewDescriptors);
        }
    }

    /**
     * One row per descriptor: the described view of its type, bound to it. A type without a view
     * gets an empty row.
     */
    public static class ViewPageAdapter extends ElrenoRecyclerAdapter<ViewDescriptor, ElrenoViewHolder<ViewDescriptor>> {

        public ViewPageAdapter(Collection<ViewDescriptor> data) {
            super(data);
        }

        @Override
        public int getItemViewType(int position) {
            final ViewType type = getItem(position).type;
            return type == null ? -1 : type.ordinal();
        }

        @NonNull
        @Override
        public ElrenoViewHolder<ViewDescriptor> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = viewType < 0 ? null
                    : ViewDescriptorUtils.generateDescribedViewForType(parent.getContext(), ViewType.values()[viewType]);
            if (view == null) {
                view = new View(parent.getContext());
            }
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ElrenoViewHolder<>(view, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ElrenoViewHolder<ViewDescriptor> holder, int position) {
            holder.update(getItem(position));
        }
    }
}
