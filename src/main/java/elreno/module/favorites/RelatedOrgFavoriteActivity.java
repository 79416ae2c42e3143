/*
 * Lists the child teams of one parent org and keeps the server's follows in step with the check
 * boxes. onCreate fetches the grouped related orgs. showTeams keeps the groups whose parentId
 * equals the extra's org id and fills a multiple-choice list. Only then does it fetch the
 * customer's teams, so that checkFollowed can tick the followed ones by matching ids to list
 * positions. Each tap sends the box's new state to the follow service and broadcasts "orgsUpdated"
 * on success.
 */
package elreno.module.favorites;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.FollowedTeamDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.MyTeamsDescriptor;
import com.sportinginnovations.elreno.fan360.organization.OrgFollowUpdate;
import com.sportinginnovations.elreno.fan360.organization.RelatedOrg;
import com.sportinginnovations.elreno.fan360.organization.RelatedOrgListDisplayGroup;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import elreno.ElrenoConfig;
import elreno.manager.AuthenticationManager;
import elreno.module.ModuleActivity;
import elreno.module.main.ElrenoLogger;
import elreno.service.retrofit.RetrofitRelatedOrgsService;
import elreno.service.retrofit.callback.ElrenoCallback;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;

/**
 * The teams under one organization (extra "orgId"), each with a check box: checking follows the
 * team, unchecking unfollows it.
 */
public class RelatedOrgFavoriteActivity extends ModuleActivity {

    private String mOrgId;
    /**
     * Positions here match list positions; both the click listener and checkFollowed rely on that.
     */
    private final List<RelatedOrg> mTeams = new ArrayList<>();
    private ListView mList;

    @Override
    public int getContentResourceID() {
        return R.layout.activity_related_org_favorite;
    }

    @Override
    public void parseExtras(Bundle extras) {
        super.parseExtras(extras);
        // Without extras the id is null, so no group matches and the list stays empty.
        mOrgId = extras != null ? extras.getString("orgId") : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.related_org_favorite_title);
        mList = findViewById(R.id.relatedOrgList);
        // In multiple choice mode the ListView toggles a row's check before the click listener
        // runs, so isItemChecked already gives the new state.
        mList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mList.setOnItemClickListener((parent, view, position, id) -> follow(mTeams.get(position), mList.isItemChecked(position)));
        service().getRelatedOrgDisplayListGrouped(ElrenoConfig.organizationMnemonic())
                .enqueue(ElrenoCallback.ofList(RelatedOrgListDisplayGroup.class)
                        .onSuccess((call, response) -> showTeams(response.body()))
                        .onFailure((call, t) -> ElrenoLogger.showGenericError(this, t)));
    }

    private void showTeams(List<RelatedOrgListDisplayGroup> groups) {
        // Every group with a matching parent adds its children, so two matching groups are both
        // listed.
        for (RelatedOrgListDisplayGroup group : groups) {
            if (mOrgId != null && mOrgId.equals(group.parentId)) {
                mTeams.addAll(group.getChildren());
            }
        }
        List<String> names = new ArrayList<>();
        for (RelatedOrg team : mTeams) {
            names.add(team.name);
        }
        // Only the names go to the adapter; the team objects stay in mTeams at the same positions.
        mList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        String customerId = AuthenticationManager.getInstance(this).getAuthenticatedCustomerId();
        // Started only after mTeams is filled, since checkFollowed matches against it.
        service().getRelatedOrgDisplayByGroup(ElrenoConfig.organizationMnemonic(), customerId)
                .enqueue(ElrenoCallback.of(MyTeamsDescriptor.class).onSuccess((call, response) -> checkFollowed(response.body())));
    }

    private void checkFollowed(MyTeamsDescriptor followed) {
        for (FollowedTeamDescriptor team : followed.teams) {
            for (int i = 0; i < mTeams.size(); i++) {
                // Only teams marked followed tick a box, and boxes are never unchecked here. For
                // example, a followed team whose id matches mTeams index 2 checks row 2.
                if (team.followed && mTeams.get(i).id.equals(team.id)) {
                    mList.setItemChecked(i, true);
                }
            }
        }
    }

    private void follow(RelatedOrg team, boolean following) {
        OrgFollowUpdate update = new OrgFollowUpdate(team.id);
        // The box's new state is sent as it is: checked follows and unchecked unfollows.
        update.following = following;
        service().favoriteOrg(AuthenticationManager.getInstance(this).getAuthenticatedCustomerId(), update)
                .enqueue(ElrenoCallback.of(ResponseBody.class)
                        .onSuccess((call, response) -> sendBroadcast(new Intent(RelatedOrgSearchActivity.ORGS_UPDATED_FILTER)))
                        .onFailure((call, t) -> ElrenoLogger.showGenericError(this, t)));
    }

    /**
     * Every call asks the provider for the service; this class keeps no reference to it.
     */
    private static RetrofitRelatedOrgsService service() {
        return RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitRelatedOrgsService.class);
    }
}
