/*
 * Pages through a photo gallery. parseExtras fills the list, title, start index and up-button
 * flag. onCreate wires a ViewPager whose adapter makes one image view per photo, and every page
 * change refreshes the caption and the position line. The adapter and the info line share the
 * photo list, which is never null once parseExtras has run.
 */
package elreno.module.media;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.fan360.Photo;

import java.util.ArrayList;

import elreno.module.ModuleActivity;
import elreno.view.SimpleAssetImageView;

/**
 * A photo gallery ("photos", titled "galleryTitle"), paged from the photo at "mCurrentIndex", with
 * each photo's caption and its place in the gallery; "hideUp" hides the up button.
 */
public class MediaPhotoViewActivity extends ModuleActivity {

    private ArrayList<Photo> mPhotos;
    private String mTitle;
    private int mCurrentIndex;
    private boolean mHideUp;

    private TextView mCaption;
    private TextView mPosition;

    @Override
    public int getContentResourceID() {
        return R.layout.media_photo_view_activity;
    }

    @Override
    public void parseExtras(Bundle extras) {
        super.parseExtras(extras);
        if (extras != null) {
            // Missing keys leave defaults: a null list, a null title, index 0 and false.
            mPhotos = extras.getParcelableArrayList(MediaUtil.PHOTOS_KEY);
            mTitle = extras.getString("galleryTitle");
            mCurrentIndex = extras.getInt("mCurrentIndex");
            mHideUp = extras.getBoolean("hideUp");
        }
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(mTitle);
        ActionBar actionBar = getSupportActionBar();
        // The flag can only turn the up button off; otherwise the action bar keeps its current
        // setting.
        if (actionBar != null && mHideUp) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        mCaption = findViewById(R.id.photoCaption);
        mPosition = findViewById(R.id.photoPosition);
        ViewPager pager = findViewById(R.id.photoPager);
        pager.setAdapter(new PhotoPagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPhotoInfo(position);
            }
        });
        // Clamps the start index into the list: 5 with three photos gives 2, a negative index
        // gives 0, and an empty list gives max(0, -1) = 0.
        int index = Math.max(0, Math.min(mCurrentIndex, mPhotos.size() - 1));
        pager.setCurrentItem(index);
        // Called directly because selecting page 0, where the pager already is, reports no page
        // change to the listener.
        showPhotoInfo(index);
    }

    private void showPhotoInfo(int position) {
        // An empty gallery has no photo at index 0, so only the no-photos text is set.
        if (mPhotos.isEmpty()) {
            mPosition.setText(R.string.media_no_photos);
            return;
        }
        mCaption.setText(mPhotos.get(position).caption);
        // Positions are zero-based, so the first of three photos passes 1 and 3 to the format.
        mPosition.setText(getString(R.string.media_photo_position, position + 1, mPhotos.size()));
    }

    private class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPhotos.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a new image view that is added to the container and returned as its own
            // key; isViewFromObject matches it by identity and destroyItem removes it.
            SimpleAssetImageView image = new SimpleAssetImageView(container.getContext());
            image.loadExternalAsset(mPhotos.get(position).url);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
