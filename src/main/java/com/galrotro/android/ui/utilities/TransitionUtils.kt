/*
 * Chainable helpers that exclude or add transition targets by transition name and return the same
 * Transition; exclude false removes an earlier exclusion.
 */
package com.galrotro.android.ui.utilities

import androidx.transition.Transition

fun Transition.excludeTargets(transitionNames: Array<String>, exclude: Boolean = true) = apply {
    transitionNames.forEach {
        excludeTarget(it, exclude)
    }
}

fun Transition.addTargets(vararg transitionNames: String) = apply {
    transitionNames.forEach {
        addTarget(it)
    }
}
