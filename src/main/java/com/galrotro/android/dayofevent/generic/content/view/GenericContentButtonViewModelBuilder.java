/*
 * Empty interface that joins the regular button builder to GenericContentActionViewModel_.
 */
package com.galrotro.android.dayofevent.generic.content.view;

public interface GenericContentButtonViewModelBuilder extends GenericContentActionViewModel_ {}
