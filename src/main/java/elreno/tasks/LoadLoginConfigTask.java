package elreno.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import elreno.ElrenoConfig;
import elreno.service.CacheControl;
import elreno.service.retrofit.RetrofitConfigService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;

/**
 * Fetches the organization's login config once at start-up, so that the sign-in screen finds it in
 * the HTTP cache. It also sets up the Retrofit provider with a context, which the context-free
 * lookups rely on.
 */
public class LoadLoginConfigTask extends AsyncTask<Context, Void, Void> {

    @Override
    protected Void doInBackground(Context... contexts) {
        try {
            RetrofitConfigService service = RetrofitFan360ServiceProvider
                    .getRetrofitServiceForClass(contexts[0], RetrofitConfigService.class);
            service.getLoginConfig(ElrenoConfig.organizationMnemonic(), CacheControl.DEFAULT).execute();
        } catch (Exception e) {
            // The sign-in screen asks again and reports the error there.
            Log.d(LoadLoginConfigTask.class.getSimpleName(), "login config not preloaded: " + e);
        }
        return null;
    }
}
