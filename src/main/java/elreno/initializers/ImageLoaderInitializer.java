/*
 * One call to init configures the process-wide loader, and later calls do nothing because the
 * first check sees it is already set up.
 */
package elreno.initializers;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** Sets up the image loader that the asset views use: memory and disk caching. */
public class ImageLoaderInitializer {

    public void init(final Context context) {
        // Returning early keeps the first configuration when init runs again.
        if (ImageLoader.getInstance().isInited()) {
            return;
        }
        final DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // Built from the application context, so the loader's configuration never keeps an
        // activity alive.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .defaultDisplayImageOptions(options)
                .build());
    }
}
