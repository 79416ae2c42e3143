/*
 * Empty interface that joins the auxiliary button builder to GenericContentActionViewModel_.
 */
package com.galrotro.android.dayofevent.generic.content.view;

public interface GenericContentAuxiliaryButtonViewModelBuilder
    extends GenericContentActionViewModel_ {}
