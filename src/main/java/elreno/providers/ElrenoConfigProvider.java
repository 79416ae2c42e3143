/*
 * Loads the organization's main config over Retrofit and publishes it through a LiveData held by
 * one process-wide instance. The first initialize or getInstance call builds the instance, and its
 * constructor at once queues a load with default cache control. A successful first load stores the
 * body, and if the response carries the X-Ui-Revalidate header it also queues a forced refresh
 * whose result goes through the background callback. A failed first load resets the instance so
 * the next getInstance starts a new load.
 */
package elreno.providers;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sportinginnovations.elreno.fan360.config.MainElrenoConfig;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.ElrenoConfig;
import elreno.service.CacheControl;
import elreno.service.retrofit.RetrofitOrganizationService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;

public class ElrenoConfigProvider {

    private static ElrenoConfigProvider sConfigProvider;

    private MutableLiveData<MainElrenoConfig> mMainConfig;
    private MainElrenoConfig mPreviousConfig;

    private Callback<MainElrenoConfig> mBackgroundRefreshCallback = new Callback<MainElrenoConfig>() {
        @Override
        public void onResponse(Call<MainElrenoConfig> call, Response<MainElrenoConfig> response) {
            // Failed background responses are dropped, so the current config stays published.
            if (response.isSuccessful()) {
                //With active observers, only post a config that differs from the current one.
                if (mMainConfig.hasActiveObservers()) {
                    MainElrenoConfig newConfig = response.body();
                    if (newConfig != null && !Objects.equals(newConfig, mMainConfig.getValue())) {
                        updateConfig(newConfig);
                    }
                } else {
                    // With no active observers the body is passed on even when null; updateConfig
                    // then only records the previous value and posts nothing.
                    updateConfig(response.body());
                }
            }
        }

        @Override
        public void onFailure(Call<MainElrenoConfig> call, Throwable t) {
            // background refresh failures are ignored
        }
    };

    private ElrenoConfigProvider(@NonNull Context context, @Nullable Callback<MainElrenoConfig> loadCallback) {
        init(context, loadCallback);
    }

    public static void initialize(@NonNull Context context, @Nullable Callback<MainElrenoConfig> loadCallback) {
        if (sConfigProvider == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from building two instances and sending two loads.
            synchronized (ElrenoConfigProvider.class) {
                if (sConfigProvider == null) {
                    sConfigProvider = new ElrenoConfigProvider(context, loadCallback);
                }
            }
        }
    }

    /**
     * Initializes the sConfigProvider if it is null and returns an instance of sConfigProvider
     * @param context the base context
     * @return the elreno config provider
     */
    public static ElrenoConfigProvider getInstance(@NonNull Context context) {
        if (sConfigProvider == null) {
            // The caller gets the new instance at once, but its config stays null until the queued
            // load answers.
            initialize(context, null);
        }
        return sConfigProvider;
    }

    @Nullable
    public MainElrenoConfig getMainConfig() {
        // Returns null before the first response, and because updates use postValue, it can
        // briefly return the older value just after an update.
        return mMainConfig == null ? null : mMainConfig.getValue();
    }

    private void init(@NonNull Context context, @Nullable Callback<MainElrenoConfig> loadCallback) {
        loadConfig(context, new Callback<MainElrenoConfig>() {
            @Override
            public void onResponse(Call<MainElrenoConfig> call, Response<MainElrenoConfig> response) {
                if (response.isSuccessful()) {
                    if (response.headers().get("X-Ui-Revalidate") != null) {
                        // Queued before the cached body is stored; the fresh result arrives later
                        // and replaces the config only if it differs or nobody is observing.
                        loadConfig(context, mBackgroundRefreshCallback, CacheControl.FORCE_REFRESH);
                    }

                    updateConfig(response.body());
                    if (loadCallback != null) {
                        loadCallback.onResponse(call, response);
                    }
                } else {
                    // A non-successful HTTP response is handled as a failure, so loadCallback
                    // receives onFailure with a null throwable.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<MainElrenoConfig> call, Throwable t) {
                //original load failure, allow reload to call new load if necessary
                sConfigProvider = null;
                if (loadCallback != null) {
                    loadCallback.onFailure(call, t);
                }
            }
        }, CacheControl.DEFAULT);
    }

    @MainThread
    private void loadConfig(@NonNull Context appContext, Callback<MainElrenoConfig> requestCallback, String cacheControl) {

        RetrofitOrganizationService service = getService(appContext);

        Call<MainElrenoConfig> call = service.getNavigationConfigForOrg(ElrenoConfig.organizationMnemonic(), cacheControl);
        call.enqueue(requestCallback);
    }

    private RetrofitOrganizationService getService(Context context) {
        return RetrofitFan360ServiceProvider.getRetrofitServiceForClass(context, RetrofitOrganizationService.class);
    }

    public static void clear() {
        // Callbacks already queued on the dropped instance still run and update that old instance,
        // not the one getInstance builds next.
        sConfigProvider = null;
    }

    private void updateConfig(@Nullable MainElrenoConfig newConfig) {
        if (mMainConfig == null) {
            mMainConfig = new MutableLiveData<>();
        } else {
            // Read before the new value is posted, so the previous config is whatever value the
            // LiveData holds at that moment.
            mPreviousConfig = mMainConfig.getValue();
        }

        if (newConfig != null) {
            mMainConfig.postValue(newConfig);
        }
    }

    public LiveData<MainElrenoConfig> getObservableConfigData() {
        // Null until the first successful response has been handled, so observers must be attached
        // after that point.
        return mMainConfig;
    }

    public MainElrenoConfig getPreviousConfig() {
        return mPreviousConfig;
    }
}
