package elreno.module.ccast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.ccast.CCastPublication;
import com.sportinginnovations.elreno.fan360.ccast.CCastVideoAsset;

/**
 * A full-screen, transparent dialog showing a publication's video thumbnails in a grid. Tapping
 * outside any thumbnail cancels it.
 */
public class CCastDialogOverlay extends AppCompatDialog implements CCastAdapter.OnCCastPublicationSelectedListener {
    private RecyclerView mThumbRecycler;
    private CCastPublication mPublication;
    private CCastAdapter.OnCCastPublicationSelectedListener mInternalListener;

    private static final int THUMBS_IN_ROW = 4;

    public CCastDialogOverlay(Context context) {
        this(context, 0);
    }

    public CCastDialogOverlay(Context context, int themeResId) {
        super(context, themeResId);
        // The window feature has to be requested before any content is set, so this runs in the
        // constructor ahead of onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ColorDrawable background = new ColorDrawable(Color.TRANSPARENT);
        // A transparent window background lets the overlay layout supply the visible backdrop.
        getWindow().setBackgroundDrawable(background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ccast_thumb_overlay);
        mThumbRecycler = findViewById(R.id.ccastGridThumbs);
        mThumbRecycler.setLayoutManager(new GridLayoutManager(getContext(), THUMBS_IN_ROW));

        // Both the backdrop and the close button cancel rather than dismiss, so cancel listeners
        // fire.
        View.OnClickListener cancelClick = v -> cancel();
        findViewById(R.id.overlayBackground).setOnClickListener(cancelClick);
        findViewById(R.id.closeButton).setOnClickListener(cancelClick);

        // Taps in empty grid space would otherwise land on the RecyclerView itself and never reach
        // overlayBackground. Intercepting them here cancels the dialog.
        mThumbRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // we want to receive the touch from our children
            // but we don't want to let our parents on the branch
            public boolean interceptTouches = true;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if(!interceptTouches) {
                    return false;
                } else {
                    // the touched view may not be a direct child,
                    // so cycle through children and see if their hit areas contain the touch event
                    Rect hitRect = new Rect();
                    for (int i = 0; i < rv.getChildCount(); i++) {
                        rv.getChildAt(i).getHitRect(hitRect);
                        if (hitRect.contains((int) e.getX(), (int) e.getY())) {
                            // we hit a child, so don't intercept and let the child handle it
                            return false;
                        }
                    }

                    // didn't hit anything, intercept it so the dialog gets cancelled
                    return true;
                }
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                // if we're in intercept mode and received the "action up" event to finish this touch,
                // cancel the dialog
                if(interceptTouches && e.getActionMasked() == MotionEvent.ACTION_UP) {
                    cancel();
                }
            }

            // Once a child asks for events, interception stops for the remaining gestures.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                // people want to do their thing with the events they've taken, don't take them anymore
                interceptTouches = !disallowIntercept;
            }
        });

        // Applies a publication stored by setPublication before the recycler existed.
        if(mPublication != null) {
            updateAdapterForPublication(mPublication);
        }
    }

    public void setOnCastPublicationSelectedListener(CCastAdapter.OnCCastPublicationSelectedListener listener) {
        mInternalListener = listener;
    }

    /**
     * Before onCreate the publication is only stored. After onCreate the adapter is updated
     * directly and mPublication is left unchanged.
     */
    public void setPublication(CCastPublication publication) {
        if(mThumbRecycler != null) {
            updateAdapterForPublication(publication);
        } else {
            mPublication = publication;
        }
    }

    @Override
    protected void onStart() {
        // we need to set our layout parameters after the frame gets built,
        // otherwise we're overwritten
        super.onStart();
        getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    private void updateAdapterForPublication(final CCastPublication publication) {
        // The first publication creates the adapter. Later ones reuse it and replace its items
        // with the new videoAssets. This assumes the adapter is a CCastThumbnailAdapter.
        if(mThumbRecycler.getAdapter() == null) {
            mThumbRecycler.setAdapter(new CCastThumbnailAdapter(publication, this));
        } else {
            CCastThumbnailAdapter adapter = (CCastThumbnailAdapter) mThumbRecycler.getAdapter();
            adapter.clear();
            adapter.addAll(publication.videoAssets);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCCastPublicationSelected(CCastPublication publication, boolean selectedAlready) {
        if(mInternalListener != null) {
            mInternalListener.onCCastPublicationSelected(publication, selectedAlready);
        }
    }

    @Override
    public void onCCastVideoAssetSelected(CCastVideoAsset asset, boolean selectedAlready) {
        // Cancel fires any cancel listener as well as the dismiss listener, while dismiss fires
        // only the latter. This lets observers tell a repeat pick from a new one.
        if(selectedAlready) {
            // if they've selected the item already, this is a continuation vs. change in selection
            cancel();
        } else {
            // the user has changed their mind about what video they want to watch
            dismiss();
        }

        // Forwarded after the dialog has started closing.
        if(mInternalListener != null) {
            mInternalListener.onCCastVideoAssetSelected(asset, selectedAlready);
        }
    }
}
