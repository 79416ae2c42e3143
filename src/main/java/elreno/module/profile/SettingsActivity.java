/*
 * Shows the account settings screen. When an account is present on resume, it clones that account
 * and wires up links and switches for profile editing, email opt-in, password change, connected
 * accounts, push topics, auto check-in and mobile video autoplay. Enqueued Retrofit calls fetch
 * configuration that decides whether the terms, multisport and auto check-in sections appear, and
 * Retrofit delivers those callbacks on the main thread so they touch views directly. Email and
 * auto check-in edits go into the clone and are sent to AccountManager, whose outcome callbacks
 * reach this activity because it registers as a listener in onResume and unregisters in onPause.
 * The push dialog waits on two topic fetches that share a pending counter and a pending-tap flag.
 */
package elreno.module.profile;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.account.Account;
import com.sportinginnovations.elreno.fan360.config.AutoCheckInConfig;
import com.sportinginnovations.elreno.fan360.config.ConfigTypeCode;
import com.sportinginnovations.elreno.fan360.config.ConfigWrapper;
import com.sportinginnovations.elreno.fan360.config.SubOrgConfig;
import com.sportinginnovations.elreno.fan360.config.ViewDescriptorConfig;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;
import com.sportinginnovations.elreno.fan360.enums.OptInChannelTypeCode;
import com.sportinginnovations.elreno.fan360.enums.OptInValueTypeCode;
import com.sportinginnovations.elreno.fan360.organization.OrganizationRelationship;
import com.sportinginnovations.elreno.fan360.push.Subscription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.ElrenoConfig;
import elreno.domain.ElrenoGACategory;
import elreno.manager.AccountManager;
import elreno.manager.AuthenticationManager;
import elreno.manager.FirebaseAnalyticsManager;
import elreno.manager.NewPushManager;
import elreno.manager.ProfileUpdateType;
import elreno.module.ElrenoActivity;
import elreno.module.main.ElrenoLogger;
import elreno.module.profile.dialog.ProfilePasswordChangeDialogFragment;
import elreno.module.profile.dialog.PushSettingsDialog;
import elreno.service.retrofit.RetrofitConfigService;
import elreno.service.retrofit.RetrofitPushService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.setting.ElrenoSettings;
import elreno.util.ResourceUtil;
import elreno.util.ViewDescriptorUtils;
import elreno.view.described.DescribedView;

/***
 * Settings screen for all relevant account settings, and terms/privacy info.
 */
