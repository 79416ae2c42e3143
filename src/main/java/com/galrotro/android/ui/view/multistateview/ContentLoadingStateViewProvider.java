/*
 * Builds the view a MultiStateView shows for its loading state: it inflates a layout holding a
 * content-loading progress bar, gives that bar a minimum delay and a minimum show time, and
 * restarts the bar just before the view is shown.
 */
package com.galrotro.android.ui.view.multistateview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;

public class ContentLoadingStateViewProvider implements MultiStateView.StateViewProvider {
  /**
   * Set only by onCreateStateView, and replaced on each inflate, so onBeforeViewShown must not run
   * before the view is created or it hits a null reference.
   */
  GalroTroContentLoadingProgressBar progressLoading;

  private int minDelayMs = 500;
  private int minShowtime = 500;

  @Override
  public View onCreateStateView(Context context, ViewGroup parent, int state) {
    View view = LayoutInflater.from(context)
        .inflate(R.layout.sg_msv_content_state_content_loading, parent, false);

    progressLoading = view.findViewById(R.id.progress_loading);

    progressLoading.setMinDelayMs(minDelayMs);
    progressLoading.setMinShowTime(minShowtime);

    return view;
  }

  @Override
  public void onBeforeViewShown(int state, View view) {
    // hide immediately if its already shown
    progressLoading.hideImmediately();

    // restart animation
    progressLoading.show();
  }
}
