package com.galrotro.android.dayofevent.chat

import android.content.Context
import android.content.Intent

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse

import rx.Observable

interface ChatFeatureDelegate {
    fun showChatCta(): Observable<ShowChatBar>
    fun getStartChatIntent(context: Context, meta: EventTicketsResponse.Action.Meta.ContactSupportOption.Action.Meta?): Observable<Intent>
    fun getResumeChatIntent(context: Context): Intent?

    sealed class ShowChatBar {
        object Hide: ShowChatBar()
        // Show instances are created through the constructor that takes the new-message flag.
        // isNewMessage can be set only inside Show.
        class Show protected constructor(): ShowChatBar() {
            var isNewMessage: Boolean = false
                private set

            constructor(isNewMessage: Boolean) : this() {
                this.isNewMessage = isNewMessage
            }
        }
    }
}
