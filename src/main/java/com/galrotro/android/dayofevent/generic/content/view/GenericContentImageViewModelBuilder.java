/*
 * An empty interface; everything it offers comes from GenericContentActionViewModel_.
 */
package com.galrotro.android.dayofevent.generic.content.view;

public interface GenericContentImageViewModelBuilder extends GenericContentActionViewModel_ {
}
