/*
 * Shows the signed-in user's transactions in a paged list and switches a multi-state view among
 * the list, logged-out, empty and loading views. From onResume to onPause it listens for auth-user
 * updates. Each update goes to onUserAvailable, which either clears the content streams or builds
 * them in connectSubscription by joining transaction pages with the markets list and the current
 * user. The content observer fills the adapter. When State names a target transaction id, it keeps
 * loading pages until that row appears, then scrolls to it and highlights it. A separate
 * request-state observer maps loading and error states onto the adapter footer and the multi-state
 * view. The content streams run until onStop.
 */
package com.galrotro.android.sdk.ui.fragment.transaction;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.gson.HttpErrorException;
import com.galrotro.android.rx.ApiSubscriber;
import com.galrotro.android.rx.LoggerSubscriber;
import com.galrotro.android.rx.MetaRxObservable;
import com.galrotro.android.rx.RequestHolder;
import com.galrotro.android.rx.RxUtils;
import com.galrotro.android.rx.paginator.RxGalroTroPaginator;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.listing.MarketsController;
import com.galrotro.android.sdk.transaction.TransactionsController;
import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.adapter.transaction.SdkTransactionsAdapter;
import com.galrotro.android.sdk.ui.dagger.SdkUiComponentManager;
import com.galrotro.android.sdk.ui.dagger.injector.transaction.SdkTransactionsFragmentInjector;
import com.galrotro.android.sdk.ui.dagger.subcomponent.transaction.SdkTransactionsFragmentComponent;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.model.ListErrorMetadata;
import com.galrotro.android.ui.model.ListMetadata;
import com.galrotro.android.ui.utilities.ScrollEndListener;
import com.galrotro.android.ui.view.InterceptingFrameLayout;
import com.galrotro.android.ui.view.multistateview.ContentLoadingStateViewProvider;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorsResponseApiError;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.request.RequestState;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.java.util.Lists;
import com.galrotro.java.util.Tuple2;
import com.galrotro.java.util.Tuple3;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Its State holds the scroll target and whether that target was already reached.
 */
