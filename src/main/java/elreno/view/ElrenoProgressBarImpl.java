/*
 * Switches a progress view between VISIBLE and GONE; with a null view both calls do nothing.
 */
package elreno.view;

import android.view.View;

/**
 * Shows and hides the progress indicator view it is given.
 */
public class ElrenoProgressBarImpl {

    private final View mProgressView;

    public ElrenoProgressBarImpl(View progressView) {
        mProgressView = progressView;
    }

    public void show() {
        if (mProgressView != null) {
            mProgressView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (mProgressView != null) {
            // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
            mProgressView.setVisibility(View.GONE);
        }
    }
}
