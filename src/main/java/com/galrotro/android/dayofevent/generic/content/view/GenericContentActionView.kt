/*
 * Marks views that report taps on generic content actions; the listener receives the content
 * context and an action that may be null.
 */
package com.galrotro.android.dayofevent.generic.content.view

import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemAction
import com.galrotro.android.dayofevent.generic.content.GenericContentContext

interface GenericContentActionView {
    fun interface Listener {
        fun onClick(contentContext: GenericContentContext, action: ItemAction.Action?)
    }
}
