/*
 * First-time onboarding pager for the fan camera. It has four pages: three image, title and text
 * pages, then a terms page, with a row of dot indicators and a Continue button. Selecting a page
 * highlights the matching dot and shows Continue only on the last page. Tapping Continue notifies
 * the listener set by the host. Page content is looked up by resource name through ResourceUtil's
 * branded lookup. The screen is reported to Firebase Analytics each time the view is created.
 */
package elreno.module.fancam;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sportinginnovations.elreno.core.R;

import elreno.manager.FirebaseAnalyticsManager;
import elreno.module.BaseModuleFragment;
import elreno.module.main.ElrenoInstructionsFragment;
import elreno.module.main.ElrenoTermsInstructionsFragment;
import elreno.util.ResourceUtil;

public class FancamInstructionsFragment extends BaseModuleFragment {

    private FancamInstructionsAdapter mAdapter;
    private LinearLayout mDots;
    private Button mContinueButton;
    /**
     * Set by the hosting activity before display. If it is null, tapping Continue does nothing.
     */
    private ElrenoInstructionsFragment.OnInstructionsCompletedListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fancam_instructions_activity, container, false);

        ViewPager viewPager = view.findViewById(R.id.viewPager);

        mDots = view.findViewById(R.id.instructionDots);

        mContinueButton = view.findViewById(R.id.instructionsContinueButton);
        // Continue's visibility changes only when a page is selected, so before the first swipe it
        // keeps whatever the layout sets.
        mContinueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onInstructionsCompleted();
                }
            }
        });

        // Uses the child fragment manager because the page fragments live inside this fragment
        // rather than directly in the activity.
        mAdapter = new FancamInstructionsAdapter(getChildFragmentManager());

        viewPager.setAdapter(mAdapter);

        // Builds one dot per page, four in all, from the adapter count, so dots and pages stay in
        // step.
        initDots(viewPager.getAdapter().getCount());

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Dot index i stands for page i. Example: selecting position 2 makes dot 2 white
                // and dots 0, 1 and 3 grey.
                for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
                    ImageView dot = (ImageView) mDots.getChildAt(i);

                    if (i == position) {
                        dot.setImageResource(R.drawable.white_circle);
                    } else {
                        dot.setImageResource(R.drawable.grey_circle);
                    }
                }

                // With four pages, Continue appears only at position 3 and is hidden again when
                // the user swipes back.
                if (position == mAdapter.getCount() - 1) {
                    mContinueButton.setVisibility(View.VISIBLE);
                }
                else {
                    mContinueButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        FirebaseAnalyticsManager.getInstance(getContext())
                .setFirebaseCurrentScreen(getActivity(), getString(R.string.ga_screen_fancam_onboarding));

        return view;
    }

    public void setOnInstructionsCompletedListener(ElrenoInstructionsFragment.OnInstructionsCompletedListener listener) {
        mListener = listener;
    }

    /**
     * Dot 0 starts white because the pager opens on page 0. Each dot is a square of
     * fancam_dot_size with fancam_dot_margin on both sides.
     */
    private void initDots(int count) {
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getActivity());

            if (i == 0) {
                dot.setImageResource(R.drawable.white_circle);
            }
            else {
                dot.setImageResource(R.drawable.grey_circle);
            }

            Resources resources = getResources();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.fancam_dot_size), resources.getDimensionPixelSize(R.dimen.fancam_dot_size));
            params.leftMargin = resources.getDimensionPixelOffset(R.dimen.fancam_dot_margin);
            params.rightMargin = resources.getDimensionPixelOffset(R.dimen.fancam_dot_margin);

            mDots.addView(dot, params);
        }
    }

    /**
     * FragmentPagerAdapter calls getItem once per position it needs and builds that page fragment
     * there.
     */
    private class FancamInstructionsAdapter extends FragmentPagerAdapter {
        public FancamInstructionsAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            // Positions 0 to 2 are picture pages and 3 is the terms page. Any other position would
            // return null, but getCount caps positions at 3.
            switch (position) {
                case 0:
                    fragment = ElrenoInstructionsFragment.getInstance(
                            ResourceUtil.getBrandedResourceIdByName(getContext(), "camera_intro_1", ResourceUtil.ResourceType.DRAWABLE),
                            ResourceUtil.getBrandedResourceIdByName(getContext(), "fancam_instructions_1_title", ResourceUtil.ResourceType.STRING),
                            ResourceUtil.getBrandedResourceIdByName(getContext(), "fancam_instructions_1_text", ResourceUtil.ResourceType.STRING)
                    );
                    break;
                case 1:
                    fragment = ElrenoInstructionsFragment.getInstance(
                            ResourceUtil.getBrandedResourceIdByName(getContext(), "camera_intro_2", ResourceUtil.ResourceType.DRAWABLE),
                            ResourceUtil.getBrandedResourceIdByName(getContext(), "fancam_instructions_2_title", ResourceUtil.ResourceType.STRING),
                            ResourceUtil.getBrandedResourceIdByName(getContext(), "fancam_instructions_2_text", ResourceUtil.ResourceType.STRING)
                    );
                    break;
                case 2:
                    fragment = ElrenoInstructionsFragment.getInstance(
                            ResourceUtil.getBrandedResourceIdByName(getContext(), "camera_intro_3", ResourceUtil.ResourceType.DRAWABLE),
                            ResourceUtil.getBrandedResourceIdByName(getContext(), "fancam_instructions_3_title", ResourceUtil.ResourceType.STRING),
                            ResourceUtil.getBrandedResourceIdByName(getContext(), "fancam_instructions_3_text", ResourceUtil.ResourceType.STRING)
                    );
                    break;
                case 3:
                    // The terms page takes a title, body text and a read-more string, and no
                    // image.
                    fragment = ElrenoTermsInstructionsFragment.getInstance(
                            ResourceUtil.getBrandedResourceIdByName(getContext(), "fancam_terms_title", ResourceUtil.ResourceType.STRING),
                            ResourceUtil.getBrandedResourceIdByName(getContext(), "fancam_terms_text", ResourceUtil.ResourceType.STRING),
                            ResourceUtil.getBrandedResourceIdByName(getContext(), "fancam_terms_read_more", ResourceUtil.ResourceType.STRING)
                    );
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Must match the cases in getItem and also sets the dot count and the last-page check.
            return 4;
        }
    }
}
