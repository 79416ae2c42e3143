/*
 * Shows a loyalty card full screen as a large barcode with its card number, with the window
 * brightness raised, and lets the user delete the card. The card comes from the bundle in
 * parseExtras. The delete menu item asks for confirmation, then calls the loyalty service with
 * this activity as the Retrofit callback. On success it removes the card from the cached account
 * and closes.
 */
package elreno.view.googleCard;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.account.CustomerLoyaltyCard;
import com.sportinginnovations.elreno.fan360.account.LoyaltyCardDisplay;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.domain.ElrenoGACategory;
import elreno.manager.AccountManager;
import elreno.manager.FirebaseAnalyticsManager;
import elreno.module.ElrenoActivity;
import elreno.module.main.ElrenoLogger;
import elreno.service.retrofit.RetrofitLoyaltyService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.util.BarcodeUtil;
import elreno.util.ResourceUtil;

public class LoyaltyBarcodeFullActivity extends ElrenoActivity implements Callback<ResponseBody> {

  /**
   * Bundle key under which the CustomerLoyaltyCard parcelable is read.
   */
  public final static String CUSTOMER_LOYALTY_CARD = "loyaltyCard";

  private CustomerLoyaltyCard mLoyaltyCard;

  @Override
  public int getContentResourceID() {
    return R.layout.loyalty_barcode_full_activity;
  }

  /**
   * The card is read before delegating to the parent and stays null when the bundle or the key is
   * missing.
   */
  @Override
  public void parseExtras(Bundle savedInstanceState) {
    if (savedInstanceState != null && savedInstanceState.containsKey(CUSTOMER_LOYALTY_CARD)) {
      mLoyaltyCard = savedInstanceState.getParcelable(CUSTOMER_LOYALTY_CARD);
    }
    super.parseExtras(savedInstanceState);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Window window = getWindow();
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    // 1.0 is the highest brightness value a window can request.
    layoutParams.screenBrightness = 1.0f;

    //Cache members
    ImageView mGiantBarcode = findViewById(R.id.giantBarcode);
    TextView mBarcodeText = findViewById(R.id.barcodeText);

    // Without a card or its display data, both views stay empty.
    if (mLoyaltyCard != null && mLoyaltyCard.displays != null) {
      final LoyaltyCardDisplay display = mLoyaltyCard.displays;

      if (mGiantBarcode != null) {
        // The bitmap is sized to half the screen width, for example 540 pixels on a screen 1080
        // pixels wide.
        mGiantBarcode.setImageBitmap(BarcodeUtil.generateBitmapFromBarcode(display,
            getResources().getDisplayMetrics().widthPixels / 2));
      }

      if (mBarcodeText != null) {
        mBarcodeText.setText(display.cardNumber);
      }
    }

    //Update the title
    final ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setLogo(null);
      supportActionBar.setDisplayShowTitleEnabled(true);
      // The title text is looked up by resource name through the branding helper.
      initializeActivityTitleFromDeepLinkKey(ResourceUtil.getBrandedStringByName(this, "loyalty_profile_display_text"));
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.action_delete, menu);
    return super.onCreateOptionsMenu(menu);
  }


  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    if (item.getItemId() == R.id.actionDelete) {
      // Deleting needs confirmation; No simply closes the dialog.
      new AlertDialog.Builder(LoyaltyBarcodeFullActivity.this).setMessage(
          getString(R.string.loyalty_delete_confirm))
          .setPositiveButton("Yes", (dialog, which) -> {

            showProgress();
            FirebaseAnalyticsManager.getInstance(this).sendGAEvent(this, R.string.ga_delete_loyalty_card, ElrenoGACategory.PROFILE, 0);
            RetrofitLoyaltyService retrofitService = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitLoyaltyService.class);
            Call<ResponseBody>
                call =
                retrofitService.deleteLoyaltyCardById(mLoyaltyCard.customerId, mLoyaltyCard.id);
            // This activity is the callback, so the result arrives in onResponse or onFailure.
            call.enqueue(this);
          })
          .setNegativeButton("No", null)
          .create().show();

      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  //CALLBACKS

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    if (response.isSuccessful()) {
      hideProgress();
      // The card is removed from the in-memory account list before the activity finishes, so the
      // list no longer holds it.
      AccountManager.getInstance(this).getAccount().customerLoyaltyCards.remove(mLoyaltyCard);
      finish();
    } else {
      ElrenoLogger.showDebugMessage(this, response);
      // A non-success response goes through onFailure with a null throwable, which hides the
      // progress indicator and shows a generic error.
      onFailure(call, null);
    }
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable t) {
    hideProgress();
    ElrenoLogger.showGenericError(this, t);
  }
}