public class SettingsActivity extends ElrenoActivity implements OnProfileUpdatedListener,
        ProfilePasswordChangeDialogFragment.OnPasswordChangedListener
{
    // Copy of the account that's being edited.
    Account mMutableAccount;

    /**
     * Topics this device is subscribed to, filled by updateSubscribedTopics and replaced after a
     * successful subscription update; when push is opted out no fetch runs, so it stays null and
     * is handed on as null.
     */
    ArrayList<Subscription> mSubscribed;

    /**
     * Recreated on every initPushSettings call, so each resume counts its own fetches from scratch
     * rather than continuing an older count.
     */
    AtomicInteger mPushCounter;

    /**
     * Topics the organization offers, set by the available-topics fetch; when it is null or empty,
     * showPushNotificationsDialog shows the oops error instead of any dialog.
     */
    private ArrayList<Subscription> mAvailableSubscriptions;

    /**
     * True while a tap on the notifications link waits for pending fetches; cleared on resume, on
     * a tap that opens the dialog at once, and on any push switch change.
     */
    private boolean mPushClicked;

    /**
     * Related organizations taken from the first sub-org config entry; read only by
     * initMultisportSettings.
     */
    private List<OrganizationRelationship> mSubOrgs;

    @Override
    public int getContentResourceID()
    {
        return R.layout.settings_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Title setup is skipped when the theme provides no support action bar.
        if(getSupportActionBar() != null)
        {
            initializeActivityTitleFromDeepLinkKey(getString(R.string.profile_settings_title));
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Reset before the fetches restart so a tap left pending from an earlier visit cannot open
        // the dialog on its own later.
        mPushClicked = false;
        // Start by retrieving the current account.
        AccountManager mgr = AccountManager.getInstance(this);
        if(mgr != null && mgr.getAccount() != null)
        {
            // Make a clone
            mMutableAccount = mgr.getAccount().clone();

            // Update views based on the current account.
            updateViews();

            // Register to listen for changes.
            mgr.addListener(this);
        }
    }

    @Override
    public boolean showSponsorLogo()
    {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId() == R.id.profileLogout)
        {
            // Logs the sign-out event, then clears authentication; returning true consumes the
            // item so the base class does not handle it too.
            FirebaseAnalyticsManager.getInstance(this).sendGAEvent(this, R.string.ga_sign_out, ElrenoGACategory.LOGIN,0);
            // clear the account
            AuthenticationManager.getInstance(this).unauthenticate(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /***
     * Populate the views from the current account.
     */
    private void updateViews()
    {
        // The email switch and password link read mMutableAccount straight away, while terms,
        // multisport, push topics and auto check-in enqueue network calls, so those sections
        // change visibility after the screen first appears.
        initTermsViews();
        initEditProfile();

        initEmailSwitch();
        initChangePassword();

        checkMultisport();
        initConnectedAccounts();

        initPushSettings();

        initAutoCheckIn();

        initAutoPlaySetting();
    }

    private void checkMultisport()
    {
        // Only multisport builds fetch sub-org config; otherwise the multisport container keeps
        // the visibility set in the layout.
        if(ElrenoConfig.hasMultisport())
        {
            RetrofitConfigService service = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitConfigService.class);
            Call<List<ConfigWrapper<SubOrgConfig>>> configCall = service.getSubOrgConfig(ElrenoConfig.organizationMnemonic());
            configCall.enqueue(new Callback<List<ConfigWrapper<SubOrgConfig>>>()
            {
                @Override
                public void onResponse(Call<List<ConfigWrapper<SubOrgConfig>>> call, Response<List<ConfigWrapper<SubOrgConfig>>> response)
                {
                    // An unsuccessful, null or empty body, or a null first entry, goes to the
                    // failure path; for example, a body of [] has size 0, so onFailure hides the
                    // multisport container.
                    if(response.isSuccessful() && response.body() != null && response.body().size() > 0 && response.body().get(0) != null)
                    {
                        SubOrgConfig subOrgConfig = response.body().get(0).config;
                        mSubOrgs = subOrgConfig.relatedOrgs;
                        initMultisportSettings();
                    }
                    else
                    {
                        // Passing null as the throwable works because onFailure never reads it.
                        onFailure(call, null);
                    }
                }

                @Override
                public void onFailure(Call<List<ConfigWrapper<SubOrgConfig>>> call, Throwable t)
                {
                    // Hide the containers.
                    View multisportContainer = findViewById(R.id.multisportContainer);
                    if(multisportContainer != null)
                    {
                        multisportContainer.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void initMultisportSettings()
    {
        if(ElrenoConfig.hasMultisport())
        {
            if(mSubOrgs != null)
            {
                int numSubOrgs = mSubOrgs.size();
            }
        }
    }

    @Override
    public void onPause()
    {
        // Stops profile update callbacks while paused; onResume registers the listener again.
        AccountManager mgr = AccountManager.getInstance(this);
        if(mgr != null)
        {
            mgr.removeListener(this);
        }

        super.onPause();
    }

    // Account Update Listeners

    @Override
    public void onProfileUpdateSucceeded(Account updated)
    {
        // Hides the progress that a switch handler showed and replaces the clone with the account
        // the manager reports, so later edits start from the saved state.
        hideProgress();
        mMutableAccount = updated;
        ElrenoLogger.showSuccess(this, R.string.profile_update_success);
    }

    @Override
    public void onProfileUpdateFailed(ProfileUpdateType type, Throwable error)
    {
        hideProgress();
        // Hides the progress and reports the error; the update type is not used.
        ElrenoLogger.showGenericError(this, error);
    }

    private void initTermsViews()
    {
        // Terms content comes from server-defined view descriptors, and any failure falls back to
        // the legacy static links.
        RetrofitConfigService service = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitConfigService.class);

        Call<List<ConfigWrapper<ViewDescriptorConfig>>> configCall = service.getViewDescriptorConfigByType(ElrenoConfig.organizationMnemonic(), ConfigTypeCode.PROFILE_TERMS_OF_SERVICE);
        configCall.enqueue(new Callback<List<ConfigWrapper<ViewDescriptorConfig>>>()
        {
            @Override
            public void onResponse(Call<List<ConfigWrapper<ViewDescriptorConfig>>> call, Response<List<ConfigWrapper<ViewDescriptorConfig>>> response)
            {
                if(response.isSuccessful())
                {
                    ConfigWrapper<ViewDescriptorConfig> wrapper = null;
                    // Every wrapper is scanned and the last one whose type key matches is kept,
                    // because the loop does not break on a match.
                    for(ConfigWrapper<ViewDescriptorConfig> config : response.body())
                    {
                        if(config.typeCd != null && config.typeCd.key != null && config.typeCd.key == ConfigTypeCode.PROFILE_TERMS_OF_SERVICE)
                        {
                            wrapper = config;
                        }
                    }

                    if(wrapper == null)
                    {
                        onFailure(call, null);
                    }
                    else
                    {
                        ViewGroup container = findViewById(R.id.termsContainer);
                        if(container != null)
                        {
                            // Cleared first because onResume runs this on every visit, and without
                            // it a second copy of the terms views would be appended.
                            container.removeAllViews();
                            ViewDescriptorConfig viewConfig = wrapper.config;
                            // Each descriptor becomes one DescribedView, initialized with that
                            // same descriptor and appended in list order.
                            for(ViewDescriptor views : viewConfig.viewDescriptors)
                            {
                                DescribedView v = ViewDescriptorUtils.generateDescribedViewForDescriptor(SettingsActivity.this, views);
                                v.init(views);
                                container.addView(v);
                            }
                        }
                    }
                }
                else
                {
                    onFailure(call, null);
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFailure(Call<List<ConfigWrapper<ViewDescriptorConfig>>> call, Throwable t)
            {
                // Instead show the legacy views.
                View oldLayout = findViewById(R.id.oldTOSlayout);
                if(oldLayout != null)
                {
                    oldLayout.setVisibility(View.VISIBLE);
                }

                // Update appropriate links.
                TextView si = findViewById(R.id.siTermsLink);
                TextView si2 = findViewById(R.id.siPrivacyLink);

                if(si != null)
                {
                    si.setText(R.string.app_terms_link);
                    // Default terms URL; it is replaced below when the app defines a
                    // brand_terms_link string.
                    si.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.si_terms_link)))));

                    // getIdentifier returns 0 when no string resource of that name exists, so the
                    // branded URL listener is swapped in only for builds that define one.
                    int resId = getResources().getIdentifier("brand_terms_link", "string", getPackageName());
                    if(resId != 0)
                    {
                        si.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(resId)))));
                    }
                }
                if(si2 != null)
                {
                    si2.setText(R.string.app_privacy_link);
                    // Default privacy URL, replaced below in the same way when brand_privacy_link
                    // exists.
                    si2.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.si_privacy_link)))));
                    int resId = getResources().getIdentifier("brand_privacy_link", "string", getPackageName());
                    if(resId != 0)
                    {
                        // With a branded privacy link, the label is rebuilt from the branded
                        // team_name and app_terms_link strings joined by a space, and the click
                        // opens the branded privacy URL.
                        si2.setText(ResourceUtil.getBrandedStringByName(getBaseContext(), "team_name") + " " + ResourceUtil.getBrandedStringByName(getBaseContext(), "app_terms_link"));
                        si2.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(resId)))));
                    }
                }
            }
        });
    }

    /***
     * Initialize the email switch and the related listener.
     */
    private void initEmailSwitch()
    {
        Switch email = findViewById(R.id.profileEmailSwitch);
        if(email != null)
        {
            // The state is set before the listener is attached, so seeding the switch from the
            // clone does not send an account update.
            email.setChecked(mMutableAccount.optedIn);
            // SRC_IN keeps the thumb's shape and alpha but replaces its colour with the
            // call-to-action highlight.
            email.getThumbDrawable().setColorFilter(ElrenoConfig.callToActionHighlight(this), PorterDuff.Mode.SRC_IN);
            email.setOnCheckedChangeListener(mEmailUpdatedSwitched);
        }
    }

    /***
     * Initialize the text view for editing the profile.
     */
    private void initEditProfile()
    {
        TextView editProfile = findViewById(R.id.editProfileLink);
        if(editProfile != null)
        {
            editProfile.setOnClickListener(v -> startActivity(new Intent(SettingsActivity.this, ProfileActivity.class)));
        }
    }

    private void initChangePassword()
    {
        TextView profilePassword = findViewById(R.id.changePasswordLink);
        if(profilePassword != null)
        {
            // The link shows only when hasFan360 is true, but its click listener is attached
            // either way.
            if(!mMutableAccount.hasFan360())
            {
                profilePassword.setVisibility(View.GONE);
            }
            else
            {
                profilePassword.setVisibility(View.VISIBLE);
            }
            profilePassword.setOnClickListener(new View.OnClickListener()
            {
                // The dialog fragment is created on the first tap and reused for later taps, with
                // this activity set as its password-change listener. Each updateViews call builds
                // a new listener, so each resume starts without a dialog.
                public ProfilePasswordChangeDialogFragment mPasswordChangeDialog;

                @Override
                public void onClick(View view)
                {
                    if(mPasswordChangeDialog == null)
                    {
                        mPasswordChangeDialog = ProfilePasswordChangeDialogFragment.newInstance();
                        mPasswordChangeDialog.setOnPasswordChangeListener(SettingsActivity.this);
                    }
                    mPasswordChangeDialog.show(getSupportFragmentManager(), "passwordChangeDialog");
                }
            });
        }
    }

    private void initConnectedAccounts()
    {
        TextView connectedAccounts = findViewById(R.id.connectedAccountsLink);
        if(connectedAccounts != null)
        {
            connectedAccounts.setOnClickListener(v -> startActivity(new Intent(SettingsActivity.this, ConnectedAccountsActivity.class)));
        }
    }

    @TargetApi(16)
    private void initPushSettings()
    {
        // Looked up before the push check; when push is not configured, nothing in this section is
        // touched.
        View pushContainer = findViewById(R.id.pushContainer);
        if(ElrenoConfig.hasPush())
        {

            // Cleared so lists from an earlier resume cannot reach the dialog while the new
            // fetches are pending.
            mAvailableSubscriptions = null;
            mSubscribed = null;
            // This counts the push fetches still pending: available topics, and subscribed topics
            // unless push is opted out. The dialog opens only when the count reaches zero and a
            // tap is waiting. Each fetch decrements on success and on failure.
            mPushCounter = new AtomicInteger(ElrenoSettings.getInstance(this).hasOptedOutPush() ? 1 : 2);

            if(pushContainer != null)
            {
                pushContainer.setVisibility(View.VISIBLE);
            }

            final Switch pushSwitch = findViewById(R.id.profilePushSwitch);
            final TextView profileNotifications = findViewById(R.id.profileNotifications);

            RetrofitPushService service = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitPushService.class);
            Call<List<Subscription>> subscriptionCall = service.getAvailablePushTopics(ElrenoConfig.organizationMnemonic());
            subscriptionCall.enqueue(new Callback<List<Subscription>>()
            {
                @Override
                public void onResponse(Call<List<Subscription>> call, Response<List<Subscription>> response)
                {
                    // A response that arrives while the activity is finishing is dropped without
                    // decrementing the counter.
                    if(isFinishing())
                    {
                        return;
                    }

                    if(response.isSuccessful())
                    {
                        mAvailableSubscriptions = new ArrayList<>(response.body());
                        // Example with push not opted out: the counter starts at 2. A tap while
                        // both fetches are pending sets mPushClicked and shows progress. The first
                        // fetch brings the count to 1 and nothing opens. The second brings it to
                        // 0, and the dialog opens because the tap is waiting.
                        if(mPushCounter.decrementAndGet() <= 0 && mPushClicked)
                        {
                            showPushNotificationsDialog();
                        }
                    }
                    else
                    {
                        onFailure(call, null);
                    }
                }

                @Override
                public void onFailure(Call<List<Subscription>> call, Throwable t)
                {
                    // The throwable is null when reached from onResponse on an unsuccessful
                    // response.
                    ElrenoLogger.showGenericError(SettingsActivity.this, t);

                    // A failed fetch of available topics still counts as finished, so a waiting
                    // tap ends in the oops error.
                    if(mPushCounter.decrementAndGet() <= 0 && mPushClicked)
                    {
                        showPushNotificationsDialog();
                    }
                }
            });

            // Subscribed topics are fetched only when push is not opted out, so in that case the
            // counter starts at one.
            if(!ElrenoSettings.getInstance(this).hasOptedOutPush())
            {
                updateSubscribedTopics();
            }

            // Computed before the switch listener is attached, so setChecked below seeds the
            // switch without triggering an opt-in or opt-out.
            final boolean pushEnabled = !ElrenoSettings.getInstance(this).hasOptedOutPush();
            if(profileNotifications != null)
            {
                // Set the on click listener and initialize the enabled flag.
                profileNotifications.setOnClickListener(view -> {
                    // A count above zero means a fetch is still pending, so the tap is recorded
                    // and the last callback opens the dialog; at zero the dialog opens at once.
                    if(mPushCounter.get() > 0)
                    {
                        showProgress();
                        mPushClicked = true;
                    }
                    else
                    {
                        mPushClicked = false;
                        showPushNotificationsDialog();
                    }
                });
                // The notifications link is disabled while push is opted out, so a tap cannot be
                // recorded in that state.
                profileNotifications.setEnabled(pushEnabled);
            }
            if(pushSwitch != null)
            {
                // Initialize the state of the switch, and attach a listener for changes.
                pushSwitch.getThumbDrawable().setColorFilter(ElrenoConfig.callToActionHighlight(this), PorterDuff.Mode.SRC_IN);
                pushSwitch.setChecked(pushEnabled);
                pushSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Any waiting tap is dropped so a fetch finishing after the toggle does not
                    // open the dialog; a successful opt-in opens it directly instead.
                    mPushClicked = false;

                    NewPushManager mgr = NewPushManager.getInstance(SettingsActivity.this);
                    showProgress();

                    // If opting in, just do so.
                    if(isChecked)
                    {
                        // On success the dialog opens, and it hides the progress itself; on
                        // failure the switch is set back to off and the error is shown.
                        NewPushManager.OptInCallback optInCallback = new NewPushManager.OptInCallback()
                        {
                            @Override
                            public void onOptInSuccess()
                            {
                                // If this is done, try to show the push dialog.
                                showPushNotificationsDialog();
                            }

                            @Override
                            public void onOptInFailed(String message)
                            {
                                // Set the button to disabled.
                                pushSwitch.setChecked(false);
                                hideProgress();
                                // A non-empty detail goes on its own line, so "timeout" becomes
                                // "\ntimeout" after the opt-in failure text; an empty message adds
                                // nothing.
                                if(!message.isEmpty())
                                {
                                    message = "\n" + message;
                                }
                                ElrenoLogger.showGenericError(SettingsActivity.this, getString(R.string.opt_in_failure) + message);
                            }
                        };

                        FirebaseAnalyticsManager.getInstance(SettingsActivity.this).sendGAEvent(SettingsActivity.this, R.string.ga_enable_notifications, ElrenoGACategory.SETTING, 0);
                        NewPushManager.getInstance(SettingsActivity.this).optIn(SettingsActivity.this, optInCallback);
                    }
                    else
                    {
                        // A successful opt-out only hides the progress; a failed one sets the
                        // switch off, hides the progress and shows the opt-out error.
                        NewPushManager.OptOutCallback success = succeeded -> {
                            if(succeeded)
                            {
                                hideProgress();
                            }
                            else
                            {
                                // Set the button to disabled.
                                pushSwitch.setChecked(false);
                                hideProgress();
                                ElrenoLogger.showGenericError(SettingsActivity.this, getString(R.string.opt_out_failure));
                            }
                        };

                        FirebaseAnalyticsManager.getInstance(SettingsActivity.this).sendGAEvent(SettingsActivity.this, R.string.ga_disable_notifications, ElrenoGACategory.SETTING, 0);
                        // Inside the lambda, this still refers to the activity, because lambdas do
                        // not rebind this.
                        mgr.optOut(this, success);
                    }

                    // Always update the text views.
                    if(profileNotifications != null)
                    {
                        // The link's enabled state follows the switch at once, before the opt-in
                        // or opt-out result arrives.
                        profileNotifications.setEnabled(isChecked);
                    }
                });
            }
        }
    }

    private void initAutoCheckIn()
    {
        // The section shows only when the config reports hasAutoCheckIn and both views exist;
        // every other outcome, failures included, hides the container.
        final LinearLayout autoCheckInContainer = findViewById(R.id.autoCheckInContainer);
        RetrofitConfigService service = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitConfigService.class);
        Call<ConfigWrapper<AutoCheckInConfig>> configCall = service.getAutoCheckInConfig(ElrenoConfig.organizationMnemonic());
        configCall.enqueue(new Callback<ConfigWrapper<AutoCheckInConfig>>()
        {
            @Override
            public void onResponse(Call<ConfigWrapper<AutoCheckInConfig>> call, Response<ConfigWrapper<AutoCheckInConfig>> response)
            {
                Switch autoCheckInSwitch = findViewById(R.id.autoCheckinSwitch);
                if(response.isSuccessful() && response.body().config.hasAutoCheckIn && autoCheckInContainer != null && autoCheckInSwitch != null)
                {
                    autoCheckInContainer.setVisibility(View.VISIBLE);
                    // A missing auto check-in opt-in counts as unchecked.
                    if(mMutableAccount.hasOptInByType(OptInChannelTypeCode.AUTO_CHECKIN))
                    {
                        autoCheckInSwitch.setChecked(mMutableAccount.getOptInByType(OptInChannelTypeCode.AUTO_CHECKIN).optInValue.key.getBoolean());
                    }
                    else
                    {
                        autoCheckInSwitch.setChecked(false);
                    }

                    autoCheckInSwitch.getThumbDrawable().setColorFilter(ElrenoConfig.callToActionHighlight(SettingsActivity.this), PorterDuff.Mode.SRC_IN);
                    // Attached after setChecked so seeding the state does not fire an account
                    // update.
                    autoCheckInSwitch.setOnCheckedChangeListener(mCheckInUpdatedSwitched);
                }
                else
                {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<ConfigWrapper<AutoCheckInConfig>> call, Throwable t)
            {
                if(autoCheckInContainer != null)
                {
                    autoCheckInContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    private CompoundButton.OnCheckedChangeListener mEmailUpdatedSwitched = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            // Acts only when the new state differs from the clone, which avoids an update when the
            // switch is set to the value already stored.
            if(mMutableAccount != null && isChecked != mMutableAccount.optedIn)
            {
                mMutableAccount.optedIn = isChecked;
                AccountManager mgr = AccountManager.getInstance(getBaseContext());
                showProgress();
                // Progress stays up until onProfileUpdateSucceeded or onProfileUpdateFailed hides
                // it.
                mgr.updateAccount(mMutableAccount);

                // Send a GA tracking event.
                if(isChecked)
                {
                    FirebaseAnalyticsManager.getInstance(getBaseContext()).sendGAEvent(SettingsActivity.this, R.string.ga_email_opt_in, ElrenoGACategory.PROFILE, 0);
                }
                else
                {
                    FirebaseAnalyticsManager.getInstance(getBaseContext()).sendGAEvent(SettingsActivity.this, R.string.ga_email_opt_out, ElrenoGACategory.PROFILE, 0);
                }
            }
        }
    };

    private CompoundButton.OnCheckedChangeListener mCheckInUpdatedSwitched = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            if(mMutableAccount != null)
            {
                // See if the value has actually changed; a missing opt in counts as false.
                boolean optInValue = false;
                if(mMutableAccount.hasOptInByType(OptInChannelTypeCode.AUTO_CHECKIN))
                {
                    optInValue = mMutableAccount.getOptInByType(OptInChannelTypeCode.AUTO_CHECKIN).optInValue.key.getBoolean();
                }
                boolean valueChanged = optInValue != isChecked;

                // Progress and analytics run only for a real change, but updateAccount below is
                // called either way.
                if(valueChanged)
                {
                    showProgress();
                    if(isChecked)
                    {
                        mMutableAccount.setOptInByType(OptInChannelTypeCode.AUTO_CHECKIN, OptInValueTypeCode.TRUE);
                        FirebaseAnalyticsManager.getInstance(getBaseContext()).sendGAEvent(SettingsActivity.this, R.string.ga_auto_checkin_opt_in, ElrenoGACategory.PROFILE, 0);
                    }
                    else
                    {
                        mMutableAccount.setOptInByType(OptInChannelTypeCode.AUTO_CHECKIN, OptInValueTypeCode.FALSE);
                        FirebaseAnalyticsManager.getInstance(getBaseContext()).sendGAEvent(SettingsActivity.this, R.string.ga_auto_checkin_opt_out, ElrenoGACategory.PROFILE, 0);
                    }
                }
                AccountManager.getInstance(getBaseContext()).updateAccount(mMutableAccount);
            }
        }
    };

    /**
     * Autoplay is stored in local settings only; no account update is made and no progress is
     * shown.
     */
    private CompoundButton.OnCheckedChangeListener mAutoPlaySwitchChange = (compoundButton, b) -> {
        ElrenoSettings.getInstance(SettingsActivity.this).setAutoPlayOnMobile(b);
        if(b)
        {
            FirebaseAnalyticsManager.getInstance(SettingsActivity.this).sendFirebaseEvent(SettingsActivity.this.getString(R.string.ga_auto_play_opt_in), null);
        }
        else
        {
            FirebaseAnalyticsManager.getInstance(SettingsActivity.this).sendFirebaseEvent(SettingsActivity.this.getString(R.string.ga_auto_play_opt_out), null);

        }
    };

    private void initAutoPlaySetting()
    {
        final Switch autoPlay = findViewById(R.id.autoPlayVideoSwitch);
        // The stored value is set before the listener is attached, so seeding the switch writes
        // nothing back.
        autoPlay.setChecked(ElrenoSettings.getInstance(this).getAutoPlayOnMobile());
        autoPlay.setOnCheckedChangeListener(mAutoPlaySwitchChange);
    }

    // Helpers

    /***
     * Update the current subscriptions based on what the user has already subscribed to.
     */
    final void updateSubscribedTopics()
    {
        // Subscribed topics are requested by organization mnemonic and this device's stored push
        // registration id.
        RetrofitPushService pushService = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitPushService.class);
        Call<List<Subscription>> subscriptionCall = pushService.getSubscribedTopics(ElrenoConfig.organizationMnemonic(), ElrenoSettings.getInstance(this).getPushRegistrationId());
        subscriptionCall.enqueue(new Callback<List<Subscription>>()
        {
            @Override
            public void onResponse(Call<List<Subscription>> call, Response<List<Subscription>> response)
            {
                // A late response after finishing is ignored and leaves the counter unchanged.
                if(isFinishing())
                {
                    return;
                }

                if(response.isSuccessful())
                {
                    mSubscribed = new ArrayList<>(response.body());
                    // This is the other half of the shared counter; whichever fetch brings it to
                    // zero opens the dialog if a tap is waiting.
                    if(mPushCounter.decrementAndGet() <= 0 && mPushClicked)
                    {
                        showPushNotificationsDialog();
                    }
                }
                else
                {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<List<Subscription>> call, Throwable t)
            {
                ElrenoLogger.showGenericError(SettingsActivity.this, t);

                // A failed fetch still counts as finished, so a waiting tap is not stuck behind
                // it.
                if(mPushCounter.decrementAndGet() <= 0 && mPushClicked)
                {
                    showPushNotificationsDialog();
                }
            }
        });
    }


    protected void showPushNotificationsDialog()
    {
        // Hidden first because both the tap path and the fetch callbacks may have shown progress
        // before reaching here.
        hideProgress();
        // Null or empty covers a failed or unsuccessful available-topics fetch, and also an opt-in
        // that succeeds before that fetch has returned.
        if(mAvailableSubscriptions == null || mAvailableSubscriptions.isEmpty())
        {
            ElrenoLogger.showOopsError(this);
        }
        else
        {
            if(ElrenoConfig.hasMultisport())
            {
                showMultisportPushNotificationDialog();
            }
            else
            {
                PushSettingsDialog dialog = PushSettingsDialog.newInstance(this, mAvailableSubscriptions, mSubscribed);
                dialog.setOnPushSettingsUpdatedListener(updated -> {
                    showProgress();
                    // Both the current list and the user's chosen list are handed to the push
                    // manager, with progress shown until its callback runs.
                    NewPushManager.getInstance(SettingsActivity.this).updatePushSubscriptions(SettingsActivity.this, mSubscribed, updated,
                            new NewPushManager.UpdateSubscriptionsCallback()
                    {
                        @Override
                        public void onUpdateSuccess()
                        {
                            // Copied only on success, so the next dialog starts from the new
                            // selection; on failure mSubscribed keeps its earlier list.
                            mSubscribed = new ArrayList<>(updated);
                            SettingsActivity.this.hideProgress();
                        }

                        @Override
                        public void onUpdateFailure()
                        {
                            SettingsActivity.this.hideProgress();
                        }
                    });
                });

                // Show the dialog.
                dialog.show(getSupportFragmentManager(), "notification manager");
            }
        }
    }

    private void showMultisportPushNotificationDialog()
    {
        Intent intent = new Intent(this, MultisportPushSettingsActivity.class);
        // putParcelableArrayListExtra requires Subscription to be Parcelable; mSubscribed may be
        // null when push was opted out.
        intent.putParcelableArrayListExtra("availableSubs", mAvailableSubscriptions);
        intent.putParcelableArrayListExtra("currentSubs", mSubscribed);

        startActivity(intent);
    }

    /**
     * Show a success message.
     */
    @Override
    public void onPasswordChanged(boolean success)
    {
        // Shows the profile success message; the success argument is not read.
        ElrenoLogger.showSuccess(this, R.string.profile_update_success);
    }
}
