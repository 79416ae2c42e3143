package elreno.view;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over named fragment pages; the tab strip is refreshed whenever pages are added.
 */
public class TabsAdapter extends FragmentPagerAdapter {

    private final FragmentManager mFragmentManager;
    private final PagerSlidingTabStrip mTabStrip;
    private final List<Fragment> mPages = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();

    public TabsAdapter(FragmentActivity activity, PagerSlidingTabStrip tabStrip) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentManager = activity.getSupportFragmentManager();
        mTabStrip = tabStrip;
    }

    public void addPage(String name, Fragment page) {
        mNames.add(name);
        mPages.add(page);
        pagesChanged();
    }

    /**
     * Pages that provide a tab name ({@link TabNameProvider}) are titled with it.
     */
    public void addPages(List<? extends Fragment> pages) {
        for (Fragment page : pages) {
            mNames.add(page instanceof TabNameProvider ? ((TabNameProvider) page).getTabName() : null);
            mPages.add(page);
        }
        pagesChanged();
    }

    private void pagesChanged() {
        notifyDataSetChanged();
        if (mTabStrip != null) {
            mTabStrip.notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mPages.get(position);
    }

    /**
     * The page shown is the primary navigation fragment, so that back pops its own child stacks
     * first (such as the GalroTro tab's wallet). Queued: the pager adds its pages after this call.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object page) {
        super.setPrimaryItem(container, position, page);
        if (mFragmentManager.getPrimaryNavigationFragment() != page) {
            mFragmentManager.beginTransaction().setPrimaryNavigationFragment((Fragment) page).commitAllowingStateLoss();
        }
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mNames.get(position);
    }
}
