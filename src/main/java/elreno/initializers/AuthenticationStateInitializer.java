package elreno.initializers;

import android.content.Context;

import elreno.manager.AccountManager;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.setting.ElrenoSettings;

/**
 * Synchronous subset of start-up: the settings, the fan360 service provider and the account manager
 * singletons, created on the calling thread. The provider is made here with a context, so that the
 * services taken later without one (getRetrofitServiceForClass(Class)) find it.
 */
public class AuthenticationStateInitializer {

    /**
     * Initializes the application settings, the service provider and the account manager.
     *
     * @param context - a context to pass to initialization methods
     */
    public static void initialize(Context context) {

        //This initializes the application settings
        ElrenoSettings.getInstance(context);

        RetrofitFan360ServiceProvider.getInstance(context);

        //This initializes the account manager instance
        AccountManager.getInstance(context);
    }
}
