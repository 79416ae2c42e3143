/*
 * Declares an empty marker interface; BaseGalroTroFragment implements it.
 */
package com.galrotro.android.ui;

public interface ActivityProvider {
}
