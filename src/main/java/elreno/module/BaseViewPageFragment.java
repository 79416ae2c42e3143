package elreno.module;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.sportinginnovations.elreno.fan360.config.TabConfig;
import com.sportinginnovations.elreno.fan360.config.ViewDescriptorConfig;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewType;

import java.util.Collection;

import retrofit2.Call;

import elreno.ElrenoConfig;
import elreno.java8.ElrenoConsumer;
import elreno.module.main.ConfigurableTab;
import elreno.module.main.view.ElrenoViewHolder;
import elreno.module.video.ElrenoExoPlayerHelper;
import elreno.module.video.ElrenoVideoViewListener;
import elreno.module.video.VideoScrollListener;
import elreno.service.retrofit.RetrofitViewPageService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.util.ViewDescriptorUtils;
import elreno.view.ElrenoRecyclerAdapter;
import elreno.view.ElrenoRecyclerFragment;

/**
 * A page the server describes: the organization's view page of the tab's type (its
 * {@link ViewDescriptorConfig}), shown as one described view per descriptor, with the pull to
 * refresh, error and no-data states of {@link ElrenoRecyclerFragment}. Its video cards are registered
 * with a {@link VideoScrollListener} while they are in the list (as the Settings' autoplay allows),
 * and get the page's resume and pause.
 */
public class BaseViewPageFragment extends ElrenoRecyclerFragment<ViewDescriptorConfig, BaseViewPageFragment.ViewPageAdapter>
        implements ConfigurableTab, RecyclerView.OnChildAttachStateChangeListener {

    private TabConfig mTabConfig;
    private final VideoScrollListener mVideoScrollListener = new VideoScrollListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnScrollListener(mVideoScrollListener);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRecyclerView().addOnChildAttachStateChangeListener(this);
        // The bounds are the list's as laid out on the shown (resumed) page.
        getRecyclerView().addOnLayoutChangeListener((list, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (isResumed()) {
                mVideoScrollListener.setupBounds(list);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        forEachVideo(video -> {
            video.onResume();
            // Registered anew, as the Settings' autoplay allows now.
            mVideoScrollListener.removeVideo(video);
            register(video);
        });
        mVideoScrollListener.setupBounds(getRecyclerView());
    }

    @Override
    public void onPause() {
        super.onPause();
        forEachVideo(ElrenoVideoViewListener::onPause);
    }

    @Override
    public void onDestroyView() {
        // The cards go with the list: their players are freed (and their cached views dropped).
        forEachVideo(video -> {
            mVideoScrollListener.removeVideo(video);
            video.releasePlayer();
        });
        super.onDestroyView();
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View row) {
        final ElrenoVideoViewListener video = videoOf(row);
        if (video != null) {
            register(video);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View row) {
        final ElrenoVideoViewListener video = videoOf(row);
        if (video != null) {
            mVideoScrollListener.removeVideo(video);
        }
    }

    /**
     * A video card plays as the list scrolls only on the shown (resumed) page, and as the Settings'
     * autoplay allows.
     */
    private void register(ElrenoVideoViewListener video) {
        if (isResumed() && ElrenoExoPlayerHelper.shouldAutoPlay(getContext())) {
            mVideoScrollListener.addVideo(video);
        }
    }

    private void forEachVideo(ElrenoConsumer<ElrenoVideoViewListener> action) {
        final RecyclerView list = getRecyclerView();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            final ElrenoVideoViewListener video = videoOf(list.getChildAt(i));
            if (video != null) {
                action.accept(video);
            }
        }
    }

    /**
     * The video card of a row: the row itself, or the card that a communication row (such as
     * InfoCommRowView) holds as its child.
     */
    @Nullable
    private static ElrenoVideoViewListener videoOf(View row) {
        final View card = !(row instanceof ElrenoVideoViewListener) && row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 0 ? ((ViewGroup) row).getChildAt(0) : row;
        return card instanceof ElrenoVideoViewListener ? (ElrenoVideoViewListener) card : null;
    }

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
