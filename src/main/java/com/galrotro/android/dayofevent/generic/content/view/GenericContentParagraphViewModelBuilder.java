/*
 * Declares no members; the paragraph model implements it as its builder type.
 */
package com.galrotro.android.dayofevent.generic.content.view;

public interface GenericContentParagraphViewModelBuilder {
}
