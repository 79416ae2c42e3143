package com.galrotro.android.dayofevent.mytickets.view

/**
 * Has no members; the Content type parameter is not used here.
 */
interface DayOfEventEpoxyView<Content>
