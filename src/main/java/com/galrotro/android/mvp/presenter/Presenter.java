package com.galrotro.android.mvp.presenter;

import com.galrotro.android.mvp.view.UIView;

public interface Presenter<V extends UIView> {

  /**
   * A view from which this presenter should manage events.
   */
  void bind(V view);

  /**
   * Counterpart of bind; the presenter should stop managing the bound view.
   */
  void unbind();
}
