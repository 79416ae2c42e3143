package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Observable

/** A paginated controller that also exposes its output and can reload or clear its root list. */
interface BuzzfeedController<Response : BuzzfeedResponse, Input, State> : BuzzfeedPaginatedController<Input> {

  fun getOutput(): Observable<BuzzfeedOutput<Response, Input, State>>

  /**
   * These act on the root list; use the listId overloads for nested lists.
   */
  fun reload()

  fun clear()
}
