package elreno.module.galrotro;

import android.content.Context;

import elreno.manager.AuthenticationManager;
import elreno.module.galrotro.providers.GalrotroProvider;

/**
 * helper methods for galrotro modules
 */
public final class ElrenoGalrotroHelper {
    /**
     * Each call registers one more listener. Signing out of the app also logs out the GalroTro
     * OAuth client. Signing in does nothing here.
     */
    public static void setGalrotroLogoutListener(Context context) {
        AuthenticationManager.getInstance(context)
                .addListener(new AuthenticationManager.AuthenticationListener() {
                    @Override
                    public void authenticated(Context context) {
                    }

                    @Override
                    public void unauthenticated(Context context) {
                        GalrotroProvider.getInstance(context).getOAuthClient().logOut();
                    }
                });
    }
}
