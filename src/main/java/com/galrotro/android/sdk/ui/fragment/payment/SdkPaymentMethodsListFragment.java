/*
 * Shows the current auth user's payment methods in a recycler list and lets the user select, edit,
 * delete, set as default, add, or upgrade one to recoupment, depending on the SelectionMode stored
 * in the fragment arguments. Network calls go through the injected store and are bound through
 * RxBinder with callback ids kept in the parcelable fragment state, so after restoration
 * onAfterCreateView resubscribes to a pending list, set-default or delete request. The adapter
 * renders the state's view model list directly, and multiStateView switches content states as
 * requests start, succeed or fail. Results reach the host through the listener and, for
 * recoupment, through the activity result.
 */
package com.galrotro.android.sdk.ui.fragment.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.gson.HttpErrorException;
import com.galrotro.android.rx.ApiSubscriber;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.binder.RxBinderUtils;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.payment.PaymentMethodsAnalytics;
import com.galrotro.android.sdk.payment.RxPaymentMethodsStore;
import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.adapter.payment.SdkPaymentMethodListRecyclerAdapter;
import com.galrotro.android.sdk.ui.dagger.SdkUiComponentManager;
import com.galrotro.android.sdk.ui.dagger.injector.payment.SdkPaymentMethodsListFragmentInjector;
import com.galrotro.android.sdk.ui.dialogs.GalroTroAlertDialogBuilder;
import com.galrotro.android.sdk.ui.view.ActionHeader;
import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodView;
import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodViewModel;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorsResponseApiError;
import com.galrotro.api.model.response.ChangeDefaultPaymentMethodResponse;
import com.galrotro.api.model.response.DeletePaymentMethodResponse;
import com.galrotro.api.model.response.PaymentMethodsResponse;
import com.galrotro.java.util.ObjectUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;

/**
 * Implements the adapter's Listener, so row buttons (delete, set as default, check, edit) call
 * back into this fragment.
 */
public class SdkPaymentMethodsListFragment extends BaseGalroTroFragment<SdkPaymentMethodsListFragment.PaymentMethodsFragmentState, SdkPaymentMethodsListFragmentInjector> implements SdkPaymentMethodListRecyclerAdapter.Listener {

	/**
	 * Filled by injectSelf through the component built in generateFragmentComponent; every use of
	 * the store and binder depends on this having run first.
	 */
	@Inject RxPaymentMethodsStore rxPaymentMethodsStore;
	@Inject RxSchedulerFactory rxSchedulerFactory;
	@Inject RxBinder rxBinder;
	@Inject SdkAuthController sdkAuthController;
	/**
	 * Null-checked on each use, so analytics calls are skipped when none is provided.
	 */
	@Inject PaymentMethodsAnalytics analyticsCallback;

	/**
	 * Assigned in onCreateCustomView and used without null checks afterwards.
	 */
	MultiStateView multiStateView;
	RecyclerView recyclerView;

	/**
	 * These two may be absent from the inflated layout, so each use checks for null first.
	 */
	ViewGroup layoutRecoupmentExplain;
	GalroTroTextView recoupmentText;

	/**
	 * Built over fragmentState.paymentMethods itself, so any change to that list must be followed
	 * by a notify call on this adapter.
	 */
	private SdkPaymentMethodListRecyclerAdapter adapter;

	/**
	 * Only some paths null-check this; setPaymentMethods, selectPaymentMethod, removePaymentMethod
	 * and updatePaymentMethod call it directly, so it must be set before any data arrives.
	 */
	private SdkPaymentMethodsListFragmentListener listener;

	public void setListener(SdkPaymentMethodsListFragmentListener listener) {
		this.listener = listener;
	}

	/**
	 * Stores the enum's ordinal rather than its name, so getSelectionMode reads it back by
	 * position.
	 */
	public static SdkPaymentMethodsListFragment newInstance(SelectionMode selectionMode) {
		SdkPaymentMethodsListFragment fragment = new SdkPaymentMethodsListFragment();
		Bundle arguments = new Bundle();
		arguments.putInt("SELECTION_MODE", selectionMode.ordinal());
		fragment.setArguments(arguments);
		return fragment;
	}

	public SelectionMode getSelectionMode() {
		// Requires arguments set by newInstance; the ordinal indexes values(), so reordering
		// SelectionMode changes the mode of existing fragments.
		return SelectionMode.values()[getArguments().getInt("SELECTION_MODE")];
	}

	/**
	 * Callbacks to the host; selection is reported with null when nothing is selected.
	 */
	public interface SdkPaymentMethodsListFragmentListener {
		void onEditPaymentMethodClicked(SdkPaymentMethodView view, PaymentMethod paymentMethod);
		void onAddPaymentClicked(View view);
		void onInitialLoad();
		void onPaymentMethodSelected(PaymentMethod paymentMethod);
		void onPaymentMethodDeleted(PaymentMethod paymentMethod);
		void onUserUnauthorized();
	}

