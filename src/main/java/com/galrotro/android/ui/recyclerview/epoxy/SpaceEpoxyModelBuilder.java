/*
 * Empty interface with no members; SpaceEpoxyModel_ implements it.
 */
package com.galrotro.android.ui.recyclerview.epoxy;

public interface SpaceEpoxyModelBuilder {

}
