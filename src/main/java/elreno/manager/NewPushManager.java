/*
 * Keeps this device's push registration with the Fan360 push service in step with its Firebase
 * instance-ID token, and opts the user in or out of push topics. Construction starts a background
 * task that builds the Retrofit push service, settles the answered-push flag and then fetches a
 * token; the token is posted as a Device and then stored in ElrenoSettings. Opt-in and opt-out
 * first register the device when no id is stored, then call themselves again. Opt-in then compares
 * the default topics with the current subscriptions and posts only the differences. ElrenoSettings
 * and the mPushService field are shared by all these asynchronous paths.
 */
package elreno.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.enums.PushPlatformTypeCode;
import com.sportinginnovations.elreno.fan360.push.Device;
import com.sportinginnovations.elreno.fan360.push.Subscription;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.ElrenoConfig;
import elreno.domain.ElrenoGACategory;
import elreno.service.retrofit.RetrofitPushService;
import elreno.service.retrofit.callback.ElrenoEmptyRetrofitCallback;
import elreno.service.retrofit.callback.ElrenoRetrofitCountdownCallback;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.setting.ElrenoSettings;

public class NewPushManager {
    /**
     * The single instance, created lazily by getInstance.
     */
    private static NewPushManager sPushManager;
    /**
     * A separately named Firebase app, created only in legacy-push mode and reused afterwards.
     */
    private FirebaseApp mPushFirebaseApp;
    /**
     * Assigned on a background thread by InitPushManagerTask and null until then. While it is
     * null, updateRegId returns without calling its callback, and opt-in with a stored id reports
     * failure.
     */
    private RetrofitPushService mPushService;

    /**
     * Locking the class means concurrent first calls create one instance; the context passed on
     * later calls is ignored.
     */
    public static NewPushManager getInstance(final Context context) {
        synchronized (NewPushManager.class) {
            if (sPushManager == null) {
                sPushManager = new NewPushManager(context);
            }
            return sPushManager;
        }
    }

    private NewPushManager(final Context context) {
        init(context);
    }

