/*
 * Holds the signed-in Account in memory and sends profile reads and edits through a
 * RetrofitAccountService. The single instance from getInstance starts InitAccountManagerTask,
 * which builds the service in the background. An init made before that finishes is parked in
 * pendingInitRunnable and later run by the task under the same lock. init fetches the profile,
 * stores it with its session token and then calls the caller back. Each edit enqueues a request
 * and, on success, refetches the profile with a forced refresh; the Callable-based edits then
 * invoke success or fail, while the others notify registered OnProfileUpdatedListeners.
 */
package elreno.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.sportinginnovations.elreno.fan360.account.Account;
import com.sportinginnovations.elreno.fan360.account.AccountConnection;
import com.sportinginnovations.elreno.fan360.account.AuthenticationConnectionRequest;
import com.sportinginnovations.elreno.fan360.account.Username;
import com.sportinginnovations.elreno.fan360.common.Address;
import com.sportinginnovations.elreno.fan360.common.Asset;
import com.sportinginnovations.elreno.fan360.common.Email;
import com.sportinginnovations.elreno.fan360.common.Phone;
import com.sportinginnovations.elreno.fan360.enums.AccountConnectionTokenProviderTypeCode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.module.profile.OnProfileUpdatedListener;
import elreno.service.CacheControl;
import elreno.service.retrofit.RetrofitAccountService;
import elreno.service.retrofit.callback.ElrenoCallback;
import elreno.service.retrofit.callback.ElrenoRetrofitCallback;
import elreno.service.retrofit.callback.ElrenoRetrofitErrorCallback;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.util.CallableInvoker;

/**
 * Keeps up with logged in accounts.
 */
public class AccountManager {
    /**
     * Null until InitAccountManagerTask assigns it; init reads it under the manager's lock to
     * decide whether to run now or park its work.
     */
    private RetrofitAccountService mService;
    /**
     * Duplicates are allowed, so a listener added twice is notified twice.
     */
    private List<OnProfileUpdatedListener> mListeners = new ArrayList<>();
    /**
     * Current profile. setAccount and retrieveUpdatedAccount replace it, clear empties it, and
     * every edit method reads its id; a null value makes edits fail at once.
     */
    private Account mAccount;
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built instance
     * published by another thread.
     */
    private static volatile AccountManager sAccountManager;

    /**
     * Holds at most one init; a second init made before the service exists replaces the first,
     * whose callback is then never called.
     */
    private Runnable pendingInitRunnable;

