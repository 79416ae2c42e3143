/*
 * Feeds a RecyclerView with one FollowedTeamItemView row per descriptor, below a single blank
 * spacer header whose height comes from a dimension resource. Body positions go straight to
 * getItem. notifyItemChanged works in adapter positions, which count the header.
 * updateListWithFollowed merges a fresh follow list into the current descriptors in place. It sets
 * or clears each one's followed flag and follows text, then asks each touched row to rebind.
 */
package elreno.module.favorites;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.FollowedTeamDescriptor;

import java.util.List;
import java.util.Map;

import elreno.java8.ElrenoCollectors;
import elreno.java8.ElrenoFunction;
import elreno.java8.ElrenoStream;
import elreno.module.main.view.ElrenoViewHolder;
import elreno.view.HeaderRecyclerViewAdapter;

/**
 * A RecyclerView Adapter that renders RelatedOrgs as {@link FollowedTeamItemView}s,
 * preceded by a single spacer header.
 */
public class RelatedOrgGroupHeaderRecyclerAdapter extends HeaderRecyclerViewAdapter<FollowedTeamDescriptor, ElrenoViewHolder<FollowedTeamDescriptor>> {
    /**
     * Every body row shares this one view type, so any body holder can be reused for any team.
     */
    private static final int VIEW_TYPE = R.id.elreno_recycler_related_org_group_view_type;
    /**
     * Fixed at construction and applied to every item view created later; submitting a new list
     * does not change it.
     */
    private final boolean mHasChildren;

    public RelatedOrgGroupHeaderRecyclerAdapter(List<FollowedTeamDescriptor> teamsList, boolean hasChildren) {
        super(1, new FollowedTeamItemCallback());
        submitList(teamsList);
        // Stable ids let RecyclerView match rows through getBodyItemId when lists are resubmitted
        // or filtered.
        setHasStableIds(true);
        mHasChildren = hasChildren;
    }

    @Override
    public ElrenoViewHolder<FollowedTeamDescriptor> onCreateHeaderViewHolder(ViewGroup parent, int headerIndex) {
        final Context context = parent.getContext();
        final View header = new View(context);
        final Resources resources = context.getResources();
        // The header is a bare View with full width and a fixed pixel height, giving empty space
        // above the first team row.
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.follow_review_header_height)));
        return new ElrenoViewHolder<>(header, headerIndex);
    }

    @Override
    public ElrenoViewHolder<FollowedTeamDescriptor> onCreateBodyViewHolder(ViewGroup parent, int bodyIndex) {
        final FollowedTeamItemView itemView = new FollowedTeamItemView(parent.getContext());
        itemView.setHasChildren(mHasChildren);
        return new ElrenoViewHolder<>(itemView, bodyIndex);
    }

    @Override
    public long getHeaderItemId(int headerPosition) {
        // The spacer has no identity of its own, so it reports NO_ID.
        return RecyclerView.NO_ID;
    }

    @Override
    public void onBindHeaderViewHolder(ElrenoViewHolder<FollowedTeamDescriptor> headerHolder, int headerPosition) {
        // don't need to bind anything, we're using a header as a spacer
    }

    @Override
    public void onBindBodyViewHolder(ElrenoViewHolder<FollowedTeamDescriptor> bodyHolder, int bodyPosition) {
        final FollowedTeamDescriptor followedTeam = getItem(bodyPosition);
        // A null item is skipped, and the holder keeps whatever it last showed.
        if (followedTeam != null) bodyHolder.update(followedTeam);
    }

    @Override
    public int getBodyViewType(int bodyPosition) {
        return VIEW_TYPE;
    }

    @Override
    public long getBodyItemId(int bodyPosition) {
        final FollowedTeamDescriptor descriptor = getItem(bodyPosition);
        // The row id is derived from the descriptor's string id, so the same team keeps the same
        // row id across filtering and resubmission.
        return descriptor.id.hashCode();
    }

    public void updateListWithFollowed(List<FollowedTeamDescriptor> followedList) {
        // Indexes the follow list by id so each current descriptor needs one lookup; with current
        // items A and C and a follow list holding only C, A is cleared to unfollowed with null
        // text and C takes C's follows text.
        final Map<String, FollowedTeamDescriptor> followedMap =
                ElrenoStream.of(followedList).collect(ElrenoCollectors.toMap(f -> f.id, ElrenoFunction.identity()));

        for (int i = 0; i < getItemCount(); i++) {
            final FollowedTeamDescriptor descriptor = getItem(i);

            if (descriptor != null) {
                final FollowedTeamDescriptor followedTeam = followedMap.get(descriptor.id);
                if (followedTeam != null) {
                    descriptor.followsString = followedTeam.followsString;
                    descriptor.followed = true;
                } else {
                    descriptor.followed = false;
                    descriptor.followsString = null;
                }
                // The descriptor was changed in place rather than replaced, so the row (below the
                // one header) must be told to rebind.
                notifyItemChanged(i + 1);
            }
        }
    }

}
