/*
 * Declares an empty builder interface for image card models.
 */
package com.galrotro.android.dayofevent.widgets.imagecard;

public interface GenericImageCardViewModelBuilder {
}