    private AccountManager(Context context) {
        // The manager is passed as the task argument so the task can set mService and run any
        // parked init.
        new InitAccountManagerTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this);
    }

    public static AccountManager getInstance(Context context) {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each building one. Only the
        // Context of the first call is ever used.
        if (sAccountManager == null) {
            synchronized (AccountManager.class) {
                if (sAccountManager == null) {
                    sAccountManager = new AccountManager(context);
                }
            }
        }
        return sAccountManager;
    }

    /**
     * Drops only the cached account; the service and listeners stay, so later edits fail fast
     * until an account is set again.
     */
    public void clear() {
        mAccount = null;
    }

    public void init(String accountId, String sessionToken, Callback<Account> callback) {
        // Default cache control is stale-while-revalidate with 604800, which under HTTP
        // cache-control is in seconds, so seven days.
        init(accountId, sessionToken, CacheControl.buildDirective("stale-while-revalidate", 604800), callback);
    }

    /**
     * Initializes the account manager with an id.  This is also responsible for making the call to
     * retrieve and cache the current Account profile.
     *
     * @param accountId    - account id
     * @param sessionToken - session token stored on the account
     * @param cacheControl - caching directive
     * @param callback     - provided callback
     */
    public synchronized void init(String accountId, String sessionToken, String cacheControl, Callback<Account> callback) {
        // Wrapped in a Runnable so the same work can either run now or wait for the background
        // task to build the service.
        Runnable initRunnable = () -> wrapInit(accountId, cacheControl, sessionToken, callback);

        if (mService == null)
            pendingInitRunnable = initRunnable;
        else
            initRunnable.run();
    }

    private void wrapInit(String accountId, String cacheControl, String sessionToken, Callback<Account> callback) {
        // The request runs asynchronously. On success the account is stored before the response is
        // forwarded; a failure goes straight to the caller's onFailure.
        mService.getAccountProfile(accountId, cacheControl)
                .enqueue(ElrenoCallback.of(Account.class)
                        .onSuccess((call, response) -> setAccountAndPassCallback(sessionToken, callback, call, response))
                        .onFailure(callback::onFailure));
    }

    /**
     * Sets the given account with the current session token when the session is authenticated
     * but no account has been set yet.
     *
     * @param account the Account to restore
     */
    public void reinitializeElrenoFromAccount(Context context, Account account) {
        AuthenticationManager authenticationManager = AuthenticationManager.getInstance(context);

        if (authenticationManager.isAuthenticated() && getAccount() == null)
            setAccount(account, authenticationManager.getSessionToken());
    }

    private void setAccountAndPassCallback(String sessionToken, Callback<Account> callback, Call<Account> call, Response<Account> response) {
        // Order matters: the account is stored first because refreshAccountOnStale reads
        // mAccount's id and token, and the caller's callback may call getAccount.
        setAccount(response.body(), sessionToken);
        refreshAccountOnStale(response);

        callback.onResponse(call, response);
    }

    private void refreshAccountOnStale(Response<Account> response) {
        // When the server marks the response with X-Ui-Revalidate, the profile is fetched again
        // with null cache control and a callback without handlers; that fetch's success goes
        // through setAccountAndPassCallback and replaces mAccount again.
        if (response.headers().get("X-Ui-Revalidate") != null)
            init(mAccount.id, mAccount.sessionToken, null, ElrenoCallback.of(Account.class));
    }

    public synchronized void setAccount(Account account, String sessionToken) {
        // Writes the token onto the given object itself, so account must be non-null and the
        // caller's instance is changed.
        account.sessionToken = sessionToken;
        mAccount = account;
    }

    public synchronized Account getAccount() {
        return mAccount;
    }

    public void updateAccount(Account account) {
        // Passes null as the update type, so listeners hear of success or failure with a null
        // type.
        mService.updateAccount(account.id, account)
                .enqueue(getAccountServiceCallback(null));
    }

    public void retrieveUpdatedAccount(Callable<Boolean> success, Callable<Boolean> fail) {
        // With no account there is no id to request with; fail runs at once if given, and nothing
        // is enqueued.
        if (mAccount == null) {
            if (fail != null)
                CallableInvoker.invoke(fail);

            return;
        }

        // FORCE_REFRESH makes sure an edit that was just made is seen, rather than a cached
        // profile.
        Call<Account> accountCall = mService.getAccountProfile(mAccount.id, CacheControl.FORCE_REFRESH);
        accountCall.enqueue(new ElrenoRetrofitCallback<Account>() {
            @Override
            protected void onHttpError(Call<Account> call, Response<Account> response) {
                // HTTP errors are routed to onFailure with a null Throwable, so fail covers both
                // kinds of failure.
                onFailure(call, null);
            }

            @Override
            protected void onSuccess(Call<Account> call, Response<Account> response) {
                // Assigns the body directly rather than through setAccount, so no session token is
                // written onto it.
                AccountManager.this.mAccount = response.body();
                CallableInvoker.invoke(success);
            }

            @Override
            public void onFailure(Call<Account> call, Throwable t) {
                CallableInvoker.invoke(fail);
            }
        });
    }

    public void addConnectionToAccount(AuthenticationConnectionRequest connection) {
        ProfileUpdateType type = ProfileUpdateType.ACCOUNT_CONNECTION;

        // Listeners learn of the failure synchronously, before this method returns.
        if (mAccount == null) {
            notifyUpdateFailed(type);
        } else {
            mService.addConnectionToAccount(mAccount.id, connection)
                    .enqueue(getAccountServiceCallback(type));
        }

    }

    public void updateAsset(Asset asset) {
        ProfileUpdateType type = ProfileUpdateType.ASSET;

        if (mAccount == null)
            notifyUpdateFailed(type, null);
        else {
            // An asset whose id is null or empty is new and is added; otherwise the existing asset
            // is updated by its id.
            if (TextUtils.isEmpty(asset.id))
                mService.addAssetToAccount(mAccount.id, asset).enqueue(
                        getAccountServiceCallback(type)
                );
            else
                mService.updateAccountAsset(mAccount.id, asset.id, asset).enqueue(
                        getAccountServiceCallback(type)
                );
        }
    }

    public void updateEmail(Email email) {
        ProfileUpdateType type = ProfileUpdateType.EMAIL;

        if (mAccount == null)
            notifyUpdateFailed(type);
        else {
            // Email is always sent as an add; no id is checked here.
            mService.addEmailToAccount(mAccount.id, email)
                    .enqueue(getAccountServiceCallback(type));
        }
    }

    public void removePhone(Phone phone, Callable<Boolean> success, Callable<Boolean> fail) {
        if (mAccount == null) {
            if (fail != null)
                CallableInvoker.invoke(fail);

            return;
        }

        mService.removeAccountPhone(mAccount.id, phone.id)
                .enqueue(getDefaultUpdateCallback(success, fail));
    }

    public void updatePhone(Phone phone, Callable<Boolean> success, Callable<Boolean> fail) {
        if (mAccount == null) {
            if (fail != null)
                CallableInvoker.invoke(fail);

            return;
        }

        // A phone without an id is added. With an id, an update is sent only if its number differs
        // from the preferred phone's number; if they match, nothing is sent and neither success
        // nor fail runs.
        if (TextUtils.isEmpty(phone.id))
            mService.addPhoneToAccount(mAccount.id, phone)
                    .enqueue(getDefaultUpdateCallback(success, fail));
        else if (!phone.number.equals(mAccount.getPreferredPhone().number))
            mService.updateAccountPhone(mAccount.id, phone.id, phone)
                    .enqueue(getDefaultUpdateCallback(success, fail));
    }

    public void addUsernameToAccount(Username username, Callable<Boolean> success, Callable<Boolean> fail) {
        if (mAccount == null) {
            if (fail != null)
                CallableInvoker.invoke(fail);

            return;
        }

        mService.addUsernameToAccount(mAccount.id, username)
                .enqueue(getDefaultUpdateCallback(success, fail));
    }

    public void updateAddress(Address address, Callable<Boolean> success, Callable<Boolean> fail) {
        if (mAccount == null) {
            if (fail != null)
                CallableInvoker.invoke(fail);

            return;
        }

        // Same rule as updatePhone, but the comparison uses the postal code: an address that has
        // an id and the preferred address's postal code sends nothing and calls neither callback.
        if (TextUtils.isEmpty(address.id))
            mService.addAddressToAccount(mAccount.id, address)
                    .enqueue(getDefaultUpdateCallback(success, fail));
        else if (!address.postalCode.equals(mAccount.getPreferredAddress().postalCode))
            mService.updateAccountAddress(mAccount.id, address.id, address)
                    .enqueue(getDefaultUpdateCallback(success, fail));
    }

    private Callback<ResponseBody> getDefaultUpdateCallback(Callable<Boolean> success, Callable<Boolean> fail) {
        // Used by the Callable-based edits: a successful write is followed by a forced profile
        // refetch, so success runs only after the refreshed account is stored.
        return new ElrenoRetrofitCallback<ResponseBody>() {
            @Override
            protected void onHttpError(Call<ResponseBody> call, Response<ResponseBody> response) {
                onFailure(call, null);
            }

            @Override
            protected void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                retrieveUpdatedAccount(success, fail);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CallableInvoker.invoke(fail);
            }
        };
    }

    private void notifyUpdateFailed(ProfileUpdateType updateType) {
        notifyUpdateFailed(updateType, null);
    }

    /**
     * t is null when the failure comes from a missing account or from a failed refetch after a
     * successful write.
     */
    private void notifyUpdateFailed(ProfileUpdateType updateType, Throwable t) {
        if (mListeners != null)
            // A copy: a listener may stop listening when it is told.
            for (OnProfileUpdatedListener listener : new ArrayList<>(mListeners))
                listener.onProfileUpdateFailed(updateType, t);
    }

    private void notifyUpdateSuccess() {
        if (mListeners != null) {
            // One clone is taken, and that same object goes to every listener instead of mAccount
            // itself.
            Account clone = mAccount.clone();
            for (OnProfileUpdatedListener listener : new ArrayList<>(mListeners))
                listener.onProfileUpdateSucceeded(clone);
        }
    }

    public void removeListener(OnProfileUpdatedListener listener) {
        // remove takes out a single occurrence, so a listener added twice must be removed twice.
        if (mListeners != null && mListeners.contains(listener))
            mListeners.remove(listener);
    }

    public void addListener(OnProfileUpdatedListener listener) {
        mListeners.add(listener);
    }

    private Callback<ResponseBody> getAccountServiceCallback(ProfileUpdateType updateType) {
        // Used by the listener-based edits. After a successful write the profile is refetched;
        // listeners then get the refreshed clone, or a failure with updateType and no Throwable.
        return new ElrenoRetrofitErrorCallback<ResponseBody>(null) {
            @Override
            protected void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                retrieveUpdatedAccount(() -> {
                    notifyUpdateSuccess();
                    return true;
                }, () -> {
                    notifyUpdateFailed(updateType);
                    return true;
                });
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport and other request failures reach listeners together with their
                // Throwable.
                notifyUpdateFailed(updateType, t);
            }
        };
    }

    public void removeConnectionByType(AccountConnectionTokenProviderTypeCode socialType) {
        ProfileUpdateType type = ProfileUpdateType.ACCOUNT_CONNECTION;

        if (mAccount == null) {
            notifyUpdateFailed(type);
            return;
        }

        // Only a connection with a non-empty id can be removed; a missing connection is reported
        // as a failure without any request.
        AccountConnection connection = mAccount.getConnectionByType(socialType);
        if (connection != null && !TextUtils.isEmpty(connection.id))
            mService.removeConnectionFromAccount(mAccount.id, connection.id).enqueue(getAccountServiceCallback(type));
        else
            notifyUpdateFailed(type);
    }

    /**
     * Builds the service off the main thread and holds the Context weakly, so the task does not
     * keep it alive.
     */
    private static class InitAccountManagerTask extends AsyncTask<AccountManager, Void, Void> {
        private WeakReference<Context> context;

        public InitAccountManagerTask(Context context) {
            this.context = new WeakReference<>(context);
        }

        @Override
        protected Void doInBackground(AccountManager... accountManagers) {
            AccountManager accountManager = accountManagers[0];

            // Under the manager's lock, so that an init on another thread either finds the service
            // or parks its runnable before this looks for it.
            synchronized (accountManager) {
                accountManager.mService = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(context.get(), RetrofitAccountService.class);

                if (accountManager.pendingInitRunnable != null) {
                    // The parked init only enqueues a request, so the lock is not held while the
                    // network call runs; it is cleared afterwards so it never runs twice.
                    accountManager.pendingInitRunnable.run();
                    accountManager.pendingInitRunnable = null;
                }
            }
            return null;
        }
    }
}
