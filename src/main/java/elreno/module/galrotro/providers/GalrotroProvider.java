package elreno.module.galrotro.providers;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.galrotro.android.sdk.GalroTro;
import com.galrotro.android.sdk.api.GalroTroBuilder;
import com.galrotro.android.sdk.network.retrofit.BasicBaseUrl;
import com.sportinginnovations.elreno.core.R;

/**
 * Holds the app's one ticketing SDK instance, built on first use with the app's client id, sign-in
 * redirect and instance name, against the API URL of the settings (by default the resource
 * galrotro_api_url).
 */
public final class GalrotroProvider {

    private static final String PREFS_NAME = "galrotro_settings";
    private static final String KEY_API_URL = "api_url";
    private static final String API_NAME = "GalroTroEnterpriseApi";

    private static GalroTro sGalroTro;

    private GalrotroProvider() {
    }

    public static synchronized GalroTro getInstance(Context context) {
        if (sGalroTro == null) {
            Context app = context.getApplicationContext();
            sGalroTro = new GalroTroBuilder(app)
                    .setClientId(app.getString(R.string.galrotro_client_id))
                    .setRedirectUri(Uri.parse(app.getString(R.string.galrotro_redirect_uri)))
                    .setInstanceName(app.getString(R.string.galrotro_instance_name))
                    .setBaseUrl(new BasicBaseUrl(getApiUrl(app), API_NAME))
                    .build();
        }
        return sGalroTro;
    }

    public static String getApiUrl(Context context) {
        return prefs(context).getString(KEY_API_URL, context.getString(R.string.galrotro_api_url));
    }

    /**
     * Points the SDK at another API host; takes effect when the instance is next built.
     */
    public static void setApiUrl(Context context, String url) {
        prefs(context).edit().putString(KEY_API_URL, url).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