public class SdkTransactionsFragment
        extends BaseGalroTroFragment<SdkTransactionsFragment.State, SdkTransactionsFragmentInjector> {

    public static SdkTransactionsFragment newInstance() {
        return new SdkTransactionsFragment();
    }

    //region Injection
    @Inject SdkAuthController authController;
    @Inject MarketsController marketsController;
    @Inject RxSchedulerFactory rxSchedulerFactory;
    @Inject TransactionsController transactionsController;
    @Inject CrashReporter crashReporter;

    @Override
    @Nullable
    protected SdkTransactionsFragmentComponent generateFragmentComponent(@Nullable Object args) {
        // The args value is ignored; the component always comes from the shared SDK UI component.
        return SdkUiComponentManager.getSdkUiComponent().sdkTransactionsFragmentComponent();
    }

    @Override
    protected void injectSelf(@NonNull SdkTransactionsFragmentInjector injector) {
        // Fills the five @Inject fields; every lifecycle method below depends on them being set.
        injector.inject(this);
    }
    //endregion

    //region Constants and Fields
    private SdkTransactionsAdapter adapterTransactions;
    /**
     * Holds the transactions content, request-state and markets-error subscriptions. clear() ends
     * them but leaves the composite usable for the next connect. hasSubscriptions() also serves as
     * the "stream running" check in onUserAvailable.
     */
    private CompositeSubscription contentSubscription = new CompositeSubscription();
    /**
     * Last user passed to onUserAvailable, kept so a repeated update can be told apart from a real
     * user change.
     */
    private AuthUser user;
    /**
     * Non-null only between onResume and onPause.
     */
    private Subscription authSubscription;
    /**
     * May be null; it is asked to animate an exit only after an unauthorized response forces a
     * logout.
     */
    private TransactionsListener listener;

    /**
     * These views are bound in onCreateCustomView and used by the observers on the main thread.
     */
    MultiStateView multiStateView;

    InterceptingFrameLayout layoutInner;
    RecyclerView recyclerTransactions;
    //endregion

    @NonNull
    @Override
    protected State createInitialState() {
        return new State();
    }

    @Nullable
    @Override
    protected View onCreateCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sge_sdk_fragment_transactions, container, false);

        multiStateView = view.findViewById(R.id.multi_state_view);
        layoutInner = view.findViewById(R.id.layout_inner);
        recyclerTransactions = view.findViewById(R.id.recycler_transactions);

        adapterTransactions = new SdkTransactionsAdapter();

        // While the footer shows an error, scroll-triggered paging is skipped, so the user retries
        // through the error button instead of repeating a failing request on every scroll.
        adapterTransactions.setLoadMoreListener(3, () -> {
            if (adapterTransactions.getState() != ListMetadata.State.ERROR) {
                transactionsController.loadMore();
            }
        });

        recyclerTransactions.setLayoutManager(new LinearLayoutManager(getContext(), androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false));
        recyclerTransactions.setHasFixedSize(true);
        recyclerTransactions.setAdapter(adapterTransactions);

        // 4: logged out
        multiStateView.registerStateViewProvider(4, new MultiStateView.StateViewProvider() {
            @Override
            public View onCreateStateView(@NonNull Context context, ViewGroup parent, int state) {
                return LayoutInflater.from(context).inflate(R.layout.sge_msv_content_state_transactions_not_logged_in, parent, false);
            }

            @Override
            public void onBeforeViewShown(int state, @NonNull View view) {
                view.findViewById(R.id.content).setOnClickListener(contentView -> {
                    // Forward a click anywhere on the content to the sign-in button
                    final View button = view.findViewById(R.id.galrotro_sign_in);
                    button.performClick();
                });
            }
        });

        // 5: no transactions
        multiStateView.registerStateViewProvider(5, new MultiStateView.StateViewProvider() {
            @Override
            public View onCreateStateView(@NonNull Context context, ViewGroup parent, int state) {
                return LayoutInflater.from(context).inflate(R.layout.sge_msv_content_state_transactions_no_transactions, parent, false);
            }

            @Override
            public void onBeforeViewShown(int state, @NonNull View view) {
                // nothing
            }
        });

        // 6: loading
        multiStateView.registerStateViewProvider(6, new ContentLoadingStateViewProvider());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Updates are delivered on the main scheduler because onUserAvailable changes views.
        // Stream errors are swallowed, so the last shown state stays in place.
        authSubscription = authController.authUserUpdates()
                .observeOn(rxSchedulerFactory.main())
                .subscribe(
                        this::onUserAvailable,
                        __ -> { // NOOP
                        }
                );
    }

    /**
     * A null user stops the content streams and shows the logged-out view. A changed non-null user
     * rebuilds the content subscription, and a user with no stream running builds it. The same user
     * arriving again leaves the running stream alone.
     */
    public void onUserAvailable(AuthUser user) {
        if (user == null) {
            // User is in logged out state
            unsubscribe();
            multiStateView.setContentState(4);
        } else if (contentSubscription.hasSubscriptions()) {
            // There is an existing subscription for which we received an updated user.
            // Only attempt to resubscribe if the updated user differs from the user we already have.
            if (this.user != null && !this.user.equals(user)) {
                connectSubscription();
            }
        } else {
            connectSubscription();
        }

        // Stored after the comparison so the next update compares against it. A null user is
        // stored too, and because the streams were cleared, a later sign-in finds no running
        // stream and connects.
        this.user = user;
    }

    private void connectSubscription() {
        // Ends any previous streams first, so a retry or user change never leaves two sets of
        // observers writing to the same adapter.
        unsubscribe();

        RxGalroTroPaginator.PaginatedHolder paginatedHolder = transactionsController.transactions();

        RequestHolder<List<Market>> marketsHolder = marketsController.getHolder();

        // The markets request is made only when the holder has no cached result; otherwise the
        // existing result stream is reused.
        if (!marketsHolder.hasResult()) {
            marketsController.request();
        }

        // A failure is reported through onNetworkError and then replaced by an empty stream, so it
        // never reaches the transactions observer. If it fails before emitting, the combined
        // content below emits nothing, and the Snackbar retry is the way back.
        Observable<Tuple2<List<Market>, AuthUser>> marketsUserObservable = Observable.combineLatest(
                marketsHolder.result,
                authController.authUser().toObservable(),
                Tuple2::create
        ).doOnError(this::onNetworkError).onErrorResumeNext(Observable.empty());

        // Emits only after transactions, markets and user have each emitted once, then again
        // whenever any of them changes. The work runs on the api scheduler and results are
        // delivered on main.
        Observable<Tuple3<List<Transaction>, List<Market>, AuthUser>> contentObservable = Observable.combineLatest(
                paginatedHolder.content,
                marketsUserObservable,
                (transactions, marketsAndUser) -> Tuple3.create(transactions, marketsAndUser.first, marketsAndUser.second)
        )
                .subscribeOn(rxSchedulerFactory.api())
                .observeOn(rxSchedulerFactory.main());

        // All three subscriptions go into contentSubscription, so one unsubscribe() ends them
        // together.
        contentSubscription.add(new MetaRxObservable<>(contentObservable, paginatedHolder.errors).subscribe(getTransactionsObserver()));
        contentSubscription.add(paginatedHolder.state.observeOn(rxSchedulerFactory.main()).subscribe(getRequestStateObserver()));
        contentSubscription.add(marketsHolder.errors.subscribe(this::onNetworkError));

        // The first page is requested only after every observer above is attached.
        transactionsController.loadMore();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only the auth stream stops at pause; the content streams stay alive until onStop.
        RxUtils.safeUnsubscribe(authSubscription);
        authSubscription = null;
    }

    @Override
    public void onStop() {
        unsubscribe();
        super.onStop();
    }

    private void unsubscribe() {
        contentSubscription.clear();
    }

    @Override
    protected void trackScreenView() {
        // Screen views are not tracked here
    }

    /**
     * The logout happens before the host is told to animate its exit.
     */
    private void handleUnauthorized() {
        authController.logOut();

        if (listener != null) {
            listener.animateExit();
        }
    }

    public Observer<Tuple3<List<Transaction>, List<Market>, AuthUser>> getTransactionsObserver() {
        return new ApiSubscriber<Tuple3<List<Transaction>, List<Market>, AuthUser>, ApiErrorsResponseApiError, ApiError>(ApiErrorsResponseApiError.class, getLogger()) {
            @Override
            public void onNext(Tuple3<List<Transaction>, List<Market>, AuthUser> content) {
                List<Transaction> transactions = content.first;

                // Arguments go in the order markets, user, transactions, which differs from the
                // tuple order.
                adapterTransactions.setData(content.second, content.third, transactions);

                // With no target, or a target already reached, shows the list, or the empty view
                // (5) when the page list is null or empty.
                if (TextUtils.isEmpty(fragmentState.targetTransactionId) || fragmentState.hasReachedTarget) {
                    multiStateView.setContentState(Lists.isNullOrEmpty(transactions) ? 5 : 0);
                } else {
                    // Returns -1 while the target row is not among the pages loaded so far.
                    int index = Lists.findIndexOf(transactions, input -> fragmentState.targetTransactionId.equals(input.id));

                    if (index > -1) {
                        // For example, a target at index 12 scrolls to row 12, and once scrolling
                        // ends that row's view is pressed. If the row is off screen at that
                        // moment, findViewHolderForAdapterPosition returns null and nothing is
                        // highlighted.
                        recyclerTransactions.smoothScrollToPosition(index);

                        recyclerTransactions.addOnScrollListener(new ScrollEndListener(() -> {
                            // Highlight the target row until the next touch
                            RecyclerView.ViewHolder viewHolder = recyclerTransactions.findViewHolderForAdapterPosition(index);

                            if (viewHolder != null) {
                                View view = viewHolder.itemView;

                                view.setPressed(true);

                                // The first ACTION_DOWN anywhere in the inner layout removes this
                                // listener and unpresses the row. Returning false lets the touch
                                // continue to its normal target.
                                layoutInner.setDispatchOnTouchListener((touched, event) -> {
                                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                                        layoutInner.setDispatchOnTouchListener(null);
                                        view.setPressed(false);
                                    }

                                    return false;
                                });
                            }
                        }));

                        // Set so that later pages do not scroll or highlight again.
                        fragmentState.hasReachedTarget = true;
                    } else {
                        // Target not loaded yet: scroll to the last row and request the next page.
                        // The next onNext repeats the search, so paging continues until the id is
                        // found.
                        recyclerTransactions.smoothScrollToPosition(adapterTransactions.getItemCount() - 1);
                        transactionsController.loadMore();
                    }
                }
            }

            @Override
            public void onApiErrors(ApiErrorsResponseApiError original, List<ApiError> errors) {
                // Each API error is shown on its own through the base fragment's showError.
                for (ApiError error : errors) {
                    showError(error);
                }
            }

            @Override
            public void onHttpError(HttpErrorException error, String text, String textHtml) {
                // nothing we can do
            }

            @Override
            public void onUnauthorized(HttpErrorException error, List<ApiError> errors) {
                handleUnauthorized();
            }

            @Override
            public void onUnknownError(Throwable error) {
                // nothing we can do
            }
        };
    }

    /**
     * The Snackbar stays until it is dismissed, and its retry rebuilds every content stream, not
     * just the one that failed.
     */
    private void onNetworkError(Throwable throwable) {
        crashReporter.logException(throwable);

        Snackbar.make(multiStateView, R.string.sge_error_loading_transactions, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.sge_retry, __ -> connectSubscription())
                .show();
    }

    public void setListener(TransactionsListener listener) {
        this.listener = listener;
    }

    public interface TransactionsListener {
        void animateExit();
    }

    //region Network
    private Observer<RequestState> getRequestStateObserver() {
        // The base LoggerSubscriber logs each state before it is mapped to views.
        return new LoggerSubscriber<RequestState>(TAG, logger) {
            @Override
            public void onNext(@Nullable RequestState state) {
                super.onNext(state);

                boolean isError = false;
                boolean isLoading = false;

                // PENDING and IN_FLIGHT count as loading, ERROR as error, and any other state as
                // idle.
                switch (state) {
                    case PENDING:
                    case IN_FLIGHT:
                        isLoading = true;
                        break;

                    case ERROR:
                        isError = true;
                        break;
                }

                // The list view is shown first; the branches below may switch it to the loading or
                // empty view.
                multiStateView.setContentState(0);

                if (isError) {
                    final ListErrorMetadata metadata = new ListErrorMetadata.Builder(getContext())
                            .setErrorMessage(R.string.sge_error_loading_transactions)
                            .setErrorButtonTextOne(R.string.sge_retry)
                            .setErrorActionOne(transactionsController::loadMore)
                            .build();

                    // The footer error row retries through loadMore rather than rebuilding the
                    // subscriptions.
                    adapterTransactions.setState(ListMetadata.State.ERROR, metadata);
                } else if (isLoading) {
                    adapterTransactions.setState(ListMetadata.State.LOADING);

                    // With no loaded rows, the full-screen loading view (6) is shown instead of
                    // only the footer spinner.
                    if (adapterTransactions.getItemCountInternal() == 0) {
                        multiStateView.setContentState(6);
                    }
                } else {
                    adapterTransactions.setState(ListMetadata.State.NONE);
                    // Idle with zero items means the empty view (5); otherwise the list is shown.
                    multiStateView.setContentState(adapterTransactions.getItemCount() == 0 ? 5 : 0);
                }
            }
        };
    }
    //endregion

    public static final class State implements Parcelable {

        public static final Creator<State> CREATOR = new Creator<State>() {
            @Override
            public State createFromParcel(Parcel in) {
                return new State(in);
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };
        /**
         * Null or empty means no target, and TextUtils.isEmpty treats both the same way.
         */
        public String targetTransactionId;
        public boolean hasReachedTarget;

        public State() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in the Parcel constructor: the string
            // first, then the flag byte.
            dest.writeString(targetTransactionId);
            // The boolean is stored as the byte 1 or 0 and read back as true for any non-zero
            // value.
            dest.writeByte(hasReachedTarget ? (byte) 1 : (byte) 0);
        }

        protected State(Parcel in) {
            targetTransactionId = in.readString();
            hasReachedTarget = in.readByte() != 0;
        }
    }
}
