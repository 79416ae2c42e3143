/*
 * Renders one transfer suggestion row. The holder inflates its layout, takes an image loader from
 * the context's injector, and passes row clicks to the delegate with the user model that was last
 * bound. bindData must run before any click, because the click listener reads the lateinit user
 * model. The detail line shows one of four things, in this order of preference: a linked user's
 * description with a recipient icon, a multiple-contacts label, a single email, or a single phone
 * number.
 */
package com.galrotro.android.dayofevent.transfer

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.UiThread
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.transfer.UserViewModel
import com.galrotro.android.ui.utilities.setCompoundDrawablesRelativeCompat
import com.galrotro.android.ui.view.UserAvatarView
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.sebchlan.picassocompat.PicassoCompat

import javax.inject.Inject

class TransferSuggestionViewHolder(parent: ViewGroup, protected val userClickDelegate: UserClickDelegate) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sg_transfer_suggestion_view, parent, false)) {

  @Inject
  lateinit var picasso: PicassoCompat

  protected lateinit var userViewModel: UserViewModel

  init {
    // Injection only happens when the context supplies an injector, and picasso must be set before
    // bindData loads the avatar.
    parent.context.getViewInjector()?.inject(this@TransferSuggestionViewHolder)

    itemView.setOnClickListener {
      userClickDelegate.onClickUser(userViewModel)
    }
  }

  fun bindData(userViewModel: UserViewModel) {
    this.userViewModel = userViewModel

    val contacts = userViewModel.transferTargets

    itemView.findViewById<GalroTroTextView>(R.id.textName).text = userViewModel.getDisplayName()

    // The recipient icon appears only when at least one user is linked. Otherwise all compound
    // drawables are cleared, so a reused row does not keep an old icon.
    if (contacts != null && contacts.users.isNotEmpty()) {
      itemView.findViewById<GalroTroTextView>(R.id.textDetail).setCompoundDrawablesRelativeCompat(AppCompatResources.getDrawable(itemView.context, R.drawable.sg_ic_transfer_recipient))
    } else {
      itemView.findViewById<GalroTroTextView>(R.id.textDetail).setCompoundDrawables(null, null, null, null)
    }

    contacts?.let {
      // Branches are checked in order, so users win over any number of contacts. For example, 0
      // users, 1 email and 1 phone gives 1 + 1 = 2 > 1, which shows the label; 0 users, 1 email
      // and 0 phones shows that email.
      when {
        it.users.isNotEmpty() -> {
          itemView.findViewById<TextView>(R.id.textDetail).text = it.users[0].userDescription
        }
        it.emails.size + it.phones.size > 1 -> {
          itemView.findViewById<GalroTroTextView>(R.id.textDetail).setText(R.string.sg_transfer_multiple_contacts)
        }
        it.emails.isNotEmpty() -> {
          itemView.findViewById<TextView>(R.id.textDetail).text = it.emails[0]
        }
        it.phones.isNotEmpty() -> {
          itemView.findViewById<TextView>(R.id.textDetail).text = it.phones[0]
        }
      }
    }

    itemView.findViewById<UserAvatarView>(R.id.viewUser).setUser(picasso, userViewModel)
  }

  private val colorFilterUser = PorterDuffColorFilter(ContextCompat.getColor(itemView.context, R.color.sg_brand_main_primary), PorterDuff.Mode.SRC_IN)

  private val paddingIcon: Int

  init {
    val displayMetrics = itemView.resources.displayMetrics
    paddingIcon = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, displayMetrics).toInt()
  }

  /**
   * Receives the bound user model when a row is tapped, and is annotated to be called on the UI
   * thread.
   */
  @UiThread
  interface UserClickDelegate {
    fun onClickUser(userViewModel: UserViewModel)
  }
}
