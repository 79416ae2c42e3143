package elreno.initializers;

import android.content.Context;

import elreno.manager.AccountManager;
import elreno.setting.ElrenoSettings;

/**
 * Synchronous subset of start-up: only the settings and account manager singletons, created on the
 * calling thread.
 */
public class AuthenticationStateInitializer {

    /**
     * Initializes the application settings and the account manager.
     *
     * @param context - a context to pass to initialization methods
     */
    public static void initialize(Context context) {

        //This initializes the application settings
        ElrenoSettings.getInstance(context);

        //This initializes the account manager instance
        AccountManager.getInstance(context);
    }
}
