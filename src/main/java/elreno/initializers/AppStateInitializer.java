/*
 * Runs app start-up work once and off the main thread. initialize starts a background task, and
 * that task calls init. init creates the settings, account and analytics singletons, sets up
 * location, the image loader, the vector-drawable flag and the notification channels, and starts
 * loading the login config. Two static flags guard against a second start: mInitializing is set
 * before the task starts and cleared after init returns, and mInitialized is set at the end of
 * init.
 */
package elreno.initializers;

import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.ref.WeakReference;

import elreno.OS;
import elreno.manager.AccountManager;
import elreno.manager.FirebaseAnalyticsManager;
import elreno.setting.ElrenoSettings;
import elreno.tasks.LoadLoginConfigTask;
import elreno.util.NotificationUtil;
import elreno.util.GalrotroUtil;

public class AppStateInitializer {

    private static boolean mInitialized = false;
    private static boolean mInitializing = false;

    /**
     * Allows initialization of app state without blocking thread
     *
     * @param context - a context to pass to initialization methods
     */
    public static void initialize(Context context) {
        // Later calls do nothing, both while the task is running and after it has finished.
        if (!mInitialized && !mInitializing) {
            mInitializing = true;

            // The task holds the context through a WeakReference, so init receives whatever
            // context.get() returns when the background work starts.
            AppStateInitializerTask appStateInitializerTask = new AppStateInitializerTask(context);
            appStateInitializerTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private AppStateInitializer(Context context) {
        init(context);
    }

    private static void init(Context context) {
        ElrenoSettings.getInstance(context);
        AccountManager.getInstance(context);
        ElrenoLocationInitializer.initialize(context);
        new ImageLoaderInitializer().init(context);
        // Vector drawables from resources are enabled only below API 21.
        if (OS.hasLollipopLevel21()) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(false);
        } else {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
        GalrotroUtil.initGalroTro(context);
        GalrotroUtil.addGalrotroLogoutListener(context);
        NotificationUtil.setupNotificationChannels(context);
        // The login config loads in its own pool task, so init does not wait for it.
        new LoadLoginConfigTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);
        FirebaseAnalyticsManager.getInstance(context);
        // Set only after every earlier step returns; if a step throws, this flag stays false and
        // mInitializing is not cleared.
        mInitialized = true;
    }

    private static class AppStateInitializerTask extends AsyncTask<Void, Void, Void> {

        private final WeakReference<Context> context;

        AppStateInitializerTask(Context context) {
            this.context = new WeakReference<>(context);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            init(context.get());
            mInitializing = false;
            return null;
        }
    }
}
