/*
 * Loads a header image into an ImageView. Without an event id, it uses the URL stored in the
 * images for the given type. With an event id, it uses a URI that the header image cache resolves
 * on the io scheduler and delivers on the main scheduler. Both paths report completion through the
 * same callback.
 */
package com.galrotro.android.dayofevent.ui.view

import android.annotation.SuppressLint
import android.widget.ImageView
import com.galrotro.android.dayofevent.api.model.core.Images
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.repository.eventtickets.header.urlForType
import com.galrotro.android.dayofevent.ui.getDoeRepositoryInjector
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.utilities.FinishingPicassoCallback
import java.lang.ref.WeakReference

@SuppressLint("CheckResult")
fun ImageView.loadHeaderImage(
    eventId: String?,
    images: Images,
    type: HeaderImageType,
    onImageLoadFinished: () -> Unit = {}
) {
    // The view is held weakly so the pending cache lookup does not keep it alive. If the view is
    // collected first, no load happens and onImageLoadFinished is not called.
    val weakTarget = WeakReference(this)
    // Both injectors must be present on the context; if either is missing, the non-null assertion
    // throws here.
    val viewInjector = this.context.getViewInjector()!!
    val repositoryInjector = this.context.getDoeRepositoryInjector()!!

    val callback = object : FinishingPicassoCallback() {
        override fun finished() {
            onImageLoadFinished()
        }
    }

    when (eventId) {
        // Without an event id, load the image URL straight from the given images
        null -> this.loadBlankSafe(viewInjector.defaultPicasso(), images.urlForType(type), callback = callback)

        else -> {
            val imageUriCache = repositoryInjector.headerImageCache()
            val dayOfEventPicasso = viewInjector.dayOfEventPicasso()
            val schedulerFactory = repositoryInjector.rxSchedulerFactory2()

            // Only the first URI emitted is used; if the cache completes without one, nothing is
            // loaded.
            imageUriCache
                .uriForImage(eventId, images, type)
                .take(1)
                .singleElement()
                .subscribeOn(schedulerFactory.io())
                .observeOn(schedulerFactory.main())
                .subscribe {
                    weakTarget.get()?.loadBlankSafe(dayOfEventPicasso, it, callback = callback)
                }
        }
    }
}
