package com.galrotro.android.dayofevent.eventtickets;

/**
 * Generated builder interface for adding models to the controller.
 */
public interface ViewPdfCellModelBuilder {
}
