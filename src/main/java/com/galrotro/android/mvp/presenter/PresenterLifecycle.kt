/*
 * The two states a presenter can be in, started or stopped.
 */
package com.galrotro.android.mvp.presenter

enum class PresenterLifecycle {
    STARTED,
    STOPPED,
}
