/*
 * Declares no members and extends no other interface, unlike both button builders.
 */
package com.galrotro.android.dayofevent.generic.content.view;

public interface GenericContentHeadlineViewModelBuilder {}
