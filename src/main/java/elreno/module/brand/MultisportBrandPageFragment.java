/*
 * A tab that shows brand page content for one organization picked from a grouped list of related
 * organizations. Whenever the tab is visible on resume or becomes visible, it fetches the groups
 * and feeds them to one adapter helper that backs both an initial chooser list and a spinner. It
 * then reselects the stored default org if that org is still present. Tapping the chooser list
 * moves the spinner, and the spinner's listener stores the org as default, cancels any pending
 * page request and triggers a refresh. refresh() then requests the brand page descriptor for
 * mCurrentOrg. With no org chosen, the stored default is cleared, the chooser is shown and the
 * title becomes a branded header; after a choice, the title comes from the tab config.
 */
package elreno.module.brand;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.TabConfig;
import com.sportinginnovations.elreno.fan360.config.TabConfigTypeCode;
import com.sportinginnovations.elreno.fan360.config.ViewDescriptorConfig;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.FollowErrorDescriptor;
import com.sportinginnovations.elreno.fan360.organization.RelatedOrg;
import com.sportinginnovations.elreno.fan360.organization.RelatedOrgListDisplayGroup;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

import elreno.ElrenoConfig;
import elreno.java8.ElrenoStream;
import elreno.module.BaseViewPageFragment;
import elreno.module.brand.adapter.RelatedOrgGroupAdapterHelper;
import elreno.module.brand.adapter.RelatedOrgGroupRecyclerAdapter;
import elreno.module.brand.adapter.RelatedOrgGroupSpinnerAdapter;
import elreno.module.brand.adapter.RelatedOrgSelectedListener;
import elreno.module.main.ConfigurableTab;
import elreno.module.main.ElrenoLogger;
import elreno.service.ElrenoError;
import elreno.service.retrofit.RetrofitRelatedOrgsService;
import elreno.service.retrofit.RetrofitViewPageService;
import elreno.service.retrofit.callback.ElrenoCallback;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.setting.ElrenoSettings;
import elreno.util.LocalizedStringUtil;
import elreno.util.ResourceUtil;
import elreno.view.TabNameProvider;
import elreno.view.described.FollowErrorView;

public class MultisportBrandPageFragment extends BaseViewPageFragment implements RelatedOrgSelectedListener, TabNameProvider, ConfigurableTab {

    /**
     * The action bar title and the value returned by getTabName; it stays null until the picker
     * header or the config name is assigned.
     */
    private String mTabName;

    private RecyclerView mInitialRecycler;
    private Spinner mSpinner;
    private FollowErrorView mFollowErrorView;
    /**
     * The last applied group list, compared with each new response so that an equal list skips the
     * rebuild.
     */
    private List<RelatedOrgListDisplayGroup> mOrgDisplayListGroup;
    /**
     * Created once and then updated through setData; the recycler and spinner adapters share it,
     * so a position in the chooser list matches the same position in the spinner.
     */
    private RelatedOrgGroupAdapterHelper mAdapterHelper;
    /**
     * A null or empty value means nothing is selected, which makes refresh return null instead of
     * a request.
     */
    private String mCurrentOrg; // Id
    /**
     * The pending page request, kept so it can be cancelled when the org changes or the picker is
     * shown; onResponse clears it only when the matching response arrives.
     */
    private Call<ViewDescriptorConfig> mCurrentCall;
    private TabConfig mTabConfig;



    @Override
    protected int getLayoutId() {
        return R.layout.multisport_brand_page_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View thisView = super.onCreateView(inflater, container, savedInstanceState);

        if (thisView != null) {
            mInitialRecycler = thisView.findViewById(R.id.msChooserRecycler);
            mInitialRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            mSpinner = thisView.findViewById(R.id.msSpinner);
            mFollowErrorView = thisView.findViewById(R.id.followErrorView);
        }

        return thisView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        showProgress();

        // The persisted default seeds the selection; without one, mCurrentOrg stays null and the
        // picker is shown right away.
        if (ElrenoSettings.getInstance(getContext()).hasDefaultOrg()) {
            mCurrentOrg = ElrenoSettings.getInstance(getContext()).getDefaultOrg();
        }

        // show picker if no default org in userSettings
        if (mCurrentOrg == null) {
            showDefaultSportPicker();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // The list is loaded only while the tab is visible to the user; refreshOnVisible covers
        // later visibility changes, so it is fetched again each time the tab is shown.
        if (this.getUserVisibleHint()) {
            loadMultisportList();
        }
    }

    @Override
    protected void refreshOnVisible(boolean isVisible) {
        super.refreshOnVisible(isVisible);

        if (isVisible) {
            loadMultisportList();
        }
    }

    private void loadMultisportList() {
        RetrofitRelatedOrgsService relatedOrgsService = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitRelatedOrgsService.class);
        Call<List<RelatedOrgListDisplayGroup>> getUserCall = relatedOrgsService.getRelatedOrgDisplayListGrouped(ElrenoConfig.organizationMnemonic());
        // Success hands the body to initializeGroup, and failure goes to showFollowError.
        getUserCall.enqueue(ElrenoCallback.ofList(RelatedOrgListDisplayGroup.class)
                .onSuccess((call, response) -> initializeGroup(response.body()))
                .onFailure((call, t) -> MultisportBrandPageFragment.this.showFollowError(t)));
    }

