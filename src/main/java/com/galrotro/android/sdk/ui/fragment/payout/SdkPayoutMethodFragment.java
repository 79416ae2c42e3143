/*
 * Runs a paged ViewPager form that loads the current payout method, lets the user add a new one or
 * change it, and submits the result through RxPayoutMethodStore. The page list is worked out again
 * on every call from the fragment state. With no loaded method, or a status of NEEDS_UPDATE, the
 * entry and selection pages are shown. An existing SroAccountCreditPayoutMethodFunding method gets
 * its own single page, and any other existing method shows only the selection page. Moving past
 * the last page fires a throttled relay that builds a request from the pages and either adds it at
 * once or, for an existing method, asks for confirmation first. Requests are bound through
 * RxBinder with ids kept in the parcelable state, so a restored fragment subscribes again to calls
 * still in flight and reopens a pending warning dialog.
 */
package com.galrotro.android.sdk.ui.fragment.payout;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.android.gson.HttpErrorException;
import com.galrotro.android.rx.AnalyticsApiSubscriber;
import com.galrotro.android.rx.ApiSubscriber;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.payout.InvalidPayoutEntryException;
import com.galrotro.android.sdk.payout.PayoutEditType;
import com.galrotro.android.sdk.payout.PayoutMethodAnalytics;
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder;
import com.galrotro.android.sdk.payout.PayoutMethodType;
import com.galrotro.android.sdk.payout.RxPayoutMethodStore;
import com.galrotro.android.sdk.payout.utilities.PayoutErrorUtil;
import com.galrotro.android.sdk.payout.utilities.SdkPayoutMethodUtil;
import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.dagger.SdkUiComponentManager;
import com.galrotro.android.sdk.ui.dagger.injector.payout.SdkPayoutMethodFragmentInjector;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payout.SdkPayoutMethodFragmentComponent;
import com.galrotro.android.sdk.ui.dialogs.PositiveButtonStyle;
import com.galrotro.android.sdk.ui.dialogs.GalroTroAlertDialogBuilder;
import com.galrotro.android.sdk.ui.view.payout.PayoutMethodInfoEntryPage;
import com.galrotro.android.sdk.ui.view.payout.PayoutMethodSelectPage;
import com.galrotro.android.sdk.ui.view.payout.SroPage;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.ui.error.ApiErrorController;
import com.galrotro.android.ui.error.pagination.PaginatedNavigatorErrorReceiver;
import com.galrotro.android.ui.pagination.Page;
import com.galrotro.android.ui.pagination.PaginatedNavigator;
import com.galrotro.android.ui.utilities.DrawableUtil;
import com.galrotro.android.ui.utilities.InvalidInputException;
import com.galrotro.android.ui.utilities.ViewUtils;
import com.galrotro.android.ui.view.pagination.CoordinatorLayoutPage;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorCategory;
import com.galrotro.api.model.error.ApiErrorsResponseApiError;
import com.galrotro.api.model.sales.ListingPayoutMethodStatus;
import com.galrotro.api.model.sales.ListingPayoutMethodStatusStatus;
import com.galrotro.api.model.sales.PayoutMethod;
import com.galrotro.api.model.sales.PayoutMethodRequest;
import com.galrotro.api.model.sales.SroAccountCreditPayoutMethodFunding;
import com.galrotro.java.util.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;

