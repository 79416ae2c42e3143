/*
 * Binds the generic image store to image items and WidgetImageMeta results.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.repository.image.DayOfEventImageStore

interface WidgetsImageStore : DayOfEventImageStore<GenericContent.Item.ItemImage, WidgetImageMeta>