    private void showFollowError(Throwable e) {
        if (e != null && e instanceof ElrenoError) {
            ElrenoError elrenoError = (ElrenoError) e;
            // A 404 carrying a non-empty server message swaps the list contents for the
            // follow-error view showing that message; every other failure shows the generic error.
            if (elrenoError.getCode() == 404 && !TextUtils.isEmpty(elrenoError.getFan360Error().message)) {
                mFollowErrorView.setVisibility(View.VISIBLE);
                mInitialRecycler.setVisibility(View.VISIBLE);
                if (mInitialRecycler.getAdapter() != null) {
                    ((RelatedOrgGroupRecyclerAdapter) mInitialRecycler.getAdapter()).clear();
                }
                mFollowErrorView.init(FollowErrorDescriptor.generateDefault(getContext(), elrenoError.getFan360Error().message));
                return;
            }
        }

        ElrenoLogger.showGenericError(getActivity(), e);
    }


    @Override
    public Call<ViewDescriptorConfig> refresh(String cacheControl) {
        // The brand page type and the caller's cacheControl are sent for the current org; without
        // an org, no call is made.
        if (!TextUtils.isEmpty(mCurrentOrg)) {
            RetrofitViewPageService service = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitViewPageService.class);
            mCurrentCall = service.getViewPageConfigByType(mCurrentOrg, TabConfigTypeCode.ELRENO_BRAND_PAGE.toString(), cacheControl);
            return mCurrentCall;
        }
        return null;
    }

    @Override
    public void onResponse(Call<ViewDescriptorConfig> call, Response<ViewDescriptorConfig> response) {


        // The field is cleared only when this response belongs to the latest request, so an older
        // response cannot drop the reference to a newer pending call.
        if (call.equals(mCurrentCall)) {
            mCurrentCall = null;
        }

        super.onResponse(call, response);
    }

    /**
     * Applies a new group list: it hides the error view, refreshes the helper, resolves the stored
     * org against the new data, and rebuilds the spinner; the chooser adapter is built only when
     * no stored org matches.
     */
    private void initializeGroup(List<RelatedOrgListDisplayGroup> orgDisplayListGroup) {
        mFollowErrorView.setVisibility(View.GONE);

        // No need to reset data
        if (orgDisplayListGroup.equals(this.mOrgDisplayListGroup)) {
            return;
        }

        this.mOrgDisplayListGroup = orgDisplayListGroup;
        setupAdapterHelper(orgDisplayListGroup);

        RelatedOrg defaultSportPicked = null;

        // If Default Sport Picked, initialize correct view
        if (!TextUtils.isEmpty(mCurrentOrg)) {
            // If the stored id is missing from the new list, defaultSportPicked stays null and
            // showDefaultSportPicker also clears the stored default.
            defaultSportPicked = findSelectedItemById(orgDisplayListGroup, mCurrentOrg);
        }

        if (defaultSportPicked == null) {
            RelatedOrgGroupRecyclerAdapter adapter = new RelatedOrgGroupRecyclerAdapter(mAdapterHelper);
            mInitialRecycler.setAdapter(adapter);
            showDefaultSportPicker();
        }

        // The spinner adapter is rebuilt on every changed list, including when the picker is being
        // shown.
        RelatedOrgGroupSpinnerAdapter spinnerAdapter = new RelatedOrgGroupSpinnerAdapter(mAdapterHelper);
        initializeSpinner(defaultSportPicked, spinnerAdapter);
    }

    private void initializeSpinner(RelatedOrg selectedItem, RelatedOrgGroupSpinnerAdapter spinnerAdapter) {
        mSpinner.setAdapter(spinnerAdapter);

        if (selectedItem != null) {
            // Selecting the stored org here is harmless even if the listener fires for it, because
            // updateDataForSelectedOrg ignores an id equal to mCurrentOrg.
            mSpinner.setSelection(mAdapterHelper.indexOf(selectedItem));
        }

        // Set Spinner Listener To Update Data
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View selectedView, int itemPos, long itemId) {
                RelatedOrg relatedOrg = (RelatedOrg) adapterView.getAdapter().getItem(itemPos);
                if (relatedOrg != null) {
                    updateDataForSelectedOrg(relatedOrg);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Flattens every group's children and returns the first org whose id equals the given id, or
     * null; for groups [[a, b], [c]] and id "c", it returns c. Callers only pass a non-empty id.
     */
    private RelatedOrg findSelectedItemById(List<RelatedOrgListDisplayGroup> orgDisplayListGroup, final String id) {
        return ElrenoStream.of(orgDisplayListGroup)
                .flatMap(relatedOrgListDisplayGroup -> ElrenoStream.of(relatedOrgListDisplayGroup.getChildren()))
                .filter(relatedOrg -> id.equals(relatedOrg.id))
                .findFirst()
                .orElse(null);
    }

    private void setupAdapterHelper(List<RelatedOrgListDisplayGroup> orgDisplayListGroup) {
        // Create Adapter Helper if there is none
        if (mAdapterHelper == null) {
            mAdapterHelper = new RelatedOrgGroupAdapterHelper(orgDisplayListGroup);
            // The listener is registered only when the helper is first created; later lists reuse
            // it through setData.
            mAdapterHelper.setRelatedOrgSelectedListener(this);
        } else {
            mAdapterHelper.setData(orgDisplayListGroup);
        }
    }

    // Clear DefaultOrg Choice and show the sport picker
    private void showDefaultSportPicker() {
        // The stored default and the field are cleared together, so the next onActivityCreated
        // also starts on the picker.
        ElrenoSettings.getInstance(getContext()).setDefaultOrg(null);
        mCurrentOrg = null;

        // Cancel refresh call if there is one
        if (mCurrentCall != null) {
            mCurrentCall.cancel();
        }
        mInitialRecycler.setVisibility(View.VISIBLE);
        setChooseSportTitle();
    }

    private void setChooseSportTitle() {
        // mTabName is always updated, but the action bar title changes only while the tab is
        // visible.
        mTabName = ResourceUtil.getBrandedStringByName(getContext(), "multisport_nav_unauthenticated_header");

        if (getActionBar() != null && this.getUserVisibleHint()) {
            getActionBar().setTitle(mTabName);
        }
    }

    /**
     * Acts only when the org actually changes, which also stops repeated spinner callbacks for the
     * same item from refetching.
     */
    private void updateDataForSelectedOrg(RelatedOrg relatedOrg) {
        // if NOT the same, update data
        if (!Objects.equals(mCurrentOrg, relatedOrg.id)) {

            if (mCurrentCall != null) {
                mCurrentCall.cancel();
            }

            // mCurrentOrg must be assigned before onRefreshInternal, because refresh() reads it to
            // build the new request; the adapter is cleared first so content for the old org is
            // not shown meanwhile.
            showProgress();
            clearAdapter();
            updateAdapter();
            mCurrentOrg = relatedOrg.id;
            onRefreshInternal();
            // The choice is persisted so that onActivityCreated restores it as mCurrentOrg next
            // time.
            ElrenoSettings.getInstance(getContext()).setDefaultOrg(relatedOrg.id);

            // If there is a tab config, use its tab name
            if (mTabConfig != null) {
                updateTabNameFromConfig();
            }
        }
    }

    private void updateTabNameFromConfig() {
        // Without an action bar or context, mTabName is left unchanged, possibly still null.
        if (getActionBar() != null && getContext() != null) {
            mTabName = LocalizedStringUtil.getString(getContext(), mTabConfig.name);
            getActionBar().setTitle(mTabName);
        }
    }

    @Override
    public void onRelatedOrgSelected(int clickedPosition) {
        // This hides the chooser; setSelection then routes through the spinner listener to
        // updateDataForSelectedOrg, relying on the shared helper giving both adapters the same
        // positions.
        mInitialRecycler.setVisibility(View.GONE);
        mSpinner.setSelection(clickedPosition);
    }

    @Override
    public String getTabName() {
        return mTabName;
    }

    @Override
    public void configureTab(TabConfig tabConfig) {
        mTabConfig = tabConfig;

        // The config name is applied only while no title exists, so a picker header already in
        // place is replaced only once an org is selected.
        if (mTabName == null) {
            updateTabNameFromConfig();
        }
    }


}
