/*
 * Shows the organization's related teams in a searchable list and marks which of them the
 * signed-in customer follows. Two requests feed it: the related-org list, fetched once in
 * onCreate, and the customer's follows, fetched on each onResume and on each orgsUpdated
 * broadcast. Either may answer first. Follows that arrive before the adapter exists are held in
 * mFollowedList and merged once the related orgs load; otherwise they are merged at once. Search
 * text filters the stored full list by name and resubmits the result.
 */
package elreno.module.favorites;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.FollowedTeamDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.MyTeamsDescriptor;
import com.sportinginnovations.elreno.fan360.organization.RelatedOrg;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.ElrenoConfig;
import elreno.java8.ElrenoCollectors;
import elreno.java8.ElrenoStream;
import elreno.manager.AuthenticationManager;
import elreno.module.ModuleActivity;
import elreno.module.main.ElrenoLogger;
import elreno.service.retrofit.RetrofitRelatedOrgsService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.util.ElrenoNavigator;
import elreno.view.RecyclerDividerDecoration;
import elreno.view.described.MyTeamsView;

public class RelatedOrgSearchActivity extends ModuleActivity implements SearchView.OnQueryTextListener {
    public static final String DEEP_LINK = "followOrgSearch";
    public static final String ORGS_UPDATED_FILTER = "orgsUpdated";

    private static final String ARG_REDIRECT = "redirect";

    /**
     * Built in the constructor around loadUserFollows; it is registered in onResume and
     * unregistered in onPause as a pair, since unregistering a receiver that is not registered
     * throws.
     */
    private final RelatedOrgsUpdatedReceiver mOrgsUpdatedReceiver;

    private RetrofitRelatedOrgsService mRelatedOrgsService;

    private SearchView mSearchView;
    private View mSearchInfo;
    private MyTeamsView mMyTeamsView;
    private RecyclerView mOrgList;
    private View mFollowedContainer;
    private View mFollowedHeader;
    private RelatedOrgGroupHeaderRecyclerAdapter mFavoritesAdapter;
    private String mRedirectUri;
    /**
     * Starts at 2, one count for each first request; whichever of the two finishes second, by
     * success or failure, hides the progress shown in onCreate. Responses after those take it
     * below zero, where the check no longer fires.
     */
    private AtomicInteger mServiceCounter;

    /**
     * Follows that arrived before the adapter existed; set to null when follows are instead merged
     * straight into an existing adapter.
     */
    private List<FollowedTeamDescriptor> mFollowedList;
    /**
     * The full unfiltered list; searches always filter this, not the adapter's current contents,
     * so clearing the query brings back every team.
     */
    private List<FollowedTeamDescriptor> mTeamsList;

    public RelatedOrgSearchActivity() {
        final RelatedOrgSearchActivity self = this;
        mOrgsUpdatedReceiver = new RelatedOrgsUpdatedReceiver(self::loadUserFollows);
    }

    @Override
    public int getContentResourceID() {
        return R.layout.activity_favorites_search;
    }

    @Override
    public boolean showSponsorLogo() {
        return false;
    }

