/*
 * Asks the server to send a verification code to the phone number given to newInstance, then
 * checks the code the user types and tells the host activity when it passes. On the first view
 * creation, sendVerifyCode pairs the number with the signed-in user, updates the account phone if
 * it differs, and requests a code; the resend menu item repeats this. A typed code goes to
 * verifyNumberWithCode, whose call is bound through rxBinder and whose digits are kept in
 * PhoneVerificationFragmentState so that restoration can rebuild it. Errors are shown on screen,
 * and an unauthorized verify response logs the user out.
 */
package com.galrotro.android.sdk.ui.fragment.payout;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.galrotro.android.gson.ApiErrorDelegate;
import com.galrotro.android.gson.HttpErrorException;
import com.galrotro.android.gson.GalroTroGsonUtils;
import com.galrotro.android.rx.AnalyticsApiSubscriber;
import com.galrotro.android.rx.Request;
import com.galrotro.android.rx.RequestHelper;
import com.galrotro.android.rx.RequestImpl;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.binder.RxBinderUtils;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.dagger.SdkUiComponentManager;
import com.galrotro.android.sdk.ui.dagger.injector.payout.SdkPhoneVerificationFragmentInjector;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payout.SdkPhoneVerificationFragmentComponent;
import com.galrotro.android.sdk.ui.view.payout.VerificationCodeInputView;
import com.galrotro.android.sdk.user.UserClient;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.utilities.UserUtils;
import com.galrotro.api.model.SgUser;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorsResponseApiError;
import com.galrotro.api.model.response.VerifyPhoneResponse;
import com.galrotro.java.util.Tuple2;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Single;
import rx.Subscriber;

