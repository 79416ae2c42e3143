/*
 * Shows one FollowedTeamDescriptor and acts on its follow button. update stores the descriptor and
 * fills the row from it. The click handler reads that stored descriptor, so update must run before
 * the button can be used. setHasChildren, which callers set apart from update, decides whether a
 * tap opens the child picker or calls the follow service.
 */
package elreno.module.favorites;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.FollowedTeamDescriptor;
import com.sportinginnovations.elreno.fan360.organization.OrgFollowUpdate;

import okhttp3.ResponseBody;

import elreno.manager.AuthenticationManager;
import elreno.module.main.ElrenoLogger;
import elreno.service.retrofit.RetrofitRelatedOrgsService;
import elreno.service.retrofit.callback.ElrenoCallback;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.view.SimpleAssetImageView;
import elreno.view.UpdatableView;

/**
 * A team row of the team search: logo, name, what the fan follows of it, and a follow button. A
 * team with child orgs opens their picker; any other team is followed or unfollowed at once, and
 * "orgsUpdated" is broadcast when that is done.
 */
public class FollowedTeamItemView extends LinearLayout implements UpdatableView<FollowedTeamDescriptor> {

    private final SimpleAssetImageView mLogo;
    private final TextView mName;
    private final TextView mFollows;
    private final Button mFollowButton;
    /**
     * Defaults to false, so a row whose caller never sets it follows or unfollows directly.
     */
    private boolean mHasChildren;
    private FollowedTeamDescriptor mData;

    public FollowedTeamItemView(Context context) {
        super(context);
        inflate(context, R.layout.followed_team_item_view, this);
        // Sets RecyclerView layout params itself, so a row created in code spans the list's width.
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLogo = findViewById(R.id.followedTeamLogo);
        mName = findViewById(R.id.followedTeamName);
        mFollows = findViewById(R.id.followedTeamFollows);
        mFollowButton = findViewById(R.id.followedTeamButton);
        mFollowButton.setOnClickListener(v -> onFollowClicked());
    }

    public void setHasChildren(boolean hasChildren) {
        mHasChildren = hasChildren;
    }

    @Override
    public void update(FollowedTeamDescriptor data) {
        mData = data;
        mLogo.loadExternalAsset(data.logo);
        mName.setText(data.name);
        mFollows.setText(data.followsString);
        // Hidden when the text is empty, so no blank line shows.
        mFollows.setVisibility(TextUtils.isEmpty(data.followsString) ? GONE : VISIBLE);
        mFollowButton.setText(data.followed ? R.string.following_team : R.string.follow_team);
        // The button's selected state mirrors followed, for any state-based styling of the button.
        mFollowButton.setSelected(data.followed);
    }

    private void onFollowClicked() {
        if (mHasChildren) {
            Intent intent = new Intent(getContext(), RelatedOrgFavoriteActivity.class);
            // The picker reads this id from the "orgId" extra to choose which teams to list.
            intent.putExtra("orgId", mData.id);
            getContext().startActivity(intent);
            return;
        }
        OrgFollowUpdate update = new OrgFollowUpdate(mData.id);
        // Requests the opposite of the shown state, so a followed team is unfollowed. The row's
        // own text and button change only when update runs again with new data.
        update.following = !mData.followed;
        // Disabled while the call runs so repeated taps send no further requests; onComplete
        // enables it again.
        mFollowButton.setEnabled(false);
        RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitRelatedOrgsService.class)
                .favoriteOrg(AuthenticationManager.getInstance(getContext()).getAuthenticatedCustomerId(), update)
                .enqueue(ElrenoCallback.of(ResponseBody.class)
                        .onComplete(call -> mFollowButton.setEnabled(true))
                        .onSuccess((call, response) -> getContext().sendBroadcast(new Intent(RelatedOrgSearchActivity.ORGS_UPDATED_FILTER)))
                        .onFailure((call, t) -> ElrenoLogger.showGenericError(getContext(), t)));
    }
}
