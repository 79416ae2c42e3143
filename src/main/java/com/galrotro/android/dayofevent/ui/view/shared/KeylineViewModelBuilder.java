/*
 * Declares no methods; KeylineViewModel_ implements it as its builder type.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

public interface KeylineViewModelBuilder {
}
