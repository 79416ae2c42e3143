/*
 * Lists the known data_type strings of discovery content, each tied to a default style type and to
 * any extra style types it accepts. Gson maps JSON strings to constants through the SerializedName
 * annotations, while DiscoveryContent.dataType matches _dataType against serializedName, so the
 * two strings of each constant must stay equal. The init block merges the extra and default style
 * types into allTypes once for each constant.
 */
package com.galrotro.api.model.discovery.content

import com.google.gson.annotations.SerializedName
import java.util.Collections

enum class DiscoveryContentDataType(val serializedName: String,
                                    val defaultType: DiscoveryContentStyleType,
                                    vararg additionalTypes: DiscoveryContentStyleType) {
  @SerializedName("list")
  LIST(serializedName = "list", defaultType = DiscoveryContentStyleType.LIST_HORIZONTAL,
   additionalTypes = *arrayOf(DiscoveryContentStyleType.LIST_HORIZONTAL_BAR,
    DiscoveryContentStyleType.LIST_HORIZONTAL_FEATURED, DiscoveryContentStyleType.LIST_HORIZONTAL_TALL,
    DiscoveryContentStyleType.LIST_VERTICAL, DiscoveryContentStyleType.LIST_TRENDING_ITEMS)),
  @SerializedName("event")
  EVENT(serializedName = "event", defaultType = DiscoveryContentStyleType.EVENT_NORMAL,
                        additionalTypes = *arrayOf(DiscoveryContentStyleType.EVENT_FEATURED)),
  @SerializedName("performer")
  PERFORMER(serializedName = "performer", defaultType = DiscoveryContentStyleType.PERFORMER_NORMAL),
  @SerializedName("venue")
  VENUE(serializedName = "venue", defaultType = DiscoveryContentStyleType.VENUE_NORMAL),
  @SerializedName("list_pointer")
  LIST_POINTER(serializedName = "list_pointer", defaultType = DiscoveryContentStyleType.LIST_POINTER_NORMAL),
  @SerializedName("prompt")
  PROMPT(serializedName = "prompt",
      defaultType = DiscoveryContentStyleType.PROMPT_MEDIUM_CARD,
      additionalTypes = *arrayOf(DiscoveryContentStyleType.PROMPT_ROW,
          DiscoveryContentStyleType.PROMPT_LARGE_CARD,
          DiscoveryContentStyleType.PROMPT_MODAL,
          DiscoveryContentStyleType.PROMPT_INLINE,
          DiscoveryContentStyleType.PROMPT_INVISIBLE,
          DiscoveryContentStyleType.PROMPT_PRICE_DROP)),
  /**
   * TRENDING_ITEM and BANNER both have NORMAL as their only style type.
   */
  @SerializedName("trending_item")
  TRENDING_ITEM(serializedName = "trending_item",
      defaultType = DiscoveryContentStyleType.NORMAL),
  @SerializedName("banner")
  BANNER(serializedName = "banner",
      defaultType = DiscoveryContentStyleType.NORMAL);

  /**
   * A list of all types that are registered for this data type.
   */
  val allTypes: List<DiscoveryContentStyleType>

  /**
   * Extras come first and the default comes last. For example, EVENT gives [EVENT_FEATURED,
   * EVENT_NORMAL], and PERFORMER, having no extras, gives just [PERFORMER_NORMAL].
   */
  init {
    val list: MutableList<DiscoveryContentStyleType> = mutableListOf()
    list.addAll(additionalTypes)
    list.add(defaultType)
    // The list is wrapped read-only, so callers that try to add or remove style types get
    // UnsupportedOperationException.
    allTypes = Collections.unmodifiableList(list)
  }
}