    public void init(final Context context) {
        // Runs on the thread pool so that service creation and settings reads stay off the
        // caller's thread, with this manager as the task's only parameter. Each call starts a new
        // task.
        new InitPushManagerTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this);
    }

    /**
     * orgId and applicationKey both take the organization mnemonic; sending the old id together
     * with the new one lets the server link the two registrations.
     */
    private Device createDevice(final String oldDeviceRegId, final String newDeviceRegId) {
        Device device = new Device();
        device.oldDeviceRegistrationId = oldDeviceRegId;
        device.newDeviceRegistrationId = newDeviceRegId;
        device.orgId = ElrenoConfig.organizationMnemonic();
        device.platformType = PushPlatformTypeCode.GOOGLE;
        device.applicationKey = ElrenoConfig.organizationMnemonic();
        return device;
    }

    public synchronized void updateRegId(final Context context, final String regId, final Callback<ResponseBody> callback) {
        // The previously stored id is read before registerId overwrites it, so it becomes the old
        // id in the request.
        Device device = createDevice(ElrenoSettings.getInstance(context).getPushRegistrationId(), regId);
        if (mPushService == null) {
            return;
        }
        mPushService.postDeviceRegistration(device).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // Retrofit calls onResponse for any HTTP status, so the new id and version are
                // stored even when the server returns an error status, and before the caller's
                // callback runs.
                registerId(context, regId);
                if (callback != null) {
                    callback.onResponse(call, response);
                }
            }

            @Override
            public void onFailure(final Call<ResponseBody> call, final Throwable t) {
                if (callback != null) {
                    callback.onFailure(call, t);
                }
            }
        });
    }

    private synchronized void onInstanceSuccess(final Context context, final InstanceIdResult instanceIdResult,
                                                final Callback<ResponseBody> callback) {
        // A null result or an empty token posts nothing, so no request is sent and the callback is
        // not reached through this path.
        if (instanceIdResult != null && !TextUtils.isEmpty(instanceIdResult.getToken())) {
            updateRegId(context, instanceIdResult.getToken(), callback);
        }
    }

    private void onInstanceComplete(final Context context, final Task<InstanceIdResult> task,
                                    final Callback<ResponseBody> callback, final int count) {
        // Only failures are handled here, because successful tasks go through the success
        // listener. Counts 0, 1 and 2 give three attempts; after the third failure, 2 < 2 is false
        // and the failure is reported.
        if (!task.isSuccessful()) {
            if (count < 2) {
                updateDevicePushRegistration(context, callback, count + 1);
            } else {
                // Both arguments are null; the adapter callbacks below turn this into an empty
                // message or false.
                callback.onFailure(null, null);
            }
        }
    }
    public synchronized void updateDevicePushRegistration(final Context context, final Callback<ResponseBody> c) {
        updateDevicePushRegistration(context, c, 0);
    }
    /**
     * Both listeners go on the same task: the success listener posts the token, and the complete
     * listener only retries or reports failure.
     */
    private synchronized void updateDevicePushRegistration(final Context context, final Callback<ResponseBody> c,
                                                           final int count) {
        getFirebaseInstanceId(context).getInstanceId()
                .addOnSuccessListener(instanceIdResult -> onInstanceSuccess(context, instanceIdResult, c))
                .addOnCompleteListener(task -> onInstanceComplete(context, task, c, count));
    }

    /**
     * Synchronized so the named "push" app is initialized only once, because
     * FirebaseApp.initializeApp throws when an app with that name already exists.
     */
    private synchronized FirebaseInstanceId getFirebaseInstanceId(final Context context) {
        if (ElrenoConfig.hasLegacyPush()) {
            if (mPushFirebaseApp == null) {
                mPushFirebaseApp = FirebaseApp.initializeApp(context, new FirebaseOptions.Builder().
                        setApplicationId(ElrenoConfig.firebasePushAppId()).
                        setGcmSenderId(ElrenoConfig.gcmSenderId()).build(), "push");
            }
            return FirebaseInstanceId.getInstance(mPushFirebaseApp);
        }
        return FirebaseInstanceId.getInstance();
    }

    public void registerId(final Context context, final String registrationId) {
        ElrenoSettings settings = ElrenoSettings.getInstance(context);
        settings.setPushRegistrationId(registrationId);
        // The stored id and its version marker are updated together.
        settings.updatePushRegistrationVersion(context);
    }

    public void optIn(final Context context, final Callback<ResponseBody> optInCallback) {
        final ElrenoSettings settings = ElrenoSettings.getInstance(context);
        // The user is marked as having answered before any network result, so a failed opt-in
        // still counts as answered.
        settings.setAnsweredPushSettings();
        if (TextUtils.isEmpty(settings.getPushRegistrationId())) {
            // With no stored id, the device is registered first. A successful registration has
            // already stored the id, so the repeated call takes the subscription branch.
            updateDevicePushRegistration(context, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        optIn(context, optInCallback);
                    } else {
                        onFailure(call, null);
                    }
                }

                @Override
                public void onFailure(final Call<ResponseBody> call, final Throwable t) {
                    optInCallback.onFailure(call, t);
                }
            });
        } else {
            // The count of 2 matches the two topic requests enqueued below; the wrapped callback
            // fires once both have completed.
            final ElrenoRetrofitCountdownCallback<List<Subscription>> countdownCallback = new ElrenoRetrofitCountdownCallback<>(2);
            final String orgId = ElrenoConfig.organizationMnemonic();
            final String pushRegistrationId = ElrenoSettings.getInstance(context).getPushRegistrationId();

            if (mPushService == null) {
                optInCallback.onFailure(null, null);
                return;
            }
            final Call<List<Subscription>> availablePushTopicsRequest = mPushService.getAvailablePushTopics(orgId);
            availablePushTopicsRequest.enqueue(countdownCallback);

            final Call<List<Subscription>> currentlySubscribedRequest = mPushService.getSubscribedTopics(orgId, pushRegistrationId);
            currentlySubscribedRequest.enqueue(countdownCallback);
            // The wrapped callback is set after both requests have been enqueued; responses are
            // read back per request object through getResponseForCall.
            countdownCallback.setWrappedCallback(new Callback<List<Subscription>>() {
                @Override
                public void onResponse(Call<List<Subscription>> call, Response<List<Subscription>> response) {
                    // Only available topics whose defaultInd is true become the target set. For
                    // example, available {A default, B, C default} gives defaults {A, C}.
                    final List<Subscription> availableTopics = countdownCallback.getResponseForCall(availablePushTopicsRequest).body();
                    final List<Subscription> defaultSubscriptions = new ArrayList<>();
                    for (Subscription subscription : availableTopics) {
                        if (subscription.defaultInd) {
                            defaultSubscriptions.add(subscription);
                        }
                    }

                    final Response<List<Subscription>> currentlySubscribedResponse = countdownCallback.getResponseForCall(currentlySubscribedRequest);
                    // optInCallback is a Callback<ResponseBody>, so this resolves to the
                    // raw-Callback overload, which reports the combined subscribe and unsubscribe
                    // result.
                    updatePushSubscriptions(context, currentlySubscribedResponse.body(), defaultSubscriptions, optInCallback);
                    // Cleared as soon as the subscription update is started, without waiting for
                    // its result.
                    settings.setOptedOutPush(false);
                }

                @Override
                public void onFailure(Call<List<Subscription>> call, Throwable t) {
                    optInCallback.onFailure(null, t);
                }
            });
        }
    }

    public void optOut(final Context context, final Callback<ResponseBody> optoutCallback) {
        final ElrenoSettings settings = ElrenoSettings.getInstance(context);
        // Both flags are stored before the server delete, so the local opt-out holds even if the
        // delete fails.
        settings.setOptedOutPush(true);
        settings.setAnsweredPushSettings();

        final String pushRegistrationId = settings.getPushRegistrationId();
        if (TextUtils.isEmpty(pushRegistrationId)) {
            // The same register-then-retry pattern as opt-in; a stored id sends the repeated call
            // to the delete branch.
            updateDevicePushRegistration(context, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        optOut(context, optoutCallback);
                    } else {
                        onFailure(call, null);
                    }
                }

                @Override
                public void onFailure(final Call<ResponseBody> call, final Throwable t) {
                    optoutCallback.onFailure(call, t);
                }
            });
        } else {
            // A service is fetched from the provider here instead of mPushService, so this path
            // does not rely on the init task having finished.
            RetrofitPushService retrofitPushService = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitPushService.class);
            Call<ResponseBody> deletePushRegistration = retrofitPushService.deletePushRegistration(
                    ElrenoConfig.organizationMnemonic(), pushRegistrationId);
            deletePushRegistration.enqueue(optoutCallback);
        }
    }

    /** The settings screen's form of the opt-in: told of success, or of a failure and its message. */
    public interface OptInCallback {
        void onOptInSuccess();

        void onOptInFailed(String message);
    }

    /** The settings screen's form of the opt-out: told whether it succeeded. */
    public interface OptOutCallback {
        void onOptOut(boolean succeeded);
    }

    /** The settings screen's form of a topic update. */
    public interface UpdateSubscriptionsCallback {
        void onUpdateSuccess();

        void onUpdateFailure();
    }

    public void optIn(final Context context, final OptInCallback optInCallback) {
        // Adapts the Retrofit result for the settings screen: only a non-null successful response
        // counts as success.
        optIn(context, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null && response.isSuccessful()) {
                    optInCallback.onOptInSuccess();
                } else {
                    optInCallback.onOptInFailed(response == null ? "" : response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Internal failure paths pass a null throwable, which becomes an empty message
                // here.
                optInCallback.onOptInFailed(t == null || t.getMessage() == null ? "" : t.getMessage());
            }
        });
    }

    public void optOut(final Context context, final OptOutCallback optOutCallback) {
        optOut(context, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any HTTP error status or a null response is reported as false.
                optOutCallback.onOptOut(response != null && response.isSuccessful());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                optOutCallback.onOptOut(false);
            }
        });
    }

    public void updatePushSubscriptions(final Context context, final List<Subscription> currentlySubscribedTopics,
                                        final List<Subscription> defaultSubscriptions, final UpdateSubscriptionsCallback callback) {
        // Wraps the raw overload so that only a successful response, including the generic success
        // for no changes, reports success.
        updatePushSubscriptions(context, currentlySubscribedTopics, defaultSubscriptions, new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response != null && response.isSuccessful()) {
                    callback.onUpdateSuccess();
                } else {
                    callback.onUpdateFailure();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                callback.onUpdateFailure();
            }
        });
    }

    /**
     * Works out the topic differences. For example, current {A, B} and defaults {B, C} give
     * unsubscribe {A} and subscribe {C}; membership uses List.contains, so Subscription equality
     * decides it.
     */
    public void  updatePushSubscriptions(final Context context, final List<Subscription> currentlySubscribedTopics,
                                         final List<Subscription> defaultSubscriptions, final Callback callback) {
        final List<Subscription> topicsToSubscribe = new ArrayList<>();
        final List<Subscription> topicsToUnsubscribe = new ArrayList<>();
        if (currentlySubscribedTopics != null) {
            // Any topics currently subscribed to that are no longer in the list of default subscriptions should be un-subscribed from
            for (final Subscription subscription : currentlySubscribedTopics) {
                // When defaults are null this loop adds nothing; the else branch further down
                // unsubscribes everything instead.
                if (defaultSubscriptions != null && !defaultSubscriptions.contains(subscription)) {
                    topicsToUnsubscribe.add(subscription);
                }
            }
        } else {
            // With no current list, every default is subscribed, and the default loop below adds
            // nothing because its null check fails.
            if (defaultSubscriptions != null) {
                topicsToSubscribe.addAll(defaultSubscriptions);
            }
        }
        if (defaultSubscriptions != null) {
            // Any default topics that are not in the currently subscribed topics list should be subscribed to
            for (final Subscription subscription : defaultSubscriptions) {
                if (currentlySubscribedTopics != null && !currentlySubscribedTopics.contains(subscription)) {
                    topicsToSubscribe.add(subscription);
                }
            }
        } else {
            // With no defaults, every current topic is unsubscribed. When both lists are null,
            // both result lists stay empty.
            if (currentlySubscribedTopics != null) {
                topicsToUnsubscribe.addAll(currentlySubscribedTopics);
            }
        }

        // Counts request batches, not topics: 0, 1 or 2, one per non-empty list, because each list
        // goes out in a single call.
        int requestCount = 0;
        if (!topicsToUnsubscribe.isEmpty()) {
            requestCount++;
        }
        if (!topicsToSubscribe.isEmpty()) {
            requestCount++;
        }
        // With nothing to change, a generic successful response is reported at once and no request
        // is sent.
        if (requestCount == 0) {
            callback.onResponse(null, RetrofitFan360ServiceProvider.getGenericSuccessfulResponse());
            return;
        }

        // The countdown is sized to the batches enqueued below, so the callback fires after the
        // last one completes.
        ElrenoRetrofitCountdownCallback countdownCallback = new ElrenoRetrofitCountdownCallback(requestCount, callback);
        final RetrofitPushService retrofitPushService = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitPushService.class);
        final String orgId = ElrenoConfig.organizationMnemonic();
        final String pushRegistrationId = ElrenoSettings.getInstance(context).getPushRegistrationId();
        if (!topicsToUnsubscribe.isEmpty()) {
            for (final Subscription subscription : topicsToUnsubscribe) {
                // Analytics events are sent only when both lists are non-empty, so a first-time
                // setup where the current list is null or empty logs nothing.
                if (currentlySubscribedTopics != null && !currentlySubscribedTopics.isEmpty() && defaultSubscriptions != null && !defaultSubscriptions.isEmpty()) {
                    FirebaseAnalyticsManager.getInstance(context).sendGAEvent(context, R.string.ga_unsubscribe,
                            ElrenoGACategory.SETTING, subscription.name.key);
                }
            }
            // One request carries every topic to drop.
            retrofitPushService.postUnsubscribeFromTopics(orgId, pushRegistrationId, topicsToUnsubscribe)
                    .enqueue(countdownCallback);
        }
        if (!topicsToSubscribe.isEmpty()) {
            if (currentlySubscribedTopics != null && !currentlySubscribedTopics.isEmpty() && defaultSubscriptions != null && !defaultSubscriptions.isEmpty()) {
                for (final Subscription subscription : topicsToSubscribe) {
                    FirebaseAnalyticsManager.getInstance(context).sendGAEvent(context, R.string.ga_subscribe,
                            ElrenoGACategory.SETTING, subscription.name.key);
                }
            }
            // One request carries every topic to add.
            retrofitPushService.postSubscribeToTopics(orgId, pushRegistrationId, topicsToSubscribe).enqueue(countdownCallback);
        }

    }

    /**
     * Holds the context weakly so the task does not keep it alive; it sets the service before
     * registering, so updateRegId finds mPushService assigned.
     */
    private static class InitPushManagerTask extends AsyncTask<NewPushManager, Void, Void> {
        private WeakReference<Context> context;

        InitPushManagerTask(final Context context) {
            this.context = new WeakReference<>(context);
        }

        @Override
        protected Void doInBackground(NewPushManager... params) {
            NewPushManager pushManager = params[0];
            pushManager.mPushService = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(context.get(), RetrofitPushService.class);

            ElrenoSettings settings = ElrenoSettings.getInstance(context.get());
            // A user who is not yet marked as answered but already has a stored id, or has opted
            // out, is now marked as answered.
            if (!settings.hasAnsweredPushSettings() && (!TextUtils.isEmpty(settings.getPushRegistrationId())
                    || settings.hasOptedOutPush())){
                settings.setAnsweredPushSettings();
            }

            // Runs only after mPushService is set; the empty callback means the result of this
            // registration is not reported to anyone.
            pushManager.updateDevicePushRegistration(context.get(), new ElrenoEmptyRetrofitCallback());
            return null;
        }
    }
}
