package com.galrotro.android.ui.list

import android.content.Context
import com.galrotro.android.ui.R
import com.galrotro.android.ui.list.ListSectionUtils.ListSectionResult

/**
 * Helps build a [ListSectionFooterViewModel_] for a [com.galrotro.android.ui.list.ListSectionUtils.ListSectionResult].
 */
internal class ListSectionFooterHelper(
  private val delegate: Delegate,
  private val loadMoreButtonText: String,
  private val errorButtonTextOne: String,
  private val errorButtonTextTwo: String?,
) : ListSectionFooterView.Listener {

  /**
   * Resolves the default button texts from string resources. The second error button text stays
   * null unless one is given.
   */
  constructor(
    context: Context,
    delegate: Delegate,
    loadMoreButtonText: String = context.getString(R.string.sg_load_more),
    errorButtonTextOne: String = context.getString(R.string.sg_retry),
    errorButtonTextTwo: String? = null,
  ) : this(
    delegate = delegate,
    loadMoreButtonText = loadMoreButtonText,
    errorButtonTextOne = errorButtonTextOne,
    errorButtonTextTwo = errorButtonTextTwo,
  )

  /**
   * Must be assigned before any footer is built or clicked, or the lateinit access throws. Each
   * result's id is what ties a footer click back to its section.
   */
  lateinit var sectionResults: List<ListSectionResult>

  /**
   * Builds a section footer with wrap height, or null when the section shows no footer.
   */
  fun buildWrapHeightFooter(
    index: Int,
    listener: ListSectionFooterView.Listener,
  ) = when {
    // index must be within sectionResults.
    sectionResults[index].showFooter ->
      ListSectionFooterViewModel_()
        .state(stateFor(index, null))
        .listener(listener)

    else ->
      null
  }

  /**
   * None and Complete reuse the passed model's state. With no model, as in buildWrapHeightFooter,
   * they yield a null state.
   */
  private fun stateFor(
    index: Int,
    epoxyModel: ListSectionFooterViewModel_?,
  ): ListSectionFooterView.State? = when (val sectionState = sectionResults[index].state) {
    is ListSectionState.None -> epoxyModel?.state()
    is ListSectionState.Loading -> ListSectionFooterView.State.Loading(id = sectionResults[index].id)
    is ListSectionState.LoadMore -> ListSectionFooterView.State.LoadMore(
      id = sectionResults[index].id,
      buttonText = loadMoreButtonText,
    )

    is ListSectionState.Error -> ListSectionFooterView.State.Error(
      id = sectionResults[index].id,
      message = delegate.getErrorMessageFor(sectionResults[index]),
      buttonTextOne = errorButtonTextOne,
      buttonTextTwo = errorButtonTextTwo,
    )

    is ListSectionState.Complete -> epoxyModel?.state()
  }

  override fun onClickActionOne(state: ListSectionFooterView.State) {
    // A click carries only a state, so the section is found by id. The first match wins, and an
    // unknown id is ignored. The section's current state, not the clicked one, picks the action.
    val section = sectionResults.firstOrNull { it.id == state.id } ?: return
    val listSectionState = section.state

    when (listSectionState) {
      is ListSectionState.None,
      is ListSectionState.Loading,
      is ListSectionState.Complete,
      -> return // no-op

      is ListSectionState.LoadMore -> delegate.runLoadMoreAction(section)

      is ListSectionState.Error -> delegate.runErrorActionOne(section)
    }
  }

  /**
   * Only error footers set a second button text. This call skips the state check and delegates for
   * any section whose id matches.
   */
  override fun onClickActionTwo(state: ListSectionFooterView.State) {
    val section = sectionResults.firstOrNull { it.id == state.id } ?: return
    delegate.runErrorActionTwo(section)
  }

  /**
   * Implemented to handle events that
   * this helper can't predict.
   */
  interface Delegate {

    /**
     * Get the error message for the error state of this section result.
     *
     * @param sectionResult the [ListSectionResult] to get the message for
     * @return the message for the [ListSectionState.Error]
     */
    fun getErrorMessageFor(
      sectionResult: ListSectionResult,
    ): String

    /**
     * Run the action to load more results for this section.
     */
    fun runLoadMoreAction(
      sectionResult: ListSectionResult,
    )

    /**
     * Run the first error action for this section.
     */
    fun runErrorActionOne(
      sectionResult: ListSectionResult,
    )

    /**
     * Run the second error action for this section.
     */
    fun runErrorActionTwo(
      sectionResult: ListSectionResult,
    )
  }
}
