package com.galrotro.android.ui;

/**
 * Supplies a component to fragments hosted by this activity.
 */

public interface ComponentProvider<C> {
  /**
   * BaseGalroTroFragment casts this to its own component type without a check.
   */
  C getComponent();
}
