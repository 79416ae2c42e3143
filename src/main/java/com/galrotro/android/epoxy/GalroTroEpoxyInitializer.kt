/*
 * Runs the model building and diffing of every EpoxyController on one shared background thread,
 * set up once at app startup.
 */
package com.galrotro.android.epoxy

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import com.airbnb.epoxy.EpoxyController
import com.galrotro.android.contract.AppInitializable

class GalroTroEpoxyInitializer : AppInitializable {
    override fun initialize(application: Application) {
        // build and diff models off the main thread
        val epoxyHandlerThread = HandlerThread("epoxy_handler_thread").apply { start() }
        // The thread must be started first, because its looper exists only once the thread is
        // running.
        EpoxyController.defaultDiffingHandler = Handler(epoxyHandlerThread.looper)
        EpoxyController.defaultModelBuildingHandler = EpoxyController.defaultDiffingHandler
    }
}
