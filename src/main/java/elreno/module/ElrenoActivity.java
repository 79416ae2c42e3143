package elreno.module;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

/**
 * Base of the app's screens: reads the launch extras (parseExtras) before it shows the layout that
 * getContentResourceID names, and offers a progress indicator over the content, a transparent
 * action bar and a title taken from the deep link.
 */
public abstract class ElrenoActivity extends BaseElrenoActivity {

    /**
     * Request code of screens that one of the app's own screens starts for a result.
     */
    public static final int ELRENO_INTERNAL_REQUEST = 3731;

    /**
     * The query argument of a deep link that names the screen's title.
     */
    public static final String DEEP_LINK_TITLE_KEY = "title";

    private ProgressBar mProgress;
    private int mProgressCount;

    public abstract int getContentResourceID();

    /**
     * Reads the extras the screen was started with (null when there are none) and its deep link,
     * through getIntent(). Runs before the content is set.
     */
    public void parseExtras(@Nullable Bundle extras) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseExtras(getIntent() != null ? getIntent().getExtras() : null);
        setContentView(getContentResourceID());
    }

    /**
     * Whether the screen shows the sponsor's logo with its title.
     */
    public boolean showSponsorLogo() {
        return false;
    }

    /**
     * Shows the progress indicator over the content. Each call needs a hideProgress.
     */
    public void showProgress() {
        mProgressCount++;
        if (mProgress == null) {
            ViewGroup content = findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            mProgress = new ProgressBar(this);
            mProgress.setIndeterminate(true);
            content.addView(mProgress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mProgress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        mProgressCount = Math.max(0, mProgressCount - 1);
        if (mProgress != null && mProgressCount == 0) {
            mProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the action bar transparent. With a scrolling view and fadeOnScroll, the bar's colour
     * comes back as the view scrolls down, over the height of the bar.
     */
    public void withTransparentToolbar(@Nullable View scrollingView, boolean fadeOnScroll) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setElevation(0);
        actionBar.setDisplayShowTitleEnabled(false);
        ColorDrawable background = new ColorDrawable(Color.TRANSPARENT);
        actionBar.setBackgroundDrawable(background);
        if (scrollingView != null && fadeOnScroll) {
            int color = getResources().getColor(com.sportinginnovations.elreno.core.R.color.elreno_primary);
            scrollingView.setOnScrollChangeListener((view, x, y, oldX, oldY) -> {
                int height = Math.max(1, actionBar.getHeight());
                int alpha = Math.min(255, Math.max(0, y * 255 / height));
                actionBar.setBackgroundDrawable(new ColorDrawable((alpha << 24) | (color & 0xffffff)));
                actionBar.setDisplayShowTitleEnabled(alpha == 255);
            });
        }
    }

    /**
     * Sets the title from the deep link's "title" argument, or else to the given title.
     */
    public void initializeActivityTitleFromDeepLinkKey(String defaultTitle) {
        Uri data = getIntent() != null ? getIntent().getData() : null;
        String title = data != null && data.isHierarchical() ? data.getQueryParameter(DEEP_LINK_TITLE_KEY) : null;
        setTitle(TextUtils.isEmpty(title) ? defaultTitle : title);
    }
}
