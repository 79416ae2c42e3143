/*
 * Builds the loyalty container, the my-teams list and the image widget on a Robolectric activity
 * from hand-filled descriptors, then checks what each shows. Each test fills a descriptor, calls
 * the view's init, lays the view out at a 1080-pixel width and reads its children by resource id.
 * Each test then checks an empty or single-item case through a second init call. setUp runs before
 * every test, so each test gets a new activity and a newly initialised image loader.
 */
package elreno.view.described;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.account.CustomerLoyaltyCard;
import com.sportinginnovations.elreno.fan360.account.LoyaltyCardDisplay;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ClickableImageDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.FollowedTeamDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ImageListDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.LoyaltyContainerDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.LoyaltyDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.MyTeamsDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import elreno.initializers.ImageLoaderInitializer;
import elreno.view.googleCard.LoyaltyBarcodeFullActivity;

/**
 * The loyalty, my-teams and image widgets as a page shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class DescribedWidgetsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The image loader takes the activity, so it can only be initialised after the activity is
        // built, and before any test creates a widget.
        new ImageLoaderInitializer().init(activity);
    }

    /**
     * Makes the view the content, measures it at exactly 1080 pixels wide with an unbounded
     * height, then lays it out at the height it asked for. The ViewPager and RecyclerView children
     * that the tests read only exist after this pass.
     */
    private void layOut(View view) {
        activity.setContentView(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /**
     * The English name is the given name, and the card's id and displayed number are both the
     * given number. The name is copied into a HashMap because singletonMap cannot be changed
     * later.
     */
    private static LoyaltyDescriptor card(String name, String number) {
        final LoyaltyDescriptor card = new LoyaltyDescriptor();
        card.name = new HashMap<>(Collections.singletonMap("en", name));
        card.card = new CustomerLoyaltyCard();
        card.card.id = number;
        card.card.displays = new LoyaltyCardDisplay();
        card.card.displays.cardNumber = number;
        return card;
    }

    @Test
    public void loyaltyCardsArePagedWithDotsAndATapOpensTheBarcode() {
        final LoyaltyContainerDescriptor descriptor = new LoyaltyContainerDescriptor();
        descriptor.type = ViewType.LOYALTY_CARD_SMALL;
        // With two cards, the pager should hold two pages and show its dots.
        descriptor.cards = Arrays.asList(card("Season pass", "1234"), card("Parking", "5678"));
        final LoyaltyContainerView view = new LoyaltyContainerView(activity);
        view.init(descriptor);
        layOut(view);

        final ViewPager pager = view.findViewById(R.id.loyaltyViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.loyaltyViewPagerDots).getVisibility());
        // The pager's first child is the first card's page, so its number reads 1234.
        final View first = pager.getChildAt(0);
        assertEquals("1234", ((TextView) first.findViewById(R.id.loyaltyCardNumber)).getText().toString());
        // Tapping that page must start the full-screen barcode activity, with the tapped card as a
        // parcelable extra under CUSTOMER_LOYALTY_CARD.
        first.performClick();
        final Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoyaltyBarcodeFullActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1234", ((CustomerLoyaltyCard) started.getParcelableExtra(LoyaltyBarcodeFullActivity.CUSTOMER_LOYALTY_CARD)).displays.cardNumber);

        // When the same view is given a descriptor with no cards, the whole container must go
        // GONE.
        final LoyaltyContainerDescriptor none = new LoyaltyContainerDescriptor();
        none.type = ViewType.LOYALTY_CARD_SMALL;
        view.init(none);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void myTeamsListsTheTeamsOrShowsTheEmptyStateText() {
        final MyTeamsDescriptor descriptor = new MyTeamsDescriptor();
        descriptor.type = ViewType.MY_TEAMS;
        descriptor.emptyStateText = "Follow a team";
        final FollowedTeamDescriptor aces = new FollowedTeamDescriptor();
        aces.id = "o1";
        // This list holds one team and a null entry, and the expected count of 1 shows the null is
        // skipped. Because editable is set, the row's remove control must be visible.
        descriptor.teams = new ArrayList<>(Arrays.asList(aces, null));
        descriptor.editable = true;
        final MyTeamsView view = new MyTeamsView(activity);
        view.init(descriptor);
        layOut(view);

        final RecyclerView list = view.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.removeTeamView).getVisibility());

        // Calling init again with an empty list on the same view hides the list and shows the
        // descriptor's empty-state text.
        descriptor.teams = new ArrayList<>();
        view.init(descriptor);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("Follow a team", ((TextView) view.findViewById(R.id.empty_state_text)).getText().toString());
    }

    @Test
    public void imagesArePagedWithDotsOnlyWhenThereAreSeveral() {
        final ImageListDescriptor descriptor = new ImageListDescriptor();
        descriptor.type = ViewType.IMAGE_WIDGET;
        descriptor.images = Arrays.asList(new ClickableImageDescriptor(), new ClickableImageDescriptor());
        final AdvertisementView view = new AdvertisementView(activity);
        view.init(descriptor);
        layOut(view);
        assertEquals(2, ((ViewPager) view.findViewById(R.id.imageViewPager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.imageViewPagerDots).getVisibility());

        // A single image on a fresh view leaves its dots INVISIBLE rather than GONE. This needs no
        // layout pass because only visibility is read.
        final ImageListDescriptor single = new ImageListDescriptor();
        single.id = "single";
        single.type = ViewType.IMAGE_WIDGET;
        single.images = Collections.singletonList(new ClickableImageDescriptor());
        final AdvertisementView singleView = new AdvertisementView(activity);
        singleView.init(single);
        assertEquals(View.INVISIBLE, singleView.findViewById(R.id.imageViewPagerDots).getVisibility());
    }
}
