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
        // The protected constructor means Show instances come only from subclasses. isNewMessage
        // can be set only inside Show.
        class Show protected constructor(): ShowChatBar() {
            var isNewMessage: Boolean = false
                private set
        }
    }
}