public class SdkPayoutMethodFragment
        extends BaseGalroTroFragment<SdkPayoutMethodFragment.PayoutMethodFragmentState, SdkPayoutMethodFragmentInjector>
        implements PaginatedNavigator {

    /**
     * Log tag handed to the ApiErrorController built in initErrorController.
     */
    private static final String TAG = SdkPayoutMethodFragment.class.getSimpleName();
    @Inject RxPayoutMethodStore payoutMethodStore;
    @Inject RxBinder rxBinder;
    @Inject PayoutMethodAnalytics analyticsCallback;
    @Inject RxSchedulerFactory rxSchedulerFactory;
    @Inject SdkAuthController sdkAuthController;
    ViewPager pager;
    ViewGroup pagerRoot;
    /**
     * Position of the primary page, set only in the adapter's setPrimaryItem; goForward, goBack,
     * current, onResume and onPause all index getPages() with it.
     */
    protected int currentIndex;
    private ProgressBar progressBar;
    /**
     * Save requests are pushed here instead of being run directly, so the throttled subscriber set
     * up in onCreate decides whether a tap is handled.
     */
    private PublishRelay<Void> saveRelay = PublishRelay.create();
    private PagerAdapter adapter;
    /* Pages */
    private Object currentItem;
    private PayoutMethodInfoEntryPage entryPage;
    private PayoutMethodSelectPage payoutMethodSelectPage;
    private SroPage sroPage;
    /**
     * The three page lists are built once in initPages and cannot be modified; getPages picks one
     * of them, and payoutMethodSelectPage is the same object in addPages and editPages.
     */
    private List<CoordinatorLayoutPage> editPages;
    private List<CoordinatorLayoutPage> addPages;
    private List<CoordinatorLayoutPage> sroPages;
    private ApiErrorController errorController;
    private SdkPayoutMethodFragmentListener listener;
    /**
     * Cached pixel value for the loading slide distance; 0 means it has not been computed yet.
     */
    private int animationContentTranslationY;

    public SdkPayoutMethodFragment() {
    }

    /**
     * The argument keys written here must match the ones createInitialState reads back.
     */
    public static SdkPayoutMethodFragment newInstance(boolean isVerifiedPhoneRequired, ListingPayoutMethodStatus payoutMethodStatus) {
        final SdkPayoutMethodFragment sdkPayoutMethodFragment = new SdkPayoutMethodFragment();
        final Bundle bundle = new Bundle();
        bundle.putBoolean("ARG_VERIFIED_PHONE_REQUIRED", isVerifiedPhoneRequired);
        bundle.putParcelable("ARG_PAYOUT_METHOD_STATUS", payoutMethodStatus);
        sdkPayoutMethodFragment.setArguments(bundle);
        return sdkPayoutMethodFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at once if the host activity lacks the listener, because the listener is called
        // after a successful submit and is handed to the entry page.
        if (!(activity instanceof SdkPayoutMethodFragmentListener)) {
            throw new ClassCastException(activity.getClass().getSimpleName() + " must implement " + SdkPayoutMethodFragmentListener.class.getSimpleName());
        }
        listener = (SdkPayoutMethodFragmentListener) activity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // throttleFirst handles the first save in any 500 ms window and drops the rest, so two
        // taps 200 ms apart submit only once.
        saveRelay
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    try {
                        // The builder is seeded from the existing method when there is one, and
                        // starts empty otherwise.
                        PayoutMethodRequestBuilder builder = getBuilder();
                        populateBuilder(builder);
                        // The request is stored in the state so the warning dialog, the submit
                        // stream and the error analytics all read the same request, and it
                        // survives a state save while the dialog is open.
                        fragmentState.pendingRequest = builder.build();

                        // an existing payout method is only edited after the user confirms a warning,
                        // otherwise the request adds a new one
                        if (fragmentState.initialPayoutMethod != null) {
                            showEditWarning();
                        } else {
                            submitAddRequest();
                        }
                    } catch (InvalidInputException e) {
                        // do nothing
                    } catch (InvalidPayoutEntryException e) {
                        // Payout entry problems are turned into an ApiError and routed through
                        // errorController, just like server errors.
                        errorController.showError(PayoutErrorUtil.mapToApiError(getContext(), e));
                    }
                });
    }

    @Override
    protected void trackScreenView() {
        if (analyticsCallback != null) {
            analyticsCallback.onScreenShown();
        }
    }

    @Override
    protected void onAfterCreateView(FragmentCreationState fragmentCreationState, Bundle savedInstanceState) {
        super.onAfterCreateView(fragmentCreationState, savedInstanceState);
        // The order matters: initErrorController reads the pages that initPages built in
        // onCreateCustomView, and initLoadingView needs pagerRoot.
        initErrorController();
        initLoadingView();
        switch (fragmentCreationState) {
            case INITIAL:
            case REVIVAL:
                // The pager stays hidden while the method loads; hideLoading, reached from the
                // load observer's onEnd, makes it visible again.
                pager.setVisibility(View.INVISIBLE);
                // Binding records the call's id in payoutMethodRequestIdHolder so a later
                // RESTORATION can find the same call.
                payoutMethodStore.payoutMethod()
                        .compose(rxBinder.schedule())
                        .compose(rxBinder.bind(this, fragmentState.payoutMethodRequestIdHolder))
                        .subscribe(getPayoutMethodObserver());
                break;
            case RESTORATION:
                // An id of -1 means no call was recorded in that holder; otherwise the cached
                // observable of the earlier call is subscribed again with a fresh observer, so a
                // result that arrives after recreation is still handled.
                if (fragmentState.payoutMethodRequestIdHolder.id != -1) {
                    rxBinder.<PayoutMethod>getCachedObservable(fragmentState.payoutMethodRequestIdHolder.id)
                            .compose(rxBinder.bind(this, fragmentState.payoutMethodRequestIdHolder))
                            .subscribe(getPayoutMethodObserver());
                }
                if (fragmentState.payoutMethodUpdateRequestIdHolder.id != -1) {
                    rxBinder.<PayoutMethod>getCachedObservable(fragmentState.payoutMethodUpdateRequestIdHolder.id)
                            .compose(rxBinder.bind(this, fragmentState.payoutMethodUpdateRequestIdHolder))
                            .subscribe(getSubmitPayoutObserver());
                }
                // Reopens the edit warning that was open when the state was saved; the dialog's
                // dismiss listener clears the flag again.
                if (fragmentState.isShowingWarning) {
                    showEditWarning();
                }
                break;
        }
    }

    @Override
    protected View onCreateCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View layoutView = inflater.inflate(R.layout.sge_sdk_fragment_payout_method, container, false);
        pagerRoot = layoutView.findViewById(R.id.pager_root);
        pager = layoutView.findViewById(R.id.pager);

        // initPages must run before the adapter is built, because the adapter's cachedPages field
        // calls getPages() when it is created.
        initPages();
        adapter = new PagerAdapter() {
            // Snapshot of the page list as of the last notifyDataSetChanged; getItemPosition
            // compares against it to tell moved pages from unchanged ones.
            List<Page> cachedPages = new ArrayList<>(getPages());
            // Saved view hierarchy state of the pages, keyed by view id; it is filled in
            // destroyItem and saveState and applied in instantiateItem.
            SparseArray<Parcelable> viewStates = new SparseArray<>();

            @Override
            public int getCount() {
                return getPages().size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // For example, going from addPages to editPages, the selection page has a new
                // index of 0 and a cached index of 1, so it returns 0; the entry page is at -1, so
                // it returns POSITION_NONE and is destroyed.
                final int newPosition = getPages().indexOf(object);
                final int cachedPosition = cachedPages.indexOf(object);
                if (newPosition == -1) {
                    return POSITION_NONE;
                } else if (cachedPosition == newPosition) {
                    return POSITION_UNCHANGED;
                } else {
                    return newPosition;
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final Page sdkPage = getPages().get(position);
                sdkPage.setNavigator(SdkPayoutMethodFragment.this);
                // Each page is itself a View, so the page object serves as both the adapter key
                // and the view; isViewFromObject depends on that identity.
                final View pageView = (View) sdkPage;
                // An id taken from the page tag lets state saved into viewStates map back to the
                // same page when it is created again; Android stores no hierarchy state for a view
                // without an id.
                pageView.setId(sdkPage.getPageTag().hashCode());
                pageView.restoreHierarchyState(viewStates);
                container.addView(pageView);
                return sdkPage;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                final Page sdkPage = (Page) object;
                // The navigator is swapped for the no-op one so a removed page can no longer move
                // the pager.
                sdkPage.setNavigator(PaginatedNavigator.NOOP_NAVIGATOR);
                final View pageView = (View) object;
                pageView.saveHierarchyState(viewStates);
                container.removeView(pageView);
            }

            @Override
            public Parcelable saveState() {
                // Captures the current state of each page that allows saving from its parent, so
                // the bundle holds the latest values and not only those of pages already
                // destroyed.
                for (View page : getPages()) {
                    if (page.isSaveFromParentEnabled()) {
                        page.saveHierarchyState(viewStates);
                    }
                }
                Bundle state = new Bundle();
                state.putSparseParcelableArray("viewStates", viewStates);
                return state;
            }

            @Override
            public void restoreState(Parcelable state, ClassLoader loader) {
                Bundle bundle = (Bundle) state;
                // The class loader is set so the parcelables inside the sparse array can be
                // unmarshalled.
                bundle.setClassLoader(SdkPayoutMethodFragment.class.getClassLoader());
                viewStates = bundle.getSparseParcelableArray("viewStates");
            }


            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object item) {
                super.setPrimaryItem(container, position, item);
                if (currentItem != item) {
                    // The previously primary page is deactivated and the page at the new
                    // position is activated. The old page is taken from currentItem, so it is
                    // found even after the page list has switched.
                    if (currentItem != null) {
                        CoordinatorLayoutPage previousTarget = (CoordinatorLayoutPage) currentItem;
                        previousTarget.onPageInactive();
                    }
                    currentItem = item;

                    // The new page is looked up in the current list by position, while the old
                    // page comes from currentItem.
                    CoordinatorLayoutPage currentTarget = getPages().get(position);
                    currentTarget.onPageActive();

                    currentIndex = position;
                }
            }

            @Override
            public void notifyDataSetChanged() {
                super.notifyDataSetChanged();
                // cachedPages is refreshed only after super, because super makes the ViewPager
                // call getItemPosition, which must still compare the new list against the old one.
                cachedPages.clear();
                cachedPages.addAll(getPages());
            }
        };
        pager.setAdapter(adapter);
        // The first notify also sets the offscreen page limit from the initial page count.
        notifyPagesChanged();
        return layoutView;
    }

    private void initErrorController() {
        errorController = new ApiErrorController(TAG, logger);
        // Errors go to two receivers: the entry page handles general, IDENTITY and PAYOUT_METHOD
        // errors, and the selection page handles BANK, VENMO and FUNDING errors.
        final PaginatedNavigatorErrorReceiver receiver = new PaginatedNavigatorErrorReceiver<>(entryPage, this, this);
        final PaginatedNavigatorErrorReceiver bankReceiver = new PaginatedNavigatorErrorReceiver<>(payoutMethodSelectPage, this, this);
        errorController.setGeneralReceiver(receiver);
        errorController.setCategoryGeneralReceiver(ApiErrorCategory.IDENTITY, receiver);
        errorController.setCategoryGeneralReceiver(ApiErrorCategory.PAYOUT_METHOD, receiver);
        errorController.setCategoryGeneralReceiver(ApiErrorCategory.BANK, bankReceiver);
        errorController.setCategoryGeneralReceiver(ApiErrorCategory.VENMO, bankReceiver);
        errorController.setCategoryGeneralReceiver(ApiErrorCategory.FUNDING, bankReceiver);
    }

    @Override
    protected SdkPayoutMethodFragmentComponent generateFragmentComponent(Object component) {
        return SdkUiComponentManager.getSdkUiComponent().sdkPayoutMethodFragmentComponent();
    }

    @Override
    protected void injectSelf(SdkPayoutMethodFragmentInjector sdkPayoutMethodFragmentInjector) {
        sdkPayoutMethodFragmentInjector.inject(this);
    }

    @Override
    public PayoutMethodFragmentState createInitialState() {
        PayoutMethodFragmentState payoutMethodFragmentState = new PayoutMethodFragmentState();
        // A missing argument falls back to false.
        payoutMethodFragmentState.verifiedPhoneRequired = getArguments().getBoolean("ARG_VERIFIED_PHONE_REQUIRED", false);
        // This can be null; getPages treats a null status like any status other than NEEDS_UPDATE.
        payoutMethodFragmentState.payoutMethodStatus = getArguments().getParcelable("ARG_PAYOUT_METHOD_STATUS");
        return payoutMethodFragmentState;
    }

    protected void initPages() {
        entryPage = new PayoutMethodInfoEntryPage(
                getContext(),
                logger,
                sdkAuthController,
                rxSchedulerFactory,
                fragmentState.verifiedPhoneRequired);
        // The entry page gets the host activity's listener directly.
        entryPage.setListener(listener);
        payoutMethodSelectPage = new PayoutMethodSelectPage(
                getContext(),
                logger);
        sroPage = new SroPage(getContext());

        addPages = Collections.unmodifiableList(Lists.<CoordinatorLayoutPage>of(entryPage, payoutMethodSelectPage));
        editPages = Collections.unmodifiableList(Lists.<CoordinatorLayoutPage>of(payoutMethodSelectPage));
        sroPages = Collections.unmodifiableList(Lists.<CoordinatorLayoutPage>of(sroPage));
    }

    protected List<CoordinatorLayoutPage> getPages() {
        // For example, an existing bank method with status NEEDS_UPDATE gives addPages, the same
        // method with a null status gives editPages, an SroAccountCreditPayoutMethodFunding method
        // gives sroPages, and no method gives addPages.
        if (fragmentState.initialPayoutMethod != null && (
                fragmentState.payoutMethodStatus == null ||
                        fragmentState.payoutMethodStatus.status != ListingPayoutMethodStatusStatus.NEEDS_UPDATE)) {
            if (fragmentState.initialPayoutMethod.getFunding() instanceof SroAccountCreditPayoutMethodFunding) {
                return sroPages;
            }
            return editPages;
        } else {
            return addPages;
        }
    }

    public boolean canGoForward() {
        return currentIndex < getPages().size();
    }

    @Override
    public boolean goForward() {
        // For example, with the two addPages and currentIndex 0 the pager moves to page 1; on page
        // 1 the save starts and true is returned.
        if (currentIndex < getPages().size() - 1) {
            if (canGoForward()) {
                pager.setCurrentItem(currentIndex + 1, true);
                return true;
            } else {
                return false;
            }
        } else {
            savePayoutMethod();
            return true;
        }
    }

    private void savePayoutMethod() {
        this.saveRelay.call(null);
    }

    private PayoutMethodRequestBuilder getBuilder() {
        // For an existing method the builder comes from SdkPayoutMethodUtil.edit, so an edit
        // starts from the stored values.
        return fragmentState.initialPayoutMethod != null ?
                SdkPayoutMethodUtil.edit(fragmentState.initialPayoutMethod) : new PayoutMethodRequestBuilder();
    }

    private void populateBuilder(PayoutMethodRequestBuilder payoutMethodRequestBuilder) throws InvalidInputException {
        // Both pages fill the builder whichever page list is shown; either can throw
        // InvalidInputException, which ends the save in onCreate's subscriber.
        entryPage.populate(payoutMethodRequestBuilder);
        payoutMethodSelectPage.populate(payoutMethodRequestBuilder);
    }

    private void submitAddRequest() {
        // The pending request is wrapped so the store call becomes part of the stream that
        // rxBinder schedules and binds into payoutMethodUpdateRequestIdHolder, which lets a
        // restoration pick it up again.
        Observable.just(fragmentState.pendingRequest)
                .flatMap(this::getAddPayoutStream)
                .compose(rxBinder.schedule())
                .compose(rxBinder.bind(this, fragmentState.payoutMethodUpdateRequestIdHolder))
                .subscribe(getSubmitPayoutObserver());
    }

    private void showEditWarning() {
        // The flag is set before the dialog is built so a state save while it is open brings it
        // back in RESTORATION.
        fragmentState.isShowingWarning = true;
        new GalroTroAlertDialogBuilder(getContext())
                .setTitle(R.string.sge_payout_methods_edit_warning_title)
                .setContentText(R.string.sge_payout_methods_edit_warning_description)
                .setPositiveButton(R.string.sge_ok, PositiveButtonStyle.FLAT, R.style.SgTextAppearance_Button_Borderless)
                .setNegativeButton(R.string.sge_cancel)
                .setOnDialogDismissListener(selfDialog -> fragmentState.isShowingWarning = false)
                .setOnPositiveClickListener((selfDialog, v) -> {
                    selfDialog.dismiss();
                    submitEditRequest();
                })
                .setOnNegativeClickListener((selfDialog, v) -> selfDialog.dismiss())
                .show();
        if (analyticsCallback != null) {
            analyticsCallback.onPayoutMethodChangeAlert();
        }
    }

    private void submitEditRequest() {
        Observable.just(fragmentState.pendingRequest)
                .flatMap(this::getEditPayoutStream)
                .compose(rxBinder.schedule())
                .compose(rxBinder.bind(this, fragmentState.payoutMethodUpdateRequestIdHolder))
                .subscribe(getSubmitPayoutObserver());
    }

    private Observable<PayoutMethod> getAddPayoutStream(PayoutMethodRequest payoutMethodRequest) {
        return payoutMethodStore.addPayoutMethod(payoutMethodRequest);
    }

    private Observable<PayoutMethod> getEditPayoutStream(PayoutMethodRequest payoutMethodRequest) {
        // An edit sends both the originally loaded method and the new request to the store.
        return payoutMethodStore.editPayoutMethod(fragmentState.initialPayoutMethod, payoutMethodRequest);
    }

    private Observer<? super PayoutMethod> getSubmitPayoutObserver() {
        // The same observer type serves add, edit and a restored update call.
        return new AnalyticsApiSubscriber<PayoutMethod, ApiErrorsResponseApiError>(ApiErrorsResponseApiError.class, logger) {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void recordAnalyticsError(int code, String errorMessages) {
                // The request is still set on failure, since only onNext clears it; the edit type
                // is ADD when no method was loaded and UPDATE otherwise.
                final PayoutMethodRequest payoutRequest = fragmentState.pendingRequest;
                final PayoutMethod initialPayoutMethod = fragmentState.initialPayoutMethod;
                PayoutMethodType payoutMethodType = SdkPayoutMethodUtil.toPayoutMethodType(payoutRequest);
                if (initialPayoutMethod == null) {
                    if (analyticsCallback != null) {
                        analyticsCallback.onPayoutInfoEditError(PayoutEditType.ADD, code, errorMessages);
                        analyticsCallback.onPayoutMethodEditError(payoutMethodType, PayoutEditType.ADD, code, errorMessages);
                    }
                } else {
                    if (analyticsCallback != null) {
                        analyticsCallback.onPayoutInfoEditError(PayoutEditType.UPDATE, code, errorMessages);
                        analyticsCallback.onPayoutMethodEditError(payoutMethodType, PayoutEditType.UPDATE, code, errorMessages);
                    }
                }
            }

            @Override
            public void onAnyError(Throwable throwable) {
                // Any error hides the loading view so the pager comes back and the user can
                // correct the entry.
                hideLoading();
            }

            @Override
            public void onNext(PayoutMethod payoutMethod) {
                PayoutMethodFragmentState pageState = fragmentState;
                // The pending request is cleared once the server has accepted it.
                pageState.pendingRequest = null;
                final PayoutMethod initialPayoutMethod = pageState.initialPayoutMethod;
                PayoutMethodType payoutMethodType = null;
                // Only EMAIL, PHONE and BANK funding are mapped; any other type leaves
                // payoutMethodType null for the analytics calls.
                switch (payoutMethod.getFunding().type) {
                    case EMAIL:
                        payoutMethodType = PayoutMethodType.VENMO_EMAIL;
                        break;
                    case PHONE:
                        payoutMethodType = PayoutMethodType.VENMO_PHONE;
                        break;
                    case BANK:
                        payoutMethodType = PayoutMethodType.BANK;
                        break;
                }
                if (initialPayoutMethod == null) {
                    if (analyticsCallback != null) {
                        analyticsCallback.onPayoutInfoEditSuccess(payoutMethod.getId(), PayoutEditType.ADD);
                        analyticsCallback.onPayoutMethodEditSuccess(payoutMethod.getId(), payoutMethodType, PayoutEditType.ADD);
                    }
                } else {
                    if (analyticsCallback != null) {
                        analyticsCallback.onPayoutInfoEditSuccess(payoutMethod.getId(), PayoutEditType.UPDATE);
                        analyticsCallback.onPayoutMethodEditSuccess(payoutMethod.getId(), payoutMethodType, PayoutEditType.UPDATE);
                    }
                }
                // Plays a brand-colour splash from the centre of pagerRoot before the fragment
                // reports success.
                AnimationUtils.colorSplashFromPoint(pagerRoot, pagerRoot.getWidth() / 2f, pagerRoot.getHeight() / 2f, ContextCompat.getColor(getContext(), R.color.sg_brand_main_primary));
                // The progress bar fades out and then the listener is told; onEnd is empty, so the
                // pager is not shown again on success.
                hideLoadingForFinish(() -> listener.onPayoutMethodSubmittedSuccessfully());
            }

            @Override
            public void onApiErrors(ApiErrorsResponseApiError errorResponse, List<ApiError> errors) {
                showErrors(errors);
            }

            @Override
            public void onUnauthorized(HttpErrorException exception, List<ApiError> errors) {
                handleUnauthorized();
            }

            @Override
            public void onHttpError(HttpErrorException httpErrorException, String text, String throwableMessage) {
                showError(R.string.sge_error_network_issue);
            }

            @Override
            public void onUnknownError(Throwable throwable) {
                showError(R.string.sge_error_network_issue);
            }

            @Override
            public void onEnd() {
            }
        };
    }

    private Observer<PayoutMethod> getPayoutMethodObserver() {
        // Observer for the initial load; its onStart and onEnd bracket the loading animation.
        return new ApiSubscriber<PayoutMethod, ApiErrorsResponseApiError, ApiError>(ApiErrorsResponseApiError.class, logger) {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onNext(PayoutMethod payoutMethod) {
                // A null method here puts the fragment in add mode.
                setInitialPayoutMethod(payoutMethod);
            }

            @Override
            public void onApiErrors(ApiErrorsResponseApiError errorResponse, List<ApiError> errors) {
                showErrors(errors);
            }

            @Override
            public void onUnauthorized(HttpErrorException exception, List<ApiError> errors) {
                handleUnauthorized();
            }

            @Override
            public void onHttpError(HttpErrorException httpErrorException, String text, String throwableMessage) {
                showError(R.string.sge_error_network_issue);
            }

            @Override
            public void onUnknownError(Throwable throwable) {
                showError(R.string.sge_error_network_issue);
            }

            @Override
            public void onEnd() {
                // The loading view is hidden from onEnd here, whereas the submit observer uses
                // onAnyError and hideLoadingForFinish instead.
                hideLoading();
            }
        };
    }

    private void handleUnauthorized() {
        // Unauthorized responses to either call log the user out through the auth controller.
        sdkAuthController.logOut();
    }

    private void showErrors(List<ApiError> errors) {
        // A null error list is ignored, and errorController is not called.
        if (errors == null) {
            return;
        }

        errorController.showErrors(errors);
    }

    private void setInitialPayoutMethod(PayoutMethod payoutMethod) {
        PayoutMethodFragmentState pageState = fragmentState;
        // The pages receive the data before the state changes and notifyPagesChanged runs, so the
        // pages that are switched in already hold the values.
        entryPage.setInitialData(payoutMethod);
        payoutMethodSelectPage.setInitialData(payoutMethod);
        pageState.initialPayoutMethod = payoutMethod;
        // This can swap the page list, for example from addPages to editPages once a method has
        // been loaded.
        notifyPagesChanged();
        if (payoutMethod == null) {
            if (analyticsCallback != null) {
                analyticsCallback.onPayoutMethodLoaded(PayoutEditType.ADD);
            }
        } else {
            if (analyticsCallback != null) {
                analyticsCallback.onPayoutMethodLoaded(PayoutEditType.UPDATE);
            }
        }
    }

    private void initLoadingView() {
        progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.INVISIBLE);
        progressBar.setIndeterminateDrawable(DrawableUtil.wrapAndTintDrawable(
                getContext(),
                progressBar.getIndeterminateDrawable(),
                R.color.sg_brand_main_primary));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // The progress bar is centred in pagerRoot on top of the pager and starts invisible.
        pagerRoot.addView(progressBar, params);
    }

    private int getContentAnimationViewTranslationY() {
        // The value is computed once from 128 dp and reused; 0 is the marker that it has not been
        // computed yet.
        if (animationContentTranslationY == 0) {
            animationContentTranslationY = (int) ViewUtils.dpToPx(getContext(), 128);
        }
        return animationContentTranslationY;
    }

    private void showLoading() {
        // Deferred until the progress bar has been laid out, so its animation starts from a
        // measured view.
        ViewUtils.runWhenLaidOut(progressBar, showLoading);
    }

    Runnable showLoading = () -> {
        // The progress bar starts one slide distance below its place and fully transparent, then
        // rises and fades in.
        progressBar.setTranslationY(getContentAnimationViewTranslationY());
        progressBar.setAlpha(0f);
        progressBar.setVisibility(View.VISIBLE);
        ViewUtils.runWhenLaidOut(progressBar, () -> {
            int startDelay = 0;
            if (ViewUtils.isVisible(pager)) {
                // When the pager is visible it fades out first, and the progress bar starts 125 ms
                // later; the pager becomes INVISIBLE only when its fade ends.
                startDelay = 125;
                pager.animate()
                        .alpha(0f)
                        .withEndAction(() -> pager.setVisibility(View.INVISIBLE))
                        .setInterpolator(new DecelerateInterpolator());
            }
            progressBar.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setStartDelay(startDelay)
                    .setInterpolator(new DecelerateInterpolator());
        });
    };

    private void hideLoading() {
        ViewUtils.runWhenLaidOut(progressBar, hideLoading);
    }

    Runnable hideLoading = () -> {
        // The pager is reset below its place and transparent before it is shown, so it can rise
        // and fade in.
        pager.setAlpha(0f);
        pager.setTranslationY(getContentAnimationViewTranslationY());
        pager.setVisibility(View.VISIBLE);
        ViewUtils.runWhenLaidOut(pager, () -> {
            // The progress bar slides up and fades out, while the pager moves into place after a
            // 225 ms delay.
            progressBar.animate()
                    .alpha(0f)
                    .translationY(-getContentAnimationViewTranslationY())
                    .withEndAction(() -> progressBar.setVisibility(View.INVISIBLE))
                    .setInterpolator(new DecelerateInterpolator());
            pager.animate()
                    .alpha(1f)
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator())
                    .setStartDelay(225);
        });
    };

    private void hideLoadingForFinish(Runnable runnable) {
        // Unlike hideLoading, this does not bring the pager back; the given runnable runs once the
        // fade ends.
        progressBar.animate()
                .alpha(0f)
                .withEndAction(runnable)
                .setInterpolator(new DecelerateInterpolator());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Activates the current page on resume and deactivates it on pause, in line with what
        // setPrimaryItem does on page changes.
        getPages().get(currentIndex).onPageActive();
    }

    @Override
    public void onPause() {
        getPages().get(currentIndex).onPageInactive();
        super.onPause();
    }

    public boolean canGoBack() {
        return currentIndex > 0;
    }

    public boolean goBack() {
        if (canGoBack()) {
            pager.setCurrentItem(currentIndex - 1, true);
            return true;
        } else {
            return false;
        }
    }

    public boolean goToPage(int index) {
        // Rejects out-of-range indexes, including the -1 that goTo passes for a page not in the
        // current list.
        if (index < 0 || index >= getPages().size()) {
            return false;
        }
        pager.setCurrentItem(index);
        return true;
    }

    @Override
    public boolean goTo(Page page) {
        // Returns -1 when the page is not in the active list, so goTo then returns false.
        final int index = getPages().indexOf(page);

        return goToPage(index);
    }

    @Override
    public Page current() {
        return getPages().get(currentIndex);
    }

    public void notifyPagesChanged() {
        adapter.notifyDataSetChanged();
        // Setting the limit to the page count keeps every page of the current list attached, for
        // example 2 for addPages.
        pager.setOffscreenPageLimit(adapter.getCount());
    }

    /**
     * The host activity must implement this; onPayoutMethodSubmittedSuccessfully runs after the
     * success animation, and the whole listener is passed to the entry page.
     */
    public interface SdkPayoutMethodFragmentListener {

        void onPayoutMethodSubmittedSuccessfully();

        void onOpenPhoneVerificationScreen(String verifiedPhoneNumber);
    }

    /**
     * Fragment state that survives a state save and restore; its fields are package-visible so the
     * fragment reads and writes them directly.
     */
    public static final class PayoutMethodFragmentState implements Parcelable {

        /**
         * Each holder carries the RxBinder id of a bound call, and RESTORATION treats an id of -1
         * as no call; one holder is for the load and one for add or edit.
         */
        RxBinder.StateCallbackIdHolder payoutMethodRequestIdHolder = new RxBinder.StateCallbackIdHolder();
        RxBinder.StateCallbackIdHolder payoutMethodUpdateRequestIdHolder = new RxBinder.StateCallbackIdHolder();
        public ListingPayoutMethodStatus payoutMethodStatus;
        /**
         * The method loaded from the store; null means add mode, which drives getPages, getBuilder
         * and the ADD or UPDATE analytics.
         */
        PayoutMethod initialPayoutMethod;
        PayoutMethodRequest pendingRequest;
        /**
         * True while the edit warning dialog is open.
         */
        boolean isShowingWarning;
        boolean verifiedPhoneRequired;

        PayoutMethodFragmentState() {
        }

        /**
         * Fields must be read in exactly the order writeToParcel writes them.
         */
        protected PayoutMethodFragmentState(Parcel in) {
            this.payoutMethodRequestIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            this.payoutMethodUpdateRequestIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            this.initialPayoutMethod = in.readParcelable(PayoutMethod.class.getClassLoader());
            this.pendingRequest = in.readParcelable(PayoutMethodRequest.class.getClassLoader());
            // Booleans are stored as single bytes, where any non-zero value reads as true.
            this.isShowingWarning = in.readByte() != 0;
            this.verifiedPhoneRequired = in.readByte() != 0;
            this.payoutMethodStatus = in.readParcelable(ListingPayoutMethodStatus.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.payoutMethodRequestIdHolder, flags);
            dest.writeParcelable(this.payoutMethodUpdateRequestIdHolder, flags);
            dest.writeParcelable(this.initialPayoutMethod, flags);
            dest.writeParcelable(this.pendingRequest, flags);
            dest.writeByte(this.isShowingWarning ? (byte) 1 : (byte) 0);
            dest.writeByte(this.verifiedPhoneRequired ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.payoutMethodStatus, flags);
        }

        public static final Parcelable.Creator<PayoutMethodFragmentState> CREATOR = new Parcelable.Creator<PayoutMethodFragmentState>() {
            @Override
            public PayoutMethodFragmentState createFromParcel(Parcel source) {
                return new PayoutMethodFragmentState(source);
            }

            @Override
            public PayoutMethodFragmentState[] newArray(int size) {
                return new PayoutMethodFragmentState[size];
            }
        };
    }
}
