package elreno.manager;

import android.content.Context;
import android.text.TextUtils;

import com.sportinginnovations.elreno.fan360.account.Account;
import com.sportinginnovations.elreno.fan360.account.AuthenticationConnectionRequest;
import com.sportinginnovations.elreno.fan360.account.User;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.providers.ElrenoConfigProvider;
import elreno.service.ElrenoError;
import elreno.service.retrofit.RetrofitAccountService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.setting.ElrenoSettings;

/**
 * The fan360 session: signs in with a social connection, an email and password, or a new account, keeps the customer id
 * and session token in ElrenoSettings, and tells its listeners when the user signs in or out. A new session starts the
 * app's config afresh ({@link ElrenoConfigProvider#clear()}), so that the sign-in flow's config callback is kept.
 */
public class AuthenticationManager {

    private static final int HTTP_UNAUTHORIZED = 401;

    /** Told of the outcome of one sign-in request. */
    public interface AuthenticationCallback {
        void onAuthenticated();

        void onAuthenticationError(Throwable t);

        void onUnauthorizedError(Throwable t);
    }

    /** Told of every sign-in and sign-out. */
    public interface AuthenticationListener {
        void authenticated(Context context);

        void unauthenticated(Context context);
    }

    private static AuthenticationManager sInstance;

    private final Context mContext;
    private final List<AuthenticationListener> mListeners = new CopyOnWriteArrayList<>();
    private final AuthenticationFlowManager mAuthFlowManager = new AuthenticationFlowManager();

    private AuthenticationManager(final Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized AuthenticationManager getInstance(final Context context) {
        if (sInstance == null) {
            sInstance = new AuthenticationManager(context);
        }
        return sInstance;
    }

    public boolean isAuthenticated() {
        return !TextUtils.isEmpty(getAuthenticatedCustomerId()) && !TextUtils.isEmpty(getSessionToken());
    }

    public String getSessionToken() {
        return ElrenoSettings.getInstance(mContext).getActiveFanAuthToken();
    }

    public String getAuthenticatedCustomerId() {
        return ElrenoSettings.getInstance(mContext).getActiveFanId();
    }

    public AuthenticationFlowManager getAuthFlowManager() {
        return mAuthFlowManager;
    }

    public void addListener(final AuthenticationListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(final AuthenticationListener listener) {
        mListeners.remove(listener);
    }

    /** Signs in with a token from Facebook, Twitter, Google or GalroTro. */
    public void authenticateConnection(final Context context, final AuthenticationConnectionRequest request,
                                       final AuthenticationCallback callback) {
        service(context).authenticateConnection(request).enqueue(sessionCallback(context, callback));
    }

    /** Signs in with an email username and its password. */
    public void authenticateUser(final Context context, final User user, final AuthenticationCallback callback) {
        service(context).authenticateUser(user).enqueue(sessionCallback(context, callback));
    }

    /** Creates the account, and signs in as it. */
    public void createAccount(final Context context, final Account account, final AuthenticationCallback callback) {
        service(context).createAccount(account).enqueue(sessionCallback(context, callback));
    }

    /** Signs out: forgets the session and the account, and tells the listeners. */
    public void unauthenticate(final Context context) {
        final ElrenoSettings settings = ElrenoSettings.getInstance(mContext);
        settings.setActiveFanId("");
        settings.setActiveFanAuthToken("");
        AccountManager.getInstance(mContext).clear();
        ElrenoConfigProvider.clear();
        for (AuthenticationListener listener : mListeners) {
            listener.unauthenticated(context);
        }
    }

    private static RetrofitAccountService service(final Context context) {
        return RetrofitFan360ServiceProvider.getRetrofitServiceForClass(context, RetrofitAccountService.class);
    }

    /**
     * A signed-in account is kept as the session, then the callback and the listeners hear of it.
     * An HTTP error reaches the callback as an ElrenoError, a 401 as an unauthorized error.
     */
    private Callback<Account> sessionCallback(final Context context, final AuthenticationCallback callback) {
        return new Callback<Account>() {
            @Override
            public void onResponse(final Call<Account> call, final Response<Account> response) {
                final Account account = response.body();
                if (!response.isSuccessful() || account == null || TextUtils.isEmpty(account.sessionToken)) {
                    final ElrenoError error = new ElrenoError(response);
                    if (response.code() == HTTP_UNAUTHORIZED) {
                        callback.onUnauthorizedError(error);
                    } else {
                        callback.onAuthenticationError(error);
                    }
                    return;
                }
                final ElrenoSettings settings = ElrenoSettings.getInstance(mContext);
                settings.setActiveFanId(account.id);
                settings.setActiveFanAuthToken(account.sessionToken);
                AccountManager.getInstance(mContext).setAccount(account, account.sessionToken);
                ElrenoConfigProvider.clear();
                callback.onAuthenticated();
                for (AuthenticationListener listener : mListeners) {
                    listener.authenticated(context);
                }
            }

            @Override
            public void onFailure(final Call<Account> call, final Throwable t) {
                callback.onAuthenticationError(t);
            }
        };
    }
}
