package com.galrotro.android.buzzfeed.ui

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

/**
 * Flattens a Buzzfeed output tree into one list of Epoxy models in content order. Vertical lists
 * are expanded inline unless the listener builds their models itself.
 */
class BuzzfeedEpoxyTransformer<Response : BuzzfeedResponse, Input, State>(
    private val listener: Listener<Response, Input, State>,
) {

    fun buildModels(output: BuzzfeedOutput<Response, Input, State>, excludedContentIds: Set<String>): List<EpoxyModel<*>> {
        val models = ArrayList<EpoxyModel<*>>()
        buildModels(models, output, excludedContentIds, output)
        return models
    }

    private fun buildModels(
        models: MutableList<EpoxyModel<*>>,
        output: BuzzfeedOutput<Response, Input, State>,
        excludedContentIds: Set<String>,
        rootOutput: BuzzfeedOutput<Response, Input, State>,
    ) {
        // Every vertical list must have a matching inner output. The `!!` throws if no inner
        // response's first top-level response has the content's id, and `first()` throws if an
        // inner output has no top-level responses.
        output.topLevelResponses.forEach { combinedResponse ->
            combinedResponse.data.data.content.forEach { content ->
                if (content is BuzzfeedContentList && content.isVerticalList()) {
                    // vertical list - go deeper
                    val innerOutput = output.innersResponses.firstOrNull { innerResponse ->
                        innerResponse.topLevelResponses.first().data.id == content.id
                    }!!

                    // A true result means the listener already added this list's models, so
                    // recursion is skipped.
                    val createdBySubscriber = listener.startVerticalList(models, content, innerOutput)
                    if (!createdBySubscriber) {
                        // rootOutput is passed down unchanged, so addModel at any depth sees the
                        // whole tree.
                        buildModels(models, innerOutput, excludedContentIds, rootOutput)
                    }
                    // Runs whether or not the listener built the models, so every start call is
                    // paired with an end call.
                    listener.endVerticalList(models, content, innerOutput)
                } else {
                    // A non-vertical list gets its inner output if one matches, or null if none
                    // does. Plain content always gets null.
                    val innerContentData = if (content is BuzzfeedContentList) {
                        output.innersResponses.firstOrNull { response ->
                            response.topLevelResponses.first().data.id == content.id
                        }
                    } else null

                    listener.addModel(
                        rootOutput = rootOutput,
                        excludedContentIds = excludedContentIds,
                        models = models,
                        innerOutput = innerContentData,
                        content = content,
                    )
                }
            }
        }
    }

    interface Listener<Response : BuzzfeedResponse, Input, State> {
        fun addModel(
            rootOutput: BuzzfeedOutput<Response, Input, State>,
            excludedContentIds: Set<String>,
            models: List<EpoxyModel<*>>,
            innerOutput: BuzzfeedOutput<Response, Input, State>?,
            content: BuzzfeedContent,
        )

        fun startVerticalList(
            models: List<EpoxyModel<*>>,
            rootResponseContent: BuzzfeedContentList,
            output: BuzzfeedOutput<Response, Input, State>,
        ): Boolean // returns boolean if the models were created by the subscriber or not

        fun endVerticalList(
            models: List<EpoxyModel<*>>,
            buzzfeedContentList: BuzzfeedContentList,
            innerOutput: BuzzfeedOutput<Response, Input, State>,
        )
    }
}
