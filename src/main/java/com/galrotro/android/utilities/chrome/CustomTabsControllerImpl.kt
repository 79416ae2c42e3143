/*
 * Keeps a custom tabs service connection open while a lifecycle owner is started, and opens URIs
 * through it. bind registers this object as an observer, so ON_START warms up a connection and
 * ON_STOP tears it down. The connection callback keeps the client and session only while the bound
 * owner is started or resumed. safeOpen uses that session when present and otherwise falls back to
 * a plain view intent.
 */
package com.galrotro.android.utilities.chrome

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Passing an owner binds at construction; shouldWarmUpAtStart decides whether ON_START connects.
 */
class CustomTabsControllerImpl(
    val lifecycleOwner: LifecycleOwner? = null,
    private val applicationContext: Context,
    private var shouldWarmUpAtStart: Boolean = true
) : CustomTabsController, LifecycleObserver {
    private var serviceConnection: CustomTabsServiceConnection? = null
    private var customTabsSession: CustomTabsSession? = null
    private var customTabsClient: CustomTabsClient? = null
    /**
     * Owner whose state decides whether a new service connection is kept; unbind clears it only
     * for the same owner.
     */
    private var boundLifecycleOwner: LifecycleOwner? = null

    init {
        lifecycleOwner?.run { bind(this) }
    }

    override fun bind(lifecycleOwner: LifecycleOwner) {
        boundLifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun unbind(lifecycleOwner: LifecycleOwner) {
        if (boundLifecycleOwner === lifecycleOwner) {
            boundLifecycleOwner = null
        }
        // The observer is removed for whatever owner is passed, even one that was not recorded.
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun safeOpen(activity: Activity, uri: Uri, onError: () -> Unit) {
        // Opens the uri without custom tabs when no custom tabs session is available
        val safeOpenFallback = {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                onError()
            }
        }
        val applicationContext = activity.applicationContext

        // Falls back when no capable browser exists or no session exists yet, for example before
        // the service connects or after stop.
        if (TextUtils.isEmpty(ChromeUtils.getPackageNameToUse(applicationContext)) || customTabsSession == null) {
            safeOpenFallback()
        } else {
            // If launching fails, the plain view intent is tried, and onError runs only when that
            // also finds no activity.
            ChromeUtils.launchChromePreferredIntent(activity, uri, customTabsSession) { safeOpenFallback() }
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun start() {
        if (shouldWarmUpAtStart) {
            warmUp()
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun stop() {
        // unbindService can throw for a connection that was never bound; the exception is ignored
        // so the fields below are still cleared.
        serviceConnection?.run {
            try {
                applicationContext.unbindService(this)
            } catch (e: RuntimeException) {}
        }

        serviceConnection = null
        customTabsSession = null
        customTabsClient = null
    }

    fun warmUp() {
        // Any earlier connection is dropped first, so only one is held at a time. Setting the flag
        // makes later ON_START events reconnect as well.
        stop()
        shouldWarmUpAtStart = true
        serviceConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(componentName: ComponentName, customTabsClient: CustomTabsClient) {
                // A null owner gives a null state, so the connection is dropped whenever no
                // owner has been bound.
                when (boundLifecycleOwner?.lifecycle?.currentState) {
                    Lifecycle.State.STARTED, Lifecycle.State.RESUMED -> {
                        customTabsClient.run {
                            // Asks the browser to pre-start, then stores the client and opens a
                            // session with no callback, which safeOpen later uses.
                            warmup(0)
                            this@CustomTabsControllerImpl.customTabsClient = customTabsClient
                            customTabsSession = newSession(null)
                        }
                    }
                    else -> {
                        // A connection that arrives after the owner has stopped is released at
                        // once.
                        stop()
                    }
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                stop()
            }
        }

        val isBound = ChromeUtils.bindCustomTabsService(
            applicationContext,
            serviceConnection as CustomTabsServiceConnection
        )

        if (!isBound) {
            // A failed bind also clears the unused connection object.
            stop()
        }
    }
}
