/*
 * Exposes widget.validate() as a no-argument function, and each call runs it again.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget

internal class ValidWidgetCheck(private val widget: Widget) : () -> Boolean {
  override fun invoke() = widget.validate()
}
