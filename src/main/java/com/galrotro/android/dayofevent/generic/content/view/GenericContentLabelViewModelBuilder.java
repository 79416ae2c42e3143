/*
 * Empty marker type that GenericContentLabelViewModel_ implements as its builder.
 */
package com.galrotro.android.dayofevent.generic.content.view;

public interface GenericContentLabelViewModelBuilder {
}
