package com.galrotro.android.ui.list

import com.galrotro.android.ui.list.ListSectionState.Complete
import com.galrotro.android.ui.list.ListSectionState.LoadMore
import com.galrotro.android.ui.list.ListSectionState.None

/**
 * A collection of helper methods for calculating a nested section list of content
 */
internal object ListSectionUtils {

    /**
     * A base type for allowing mapping between an arbitrary feed and a list of ListSection.
     * The ListSection wraps the original feed content with extra metadata used for adding loading
     * and error states to the feed.
     *
     * This is used for determining which index should have
     * - A header (empty item, loading item, etc)
     * - A footer (load more item, error item, etc)
     * - All merged sections that reference the header / footer item
     * - The state associated with the index
     */
    internal interface ListSection {
        val id: String?

        /**
         * the associated state of the adapter item
         */
        val state: ListSectionState

        fun hasContent(): Boolean
    }

    data class ListSectionMetadata<T>(
        override val id: String?,
        override val state: ListSectionState,
        val content: List<T>
    ) : ListSection {
        override fun hasContent(): Boolean = content.isNotEmpty()
    }

    internal data class ListSectionResult(
        val id: String?,
        val index: Int,
        val state: ListSectionState,
        /**
         * If true, we should render a header above the content
         */
        var showHeader: Boolean = false,

        /**
         * If true, we should render a footer below the content
         */
        var showFooter: Boolean = false,

        /**
         * A list of indexes that will be hidden from the list if the footer is visible
         */
        val allResponsibleIndexes: MutableList<Int> = mutableListOf(index)
    )

    /**
     * The primary logical structure of the ListSection data mapping
     */
    private sealed class SectionItem {
        data class Header(val index: Int) : SectionItem()
        data class Footer(val index: Int, val state: ListSectionState) : SectionItem()
        data class Content(val index: Int) : SectionItem()
    }

    /**
     * Given a list of <ListSection>, calculate which items should show header / footer states
     * and if the footer is visible, make sure that all the items directly below it that share the
     * same state are also grouped together
     */
    fun calculateHeaderFooterState(data: List<ListSection>): List<ListSectionResult> {
        // Generate a general list of header/footers for lists that contain
        // both headers and footers
        val sectionsModel = generateSectionsModel(data)
        // This edits sectionsModel in place, so the loop below sees only the headers and footers
        // left after collapsing.
        collapseSectionsModel(sectionsModel)

        // Build a list of every response item we need for determining which header / footers should
        // be visible.  We will map it back to `sectionsModel` in order to map it back to our
        // actual list of data
        val sections = data
            .mapIndexed { index, adapterItem ->
                ListSectionResult(
                    id = adapterItem.id,
                    index = index,
                    state = adapterItem.state
                )
            }

        // Update the response model (`sections`) to account for the current `sectionsModel` values
        sectionsModel.forEach { sectionItem ->
            when (sectionItem) {
                is SectionItem.Header -> {
                    // SectionItem indexes are positions in data, so they are valid indexes into
                    // sections. Content items set no flag.
                    sections[sectionItem.index].showHeader = true
                }
                is SectionItem.Footer -> {
                    sections[sectionItem.index].showFooter = true
                }
                else -> {
                    // Do nothing
                }
            }
        }

        // Handle merging (these are all offsets from the source index[i])
        // - Increment by 1 (i + 1)
        // - Increment until match item
        // - haltAt condition
        (0 until sections.size).forEach { index ->
            val entry = sections[index]
            // data and sections have the same size and order, so one index addresses both.
            val adapterItem = data[index]

            // Only rows that keep a footer absorb the rows after them. Such a row never has a None
            // or Complete state.
            if (entry.showFooter) {
                for (j in (index + 1) until sections.size) {
                    val entryTwo = sections[j]
                    val adapterItemTwo = data[j]

                    // Because the item has a footer, we know that the next item must be swallowed by the
                    // plugin footer.
                    val shouldAttach = !entryTwo.showFooter &&
                            areVisuallyEquivalent(adapterItemTwo.state, adapterItem.state)

                    if (shouldAttach) {
                        // Clear out the item and attach it to the one above it
                        sections[j].allResponsibleIndexes.clear()
                        // The absorbed row is left with an empty list, and this footer row takes
                        // responsibility for it.
                        entry.allResponsibleIndexes.add(j)
                    } else {
                        // None rows are passed over without being absorbed. The scan stops at the
                        // first other row that has its own footer or a different state.
                        if (adapterItemTwo.state !is None) {
                            // Only increment until we find a visually different
                            // item, and only ignore None items
                            break
                        }
                    }
                }
            }
        }

        return sections
    }

