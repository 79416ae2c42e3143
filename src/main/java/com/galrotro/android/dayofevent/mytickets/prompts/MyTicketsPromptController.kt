/*
 * Records the prompts the user has accepted or dismissed so the feed can hide them, and runs each
 * action's side effects. Removed IDs sit in a relay that starts empty, grows on every accept or
 * dismiss and is emptied by onReload.
 */
package com.galrotro.android.dayofevent.mytickets.prompts

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient
import com.galrotro.android.dayofevent.mytickets.api.model.Action
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt

import io.reactivex.Observable

class MyTicketsPromptController(
    private val analytics: MyTicketsPromptControllerAnalytics,
    private val promptClient: DayOfEventCompatPromptClient,
) {

    interface Listener {
        fun launchDeeplink(url: String)
    }

    private val removedPromptIds = BehaviorRelay.createDefault(setOf<String>())

    fun removedPromptIds(): Observable<Set<String>> {
        return removedPromptIds
    }

    fun onReload() {
        removedPromptIds.accept(setOf())
    }

    fun onPromptAccept(data: MyTicketsBuzzfeedContentPrompt, listener: Listener) {
        // Only AFFIRMATIVE actions that carry a url launch a deeplink, in list order; if actions
        // is null nothing launches, yet analytics and removal still run.
        data.data.actions?.filter { it.type == Action.Type.AFFIRMATIVE }?.mapNotNull {
            it.url
        }?.forEach {
            listener.launchDeeplink(it)
        }

        analytics.promptAccept(data)

        // Set addition drops duplicates: {"a"} plus "a" re-emits {"a"}.
        removedPromptIds.accept(removedPromptIds.value.orEmpty() + data.id)
    }

    fun onPromptDismiss(data: MyTicketsBuzzfeedContentPrompt) {
        promptClient.dismiss(data.id, null)
        analytics.promptDismiss(data)
        removedPromptIds.accept(removedPromptIds.value.orEmpty() + data.id)
    }
}
