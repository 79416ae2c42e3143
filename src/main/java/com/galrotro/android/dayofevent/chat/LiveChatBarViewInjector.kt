/*
 * Injection target for LiveChatBar, keyed by its canonical class name.
 */
package com.galrotro.android.dayofevent.chat

interface LiveChatBarViewInjector {
    fun inject(view: LiveChatBar)

    companion object {
        @JvmField
        val COMPONENT_NAME = LiveChatBarViewInjector::class.java.canonicalName
    }
}
