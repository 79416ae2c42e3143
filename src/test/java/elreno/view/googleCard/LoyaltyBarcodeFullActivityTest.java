/*
 * Before each test, signs a fan in through Fan360Backend, then opens the full-screen barcode
 * activity on that account's first loyalty card, passed as an intent extra. The tests check window
 * brightness, the number text, the barcode bitmap and its absence for one format, deletion through
 * the options menu and its confirmation dialog, and a repeated deletion. After a delete, they
 * compare the server's account record with the local AccountManager account. tearDown stops the
 * backend after every test.
 */
package elreno.view.googleCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.account.CustomerLoyaltyCard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import elreno.Fan360Backend;
import elreno.manager.AccountManager;

/**
 * The full-screen barcode of the signed-in fan's loyalty card, at full brightness, and deleting
 * the card.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyBarcodeFullActivityTest {

    private Fan360Backend backend;
    private CustomerLoyaltyCard card;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        assertTrue(backend.signIn("lee@example.org", "season-ticket"));
        // Every test opens this card, the account's first, and a test may change it before calling
        // open.
        card = AccountManager.getInstance(backend.context).getAccount().customerLoyaltyCards.get(0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Counts the loyalty cards stored for account 900 in the backend server's accounts data, and
     * fails the test if that account is missing.
     */
    private int cardsOnServer() {
        for (com.google.gson.JsonElement a : backend.server.get("accounts").getAsJsonArray()) {
            if (((JsonObject) a).get("id").getAsString().equals("900")) return ((JsonObject) a).getAsJsonArray("customerLoyaltyCards").size();
        }
        throw new AssertionError("no account 900");
    }

    private LoyaltyBarcodeFullActivity open() {
        return Robolectric.buildActivity(LoyaltyBarcodeFullActivity.class,
                new Intent(backend.context, LoyaltyBarcodeFullActivity.class)
                        .putExtra(LoyaltyBarcodeFullActivity.CUSTOMER_LOYALTY_CARD, card)).setup().get();
    }

    /**
     * Selects the delete menu item, then presses the positive button of the latest dialog, which
     * is expected to be the confirmation it opened.
     */
    private void delete(LoyaltyBarcodeFullActivity activity) {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.actionDelete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theCardsBarcodeIsShownBrightAndTheCardDeleted() {
        LoyaltyBarcodeFullActivity activity = open();
        // Brightness must be exactly 1.0 (delta 0), and the barcode bitmap's width must be half
        // the screen width in pixels.
        assertEquals(1.0f, activity.getWindow().getAttributes().screenBrightness, 0f);
        assertEquals("4000123412341234", ((TextView) activity.findViewById(R.id.barcodeText)).getText().toString());
        BitmapDrawable barcode = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.giantBarcode)).getDrawable();
        assertNotNull(barcode);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 2, barcode.getBitmap().getWidth());

        delete(activity);
        // Deletion completes asynchronously, so the test waits for the activity to finish before
        // checking both card lists.
        Fan360Backend.await(activity::isFinishing);
        assertEquals(0, cardsOnServer());
        assertEquals(0, AccountManager.getInstance(backend.context).getAccount().customerLoyaltyCards.size());
    }

    @Test
    public void aCardOfAFormatTheLibraryDoesNotNameShowsItsNumberWithoutABarcode() {
        // With this format, the number text still shows, but the image's drawable holds no bitmap.
        card.displays.barcodeFormat = "code_128";
        LoyaltyBarcodeFullActivity activity = open();
        assertEquals("4000123412341234", ((TextView) activity.findViewById(R.id.barcodeText)).getText().toString());
        assertNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.giantBarcode)).getDrawable()).getBitmap());
    }

    @Test
    public void aCardAlreadyDeletedShowsTheErrorAndStays() {
        LoyaltyBarcodeFullActivity first = open();
        delete(first);
        Fan360Backend.await(first::isFinishing);

        LoyaltyBarcodeFullActivity again = open();
        // The toast record is cleared so that the wait below ends only on a toast from the second
        // delete. After that toast, the screen must still be open.
        org.robolectric.shadows.ShadowToast.reset();
        delete(again);
        Fan360Backend.await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertFalse(again.isFinishing());
    }

    @Test
    public void theScreenIsNoLinkOfItsOwnAsItNeedsTheCard() {
        assertNull(backend.context.getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("elrenoauth://loyaltyBarcode")), 0));
    }
}
