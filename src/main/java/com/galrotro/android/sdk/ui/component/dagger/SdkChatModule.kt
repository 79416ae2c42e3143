/*
 * Binds ChatFeatureDelegate to an inline object that never offers chat. Its chat bar stream always
 * reports Hide, and neither intent lookup yields a real intent, so screens using this binding have
 * no chat entry point.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.content.Context
import android.content.Intent

import com.galrotro.android.dayofevent.chat.ChatFeatureDelegate
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

import rx.Observable

@Module
class SdkChatModule {
    @Provides
    @Singleton
    internal fun provideChatFeatureDelegate(): ChatFeatureDelegate {
        return object : ChatFeatureDelegate {
            /**
             * Emits Hide once and then completes, so any subscriber drawing the chat bar keeps it
             * hidden.
             */
            override fun showChatCta(): Observable<ChatFeatureDelegate.ShowChatBar> {
                return Observable.just(ChatFeatureDelegate.ShowChatBar.Hide)
            }

            /**
             * Null tells callers there is no chat to resume.
             */
            override fun getResumeChatIntent(context: Context): Intent? {
                return null
            }

            override fun getStartChatIntent(
                context: Context,
                meta: EventTicketsResponse.Action.Meta.ContactSupportOption.Action.Meta?
            ): Observable<Intent> {
                // Emits a single null item rather than completing empty, so subscribers still get
                // onNext and must handle a null intent.
                return Observable.just<Intent>(null)
            }
        }
    }
}
