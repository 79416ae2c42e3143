package elreno;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.common.wrappers.Wrappers;
import com.sportinginnovations.elreno.fan360.account.Account;
import com.sportinginnovations.elreno.fan360.account.User;
import com.sportinginnovations.elreno.fan360.account.Username;
import com.sportinginnovations.elreno.fan360.common.ReferenceTerm;
import com.sportinginnovations.elreno.fan360.enums.UsernameTypeCode;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import elreno.manager.AccountManager;
import elreno.manager.AuthenticationManager;
import elreno.module.media.view.RadioService;
import elreno.providers.ElrenoConfigProvider;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.setting.ElrenoSettings;
import fan360.Fan360Server;

/**
 * Test helper: a fresh fan360 stand-in on a loopback port, the app's singletons forgotten, and
 * ElrenoSettings' core URL pointing at the stand-in.
 */
public final class Fan360Backend {

    public final Fan360Server server;
    public final Context context = RuntimeEnvironment.getApplication();

    public Fan360Backend() throws IOException {
        server = Fan360Server.start(0, new File("stubs/fan360/data"));
        for (Class<?> type : new Class<?>[]{RetrofitFan360ServiceProvider.class, AccountManager.class,
                AuthenticationManager.class, ElrenoSettings.class, RadioService.class}) {
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    try {
                        field.set(null, null);
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        // Play Services keeps the first app's package manager and manifest values for the JVM's
        // life; each test's app is a new one.
        ReflectionHelpers.setStaticField(Wrappers.class, "zzhz", new Wrappers());
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.google.android.gms.common.internal.zzp"), "zzeo", false);
        ElrenoConfigProvider.clear();
        ElrenoSettings.getInstance(context).setFan360CoreURL(server.baseUrl());
    }

    /** Creates an email account and signs in as it, as the sign-up screen does. */
    public Account signUp(String email) {
        Account account = new Account();
        account.givenName = "Ada";
        account.surname = "Fan";
        account.user = emailUser(email, "goal-of-the-year");
        boolean[] done = new boolean[1];
        AuthenticationManager.getInstance(context).createAccount(context, account, new AuthenticationManager.AuthenticationCallback() {
            @Override
            public void onAuthenticated() {
                done[0] = true;
            }

            @Override
            public void onAuthenticationError(Throwable t) {
                throw new AssertionError(t);
            }

            @Override
            public void onUnauthorizedError(Throwable t) {
                throw new AssertionError(t);
            }
        });
        await(() -> done[0]);
        return AccountManager.getInstance(context).getAccount();
    }

    /** An email user and its password, as the sign-up and sign-in screens send them. */
    public static User emailUser(String email, String password) {
        User user = new User();
        Username username = new Username();
        username.userName = email;
        username.type = new ReferenceTerm<>(UsernameTypeCode.EMAIL);
        user.usernames = new ArrayList<>(Collections.singletonList(username));
        user.secret = password;
        return user;
    }

    /** Signs in with an email and its password, as the sign-in screen does; false when refused. */
    public boolean signIn(String email, String password) {
        Boolean[] signedIn = new Boolean[1];
        AuthenticationManager.getInstance(context).authenticateUser(context, emailUser(email, password), new AuthenticationManager.AuthenticationCallback() {
            @Override
            public void onAuthenticated() {
                signedIn[0] = true;
            }

            @Override
            public void onAuthenticationError(Throwable t) {
                signedIn[0] = false;
            }

            @Override
            public void onUnauthorizedError(Throwable t) {
                signedIn[0] = false;
            }
        });
        await(() -> signedIn[0] != null);
        return signedIn[0];
    }

    /** A callback that runs onSuccess for a 2xx answer and fails the test otherwise. */
    public <T> retrofit2.Callback<T> callback(Runnable onSuccess) {
        return new retrofit2.Callback<T>() {
            @Override
            public void onResponse(retrofit2.Call<T> call, retrofit2.Response<T> response) {
                assertTrue("HTTP " + response.code(), response.isSuccessful());
                onSuccess.run();
            }

            @Override
            public void onFailure(retrofit2.Call<T> call, Throwable t) {
                throw new AssertionError(t);
            }
        };
    }

    /** Runs the main looper until the condition holds (background calls go on meanwhile). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    public void stop() {
        server.stop();
    }
}
