/*
 * Declares no members; the row-button model implements it, inheriting
 * GenericContentActionViewModel_.
 */
package com.galrotro.android.dayofevent.generic.content.view;

public interface GenericContentRowButtonViewModelBuilder extends GenericContentActionViewModel_ {
}
