/*
 * Builds a debug screen that loads stored ElrenoSettings values into checkboxes, a radio group, a
 * spinner and text fields, and writes each toggle straight back through listeners. Host URL, auth
 * header and environment changes all go through updateHost, which saves the settings and, only
 * when something really changed, refreshes the shown host and key and offers to kill the app. The
 * cached core URL decides which environment the spinner shows, and the config's per-environment
 * URLs and headers map spinner picks back to settings. Changing the API version header or HTTP
 * logging also ends in the kill dialog. A test notification can be posted that opens a typed deep
 * link.
 */
package elreno.module.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;

import com.sportinginnovations.elreno.core.R;

import java.net.URL;
import java.util.Locale;

import elreno.ElrenoConfig;
import elreno.manager.AuthenticationManager;
import elreno.manager.NewPushManager;
import elreno.module.BaseModuleFragment;
import elreno.module.auth.PushGatekeeperActivity;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.setting.ElrenoSettings;
import elreno.util.NotificationUtil;
import elreno.util.ResourceUtil;
import elreno.util.ElrenoNavigator;

/**
 * The fragment is its own listener for both the auth key radio group and the environment spinner,
 * so those widgets call back into onCheckedChanged and onItemSelected here.
 */
public class DebugSettingsFragment extends BaseModuleFragment implements RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    boolean mSpinnerInitialized = false;
    private ElrenoSettings mSettings;

    private TextView mAppVersionLabel;
    private TextView mCoreHostIp;
    private CheckBox mIgnoreWifi;
    private CheckBox mIgnoreLocation;
    private CheckBox mIgnoreBroadcastTime;
    private RadioGroup mAuthKey;
    private RadioButton mDevKey;
    private RadioButton mProdKey;
    private Spinner mEnvironmentSelection;
    private CheckBox mShowFancam;
    private Button mDeepLinkButton;
    private EditText mApiVersion;
    private CheckBox mShowDebugMessages;
    private CheckBox mUseHttpLogging;
    private CheckBox mForceTapRefresh;

    /**
     * Stays null when the stored core URL matches none of the four configured environment URLs,
     * for example after a custom host was typed in.
     */
    private Environments mCurrentEnvironment;
    /**
     * Local copy of the stored core URL; updateHost compares new input against it and
     * onHostUpdated reloads it after every saved change.
     */
    private String mCurrentCoreUrl;

    private View.OnClickListener mCoreHostIpClicked = v -> changeCoreHost();


    @SuppressLint({"SetTextI18n", "CommitTransaction"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.main_debug_settings_fragment, container, false);

        mAppVersionLabel = fragmentView.findViewById(R.id.appVersionLabel);
        mCoreHostIp = fragmentView.findViewById(R.id.coreHostIp);
        mIgnoreWifi = fragmentView.findViewById(R.id.ignoreWifi);
        mIgnoreLocation = fragmentView.findViewById(R.id.ignoreLocation);
        mIgnoreBroadcastTime = fragmentView.findViewById(R.id.ignoreBroadcastTime);
        mAuthKey = fragmentView.findViewById(R.id.authKey);
        mDevKey = fragmentView.findViewById(R.id.devKey);
        mProdKey = fragmentView.findViewById(R.id.prodKey);
        mEnvironmentSelection = fragmentView.findViewById(R.id.environmentSelection);
        mShowFancam = fragmentView.findViewById(R.id.showFancam);
        mDeepLinkButton = fragmentView.findViewById(R.id.deepLinkCreator);
        mApiVersion = fragmentView.findViewById(R.id.apiVersionHeader);
        mShowDebugMessages = fragmentView.findViewById(R.id.showDebugMessages);
        mUseHttpLogging = fragmentView.findViewById(R.id.useHttpLogging);
        mForceTapRefresh = fragmentView.findViewById(R.id.alwaysShowTapRefresh);

        // The update button saves the typed text without checking it, while the reset button
        // restores the header from ElrenoConfig; both lead to the kill dialog.
        mCoreHostIp.setOnClickListener(mCoreHostIpClicked);
        ((Button) fragmentView.findViewById(R.id.apiVersionUpdateButton))
                .setOnClickListener(view -> DebugSettingsFragment.this.updateApiVersionHeader(mApiVersion.getText().toString()));
        ((Button) fragmentView.findViewById(R.id.apiVersionResetButton))
                .setOnClickListener(view -> DebugSettingsFragment.this.updateApiVersionHeader(ElrenoConfig.fan360ApiVersionHeader(getContext())));

        // Runs only after every view field above is bound, since it reads and wires all of them.
        afterViews();

        return fragmentView;
    }

    void afterViews() {
        // Every listener set below writes through this instance, so it must be assigned before any
        // of them can fire.
        mSettings = ElrenoSettings.getInstance(getContext());
        mCurrentCoreUrl = mSettings.getFan360CoreURL(getContext());

        try {
            // If the package lookup fails the exception is swallowed and the label keeps whatever
            // text the layout gave it.
            String versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            mAppVersionLabel.setText("Version: " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            /* no worries, we do not need to do anything */
        }
        mCoreHostIp.setText(mCurrentCoreUrl);
        mApiVersion.setText(mSettings.getFan360ApiVersionHeader(getContext()));

        // For these three flags the layout default is replaced only when a value was stored,
        // unlike the later checkboxes, which are always set from the getter.
        if (mSettings.containsSVMIgnoreWifi()) {
            mIgnoreWifi.setChecked(mSettings.getSVMIgnoreWifi());
        }
        mIgnoreWifi.setOnCheckedChangeListener((buttonView, isChecked) -> mSettings.setSVMIgnoreWifi(isChecked));

        if (mSettings.containsMediaIgnoreLocation()) {
            mIgnoreLocation.setChecked(mSettings.getMediaIgnoreLocation());
        }
        mIgnoreLocation.setOnCheckedChangeListener((buttonView, isChecked) -> mSettings.setMediaIgnoreLocation(isChecked));

        if (mSettings.containsMediaIgnoreBroadcastTime()) {
            mIgnoreBroadcastTime.setChecked(mSettings.getMediaIgnoreBroadcastTime());
        }
        mIgnoreBroadcastTime.setOnCheckedChangeListener((buttonView, isChecked) -> mSettings.setMediaIgnoreBroadcastTime(isChecked));

        // Must run before the selection below, because it fills mCurrentEnvironment from
        // mCurrentCoreUrl.
        updateCurrentEnvironment();
        mEnvironmentSelection.setAdapter(ArrayAdapter.createFromResource(getActivity(), R.array.environments, android.R.layout.simple_list_item_1));
        if (mCurrentEnvironment != null) {
            // The spinner position is the enum ordinal, so the right entry shows only when the
            // environments array lists its entries in the order DEV, QA, PREPROD, PRODUCTION.
            mEnvironmentSelection.setSelection(mCurrentEnvironment.ordinal(), false);
        } else {
            mEnvironmentSelection.setSelection(Integer.MIN_VALUE, false);
        }
        // The listener is attached after setSelection with animation off; a callback that reports
        // the already current environment is ignored in onItemSelected.
        mEnvironmentSelection.setOnItemSelectedListener(this);

        // Attached before updateAuthKeyUI, so its setChecked calls reach onCheckedChanged, but
        // updateHost then sees the same header already stored and changes nothing.
        mAuthKey.setOnCheckedChangeListener(this);
        updateAuthKeyUI();

        mShowFancam.setChecked(mSettings.getFancamForcedOn());
        mShowFancam.setOnCheckedChangeListener((buttonView, isChecked) -> mSettings.setForceFancam(isChecked));

        // Builds the dialog in code: a two-line URI field for the path and a checkbox that chooses
        // how the path becomes a redirect.
        mDeepLinkButton.setOnClickListener(view -> {
            LinearLayout dialogLayout = new LinearLayout(getActivity());
            dialogLayout.setOrientation(LinearLayout.VERTICAL);
            EditText deeplinkPath = new EditText(getActivity());
            deeplinkPath.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
            deeplinkPath.setMinLines(2);
            deeplinkPath.setHint("Type in the deep link path\n(ie eventDetails?args=values)");
            dialogLayout.addView(deeplinkPath);
            final CheckBox isExternal = new CheckBox(getActivity());
            isExternal.setText("Use internal link");
            dialogLayout.addView(isExternal);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(dialogLayout)
                    .setPositiveButton("OK!", (dialog, which) -> {
                        String deepLinkText = deeplinkPath.getText().toString();
                        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                        Intent deepLinkIntent = new Intent(getActivity(), PushGatekeeperActivity.class);
                        // With the box checked the path is joined to the authenticated scheme, so
                        // eventDetails?id=1 becomes that scheme followed by ://eventDetails?id=1;
                        // unchecked, ElrenoNavigator builds the link from the path.
                        deepLinkIntent.putExtra("deepLinkRedirect",
                                isExternal.isChecked() ? ElrenoConfig.getAuthenticatedDeepLinkScheme() + "://" + deepLinkText :
                                        ElrenoNavigator.getDeepLinkForPath(deepLinkText));
                        // The request code comes from System.nanoTime cut to an int, so each tap
                        // gets a different PendingIntent instead of FLAG_UPDATE_CURRENT rewriting
                        // the extras of the one before.
                        PendingIntent deepLinkPendingIntent = PendingIntent.getActivity(getActivity(),
                                Long.valueOf(System.nanoTime()).intValue(), deepLinkIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        String body = "click this message to go to " + deepLinkText;
                        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getActivity(), NotificationUtil.getDefaultChannelId(getContext()))
                                .setDefaults(Notification.DEFAULT_ALL)
                                .setSmallIcon(ResourceUtil.getGalleryIconFromStringValue(getContext(), "pointyflag"))
                                .setContentIntent(deepLinkPendingIntent)
                                .setContentTitle("Touch Me")
                                .setContentText(body)
                                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                                .setAutoCancel(true);
                        // The notification id is fixed, so a new test notification replaces any
                        // earlier one still shown.
                        notificationManager.notify(377, notificationBuilder.build());
                    })
                    .show();
        });

        mShowDebugMessages.setChecked(mSettings.getShowDebugMessages());
        mShowDebugMessages.setOnCheckedChangeListener((buttonView, isChecked) -> mSettings.setShowDebugMessages(isChecked));

        mUseHttpLogging.setChecked(mSettings.getUseHttpLogging());
        // Unlike the other checkboxes, this toggle also opens the kill dialog right after saving.
        mUseHttpLogging.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mSettings.setUseHttpLogging(isChecked);
            resetAppWithDialog();
        });

        mForceTapRefresh.setChecked(mSettings.getForceShowTapRefresh());
        mForceTapRefresh.setOnCheckedChangeListener((buttonView, isChecked) -> mSettings.setForceShowTapRefresh(isChecked));
    }

    /**
     * Compares each environment's configured URL with the cached core URL by exact string match;
     * the first match wins and nothing matching leaves the field null.
     */
    private void updateCurrentEnvironment() {
        mCurrentEnvironment = null;
        for (Environments environment : Environments.values()) {
            String url = getCoreUrlForEnvironment(environment);
            if (url != null && url.equals(mCurrentCoreUrl)) {
                mCurrentEnvironment = environment;
                return;
            }
        }
    }

    /**
     * Maps each environment to its core URL from ElrenoConfig; the default branch returns null.
     */
    private String getCoreUrlForEnvironment(Environments environment) {
        switch (environment) {
            case QA:
                return ElrenoConfig.fan360QACoreUrl(getContext());
            case DEV:
                return ElrenoConfig.fan360DevCoreUrl(getContext());
            case PREPROD:
                return ElrenoConfig.fan360PreprodCoreUrl(getContext());
            case PRODUCTION:
                return ElrenoConfig.fan360ProdCoreUrl(getContext());
            default:
                return null;
        }
    }

    /**
     * QA and DEV share the dev header, and PREPROD and PRODUCTION share the prod header, so
     * switching between two environments in one pair changes only the host.
     */
    private String getAuthenticationHeaderForEnvironment(Environments environment) {
        switch (environment) {
            case QA:
            case DEV:
                return ElrenoConfig.fan360DevAuthenticationHeader();
            case PREPROD:
            case PRODUCTION:
                return ElrenoConfig.fan360ProdAuthenticationHeader();
            default:
                return null;
        }
    }

    @SuppressLint("InflateParams")
    private void changeCoreHost() {
        EditText newHostView = (EditText) getActivity().getLayoutInflater().inflate(R.layout.profile_edit_text, null, false);
        newHostView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        newHostView.setText("http://");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder
                .setTitle("Enter New Core Host")
                .setView(newHostView)
                .setNegativeButton(R.string.dialog_negative_cancel, null)
                .setPositiveButton(R.string.dialog_positive_ok, (dialog, which) -> {
                    String newHost = newHostView.getText().toString();
                    // The header argument is null, so only the host can change from this dialog.
                    updateHost(newHost, null);
                });

        Dialog dialog = builder.create();
        // Touching outside does not dismiss the dialog, and the keyboard is asked to show as soon
        // as it opens.
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }

    /**
     * A null or empty host and a null or empty header are each skipped, so callers pass null for
     * the part they do not want to change.
     */
    private void updateHost(String newHost, String newAuthHeader) {
        boolean updated = false;
        // The stored core URL always ends in a slash, so typing the same host without one counts
        // as a change and is written back as the same value.
        if (!TextUtils.isEmpty(newHost) && newHost.compareTo(mCurrentCoreUrl) != 0) {
            String coreHost = newHost;
            if (newHost.endsWith("/")) {
                newHost += "api";
            } else {
                newHost += "/api";
            }
            // new URL throws on input it cannot parse, such as a string with no known protocol;
            // the catch shows an error and neither setting is written.
            try {
                String fan360URl = new URL(coreHost).toString();
                if (!fan360URl.endsWith("/")) {
                    fan360URl += "/";
                }
                String contentURl = new URL(newHost).toString();
                if (!contentURl.endsWith("/")) {
                    contentURl += "/";
                }
                // Core and content URLs are written together only after both parsed, so they never
                // point at different hosts.
                mSettings.setFan360CoreURL(fan360URl);
                mSettings.setFan360ContentURL(contentURl);
                updated = true;
            } catch (Exception e) {
                ElrenoLogger.showPrettyError(getApplicationContext(), "Host URL " + coreHost + " is not valid");
            }

        }
        // The header is saved only when it differs from the stored one, which is what stops the
        // radio button updates from looping.
        if (!TextUtils.isEmpty(newAuthHeader) && newAuthHeader.compareTo(mSettings.getFan360CoreAuthHeader()) != 0) {
            mSettings.setFan360CoreAuthHeader(newAuthHeader);
            updated = true;
        }
        // A host and header changed in one call, as from the spinner, lead to a single refresh and
        // a single kill dialog.
        if (updated) {
            onHostUpdated();
        }
    }

    /**
     * Reloads the core URL from settings rather than using the input, so the label shows the
     * normalised form with its trailing slash.
     */
    private void onHostUpdated() {
        mCurrentCoreUrl = mSettings.getFan360CoreURL(getContext());
        mCoreHostIp.setText(mCurrentCoreUrl);
        updateAuthKeyUI();
        ElrenoLogger.showSuccess(getActivity(), "Host URL updated.");
        resetAppWithDialog();
    }

    /**
     * The app exits only if the user presses OK; dismissing the dialog keeps the already saved
     * settings with the app still running.
     */
    private void resetAppWithDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Confirm")
                .setMessage("Your app will be killed to ensure data reset.")
                .setPositiveButton(R.string.dialog_positive_ok, (dialog, which) -> {
                    AuthenticationManager authenticationManager = AuthenticationManager.getInstance(getContext());
                    // With no signed-in user there is nothing to clear, so the process exits at
                    // once.
                    if (!authenticationManager.isAuthenticated()) {
                        System.runFinalization();
                        System.exit(0);
                        return;
                    }
                    authenticationManager.unauthenticate(getContext());
                    if (ElrenoConfig.hasPush()) {
                        NewPushManager.getInstance(getContext()).registerId(getContext(), "");
                    }
                    // After sign-out and the push registerId call with an empty string, the exit
                    // waits 1000 ms on a Handler bound to the current thread's looper instead of
                    // running at once.
                    new Handler().postDelayed(() -> {
                        System.runFinalization();
                        System.exit(0);
                    }, 1000);

                });

        builder.create().show();
    }

    /**
     * A header matching neither configured key leaves both radio buttons as they were.
     */
    private void updateAuthKeyUI() {
        String currentAuthHeader = mSettings.getFan360CoreAuthHeader();
        if (currentAuthHeader.equals(ElrenoConfig.fan360DevAuthenticationHeader())) {
            mDevKey.setChecked(true);
        } else if (currentAuthHeader.equals(ElrenoConfig.fan360ProdAuthenticationHeader())) {
            mProdKey.setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int buttonId) {
        // Any button other than the two known ids gives a null header, which updateHost ignores.
        updateHost(null, buttonId == R.id.devKey ? ElrenoConfig.fan360DevAuthenticationHeader()
                : buttonId == R.id.prodKey ? ElrenoConfig.fan360ProdAuthenticationHeader() : null);
    }

    /**
     * Upper-cases with Locale.US and turns dashes and spaces into underscores before the enum
     * lookup, so Production gives PRODUCTION, while Pre Prod gives PRE_PROD, which matches no
     * constant and returns null.
     */
    private Environments getEnvironmentForString(String key) {
        key = key.toUpperCase(Locale.US).replace('-', '_').replace(' ', '_');
        try {
            return Environments.valueOf(key);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    /**
     * The cached Retrofit service is cleared so the new header is used by services built after
     * this, and the kill dialog follows.
     */
    private void updateApiVersionHeader(String apiVersionHeader) {
        mSettings.setFan360ApiVersionHeader(apiVersionHeader);
        RetrofitFan360ServiceProvider.clearCache();
        resetAppWithDialog();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinner entries are the strings from the environments array, mapped back to the enum by
        // name rather than by position.
        String key = (String) parent.getItemAtPosition(position);
        Environments environment = getEnvironmentForString(key);
        if (environment == null) {
            ElrenoLogger.showPrettyError(getApplicationContext(), "Environment with key " + key + " is not set up properly");
        } else if (environment != mCurrentEnvironment) {
            updateHost(getCoreUrlForEnvironment(environment), getAuthenticationHeaderForEnvironment(environment));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // nothing...
    }

    /**
     * Constant order matters: ordinals are used as spinner positions in afterViews.
     */
    private enum Environments {
        DEV, QA, PREPROD, PRODUCTION
    }

}