public class SdkPhoneVerificationFragment
        extends BaseGalroTroFragment<SdkPhoneVerificationFragment.PhoneVerificationFragmentState, SdkPhoneVerificationFragmentInjector>
{

    /**
     * The number travels in the arguments bundle under VERIFICATION_PHONE_NUMBER, the key that
     * onCreateCustomView reads back.
     */
    public static SdkPhoneVerificationFragment newInstance(String phoneNumber)
    {
        SdkPhoneVerificationFragment fragment = new SdkPhoneVerificationFragment();

        Bundle args = new Bundle();
        args.putString("VERIFICATION_PHONE_NUMBER", phoneNumber);
        fragment.setArguments(args);

        return fragment;
    }

    CoordinatorLayout layoutCoordinator;

    UserClient userClient;

    TextView textPhone;

    VerificationCodeInputView inputDisplay;

    View progress;

    SdkAuthController sdkAuthController;

    RxSchedulerFactory rxSchedulerFactory;

    RxBinder rxBinder;

    /**
     * Single-value stream of the phone number, built in onCreateCustomView. The send chain, the
     * verify chain and the resend Snackbar all subscribe to it, so it must exist before any of
     * them start.
     */
    private Observable<String> phoneNumber;

    /**
     * Set in onAttach from the activity, and called only when verification succeeds.
     */
    private SdkPhoneVerificationFragmentListener listener;

    /**
     * Every use of this is null-checked, so analytics calls are skipped while it is unset.
     */
    private SdkPhoneVerificationFragmentAnalyticsCallback analyticsCallback;

    /**
     * This is an instance field, not saved state. It stops a second send when the view is rebuilt
     * from the back stack, where savedInstanceState is null but the fragment object survives.
     */
    private boolean codeRequested;

    @Override
    protected void onCreate()
    {
        super.onCreate();
        // Without this, onCreateOptionsMenu is not called and the resend item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Fails at once when the host can't receive onPhoneVerified, rather than later when
        // verification succeeds.
        if (!(activity instanceof SdkPhoneVerificationFragmentListener))
        {
            throw new ClassCastException(activity.getClass().getSimpleName() + " must implement " + SdkPhoneVerificationFragmentListener.class.getSimpleName());
        }
        listener = (SdkPhoneVerificationFragmentListener)activity;
    }

    @Override
    protected void trackScreenView()
    {
        if (analyticsCallback != null)
        {
            analyticsCallback.onVerifyPhoneShown();
        }
    }

    @Override
    public PhoneVerificationFragmentState createInitialState()
    {
        return new PhoneVerificationFragmentState();
    }

    @Override
    protected void onBeforeCreateView(@NonNull FragmentCreationState creationState, Bundle savedInstanceState)
    {
        super.onBeforeCreateView(creationState, savedInstanceState);
        // Only RESTORATION has work here; other creation states pass through with nothing to
        // rebind.
        switch (creationState)
        {
            case RESTORATION:
            {
                // Passes the saved id holder and two factories. One rebuilds the verification
                // request from the digits saved before the state was written, and the other
                // subscribes it with a new verification subscriber.
                RxBinderUtils.rebind(
                        rxBinder,
                        this,
                        fragmentState.verifyIdHolder,
                        () -> getVerificationObservable(fragmentState.pendingInputDigits),
                        observable -> observable.subscribe(getVerificationSubscriber())
                );
                break;
            }
        }
    }

    @Nullable
    @Override
    protected View onCreateCustomView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View layout = inflater.inflate(R.layout.sge_sdk_fragment_phone_verification, container, false);

        layoutCoordinator = layout.findViewById(R.id.layout_coordinator);
        textPhone = layout.findViewById(R.id.text_phone);
        inputDisplay = layout.findViewById(R.id.input_display);
        progress = layout.findViewById(R.id.progress);

        // The listener is a field set when the object is built, so it already exists when this
        // runs.
        inputDisplay.setListener(verificationCodeInputViewListener);

        // Read from the arguments every time the view is created, so the number is present after
        // restoration too.
        phoneNumber = Observable.just(getArguments().getString("VERIFICATION_PHONE_NUMBER"));

        // Runs only on the first view creation; restoration and returning from the back stack do
        // not send another code, but still show the number.
        if (savedInstanceState == null && !codeRequested)
        {
            codeRequested = true;
            sendVerifyCode();
        }
        else
        {
            // sendVerifyCode sets the text itself, so only this branch has to set it directly.
            phoneNumber.subscribe(textPhone::setText);
        }

        return layout;
    }

    private void sendVerifyCode()
    {
        // zipWith pairs the one phone number with the one auth user, so the chain emits a single
        // tuple of the number and the current user.
        phoneNumber
                .zipWith(sdkAuthController.authUser().toObservable(), Tuple2::create)
                .observeOn(rxSchedulerFactory.main())
                .doOnNext(tuple -> textPhone.setText(tuple.first))
                .observeOn(rxSchedulerFactory.api())
                .flatMap(tuple -> {

                    // Built once and shared by both branches below; Single.fromCallable means the
                    // resend runs only when that branch subscribes to it.
                    Request<Void> verificationCodeRequest = new RequestImpl<>(
                            Single.fromCallable(() -> userClient.resendVerificationCode(tuple.first)),
                            rxSchedulerFactory.api(),
                            rxSchedulerFactory.main()
                    );

                    // When the numbers differ, the update runs first and keepUser carries its
                    // returned user past the Void resend result. Both branches therefore emit an
                    // SgUser.
                    if (UserUtils.isAccountPhone(tuple.second, tuple.first)) {
                        // phones match, so just send verification code
                        return RequestHelper.toObservable(verificationCodeRequest)
                                .map(v -> UserUtils.toSgUser(getContext(), tuple.second));
                    }

                    // set phone on account and then send verification code
                    return RequestHelper.toObservable(
                                new RequestImpl<>(
                                        Single.fromCallable(() -> userClient.updatePhoneNumber(tuple.first)),
                                        rxSchedulerFactory.api(),
                                        rxSchedulerFactory.main()
                                )
                            ).flatMap(user -> RequestHelper.toObservable(verificationCodeRequest)
                                    .map(v -> keepUser(user, v)));
                })
                .observeOn(rxSchedulerFactory.main())
                .subscribe(new AnalyticsApiSubscriber<SgUser, ApiErrorsResponseApiError>(ApiErrorsResponseApiError.class, logger)
                {
                    // Only analytics happens here; a successful send changes nothing on screen.
                    @Override
                    public void onNext(SgUser response)
                    {
                        if (analyticsCallback != null)
                        {
                            analyticsCallback.onVerifyPhoneSuccess();
                        }
                    }

                    @Override
                    public void recordAnalyticsError(int errorCode, String errorMessage)
                    {
                        if (analyticsCallback != null)
                        {
                            analyticsCallback.onVerifyPhoneError(errorCode, errorMessage);
                        }
                    }

                    // Send failures are reported to analytics and shown to the user; this chain is
                    // not bound through rxBinder.
                    @Override
                    public void onHttpError(HttpErrorException exception, String errorMessage, String errorType)
                    {
                        showError(R.string.sge_error_network_issue_short);
                    }

                    @Override
                    public void onApiErrors(ApiErrorsResponseApiError source, List<ApiError> apiErrors)
                    {
                        // Each API error gets its own showError call, so two errors mean two
                        // calls.
                        for (ApiError apiError : apiErrors)
                        {
                            showError(apiError.getMessage());
                        }
                    }

                    @Override
                    public void onUnauthorized(HttpErrorException exception, List<ApiError> apiErrors)
                    {
                        // intentionally blank
                    }

                    @Override
                    public void onUnknownError(Throwable throwable)
                    {
                        showError(R.string.sge_error_unknown);
                    }
                });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Adds the resend item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.sge_fragment_phone_verification, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.menu_resend)
        {
            // The Snackbar shows the number at once and does not wait for the send to succeed.
            phoneNumber.subscribe(phone -> {
                Snackbar.make(layoutCoordinator, getString(R.string.sge_phone_verification_resent, phone), Snackbar.LENGTH_LONG).show();
            });

            // Each press starts a separate send, so repeated presses each issue their own request.
            sendVerifyCode();
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected SdkPhoneVerificationFragmentComponent generateFragmentComponent(Object arguments)
    {
        // Comes from the shared SDK UI component; the arguments parameter is not used.
        return SdkUiComponentManager.getSdkUiComponent().sdkPhoneVerificationFragmentComponent();
    }

    @Override
    protected void injectSelf(@NonNull SdkPhoneVerificationFragmentInjector injector)
    {
        injector.inject(this);
    }

    /**
     * Links the code input view to this fragment. A full code starts verification, and an
     * incomplete one only shows an error.
     */
    private VerificationCodeInputView.VerificationCodeInputViewListener verificationCodeInputViewListener = new VerificationCodeInputView.VerificationCodeInputViewListener()
    {
        @Override
        public void onImeGoPressed(String digits)
        {
            verifyNumberWithCode(digits);
        }

        @Override
        public void onIncompleteCodeSubmitted()
        {
            showError(R.string.sge_error_incomplete_verification_code);
        }
    };

    /**
     * Maps verification failures onto the screen. Unlike the send subscriber, which ignores an
     * unauthorized response, this handler logs the user out on one.
     */
    private ApiErrorDelegate<VerifyPhoneResponse, ApiError> apiErrorHandler = new ApiErrorDelegate<VerifyPhoneResponse, ApiError>()
    {
        @Override
        public void onHttpError(HttpErrorException exception, String errorMessage, String errorType)
        {
            showError(R.string.sge_error_network_issue_short);
        }

        @Override
        public void onApiErrors(VerifyPhoneResponse source, List<ApiError> apiErrors)
        {
            for (ApiError apiError : apiErrors)
            {
                showError(apiError.getMessage());
            }
        }

        @Override
        public void onUnauthorized(HttpErrorException exception, List<ApiError> apiErrors)
        {
            sdkAuthController.logOut();
        }

        @Override
        public void onUnknownError(Throwable throwable)
        {
            showError(R.string.sge_error_unknown);
        }
    };

    private void verifyNumberWithCode(String digits)
    {
        // Saved before subscribing, so a restored fragment can rebuild the same request from
        // fragmentState.
        fragmentState.pendingInputDigits = digits;
        // Bound through rxBinder with verifyIdHolder, the same holder that the restoration path
        // passes to rebind.
        getVerificationObservable(digits)
                .compose(rxBinder.bind(this, fragmentState.verifyIdHolder))
                .subscribe(getVerificationSubscriber());
    }

    private void showLoadingState()
    {
        // INVISIBLE keeps the input's space in the layout, so the screen does not jump while
        // progress shows.
        progress.setVisibility(View.VISIBLE);
        inputDisplay.setVisibility(View.INVISIBLE);
    }

    private void showInputState()
    {
        // GONE takes the progress view out of the layout once the request ends.
        progress.setVisibility(View.GONE);
        inputDisplay.setVisibility(View.VISIBLE);
    }

    private Observer<SgUser> getVerificationSubscriber()
    {
        // A new subscriber is built per call, so onStart records a submit each time a verification
        // is subscribed, the rebound one on restoration included.
        return new Subscriber<SgUser>()
        {
            @Override
            public void onStart()
            {
                if (analyticsCallback != null)
                {
                    analyticsCallback.onVerifyPhoneSubmit();
                }
            }

            @Override
            public void onCompleted()
            {
            }

            @Override
            public void onError(Throwable throwable)
            {
                // Errors are first routed to apiErrorHandler. An HttpErrorException is then also
                // reported to analytics with the response status code and message.
                GalroTroGsonUtils.delegateException(throwable, VerifyPhoneResponse.class, apiErrorHandler);
                if (throwable instanceof HttpErrorException)
                {
                    HttpErrorException exception = (HttpErrorException) throwable;
                    if (analyticsCallback != null)
                    {
                        analyticsCallback.onVerifyPhoneError(exception.response.code(), exception.response.message());
                    }
                }
            }

            @Override
            public void onNext(SgUser user) {
                if (analyticsCallback != null)
                {
                    analyticsCallback.onVerifyPhoneSuccess();
                }
                // Only success notifies the host; an error leaves the user on this screen to
                // retry.
                listener.onPhoneVerified();
            }
        };
    }

    private Observable<SgUser> getVerificationObservable(String digits)
    {
        // This chain is cold: each subscription shows the loading state and calls verifyUserPhone
        // again with the captured digits. doOnTerminate brings the input back after both success
        // and error.
        return phoneNumber
                .observeOn(rxSchedulerFactory.main())
                .doOnNext(ignored -> showLoadingState())
                .observeOn(rxSchedulerFactory.api())
                .flatMap(phone -> RequestHelper.toObservable(
                        new RequestImpl<>(
                                Single.fromCallable(() -> userClient.verifyUserPhone(phone, digits)),
                                rxSchedulerFactory.api(),
                                rxSchedulerFactory.main()
                        )
                ))
                .observeOn(rxSchedulerFactory.main())
                .doOnTerminate(this::showInputState);
    }

    /**
     * Combiner for the update-then-resend path: it drops the Void resend result and keeps the user
     * returned by the phone update.
     */
    static SgUser keepUser(SgUser user, Void v) {
        return user;
    }

    public interface SdkPhoneVerificationFragmentListener
    {
        void onPhoneVerified();
    }

    public interface SdkPhoneVerificationFragmentAnalyticsCallback
    {
        void onVerifyPhoneSuccess();

        /**
         * The status is a long, but the verify error path passes it the int HTTP response code.
         */
        void onVerifyPhoneError(long errorStatus, String errorMessage);

        void onVerifyPhoneShown();

        void onVerifyPhoneSubmit();
    }

    /**
     * Parcelable state saved with the fragment: the binder id holder for the pending verify call
     * and the digits that call was made with.
     */
    public static final class PhoneVerificationFragmentState implements Parcelable
    {
        RxBinder.StateCallbackIdHolder verifyIdHolder = new RxBinder.StateCallbackIdHolder();

        String pendingInputDigits;

        @Override
        public int describeContents()
        {
            // No file descriptors are written, so no content flags are set.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // The write order must match the Parcel constructor's read order: holder first, then
            // digits.
            dest.writeParcelable(verifyIdHolder, flags);
            dest.writeString(this.pendingInputDigits);
        }

        PhoneVerificationFragmentState()
        {
        }

        PhoneVerificationFragmentState(Parcel in)
        {
            // Replaces the default holder from the field initializer with the saved one.
            this.verifyIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            this.pendingInputDigits = in.readString();
        }

        /**
         * Required by Parcelable so the framework can rebuild the state from a Parcel.
         */
        public static final Creator<PhoneVerificationFragmentState> CREATOR = new Creator<PhoneVerificationFragmentState>()
        {
            @Override
            public PhoneVerificationFragmentState createFromParcel(Parcel source)
            {
                return new PhoneVerificationFragmentState(source);
            }

            @Override
            public PhoneVerificationFragmentState[] newArray(int size)
            {
                return new PhoneVerificationFragmentState[size];
            }
        };
    }
}