    @Override
    public void parseExtras(Bundle argumentBundle) {
        super.parseExtras(argumentBundle);

        if (argumentBundle != null && argumentBundle.containsKey(ARG_REDIRECT)) {
            mRedirectUri = argumentBundle.getString(ARG_REDIRECT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Show title in action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(R.string.favorites_search_title);
        }

        mSearchView = findViewById(R.id.search);
        mSearchInfo = findViewById(R.id.searchInfo);
        mOrgList = findViewById(R.id.orgList);
        mFollowedContainer = findViewById(R.id.followedListContainer);
        mFollowedHeader = findViewById(R.id.followedHeader);
        mMyTeamsView = findViewById(R.id.myTeamsView);

        mRelatedOrgsService = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitRelatedOrgsService.class);

        mOrgList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int followHeaderHeight;
            int scrolledY;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolledY += dy;
                // The height is read lazily because it is 0 until layout has run; while it is
                // still 0 the header stays visible.
                if (followHeaderHeight == 0) followHeaderHeight = mFollowedHeader.getHeight();

                // Hides the header once net scroll exceeds its height: with a 120 px header,
                // scrolling down 130 px hides it, and scrolling back up 20 px (net 110) shows it
                // again. INVISIBLE keeps its space in the layout.
                if (followHeaderHeight != 0 && followHeaderHeight < scrolledY) {
                    mFollowedHeader.setVisibility(View.INVISIBLE);
                } else {
                    mFollowedHeader.setVisibility(View.VISIBLE);
                }
            }
        });

        // Must be set before any request starts, since loadRelatedOrgs below and loadUserFollows
        // in onResume both decrement it.
        mServiceCounter = new AtomicInteger(2);
        showProgress();

        initSearchView();

        // Load the related orgs of this organization
        loadRelatedOrgs();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        final ActionBar actionBar = getSupportActionBar();
        // As the task root there is nothing to navigate up to, so the home and up affordances and
        // the title are turned off.
        if (actionBar != null && isTaskRoot()) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        mOrgList.addItemDecoration(new RecyclerDividerDecoration(ContextCompat.getColor(this, R.color.johns_card_divider), 1));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Follows are reloaded on every resume; the receiver then picks up updates broadcast while
        // this screen is resumed.
        loadUserFollows();
        registerReceiver(mOrgsUpdatedReceiver, new IntentFilter(ORGS_UPDATED_FILTER));
    }

    @Override
    protected void onPause() {
        super.onPause();

        unregisterReceiver(mOrgsUpdatedReceiver);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Add the Done action bar button if we have a redirect
        boolean addedMenu = false;
        if (mRedirectUri != null) {
            addedMenu = true;
            getMenuInflater().inflate(R.menu.action_done, menu);
        }

        // Just return true if we try to add a menu
        return super.onCreateOptionsMenu(menu) || addedMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.actionDone && mRedirectUri != null) {
            Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mRedirectUri));
            // NEW_TASK with CLEAR_TASK starts the redirect target in a fresh task, dropping this
            // screen and everything beneath it from the back stack.
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(ElrenoNavigator.getAuthenticatedIntent(this, activityIntent));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        mSearchView.clearFocus();
        if (mTeamsList != null) {
            mFavoritesAdapter.submitList(filterList(query.toLowerCase()));
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Before the related orgs load there is nothing to filter, and returning false leaves the
        // change to SearchView's default handling.
        if (mTeamsList != null) {
            mFavoritesAdapter.submitList(filterList(newText.toLowerCase()));
            return true;
        }
        return false;
    }

    private void initSearchView() {
        mSearchView.setSubmitButtonEnabled(false);
        mSearchView.setOnQueryTextListener(this);
    }

    private void loadRelatedOrgs() {

        mRelatedOrgsService.getRelatedOrgs(ElrenoConfig.organizationMnemonic()).enqueue(new Callback<RelatedOrgListWrapper>() {
            @Override
            public void onResponse(Call<RelatedOrgListWrapper> call, Response<RelatedOrgListWrapper> response) {
                if (response.isSuccessful()) {
                    if (mServiceCounter.decrementAndGet() == 0) {
                        hideProgress();
                    }
                    // Runs before initList, so any text change it triggers still sees the previous
                    // mTeamsList, which is null on the first load.
                    mSearchView.setQuery(mSearchView.getQuery(), false);
                    // The has-children flag only takes effect when the adapter is first created.
                    initList(mapRelatedOrgListToFollowedTeamList(response.body().relatedOrgs), response.body().hasChildren);

                    if (mFollowedList != null) {
                        mFavoritesAdapter.updateListWithFollowed(mFollowedList);
                    }
                } else {
                    // A non-success response goes to onFailure with a null throwable, so the
                    // counter is still decremented once and an error is shown.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<RelatedOrgListWrapper> call, Throwable t) {
                if (mServiceCounter.decrementAndGet() == 0) {
                    hideProgress();
                }
                ElrenoLogger.showGenericError(RelatedOrgSearchActivity.this, t);
            }
        });
    }

    private void loadUserFollows() {
        mRelatedOrgsService.getRelatedOrgDisplayByGroup(ElrenoConfig.organizationMnemonic(), AuthenticationManager.getInstance(this).getAuthenticatedCustomerId()).enqueue(new Callback<MyTeamsDescriptor>() {
            @Override
            public void onResponse(Call<MyTeamsDescriptor> call, Response<MyTeamsDescriptor> response) {
                if (response.isSuccessful()) {
                    if (mServiceCounter.decrementAndGet() == 0) {
                        hideProgress();
                    }
                    final MyTeamsDescriptor myTeamsDescriptor = response.body();

                    // A missing body is treated as no follows: the followed-list container is
                    // hidden and the search info shown.
                    if (myTeamsDescriptor != null) {
                        mMyTeamsView.setVisibility(View.VISIBLE);
                        mMyTeamsView.init(myTeamsDescriptor);
                        // With no adapter yet, the follows are cached for loadRelatedOrgs to
                        // merge; with one, they are merged now and the cache is dropped.
                        if (mFavoritesAdapter == null) {
                            mFollowedList = myTeamsDescriptor.teams;
                        } else {
                            mFavoritesAdapter.updateListWithFollowed(myTeamsDescriptor.teams);
                            mFollowedList = null;
                        }
                    } else {
                        mFollowedContainer.setVisibility(View.GONE);
                        mSearchInfo.setVisibility(View.VISIBLE);
                    }

                } else {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<MyTeamsDescriptor> call, Throwable t) {
                ElrenoLogger.showGenericError(RelatedOrgSearchActivity.this, t);
                if (mServiceCounter.decrementAndGet() == 0) {
                    hideProgress();
                }
            }
        });
    }

    private void initList(List<FollowedTeamDescriptor> teamsList, boolean hasChildren) {
        // An empty result hides the list container and shows the search info, leaving mTeamsList
        // and the adapter as they were.
        if (teamsList.size() != 0) {
            mTeamsList = teamsList;
            // The adapter is created only once; later loads just submit a new list, so its
            // has-children setting keeps its first value.
            if (mFavoritesAdapter == null) {
                mFavoritesAdapter = new RelatedOrgGroupHeaderRecyclerAdapter(mTeamsList, hasChildren);
                mOrgList.setAdapter(mFavoritesAdapter);
            } else {
                mFavoritesAdapter.submitList(mTeamsList);
            }
            mSearchInfo.setVisibility(View.GONE);
            mFollowedContainer.setVisibility(View.VISIBLE);
        } else {
            mFollowedContainer.setVisibility(View.GONE);
            mSearchInfo.setVisibility(View.VISIBLE);
        }
    }

    private List<FollowedTeamDescriptor> mapRelatedOrgListToFollowedTeamList(List<RelatedOrg> relatedOrgs) {
        return ElrenoStream.of(relatedOrgs)
                .map(this::mapRelatedOrgToFollowedTeam)
                .collect(ElrenoCollectors.toList());
    }

    private FollowedTeamDescriptor mapRelatedOrgToFollowedTeam(RelatedOrg relatedOrg) {
        final FollowedTeamDescriptor followedTeam = new FollowedTeamDescriptor();
        // Only logo, name and id are copied; the followed flag and follows text stay at their
        // defaults until updateListWithFollowed fills them in.
        followedTeam.logo = relatedOrg.logo;
        followedTeam.name = relatedOrg.name;
        followedTeam.id = relatedOrg.id;
        return followedTeam;
    }

    private List<FollowedTeamDescriptor> filterList(String query) {
        return ElrenoStream.of(mTeamsList)
                .filter(t -> t == null || t.name.toLowerCase().contains(query))
                .collect(ElrenoCollectors.toList());
    }
}
