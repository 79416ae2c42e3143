/*
 * Single followed-team icon. update loads the logo, then shows either a child-count badge for
 * entries with children or a remove marker for entries without. When the data is editable, update
 * also makes the whole view clickable. A click on an entry with children opens
 * RelatedOrgFavoriteActivity with the org id. A click on any other entry sends a follow update
 * with following set to false for the authenticated customer, and on completion broadcasts an
 * orgsUpdated intent.
 */
package elreno.view.described;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.FollowedTeamDescriptor;
import com.sportinginnovations.elreno.fan360.organization.OrgFollowUpdate;

import okhttp3.ResponseBody;

import retrofit2.Call;

import elreno.manager.AuthenticationManager;
import elreno.module.favorites.RelatedOrgFavoriteActivity;
import elreno.service.retrofit.RetrofitRelatedOrgsService;
import elreno.service.retrofit.callback.ElrenoCallback;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.view.SimpleAssetImageView;
import elreno.view.UpdatableView;

/**
 * View that holds a team favorited by the fan.
 */
public class MyTeamView extends FrameLayout implements UpdatableView<FollowedTeamDescriptor> {

    private SimpleAssetImageView mTeamLogoView;
    private TextView mTeamCountView;
    private View mRemoveTeamView;

    /**
     * Last descriptor given to update; the click handler reads it, so a click acts on the most
     * recent data.
     */
    private FollowedTeamDescriptor mData;

    public MyTeamView(Context context) {
        this(context, null);
    }

    public MyTeamView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTeamView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MyTeamView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        inflate(context, R.layout.my_team_icon, this);

        mTeamLogoView = findViewById(R.id.teamLogo);
        mTeamCountView = findViewById(R.id.teamCountView);
        mRemoveTeamView = findViewById(R.id.removeTeamView);

        mTeamLogoView.setRetainImage(true);
    }

    @Override
    public void update(FollowedTeamDescriptor data) {
        mData = data;

        mTeamLogoView.loadExternalAsset(mData.logo);

        if (mData.hasChildren) {
            mRemoveTeamView.setVisibility(View.GONE);
            int count = mData.teamCount;
            // A count of zero or below hides the badge rather than showing 0.
            if (count > 0) {
                mTeamCountView.setText(String.valueOf(count));
                mTeamCountView.setVisibility(VISIBLE);
            } else {
                mTeamCountView.setVisibility(GONE);
            }
        } else {
            mRemoveTeamView.setVisibility(VISIBLE);
            mTeamCountView.setVisibility(GONE);
        }

        // A non-editable entry gets no click listener here and never shows the remove marker,
        // whatever hasChildren says.
        if (mData.isEditable) {
            setOnClickListener(this::onTeamClicked);
        } else {
            mRemoveTeamView.setVisibility(GONE);
        }
    }

    private void onTeamClicked(View view) {
        if (mData.hasChildren) {
            Intent intent = new Intent(getContext(), RelatedOrgFavoriteActivity.class);
            // The org id is passed under the extra key orgId.
            intent.putExtra("orgId", mData.id);
            getContext().startActivity(intent);
        } else {
            RetrofitRelatedOrgsService service = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitRelatedOrgsService.class);
            String customer = AuthenticationManager.getInstance(getContext()).getAuthenticatedCustomerId();
            OrgFollowUpdate orgFollowUpdate = new OrgFollowUpdate(mData.id);
            // Setting following to false makes the favoriteOrg call an unfollow request for this
            // org.
            orgFollowUpdate.following = false;

            service.favoriteOrg(customer, orgFollowUpdate)
                    .enqueue(ElrenoCallback.of(ResponseBody.class).onComplete(this::notifyDataChanged));
        }
    }

    private void notifyDataChanged(Call<ResponseBody> call) {
        // The intent carries only the action string orgsUpdated and no extras, so receivers learn
        // only that followed orgs changed.
        getContext().sendBroadcast(new Intent("orgsUpdated"));
    }
}
