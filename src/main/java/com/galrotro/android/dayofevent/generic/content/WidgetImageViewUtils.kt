/*
 * Loads an item image into an ImageView, picking its source by whether an event id is given. With
 * an event id, the widget image cache is asked for a URI on the io scheduler, and the first URI is
 * loaded on the main scheduler into the view if it still exists. Without one, the image's own URL
 * is loaded directly.
 */
package com.galrotro.android.dayofevent.generic.content

import android.annotation.SuppressLint
import android.widget.ImageView
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemImage
import com.galrotro.android.ui.utilities.loadBlankSafe
import java.lang.ref.WeakReference

@SuppressLint("CheckResult")
fun ImageView.loadWidgetImage(eventId: String?, itemImage: ItemImage) {
    // Held weakly so the asynchronous cache lookup does not keep the view alive
    val viewWeakRef = WeakReference(this)

    // Both injectors are force-unwrapped, so a context that provides neither throws here.
    val injector = context.getViewInjector()!!
    val repositoryInjector = context.getDoeRepositoryInjector()!!

    if (eventId != null) {
        val cache = repositoryInjector.widgetImageCache()
        val picasso = injector.dayOfEventPicasso()
        val schedulers = repositoryInjector.rxSchedulerFactory2()
        // take(1) plus singleElement keeps only the first URI; if the cache emits none, nothing is
        // loaded.
        cache.uriForItemImage(eventId, itemImage)
            .take(1)
            .singleElement()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({ uri ->
                viewWeakRef.get()?.loadBlankSafe(picasso, uri)
            }, {
                // If the lookup fails, the image is left blank
            })
    } else {
        // With no event id there is no cache key, so the default Picasso loads the raw URL, which
        // may be null.
        loadBlankSafe(injector.defaultPicasso(), itemImage.value?.url)
    }
}
