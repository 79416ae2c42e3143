/*
 * Empty marker interface that both button builder interfaces in this package extend.
 */
package com.galrotro.android.dayofevent.generic.content.view;

public interface GenericContentActionViewModel_ {}