	@Override
	protected PaymentMethodsFragmentState createInitialState() {
		return new PaymentMethodsFragmentState();
	}

	@Override
	protected View onCreateCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// View fields are found by id here, so each later use depends on this having run.
		View view = inflater.inflate(R.layout.sge_fragment_payment_methods_list, container, false);
		multiStateView = view.findViewById(R.id.multistateview);
		recyclerView = view.findViewById(R.id.recycler_view);
		layoutRecoupmentExplain = view.findViewById(R.id.layout_recoupment_method);
		recoupmentText = view.findViewById(R.id.recoupment_text);

		ActionHeader actionHeader = view.findViewById(R.id.action_header);
		// The header is optional in the layout; when present its click goes to the same handler as
		// the empty view's add button.
		if (actionHeader != null) {
			actionHeader.setOnClickListener(this::onAddPaymentClick);
		}

		// 4 is the empty content state
		multiStateView.registerStateViewProvider(4, new MultiStateView.StateViewProvider<View>() {
			// Builds the view for content state 4, the same state setStateEmpty selects, and wires
			// its add button to onAddPaymentClick.
			@Override
			public View onCreateStateView(Context context, ViewGroup container, int contentState) {
				View emptyView = LayoutInflater.from(context).inflate(R.layout.sge_msv_content_state_sdk_payment_methods_empty, container, false);
				emptyView.findViewById(R.id.add_payment).setOnClickListener(SdkPaymentMethodsListFragment.this::onAddPaymentClick);
				return emptyView;
			}

			@Override
			public void onBeforeViewShown(int contentState, View view) {
				// Shows the recoupment explanation inside the empty view only in RECOUPMENT mode;
				// if the empty layout lacks the frame or its text view, nothing is changed.
				View recoupmentFrame = view.findViewById(R.id.recoupment_frame);
				TextView recoupmentText = view.findViewById(R.id.recoupment_text);
				if (recoupmentFrame == null || recoupmentText == null) {
					return;
				}

				if (getSelectionMode() == SelectionMode.RECOUPMENT) {
					recoupmentText.setText(Html.fromHtml(getString(R.string.sge_recoupment_explain)));
					recoupmentText.setMovementMethod(LinkMovementMethod.getInstance());
					recoupmentFrame.setVisibility(View.VISIBLE);
				} else {
					recoupmentFrame.setVisibility(View.GONE);
				}
			}
		});
		// Retry runs a fresh list request with the same observer, so the loading, content and
		// error states follow as on the first load.
		multiStateView.setOnTapToRetryClickListener(
			retryView ->
				loadPaymentMethods()
					.subscribe(getPaymentMethodsObserver())
		);

		// The adapter receives the state's list, not a copy, and its row type follows the
		// selection mode through getAdapterItemViewType.
		adapter = new SdkPaymentMethodListRecyclerAdapter(fragmentState.paymentMethods, getAdapterItemViewType());
		adapter.setListener(this);
		// A row tap in RECOUPMENT mode tries an upgrade, in RADIO mode selects the row, and in
		// MANAGEMENT mode, the default branch, opens editing.
		adapter.setItemClickListener((paymentMethodView, item, position) -> {
			switch (getSelectionMode()) {
				case RECOUPMENT:
					handleRecoupmentSelection(paymentMethodView, item);
					break;
				case RADIO:
					onChecked(paymentMethodView);
					break;
				default:
					editPaymentMethod(paymentMethodView, item);
					break;
			}
		});

		// The content layout's explanation header is shown only in RECOUPMENT mode and hidden
		// otherwise, when present.
		switch (getSelectionMode()) {
			case RECOUPMENT:
				if (layoutRecoupmentExplain != null && recoupmentText != null) {
					recoupmentText.setText(Html.fromHtml(getString(R.string.sge_recoupment_explain)));
					recoupmentText.setMovementMethod(LinkMovementMethod.getInstance());
					layoutRecoupmentExplain.setVisibility(View.VISIBLE);
				}
				break;
			default:
				if (layoutRecoupmentExplain != null) {
					layoutRecoupmentExplain.setVisibility(View.GONE);
				}
				break;
		}

		LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);

		return view;
	}

	/**
	 * A method already eligible for recoupment only gets an error message; any other method goes
	 * on to the upgrade flow.
	 */
	private void handleRecoupmentSelection(SdkPaymentMethodView view, SdkPaymentMethodViewModel item) {
		PaymentMethod paymentMethod = item.paymentMethod;
		if (paymentMethod.getEligibleForRecoupment()) {
			showError(R.string.sge_recoupment_already_active);
		} else {
			upgradeToRecoupment(paymentMethod);
		}
	}

	/**
	 * Scans the whole state list for any method already eligible; if one exists the upgrade waits
	 * for confirmation in a dialog, otherwise it starts at once. For example, with [A eligible, B]
	 * tapping B sets hasRecoupment to true and shows the warning, while with [A, B] it upgrades B
	 * directly.
	 */
	private void upgradeToRecoupment(PaymentMethod paymentMethod) {

		boolean hasRecoupment = false;
		for (SdkPaymentMethodViewModel vm : fragmentState.paymentMethods) {
			if (vm.paymentMethod.getEligibleForRecoupment()) {
				hasRecoupment = true;
				break;
			}
		}

		if (analyticsCallback != null) {
			// Reports whether the warning case applies together with the tapped method's token,
			// before any dialog is shown.
			analyticsCallback.onRecoupmentSelected(hasRecoupment, paymentMethod.getToken());
		}

		if (hasRecoupment) {
			new GalroTroAlertDialogBuilder(getContext())
				.setTitle(R.string.sge_recoupment_warning_title)
				.setContentText(R.string.sge_recoupment_warning_body)
				.setPositiveButton(R.string.sge_ok_got_it)
				.setNegativeButton(R.string.sge_cancel)
				.setOnPositiveClickListener((dialog, which) -> {
					// The upgrade runs only on the positive button; cancelling leaves the list
					// unchanged.
					executeUpgrade(paymentMethod);
				})
				.show();

			if (analyticsCallback != null) {
				analyticsCallback.onRecoupmentWarningShowed();
			}
		} else {
			executeUpgrade(paymentMethod);
		}
	}

	private void executeUpgrade(PaymentMethod paymentMethod) {
		// The first observeOn moves the store call onto the api scheduler, and the second brings
		// the result back to main before the subscriber touches views; the binding records its id
		// in the upgrade holder.
		Observable.just(paymentMethod)
			.observeOn(rxSchedulerFactory.api())
			.flatMap(rxPaymentMethodsStore::upgradeToRecoupment)
			.observeOn(rxSchedulerFactory.main())
			.compose(rxBinder.bind(this, fragmentState.pendingUpgradePaymentMethodStateCallbackIdHolder))
			.subscribe(getUpgradeRecoupmentSubscriber());
	}

	/**
	 * if {@link PaymentMethod#eligibleForRecoupment} will return the payment method, and stop
	 */
	public boolean returnRecoupment(PaymentMethod paymentMethod) {
		// Ends the activity with RESULT_OK and the method under the extra key, returning true so a
		// caller's loop can stop; a method that is not eligible leaves the activity running.
		if (paymentMethod.getEligibleForRecoupment()) {
			Intent intent = new Intent();
			intent.putExtra("com.galrotro.android.extraKeys.PAYMENT_METHOD", paymentMethod);
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
			return true;
		}
		return false;
	}

	public SdkPaymentMethodView.ViewType getAdapterItemViewType() {
		// RADIO maps to the SELECTION row type, RECOUPMENT to RECOUPMENT, and MANAGEMENT to the
		// default MANAGEMENT type.
		switch (getSelectionMode()) {
			case RECOUPMENT:
				return SdkPaymentMethodView.ViewType.RECOUPMENT;
			case RADIO:
				return SdkPaymentMethodView.ViewType.SELECTION;
			default:
				return SdkPaymentMethodView.ViewType.MANAGEMENT;
		}
	}

	@Override
	protected void injectSelf(SdkPaymentMethodsListFragmentInjector fragmentComponent) {
		fragmentComponent.inject(this);
	}

	@Override
	protected SdkPaymentMethodsListFragmentInjector generateFragmentComponent(Object activityComponent) {
		return SdkUiComponentManager.getSdkUiComponent().sdkPaymentMethodsListFragmentComponent();
	}

	@Override
	protected void onAfterCreateView(FragmentCreationState creationState, Bundle savedInstanceState) {
		super.onAfterCreateView(creationState, savedInstanceState);

		// Only a restored fragment resubscribes; a holder id of -1 means that request was not
		// pending when state was saved.
		switch (creationState) {
			case RESTORATION:

				// in case we already started the request, restore the callback
				if (fragmentState.pendingPaymentMethodsStateCallbackIdHolder.id != -1) {
					// A new observable is built and composed with rxBinder.rebind, given the saved
					// id and the same holder, then subscribed with the usual observer.
					Observable<List<PaymentMethod>> paymentMethodsObservable = loadPaymentMethods();

					paymentMethodsObservable
						.compose(rxBinder.rebind(fragmentState.pendingPaymentMethodsStateCallbackIdHolder.id, this, fragmentState.pendingPaymentMethodsStateCallbackIdHolder))
						.subscribe(getPaymentMethodsObserver());
				}

				if (fragmentState.pendingSetAsDefaultPaymentMethodStateCallbackIdHolder.id != -1) {
					// pendingDefaultPaymentMethod is set in onSetAsDefaultClicked before the
					// holder is bound, so it is present whenever this holder's id is not -1.
					SdkPaymentMethodViewModel viewModel = fragmentState.pendingDefaultPaymentMethod;

					Observable<ChangeDefaultPaymentMethodResponse> makeDefaultObservable = setAsDefault(viewModel.paymentMethod);

					makeDefaultObservable
						.compose(rxBinder.rebind(fragmentState.pendingSetAsDefaultPaymentMethodStateCallbackIdHolder.id, this, fragmentState.pendingSetAsDefaultPaymentMethodStateCallbackIdHolder))
						.subscribe(getSetAsDefaultPaymentMethodSubscriber(viewModel));
				}

				if (fragmentState.pendingDeletePaymentMethodStateCallbackIdHolder.id != -1) {
					// Likewise pendingDeletePaymentMethod is stored in onDeleteClicked before the
					// delete request is bound.
					SdkPaymentMethodViewModel viewModel = fragmentState.pendingDeletePaymentMethod;

					Observable<DeletePaymentMethodResponse> removeObservable = rxPaymentMethodsStore.delete(viewModel.paymentMethod);

					removeObservable
						.compose(rxBinder.rebind(fragmentState.pendingDeletePaymentMethodStateCallbackIdHolder.id, this, fragmentState.pendingDeletePaymentMethodStateCallbackIdHolder))
						.subscribe(getDeletePaymentMethodObserver(viewModel));
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume subscribes anew for the fragment's lifecycle; onAuthUserUpdated drops
		// repeated emissions of the same user.
		sdkAuthController.authUserUpdates()
			.compose(bindToLifecycle())
			.subscribe(this::onAuthUserUpdated);
	}

	@Override
	protected void trackScreenView() {
		if (analyticsCallback != null) {
			analyticsCallback.onScreenShown();
		}
	}

	/**
	 * The first emission always loads; later ones load only when the user differs by
	 * nullSafeEquals. Both flags live in the parcelled state, so a restored fragment that sees the
	 * same user does not reload.
	 */
	private void onAuthUserUpdated(AuthUser authUser) {
		boolean isFirstLoad = fragmentState.isFirstUserLoad;
		AuthUser oldAuthUser = fragmentState.authUser;

		fragmentState.authUser = authUser;

		if (fragmentState.isFirstUserLoad) {
			fragmentState.isFirstUserLoad = false;
		}

		if (isFirstLoad || !ObjectUtils.nullSafeEquals(oldAuthUser, authUser)) {
			loadPaymentMethods().subscribe(getPaymentMethodsObserver());
		}
	}

	private void editPaymentMethod(SdkPaymentMethodView view, SdkPaymentMethodViewModel item) {
		SdkPaymentMethodsListFragmentListener listener = this.listener;
		if (listener != null) {
			listener.onEditPaymentMethodClicked(view, item.paymentMethod);
		}
	}

	/**
	 * The store's list request is passed through RxBinderUtils with this fragment, then bound with
	 * the list holder so a restored fragment can rebind it; callers subscribe with
	 * getPaymentMethodsObserver.
	 */
	public Observable<List<PaymentMethod>> loadPaymentMethods() {
		return RxBinderUtils.getObservableOnFirstResume(this, rxPaymentMethodsStore.list())
			.compose(rxBinder.bind(this, fragmentState.pendingPaymentMethodsStateCallbackIdHolder));
	}

	public void onAddPaymentClick(View v) {
		SdkPaymentMethodsListFragmentListener listener = this.listener;
		if (listener != null) {
			listener.onAddPaymentClicked(v);
		}
	}

	/**
	 * onStart shows loading, onNext rebuilds the list, completed refreshes the adapter and picks
	 * the empty or content state, and each error path picks an error state or reports an
	 * unauthorized user. Every outcome marks initialLoad.
	 */
	private ApiSubscriber<List<PaymentMethod>, ApiErrorsResponseApiError, ApiError> getPaymentMethodsObserver() {
		return new ApiSubscriber<List<PaymentMethod>, ApiErrorsResponseApiError, ApiError>(ApiErrorsResponseApiError.class, logger) {

			@Override
			public void onStart() {
				setStateLoading();
			}

			@Override
			public void completed() {
				adapter.notifyDataSetChanged();
				updateState();
			}

			@Override
			public void onNext(List<PaymentMethod> paymentMethods) {
				setLoadedTrue();

				setPaymentMethods(paymentMethods);
			}

			@Override
			public void onHttpError(HttpErrorException ex, String method, String endpoint) {
				setLoadedTrue();

				setNetworkErrorState();
			}

			@Override
			public void onApiErrors(ApiErrorsResponseApiError error, List<ApiError> apiErrors) {
				setLoadedTrue();

				setGeneralErrorState();
			}

			@Override
			public void onUnauthorized(HttpErrorException ex, List<ApiError> apiErrors) {
				setLoadedTrue();

				handleUnauthorized();
			}

			@Override
			public void onUnknownError(Throwable throwable) {
				logger.e(TAG, "Unknown error", throwable);

				setLoadedTrue();

				setNetworkErrorState();
			}

			// Only ever sets the flag to true, so repeated calls have no further effect.
			public void setLoadedTrue() {
				if (!fragmentState.initialLoad) {
					fragmentState.initialLoad = true;
				}
			}
		};
	}

	/**
	 * Rebuilds the shared list from the server's methods, clearing the old selection first; it
	 * does not notify the adapter, which the list observer does in completed.
	 */
	public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
		fragmentState.paymentMethods.clear();
		fragmentState.selected = null;

		boolean had = false;
		for (PaymentMethod paymentMethod : paymentMethods) {
			// The method's default flag is passed as the view model's second argument, and
			// isSelected is read back below to pick the selection; if several are default, the
			// last one wins.
			SdkPaymentMethodViewModel viewModel = new SdkPaymentMethodViewModel(paymentMethod, paymentMethod.isDefault());
			fragmentState.paymentMethods.add(viewModel);

			if (viewModel.isSelected) {
				fragmentState.selected = viewModel;
			}

			// Each eligible method overwrites the activity result with RESULT_OK and itself, so
			// the last eligible method in the list is the one returned.
			if (paymentMethod.getEligibleForRecoupment()) {
				Intent intent = new Intent();
				intent.putExtra("com.galrotro.android.extraKeys.PAYMENT_METHOD", paymentMethod);
				getActivity().setResult(Activity.RESULT_OK, intent);
				had = true;
			}
		}

		// if we did not return a recoupment card
		if (!had) {
			// Replaces any earlier result with code 105 when no method in this list was eligible.
			getActivity().setResult(105);
		}

		// set as selected if there is only one payment method
		if (fragmentState.selected == null && fragmentState.paymentMethods.size() == 1) {
			fragmentState.selected = fragmentState.paymentMethods.get(0);
			fragmentState.selected.isSelected = true;
		}


		if (fragmentState.selected != null) {
			// The host always hears the outcome, with null when nothing is selected, followed by
			// onInitialLoad on every call, not just the first.
			listener.onPaymentMethodSelected(fragmentState.selected.paymentMethod);
		} else {
			listener.onPaymentMethodSelected(null);
		}

		listener.onInitialLoad();
	}

	private void updateState() {
		// Reads emptiness from the adapter, which shares the state list, so call it after the list
		// has been changed.
		if (adapter.isEmpty()) {
			setStateEmpty();
		} else {
			setStateContent();
		}
	}

	private void setStateLoading() {
		// These numbers must match the content states used by multiStateView; 4 is the one given a
		// custom provider in onCreateCustomView.
		multiStateView.setContentState(1);
	}

	private void setStateContent() {
		multiStateView.setContentState(0);
	}

	private void setStateEmpty() {
		multiStateView.setContentState(4);
	}

	/**
	 * for when something went wrong
	 */
	private void setGeneralErrorState() {
		multiStateView.setContentState(3);
	}

	private void setNetworkErrorState() {
		multiStateView.setContentState(2);
	}

	// adapter listeners

	@Override
	public void onDeleteClicked(SdkPaymentMethodView view) {
		// The row shows loading first, and the view model is saved in state before binding so a
		// restored fragment can rebind the delete.
		SdkPaymentMethodViewModel viewModel = view.getData();

		adapter.setLoading(viewModel, true);

		fragmentState.pendingDeletePaymentMethod = viewModel;
		rxPaymentMethodsStore.delete(viewModel.paymentMethod)
			.compose(rxBinder.bind(this, fragmentState.pendingDeletePaymentMethodStateCallbackIdHolder))
			.subscribe(getDeletePaymentMethodObserver(viewModel));
	}

	/**
	 * On success the method is removed by token, passing its default flag so that deleting the
	 * default triggers a reload; every failure except an unauthorized response clears the row's
	 * loading, and API errors show only the first message.
	 */
	private Observer<DeletePaymentMethodResponse> getDeletePaymentMethodObserver(final SdkPaymentMethodViewModel viewModel) {
		return new ApiSubscriber<DeletePaymentMethodResponse, ApiErrorsResponseApiError, ApiError>(ApiErrorsResponseApiError.class, logger) {

			@Override
			public void onApiErrors(ApiErrorsResponseApiError error, List<ApiError> apiErrors) {
				adapter.setLoading(viewModel, false);
				// An empty error list shows nothing beyond clearing the loading flag.
				if (!apiErrors.isEmpty()) {
					showError(apiErrors.get(0));
				}
			}

			@Override
			public void onUnauthorized(HttpErrorException ex, List<ApiError> apiErrors) {
				handleUnauthorized();
			}

			@Override
			public void onHttpError(HttpErrorException ex, String method, String endpoint) {
				adapter.setLoading(viewModel, false);
			}

			@Override
			public void onUnknownError(Throwable throwable) {
				adapter.setLoading(viewModel, false);
			}

			@Override
			public void onNext(DeletePaymentMethodResponse response) {
				removePaymentMethod(viewModel.paymentMethod.getToken(), viewModel.paymentMethod.isDefault());
			}
		};
	}

	/**
	 * Also used on restoration, so both paths build the same request.
	 */
	public Observable<ChangeDefaultPaymentMethodResponse> setAsDefault(PaymentMethod paymentMethod) {
		return rxPaymentMethodsStore.setDefaultPaymentMethod(paymentMethod);
	}

	@Override
	public void onSetAsDefaultClicked(SdkPaymentMethodView view) {
		SdkPaymentMethodViewModel viewModel = view.getData();

		// Saved before the request starts, since the success handler and restoration read it from
		// state.
		fragmentState.pendingDefaultPaymentMethod = viewModel;

		adapter.setLoading(viewModel, true);

		setAsDefault(viewModel.paymentMethod)
			.compose(rxBinder.bind(this, fragmentState.pendingSetAsDefaultPaymentMethodStateCallbackIdHolder))
			.subscribe(getSetAsDefaultPaymentMethodSubscriber(viewModel));
	}

	/**
	 * RADIO row taps reach the same selection path through the item click listener.
	 */
	@Override
	public void onChecked(SdkPaymentMethodView view) {
		selectPaymentMethod(view.getData());
	}

	@Override
	public void onEditClicked(SdkPaymentMethodView view) {
		editPaymentMethod(view, view.getData());
	}

	/**
	 * Matches by token and notifies only rows whose flag changed. For example, with [A selected,
	 * B, C] selecting C turns A off (notify 0), leaves B, and turns C on (notify 2). A token not
	 * in the list clears every row but is still stored as selected and reported.
	 */
	public void selectPaymentMethod(SdkPaymentMethodViewModel viewModel) {
		int index = 0;
		for (SdkPaymentMethodViewModel paymentMethodViewModel : fragmentState.paymentMethods) {
			boolean originalSelected = paymentMethodViewModel.isSelected;

			if (viewModel.paymentMethod.getToken().equals(paymentMethodViewModel.paymentMethod.getToken())) {
				paymentMethodViewModel.isSelected = true;
			} else {
				paymentMethodViewModel.isSelected = false;
			}

			if (originalSelected != paymentMethodViewModel.isSelected) {
				adapter.notifyItemChanged(index);
			}

			index++;
		}

		fragmentState.selected = viewModel;

		listener.onPaymentMethodSelected(viewModel.paymentMethod);
	}

	private Observer<ChangeDefaultPaymentMethodResponse> getSetAsDefaultPaymentMethodSubscriber(SdkPaymentMethodViewModel viewModel) {
		// Unlike the list observer, this one does nothing on start, and errors show a message
		// without changing the content state.
		return new ApiSubscriber<ChangeDefaultPaymentMethodResponse, ApiErrorsResponseApiError, ApiError>(ApiErrorsResponseApiError.class, logger) {

			@Override
			public void onApiErrors(ApiErrorsResponseApiError error, List<ApiError> apiErrors) {
				// Falls back to a generic default-change message when the error list is empty.
				if (!apiErrors.isEmpty()) {
					showError(apiErrors.get(0));
				} else {
					showError(getString(R.string.sge_error_unknown_payment_method_default));
				}
			}

			@Override
			public void onStart() {}

			@Override
			public void onUnauthorized(HttpErrorException ex, List<ApiError> apiErrors) {
				handleUnauthorized();
			}

			@Override
			public void onHttpError(HttpErrorException ex, String method, String endpoint) {
				showError(getString(R.string.sge_error_network_payment_method_default));
			}

			@Override
			public void onUnknownError(Throwable throwable) {
				showError(getString(R.string.sge_error_unknown_payment_method_default));
			}

			@Override
			public void onEnd() {
				adapter.setLoading(viewModel, false);
			}

			@Override
			public void onNext(ChangeDefaultPaymentMethodResponse response) {
				// Reads the pending model from state rather than the captured one; on restoration
				// both are the same object.
				setPaymentMethodAsDefault(fragmentState.pendingDefaultPaymentMethod.paymentMethod);
			}
		};
	}

	/**
	 * After a successful upgrade the returned list replaces the state's list, then the first
	 * eligible method ends the activity through returnRecoupment.
	 */
	private Observer<PaymentMethodsResponse> getUpgradeRecoupmentSubscriber() {
		return new ApiSubscriber<PaymentMethodsResponse, ApiErrorsResponseApiError, ApiError>(ApiErrorsResponseApiError.class, logger) {

			@Override
			public void onNext(PaymentMethodsResponse response) {
				setPaymentMethods(response.paymentMethods);

				for (PaymentMethod paymentMethod : response.paymentMethods) {
					// The loop stops at the first method that finished the activity.
					if (returnRecoupment(paymentMethod)) {
						break;
					}
				}
			}

			@Override
			public void onApiErrors(ApiErrorsResponseApiError error, List<ApiError> apiErrors) {
				if (!apiErrors.isEmpty()) {
					showError(apiErrors.get(0));
				}
			}

			@Override
			public void onUnauthorized(HttpErrorException ex, List<ApiError> apiErrors) {
				handleUnauthorized();
			}

			@Override
			public void onHttpError(HttpErrorException ex, String method, String endpoint) {
				showError(getString(R.string.sge_error_network_issue));
			}

			@Override
			public void onUnknownError(Throwable throwable) {
				showError(getString(R.string.sge_error_network_issue));
			}
		};
	}

	/**
	 * Only forwards to the host; no view state changes here.
	 */
	private void handleUnauthorized() {
		SdkPaymentMethodsListFragmentListener listener = this.listener;
		if (listener != null) {
			listener.onUserUnauthorized();
		}
	}

	public void addPaymentMethod(PaymentMethod paymentMethod) {
		ArrayList<SdkPaymentMethodViewModel> list = fragmentState.paymentMethods;
		// The new method is created already selected and appended at the end, with its index found
		// by indexOf for the insert notification.
		SdkPaymentMethodViewModel viewModel = new SdkPaymentMethodViewModel(paymentMethod, true);
		list.add(viewModel);

		adapter.notifyItemInserted(list.indexOf(viewModel));

		updateState();

		// Clears the flag on every other row and reports the new method to the host.
		selectPaymentMethod(viewModel);

		// In RECOUPMENT mode a newly added method goes straight into the upgrade flow, including
		// the warning when another method is already eligible.
		if (getSelectionMode() == SelectionMode.RECOUPMENT) {
			upgradeToRecoupment(paymentMethod);
		}
	}

	/**
	 * Removes only the first method whose token matches, using position as the adapter index; when
	 * nothing matches nothing changes and the host is not told.
	 */
	public void removePaymentMethod(String id, boolean isDefault) {
		Iterator<SdkPaymentMethodViewModel> iter = fragmentState.paymentMethods.iterator();
		int position = 0;
		while (iter.hasNext()) {
			SdkPaymentMethodViewModel viewModel = iter.next();
			if (viewModel.paymentMethod.getToken().equals(id)) {
				iter.remove();

				adapter.notifyItemRemoved(position);

				updateState();

				listener.onPaymentMethodDeleted(viewModel.paymentMethod);

				// A reload follows when the removed method was eligible for recoupment or flagged
				// default by the caller.
				if (viewModel.paymentMethod.getEligibleForRecoupment() || isDefault) {
					loadPaymentMethods().subscribe(getPaymentMethodsObserver());
				}

				break;
			}

			position++;
		}
	}

	/**
	 * Replaces the view model's method in place by token; with no match nothing is replaced, yet
	 * the host still receives the method as selected.
	 */
	public void updatePaymentMethod(PaymentMethod paymentMethod) {
		int index = 0;
		for (SdkPaymentMethodViewModel viewModel : fragmentState.paymentMethods) {
			if (viewModel.paymentMethod.getToken().equals(paymentMethod.getToken())) {
				viewModel.paymentMethod = paymentMethod;
				adapter.notifyItemChanged(index);
				break;
			}
			index++;
		}

		if (getSelectionMode() == SelectionMode.RECOUPMENT) {
			// In RECOUPMENT mode an updated method that is eligible ends the activity with it as
			// the result.
			returnRecoupment(paymentMethod);
		}

		listener.onPaymentMethodSelected(paymentMethod);
	}

	/**
	 * Sets the default flag on the method matching the token and clears it on all others,
	 * notifying only changed rows. For example, moving default from B to A in [A, B] notifies rows
	 * 0 and 1.
	 */
	public void setPaymentMethodAsDefault(PaymentMethod paymentMethod) {

		int index = 0;
		for (SdkPaymentMethodViewModel viewModel : fragmentState.paymentMethods) {
			boolean before = viewModel.paymentMethod.isDefault();
			viewModel.paymentMethod.setDefault(viewModel.paymentMethod.getToken().equals(paymentMethod.getToken()));
			if (before != viewModel.paymentMethod.isDefault()) {
				adapter.notifyItemChanged(index);
			}
			index++;
		}
	}

	/**
	 * Saved and restored across recreation; the holder ids are -1 when no request of that kind is
	 * pending, as onAfterCreateView checks.
	 */
	public static final class PaymentMethodsFragmentState implements Parcelable {

		public RxBinder.StateCallbackIdHolder pendingPaymentMethodsStateCallbackIdHolder = new RxBinder.StateCallbackIdHolder();
		public RxBinder.StateCallbackIdHolder pendingSetAsDefaultPaymentMethodStateCallbackIdHolder = new RxBinder.StateCallbackIdHolder();
		public RxBinder.StateCallbackIdHolder pendingDeletePaymentMethodStateCallbackIdHolder = new RxBinder.StateCallbackIdHolder();

		public ArrayList<SdkPaymentMethodViewModel> paymentMethods = new ArrayList<>();

		public SdkPaymentMethodViewModel pendingDefaultPaymentMethod;
		public SdkPaymentMethodViewModel pendingDeletePaymentMethod;

		public SdkPaymentMethodViewModel selected;
		public boolean initialLoad;

		/**
		 * Set by executeUpgrade's binding; onAfterCreateView does not read it.
		 */
		public RxBinder.StateCallbackIdHolder pendingUpgradePaymentMethodStateCallbackIdHolder = new RxBinder.StateCallbackIdHolder();
		public boolean isFirstUserLoad = true;
		public AuthUser authUser;

		public PaymentMethodsFragmentState() {}

		/**
		 * Reads fields in exactly the order writeToParcel writes them, so a new field must be
		 * added at the same position in both.
		 */
		protected PaymentMethodsFragmentState(Parcel in) {
			pendingPaymentMethodsStateCallbackIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
			pendingSetAsDefaultPaymentMethodStateCallbackIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
			pendingDeletePaymentMethodStateCallbackIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
			paymentMethods = in.createTypedArrayList(SdkPaymentMethodViewModel.CREATOR);
			pendingDefaultPaymentMethod = in.readParcelable(SdkPaymentMethodViewModel.class.getClassLoader());
			pendingDeletePaymentMethod = in.readParcelable(SdkPaymentMethodViewModel.class.getClassLoader());
			selected = in.readParcelable(SdkPaymentMethodViewModel.class.getClassLoader());
			initialLoad = in.readByte() != 0;
			pendingUpgradePaymentMethodStateCallbackIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
			isFirstUserLoad = in.readByte() != 0;
			authUser = in.readParcelable(AuthUser.class.getClassLoader());
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeParcelable(pendingPaymentMethodsStateCallbackIdHolder, flags);
			dest.writeParcelable(pendingSetAsDefaultPaymentMethodStateCallbackIdHolder, flags);
			dest.writeParcelable(pendingDeletePaymentMethodStateCallbackIdHolder, flags);
			dest.writeTypedList(paymentMethods);
			dest.writeParcelable(pendingDefaultPaymentMethod, flags);
			dest.writeParcelable(pendingDeletePaymentMethod, flags);
			dest.writeParcelable(selected, flags);
			// Booleans are written as one byte each, with any nonzero value read back as true.
			dest.writeByte(initialLoad ? (byte) 1 : (byte) 0);
			dest.writeParcelable(pendingUpgradePaymentMethodStateCallbackIdHolder, flags);
			dest.writeByte(isFirstUserLoad ? (byte) 1 : (byte) 0);
			dest.writeParcelable(authUser, flags);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Required by Parcelable so the base fragment can rebuild this state from a Parcel.
		 */
		public static final Creator<PaymentMethodsFragmentState> CREATOR = new Creator<PaymentMethodsFragmentState>() {
			@Override
			public PaymentMethodsFragmentState createFromParcel(Parcel in) {
				return new PaymentMethodsFragmentState(in);
			}

			@Override
			public PaymentMethodsFragmentState[] newArray(int size) {
				return new PaymentMethodsFragmentState[size];
			}
		};
	}

	/**
	 * Stored by ordinal in the fragment arguments, so the order of these constants must stay
	 * fixed.
	 */
	public enum SelectionMode {
		RADIO,
		MANAGEMENT,
		RECOUPMENT,
	}

}