    /**
     * Two states look the same if they are of the same type, or if one is None and the other Complete
     */
    fun areVisuallyEquivalent(first: ListSectionState, second: ListSectionState): Boolean =
        first::class == second::class ||
                first is None && second is Complete ||
                first is Complete && second is None

    /**
     * Generate a generic list of header / item / footers that can then be parsed down based on a
     * set of rules
     *
     * e.g.
     * ```
     * [
     *    "Header",
     *    "Content",
     *    "Footer",
     *    "Header",
     *    "Header",  <-- This one can likely be collapsed
     *    "Header",
     *    "Content",
     *    "Footer",
     *    "Footer",  <-- This one can likely be collapsed
     * ]
     * ```
     */
    private fun generateSectionsModel(data: List<ListSection>): MutableList<SectionItem> {
        val sectionsModel = mutableListOf<SectionItem>()

        // Each row adds, in order, a Header if it has content or a state other than None or
        // Complete, then Content, then Footer. A row with no content and a None or Complete state
        // adds nothing.
        data.forEachIndexed { index, adapterItem ->
            if (
                adapterItem.hasContent() ||
                adapterItem.state !is None && adapterItem.state !is Complete
            ) {
                sectionsModel.add(SectionItem.Header(index))
            }

            if (adapterItem.hasContent()) {
                sectionsModel.add(SectionItem.Content(index))
            }

            if (adapterItem.state !is None && adapterItem.state !is Complete) {
                sectionsModel.add(SectionItem.Footer(index, adapterItem.state))
            }
        }

        return sectionsModel
    }

    /**
     * Reduce the total number of headers / footers by stripping duplicate items, sorted by
     * priority, and conditional adjacencies
     */
    private fun collapseSectionsModel(sectionsModel: MutableList<SectionItem>) {
        if (sectionsModel.isEmpty()) {
            return
        }

        // Footers go first. In [F0(LoadMore), H1, F1(LoadMore)], F1 is dropped, and only then does
        // H1 end the list and get dropped. In the other order H1 would survive.
        stripFooters(sectionsModel)
        stripHeaders(sectionsModel)

        // Die, stragglers
        if (sectionsModel.size == 2 &&
            sectionsModel[1] is SectionItem.Footer &&
            (sectionsModel[1] as SectionItem.Footer).state !is LoadMore
        ) {
            // A lone [Header, Footer] pair whose state is not LoadMore keeps only the footer.
            sectionsModel.removeAt(0)
        }
    }

    private fun stripFooters(sectionsModel: MutableList<SectionItem>) {
        parseData(sectionsModel) { j ->
            // A footer that only sits below its own header is dropped when the footer
            // right above that header looks the same
            val current = sectionsModel[j]
            val previous = sectionsModel[j - 1]
            // At j == 1 there is nothing two places back, so no footer is dropped there.
            val beforePrevious = if (j >= 2) sectionsModel[j - 2] else null

            if (
                current is SectionItem.Footer &&
                previous is SectionItem.Header &&
                beforePrevious is SectionItem.Footer &&
                areVisuallyEquivalent(current.state, beforePrevious.state)
            ) {
                sectionsModel.removeAt(j)
            }
        }
    }

    private fun stripHeaders(sectionsModel: MutableList<SectionItem>) {
        parseData(sectionsModel) { j ->
            // A header with nothing of its own below it is dropped when it follows
            // another header or footer
            val current = sectionsModel[j]
            val previous = sectionsModel[j - 1]
            // The last item has no next item, and a header there counts as having nothing below
            // it.
            val next = sectionsModel.getOrNull(j + 1)

            if (
                current is SectionItem.Header &&
                (next == null || next is SectionItem.Header) &&
                (previous is SectionItem.Header || previous is SectionItem.Footer)
            ) {
                sectionsModel.removeAt(j)
            }
        }
    }

    private fun parseData(
        sectionsModel: MutableList<SectionItem>,
        modifier: (index: Int) -> Unit,
    ) {
        var i = sectionsModel.size - 1
        // Index 0 is never passed to the modifier, so the first item is never removed. Each pass
        // restarts one index lower, giving about n²/2 modifier calls.
        while (i > 0) {
            for (j in i downTo 1) {
                // Removing at j leaves j - 1 and everything below it where they were, so the
                // downward loop stays valid.
                modifier(j)
            }
            // The modifier may have removed items, so keep the start index inside the list
            i = (i - 1).coerceAtMost(sectionsModel.size - 1)
        }
    }
}
