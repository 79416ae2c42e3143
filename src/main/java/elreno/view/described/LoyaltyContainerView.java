/*
 * Shows a titled, swipeable pager of loyalty cards built from a LoyaltyContainerDescriptor passed
 * to init. When the descriptor differs from the last one, init shows or hides the whole view based
 * on the descriptor's validity. It then fills the localized title and an optional navigation link,
 * and installs a new pager adapter with one small loyalty card per descriptor entry. A page-change
 * listener passes the selected position to the dot indicator, which is sized from the adapter
 * count and shown only for more than one card.
 */
package elreno.view.described;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.LoyaltyContainerDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.LoyaltyDescriptor;

import java.util.ArrayList;
import java.util.List;

import elreno.util.LocalizedStringUtil;
import elreno.util.ViewDescriptorUtils;
import elreno.view.ViewPagerDots;
import elreno.view.described.loyalty.SmallLoyaltyCardInnerCardView;
import elreno.view.googleCard.ElrenoCardView;

public class LoyaltyContainerView extends DescribedView<LoyaltyContainerDescriptor> {
    private final TextView mTitle;
    private final TextView mLink;
    private ViewPager mPager;
    private ViewPagerDots mDots;
    private ViewPager.OnPageChangeListener mPageListener;

    /**
     * Last descriptor applied by init. It is compared with equals, so a repeated call with an
     * equal descriptor leaves the title, link and pager as they are.
     */
    private LoyaltyContainerDescriptor mDescriptor;

    public LoyaltyContainerView(Context context) {
        this(context, null);
    }

    public LoyaltyContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoyaltyContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.loyalty_container_view, this);
        mTitle = findViewById(R.id.loyaltyTitle);
        mLink = findViewById(R.id.loyaltyLink);
        mPager = findViewById(R.id.loyaltyViewPager);
        mDots = findViewById(R.id.loyaltyViewPagerDots);
    }

    @Override
    public void init(LoyaltyContainerDescriptor descriptor) {
        // On the first call mDescriptor is null, so the first descriptor is always applied; it
        // must be non-null, since hasValidData is called on it next.
        if (mDescriptor != null && mDescriptor.equals(descriptor)) {
            return;
        }

        mDescriptor = descriptor;
        if (mDescriptor.hasValidData()) {
            showDescribedView();

            // Resolve the localized title
            String title = LocalizedStringUtil.getString(getContext(), mDescriptor.name);
            // A null or empty localized name hides the title with GONE, so it takes no space, and
            // clears any text left from an earlier descriptor.
            if (!TextUtils.isEmpty(title)) {
                mTitle.setText(title);
                mTitle.setVisibility(VISIBLE);
            } else {
                mTitle.setText(null);
                mTitle.setVisibility(GONE);
            }

            // Figure out our link visibility
            if (mDescriptor.link != null && ViewDescriptorUtils.isValidNavigation(descriptor.link)) {
                mLink.setText(LocalizedStringUtil.getString(getContext(), descriptor.link.name));
                mLink.setOnClickListener(ViewDescriptorUtils.generateNavigation(getContext(), descriptor.link));
                mLink.setVisibility(VISIBLE);
            } else {
                mLink.setText(null);
                mLink.setOnClickListener(null);
                mLink.setOnTouchListener(null);
                mLink.setVisibility(GONE);
            }

            // Create the view pager and its indicator
            final LoyaltyCardPagerAdapter adapter = new LoyaltyCardPagerAdapter(mDescriptor.cards);
            mPager.setAdapter(adapter);
            mDots.init(adapter.getCount());
            // The previous init's listener is removed before a new one is made; without this, each
            // rebind would stack one more listener on the same pager.
            mPager.removeOnPageChangeListener(mPageListener);
            mPageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    mDots.onPageSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            mPager.addOnPageChangeListener(mPageListener);

            // Show the dots only if needed
            if (mDescriptor.cards.size() > 1) {
                mDots.setVisibility(VISIBLE);
            } else {
                mDots.setVisibility(GONE);
            }
        } else {
            hideDescribedView();
        }
    }

    /**
     * One page per descriptor entry. The ViewPager creates pages on demand through instantiateItem
     * and drops them through destroyItem.
     */
    private static class LoyaltyCardPagerAdapter extends PagerAdapter {
        private List<LoyaltyDescriptor> mCardsList = new ArrayList<>();

        public LoyaltyCardPagerAdapter(List<LoyaltyDescriptor> cardsList) {
            mCardsList = cardsList;
        }

        @Override
        public int getCount() {
            return mCardsList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ElrenoCardView card = new SmallLoyaltyCardInnerCardView(container.getContext());
            // Each page is a new card bound to the entry at its position. The card itself is
            // returned as the page key, which isViewFromObject matches by identity.
            card.setData(mCardsList.get(position));
            container.addView(card);
            return card;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only views of the card type made in instantiateItem are removed; any other object is
            // ignored.
            if (object instanceof SmallLoyaltyCardInnerCardView) {
                container.removeView((SmallLoyaltyCardInnerCardView) object);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
