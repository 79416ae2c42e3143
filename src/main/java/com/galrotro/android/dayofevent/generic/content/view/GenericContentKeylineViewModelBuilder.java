/*
 * An empty marker interface, implemented by GenericContentKeylineViewModel_, with no members.
 */
package com.galrotro.android.dayofevent.generic.content.view;

public interface GenericContentKeylineViewModelBuilder {
}
