/*
 * Turns a list of generic content items into Epoxy models for a RecyclerView in one ordered pass.
 * Each item kind maps to a view model, and action, image and label/value models also receive the
 * listener and content context. Line item groups expand into one model per entry plus padding.
 * Auxiliary buttons are collected beforehand so that two or fewer collapse into a single shared
 * row, and keylines and spacers are inserted around content. Model ids derive from each item's
 * position in the list.
 */
package com.galrotro.android.dayofevent.generic.content

import android.content.Context

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentAuxiliaryButtonViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentButtonViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentHeadlineViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentImageViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelValueViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemNormalViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemTotalViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentParagraphViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentRowButtonViewModel_
import com.galrotro.android.ui.recyclerview.epoxy.SpaceEpoxyModel_
import com.galrotro.android.ui.utilities.dpToPx

object GenericContentEpoxyTransformer {
    /**
     * Callbacks from action views reach callers through this interface, which is passed to
     * buttons, images and label/value rows.
     */
    interface Listener : GenericContentActionView.Listener

    /**
     * Converts to epoxy models
     */
    fun convert(
        genericContentContext: GenericContentContext,
        data: List<GenericContent.Item>,
        listener: Listener,
        context: Context? = null,
        eventId: String? = null,
    ): List<EpoxyModel<*>> {
        // Models are appended in input order; context and eventId are optional, only the image
        // models read eventId and only the trailing spacer needs context.
        return buildList {
            // Set once the combined auxiliary row is added, so the later auxiliary buttons in the
            // same pass add nothing.
            var hasSubHeadline = false

            /*
             * Up to two auxiliary buttons are combined into a single row,
             * more than that are stacked one per row
             */
            val auxiliaryButtons = data.filterIsInstance<GenericContent.Item.ItemAction>()
                .filter {
                    // Only items typed as buttons whose meta marks them auxiliary count here; the
                    // size of this list decides below between one shared row and separate rows.
                    it.type == GenericContent.Type.BUTTON &&
                        it.action?.meta?.buttonType == GenericContent.Item.ItemAction.Action.Meta.ButtonType.AUXILIARY
                }

            // The index is the item's position in data, used for ids and for looking back at the
            // previous item.
            data.forEachIndexed { index, item ->
                when (item) {
                    // Actions/Buttons
                    is GenericContent.Item.ItemAction -> {
                        when (item.action?.meta?.buttonType) {
                            GenericContent.Item.ItemAction.Action.Meta.ButtonType.AUXILIARY -> {
                                // Manually add a keyline if needed
                                val previousItem = data.getOrNull(index - 1)
                                // Separates an auxiliary button from preceding content: with items
                                // PARAGRAPH then an auxiliary button at index 1, a keyline with id
                                // parts manual_keyline and 0 goes in before it; none is added at
                                // index 0 or after a button or keyline.
                                if (previousItem != null &&
                                    previousItem.type != GenericContent.Type.BUTTON &&
                                    previousItem.type != GenericContent.Type.KEYLINE
                                ) {
                                    add(
                                        GenericContentKeylineViewModel_()
                                            .id("orderStatusDetailItem", "manual_keyline", "${index - 1}")
                                    )
                                }

                                // Decided by the whole list, not by the buttons seen so far.
                                if (auxiliaryButtons.size <= 2) {
                                    if (!hasSubHeadline) {
                                        hasSubHeadline = true
                                        // The row takes the first two collected buttons whatever
                                        // the current item is, so a single auxiliary button yields
                                        // a pair with a null second and the row id uses the first
                                        // button's index.
                                        Pair(
                                            auxiliaryButtons.getOrNull(0),
                                            auxiliaryButtons.getOrNull(1)
                                        ).also { pair ->
                                            add(
                                                GenericContentAuxiliaryButtonViewModel_()
                                                    .data(pair)
                                                    .listener(listener)
                                                    .contentContext(genericContentContext)
                                                    .id("orderStatusDetailItem", index.toLong())
                                            )
                                        }
                                    } else Unit
                                } else {
                                    // With three or more auxiliary buttons each gets its own row,
                                    // in list order.
                                    add(
                                        GenericContentRowButtonViewModel_()
                                            .data(item)
                                            .listener(listener)
                                            .contentContext(genericContentContext)
                                            .id("orderStatusDetailItem", index.toLong())
                                    )
                                }
                            }
                            else -> {
                                // Non-auxiliary and null button types render as a standard button.
                                add(
                                    GenericContentButtonViewModel_()
                                        .data(item)
                                        .listener(listener)
                                        .contentContext(genericContentContext)
                                        .id("orderStatusDetailItem", index.toLong())
                                )
                            }
                        }.exhaustive
                    }
                    // Images
                    is GenericContent.Item.ItemImage -> {
                        // Images are the only models given the event id.
                        add(
                            GenericContentImageViewModel_()
                                .data(item)
                                .eventId(eventId)
                                .listener(listener)
                                .contentContext(genericContentContext)
                                .id("orderStatusDetailItem", index.toLong())
                        )
                    }
                    // Line Items
                    is GenericContent.Item.ItemLineItems -> {
                        // A null or empty value list adds no models at all, not even the bottom
                        // padding.
                        item.value?.forEachIndexed { arrayIndex, currentItem ->
                            add(
                                when (currentItem.type) {
                                    // Entries without a type render as normal lines; ids combine
                                    // the group's index with the entry's index, so entries of one
                                    // group stay distinct.
                                    GenericContent.Item.ItemLineItems.Type.LINE_ITEM,
                                    null,
                                    -> GenericContentLineItemNormalViewModel_().data(currentItem)
                                    GenericContent.Item.ItemLineItems.Type.TOTAL -> GenericContentLineItemTotalViewModel_()
                                        .data(currentItem)
                                }.id("orderStatusDetailItem", index.toString(), arrayIndex.toString())
                            )

                            // 14dp of padding follows the last entry of each group; for a group
                            // with three entries it is added after arrayIndex 2.
                            if (arrayIndex == item.value.lastIndex) {
                                add(
                                    SpaceEpoxyModel_()
                                        .heightDp(14)
                                        .id("line_items_bottom_padding", index.toString())
                                )
                            }
                        }
                    }
                    // Generic content
                    is GenericContent.Item.ItemGeneric -> {
                        when (item.type) {
                            GenericContent.Type.KEYLINE -> {
                                // Keylines carry no data, only an id.
                                add(
                                    GenericContentKeylineViewModel_()
                                        .id("orderStatusDetailItem", index.toLong())
                                )
                            }
                            GenericContent.Type.PARAGRAPH -> {
                                add(
                                    GenericContentParagraphViewModel_()
                                        .data(item)
                                        .id("orderStatusDetailItem", index.toLong())
                                )
                            }
                            GenericContent.Type.HEADLINE -> {
                                add(
                                    GenericContentHeadlineViewModel_()
                                        .data(item)
                                        .id("orderStatusDetailItem", index.toLong())
                                )
                            }
                            GenericContent.Type.LABEL -> {
                                add(
                                    GenericContentLabelViewModel_()
                                        .data(item)
                                        .id("orderStatusDetailItem", index.toLong())
                                )
                            }
                            // Both label/value types, and any other generic type in the else
                            // branch below, use the same label/value model with listener and
                            // context.
                            GenericContent.Type.LABEL_VALUE, GenericContent.Type.LABEL_VALUE_MULTILINE -> {
                                add(
                                    GenericContentLabelValueViewModel_()
                                        .data(item)
                                        .listener(listener)
                                        .contentContext(genericContentContext)
                                        .id("orderStatusDetailItem", index.toLong())
                                )
                            }
                            // Any other type falls back to a label/value row
                            else -> {
                                add(
                                    GenericContentLabelValueViewModel_()
                                        .data(item)
                                        .listener(listener)
                                        .contentContext(genericContentContext)
                                        .id("orderStatusDetailItem", index.toLong())
                                )
                            }
                        }.exhaustive
                    }
                }.exhaustive
            }

            // size counts models built so far, not input items: a single line item group with one
            // entry yields a line and its padding, so the 8dp bottom space is still appended;
            // without a context it is never added.
            if (size > 1 && context != null) {
                add(
                    SpaceEpoxyModel_()
                        .height(8.dpToPx(context))
                        .id("bottom_space")
                )
            }
        }
    }
}
