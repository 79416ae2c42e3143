/*
 * Seat bar that follows the delegate's chat stream while attached to a window. On Hide it hides
 * itself. On Show it displays a resume or new-message label, with a badged icon for new messages.
 * Tapping starts the resume-chat intent when one exists. The delegate is injected in init, before
 * the listener or attach can use it.
 */
package com.galrotro.android.dayofevent.chat

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.galrotro.android.rx.util.toV2
import com.galrotro.android.ui.seatbar.SgSeatBar
import com.galrotro.android.ui.utilities.drawableRes
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.ViewScopeProvider

import javax.inject.Inject

class LiveChatBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SgSeatBar(context, attrs, defStyleAttr) {

    /**
     * Filled by the view injector in init; if getViewInjector returns null it stays unset and the
     * first use throws.
     */
    @Inject lateinit var chatFeatureDelegate: ChatFeatureDelegate

    private val defaultIcon: Drawable by drawableRes(R.drawable.sg_live_chat_seatbar_icon)
    private val badgedIcon: Drawable by drawableRes(R.drawable.sg_live_chat_seatbar_icon_badged)

    init {
        context.getViewInjector()?.inject(this)

        collapseDuration = 200L
        icon = defaultIcon

        // A null intent means there is no chat to resume, so the tap does nothing.
        setOnClickListener {
            chatFeatureDelegate.getResumeChatIntent(context)?.let { context.startActivity(it) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Errors become Hide, so the bar disappears instead of the subscription failing;
        // AutoDispose ends the subscription through the view's scope.
        chatFeatureDelegate.showChatCta()
            .onErrorReturn { ChatFeatureDelegate.ShowChatBar.Hide }
            .toV2()
            .`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
            .subscribe {
                when(it) {
                    is ChatFeatureDelegate.ShowChatBar.Hide -> {
                        icon = defaultIcon
                        hide()
                    }
                    is ChatFeatureDelegate.ShowChatBar.Show -> {
                        // Each Show branch sets the icon, so the badge clears as soon as a Show
                        // without new messages arrives.
                        if (it.isNewMessage) {
                            icon = badgedIcon
                            show(context.getString(R.string.sg_new_messages_from_galrotro), 4L)
                        } else {
                            icon = defaultIcon
                            show(context.getString(R.string.sg_resume_chat), 4L)
                        }
                    }
                }
            }
    }
}
