/*
 * Shows a working clone of the signed-in account in editable fields and saves each field to
 * AccountManager when that field loses focus or a choice is made. Each focus listener compares the
 * input against the clone, builds or edits the matching email, phone or address object, logs an
 * analytics event and calls AccountManager. The shared success callback re-clones AccountManager's
 * account and redraws every field, so the screen follows the stored account. The gender list is
 * fetched once when the view is created; a tap that comes before it arrives is remembered and
 * replayed. onResume registers the listener and takes the clone, and onPause unregisters and
 * clears focus.
 */
package elreno.module.profile;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.account.Account;
import com.sportinginnovations.elreno.fan360.common.Address;
import com.sportinginnovations.elreno.fan360.common.Email;
import com.sportinginnovations.elreno.fan360.common.Phone;
import com.sportinginnovations.elreno.fan360.common.ReferenceSet;
import com.sportinginnovations.elreno.fan360.common.ReferenceTerm;
import com.sportinginnovations.elreno.fan360.domain.CloneableObject;
import com.sportinginnovations.elreno.fan360.enums.AddressTypeCode;
import com.sportinginnovations.elreno.fan360.enums.EmailStatusTypeCode;
import com.sportinginnovations.elreno.fan360.enums.EmailTypeCode;
import com.sportinginnovations.elreno.fan360.enums.PhoneTypeCode;

import java.util.List;
import java.util.concurrent.Callable;

import elreno.domain.ElrenoGACategory;
import elreno.manager.AccountManager;
import elreno.manager.FirebaseAnalyticsManager;
import elreno.manager.ProfileUpdateType;
import elreno.module.BaseModuleFragment;
import elreno.module.main.ElrenoLogger;
import elreno.module.profile.dialog.PostalCodeInfoDialog;
import elreno.module.profile.dialog.ProfileEmailAuthDialogFragment;
import elreno.module.profile.dialog.ProfileEmailChangeDialogFragment;
import elreno.service.retrofit.RetrofitReferenceService;
import elreno.service.retrofit.callback.ElrenoCallback;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.util.CallableInvoker;
import elreno.util.LocalizedStringUtil;
import elreno.util.ProfileValidater;
import elreno.view.DrawableOnTouchListener;

/**
 * Acts as listener for three sources: the email-change dialog's result, focus changes on the two
 * name fields, and profile update results reported by AccountManager.
 */
public class ProfileFragment
        extends BaseModuleFragment
        implements ProfileEmailChangeDialogFragment.OnProfileEmailChangedListener, View.OnFocusChangeListener, OnProfileUpdatedListener
{

    private EditText mProfileFirstName;
    private EditText mProfileLastName;
    private EditText mProfilePostalCode;
    private EditText mProfileMobileNumber;
    private EditText mProfileEmail;
    private TextView mProfileGender;
    private View mProfileEmailFocusBox;
    private View mProfileGenderFocusBox;

    /**
     * Working copy edited in place before being sent; it stays null if onResume finds no account,
     * and each success callback replaces it with a fresh clone.
     */
    private Account mMutableAccount;

    /**
     * Built on first use and then reused for later email taps.
     */
    private ProfileEmailAuthDialogFragment emailChangeAuthDialog;

    /**
     * True while a gender tap is waiting for the gender set; cleared when the set arrives or the
     * fetch fails.
     */
    private boolean mPendingGenderShow;
    /**
     * First set of the fetch response, null until it arrives; profileGenderClicked uses null to
     * decide between showing the picker and waiting.
     */
    private ReferenceSet mGenderSet;

    /**
     * Text of a name field when it gained focus, compared on blur so unchanged values are not
     * saved; reset to null after each blur.
     */
    private String mPreviousValue;

    /**
     * Shared by phone and address updates, by profile update success and by the email dialog
     * result, so all of them leave the screen in the same state.
     */
    Callable<Boolean> defaultSuccessCallback = new Callable<Boolean>() {
        @Override
        public Boolean call() throws Exception {
            // We get a clone of the latest account just because this is one way to ensure
            // at the very least we're in sync with any other listener of profile updates relying on
            // AcctMgr.
            mMutableAccount = AccountManager.getInstance(getContext()).getAccount().clone();

            // Redrawing after the clone also replaces any text typed into other fields that was
            // not saved yet.
            ElrenoLogger.showSuccess(getApplicationContext(), R.string.profile_update_success);
            updateViews();
            hideProgress();

            return true;
        }
    };

    /**
     * The clone is not rolled back, so a name already written into mMutableAccount stays there
     * until the next success callback or onResume replaces the copy.
     */
    Callable<Boolean> defaultFailureCallback = () -> {
        hideProgress();
        ElrenoLogger.showOopsError(getApplicationContext());
        return true;
    };

    /**
     * Attached only while the account has no Fan360, and acts only on blur; with Fan360 the field
     * opens the auth dialog instead.
     */
    private View.OnFocusChangeListener mEmailFocusChanged = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus && !mMutableAccount.hasFan360()) {

                Email preferredEmail = mMutableAccount.getPreferredEmail();

                // Get the user input.
                String email = mProfileEmail.getText().toString();

                // Existing preferred email found with the same value, no need to create a
                // new one.
                if (preferredEmail != null && email.equals(preferredEmail.email)) {
                    // Leaving the field without a change sends nothing.
                    return;
                }

                // Client-side validation check. If the value is bad don't bother trying to send
                // it to the server.
                if (!ProfileValidater.isValidEmail(email)) {
                    // The invalid text stays in the field and nothing is stored in the clone.
                    ElrenoLogger.showPrettyError(getApplicationContext(), R.string.sign_in_email_invalid_email_format);
                    return;
                }

                // Client-side validation passed, so try to save the changes to the server.
                Email mutableEmail = new Email();
                // A new email is always personal, preferred and unverified, whatever type or
                // status the old preferred email had.
                mutableEmail.type = new ReferenceTerm<>(EmailTypeCode.PERSONAL);
                mutableEmail.preferred = true;
                mutableEmail.email = email;
                mutableEmail.status = new ReferenceTerm<>(EmailStatusTypeCode.UNVERIFIED);

                FirebaseAnalyticsManager.getInstance(getContext()).sendGAEvent(getContext(),
                        R.string.ga_update_profile, ElrenoGACategory.PROFILE, R.string.profile_field_email);
                // No callbacks are passed here, unlike phone and address, so this path shows no
                // progress or toast of its own.
                AccountManager.getInstance(getContext()).updateEmail(mutableEmail);
            }
        }
    };

    private View.OnFocusChangeListener mPhoneFocusChanged = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                // Runs only on blur; the input is trimmed, so "  " counts as empty.
                FirebaseAnalyticsManager firebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance(getContext());

                AccountManager accountManager = AccountManager.getInstance(getContext());
                Phone phone = mMutableAccount.getMobilePhone();

                String mobileNumber = mProfileMobileNumber.getText().toString().trim();

                // If there isn't a phone, but they typed in a number create it.
                // If there is a phone, and the input doesn't match the current phone, update
                // the phone's number.
                if (phone == null) {
                    // No phone and no input means there is nothing to create or delete.
                    if (TextUtils.isEmpty(mobileNumber)) {
                        return;
                    }

                    // A new phone is always a preferred cell phone; its number is filled in below.
                    phone = new Phone();
                    phone.type = new ReferenceTerm<>(PhoneTypeCode.CELL);
                    phone.preferred = true;

                    if (TextUtils.isEmpty(mProfileMobileNumber.getText().toString())) {
                        return;
                    }
                }

                // Empty numbers are considered invalid, so they need to delete it from the
                // server.
                if (TextUtils.isEmpty(mobileNumber)) {
                    // An emptied field with an existing phone deletes that phone instead of saving
                    // an empty number.
                    firebaseAnalyticsManager.sendGAEvent(getContext(), R.string.ga_update_profile, ElrenoGACategory.PROFILE, R.string.profile_field_phone);
                    accountManager.removePhone(phone, defaultSuccessCallback, defaultFailureCallback);
                    return;
                }
                else {
                    // The comparison uses the text as shown, including separators added by the
                    // formatting watcher, so the same digits with different formatting still count
                    // as a change.
                    if (mobileNumber.equals(phone.number)) {
                        return;
                    }
                    // The number is written into the phone object before the server call.
                    phone.number = mobileNumber;
                }

                // Save the changes to the server.
                firebaseAnalyticsManager.sendGAEvent(getContext(), R.string.ga_update_profile, ElrenoGACategory.PROFILE, R.string.profile_field_phone);
                // On success the clone and fields are refreshed; on failure only the error is
                // shown.
                accountManager.updatePhone(phone, defaultSuccessCallback, defaultFailureCallback);
            }
        }
    };

    private View.OnFocusChangeListener mAddressFocusChanged = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Unlike the phone listener there is no removal: with an existing address whose code
            // is "12345", an emptied field sets the code to "" and sends an update.
            if (!hasFocus) {
                Address address = mMutableAccount.getPreferredAddress();

                String postalCode = mProfilePostalCode.getText().toString().trim();

                // If there isn't an address, but they typed in a postal code create it.
                // If there is an address, and the input doesn't match the current address, update
                // the address' code.
                if (address == null) {
                    // No address and no input means nothing to save.
                    if (TextUtils.isEmpty(postalCode)) {
                        return;
                    }

                    // A new address is always a preferred home address.
                    address = new Address();
                    address.type = new ReferenceTerm<>(AddressTypeCode.HOME);
                    address.preferred = true;
                }
                // An existing address with a null code fails this check for any input, so any
                // typed code is saved.
                if (postalCode.equals(address.postalCode)) {
                    return;
                }

                address.postalCode = postalCode;

                // Save the changes to the server.
                FirebaseAnalyticsManager.getInstance(getContext()).sendGAEvent(getContext(),
                        R.string.ga_update_profile, ElrenoGACategory.PROFILE, R.string.profile_field_postal_code);
                AccountManager.getInstance(getContext()).updateAddress(address, defaultSuccessCallback, defaultFailureCallback);
            }
        }
    };

    private View.OnClickListener mEmailClickedListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Moving focus to the box first makes whichever field was being edited lose focus and
            // save before the dialog opens.
            mProfileEmailFocusBox.requestFocus();
            showEmailChangeAuthDialog();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout and view IDs must match the fields bound below.
        View rootView = inflater.inflate(R.layout.new_profile_fragment, container, false);

        // Initialize our views.
        mProfileFirstName = rootView.findViewById(R.id.profileFirstName);
        mProfileLastName = rootView.findViewById(R.id.profileLastName);
        mProfilePostalCode = rootView.findViewById(R.id.profilePostalCode);
        mProfileMobileNumber = rootView.findViewById(R.id.profileMobileNumber);
        mProfileEmail = rootView.findViewById(R.id.profileEmail);
        mProfileGender = rootView.findViewById(R.id.profileGender);
        mProfileEmailFocusBox = rootView.findViewById(R.id.profileEmailFocusBox);
        mProfileGenderFocusBox = rootView.findViewById(R.id.profileGenderFocusBox);

        // Gender is chosen from a dialog, not typed, so only clicks are handled.
        mProfileGender.setOnClickListener(view -> profileGenderClicked(view));

        // Runs after all fields are bound, because afterViews uses every one of them.
        afterViews();

        return rootView;
    }

    /**
     * Wires keyboard actions, focus and touch listeners, then starts the asynchronous gender
     * fetch.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void afterViews() {
        // The Done action has no custom label, so the keyboard shows its default one.
        mProfileLastName.setImeActionLabel(null, EditorInfo.IME_ACTION_DONE);

        mProfileLastName.setOnEditorActionListener((textView, i, keyEvent) -> {
            // The mask keeps only the action part, so extra flags in the value do not stop the
            // match.
            if ((i & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE) {
                // Moving focus off the last name makes it lose focus, which runs the save in
                // onFocusChange.
                mProfileEmailFocusBox.requestFocus();
                hideKeyboard();
                return true;
            }

            return false;
        });

        mProfilePostalCode.setImeActionLabel(null, EditorInfo.IME_ACTION_DONE);

        mProfilePostalCode.setOnEditorActionListener((textView, i, keyEvent) -> {
            if ((i & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE) {
                // Likewise, moving focus off the postal code runs mAddressFocusChanged and saves
                // the code.
                mProfileGenderFocusBox.requestFocus();
                hideKeyboard();
                return true;
            }

            return false;
        });

        // Both name fields share the fragment's own onFocusChange, which tells them apart by view
        // ID.
        mProfileFirstName.setOnFocusChangeListener(this);
        mProfileLastName.setOnFocusChangeListener(this);
        mProfileMobileNumber.setOnFocusChangeListener(mPhoneFocusChanged);
        mProfilePostalCode.setOnFocusChangeListener(mAddressFocusChanged);
        mProfileMobileNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        // Only a touch on the right-hand drawable opens the info dialog; returning true consumes
        // that touch.
        mProfilePostalCode.setOnTouchListener(new DrawableOnTouchListener(mProfilePostalCode, DrawableOnTouchListener.Direction.RIGHT) {
            @Override
            public boolean onDrawableTouch(MotionEvent event) {
                PostalCodeInfoDialog dialog = new PostalCodeInfoDialog();
                dialog.show(getChildFragmentManager(), "postalDialog");
                return true;
            }
        });

        // The three string resources select the gender set; the response handler may run after the
        // fragment is gone.
        RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitReferenceService.class)
                .getReferenceSet(
                        getString(R.string.reference_set_default_topology),
                        getString(R.string.reference_set_global_topography),
                        getString(R.string.reference_set_gender_key)
                ).enqueue(ElrenoCallback.ofList(ReferenceSet.class)
                        .onSuccess((call, response) -> updateProfileGenderSet(response.body()))
                        .onFailure((call, e) -> {
                            // If a tap was waiting, its spinner is hidden and the pending flag
                            // cleared before the error shows.
                            if (mPendingGenderShow) {
                                mPendingGenderShow = false;
                                hideProgress();
                            }
                            ElrenoLogger.showPrettyError(getActivity(), e, R.string.profile_gender_error);
                        })
        );
    }

    /**
     * Expects the response list to hold at least one set and keeps only the first.
     */
    private void updateProfileGenderSet(List<ReferenceSet> data) {
        // The fragment may no longer be valid by the time the set arrives.
        if (!isValid())
        {
            return;
        }

        mGenderSet = data.get(0);

        // Usually we got here because the user clicked on the gender button while we hadn't loaded
        // the set. Now that we've loaded the set we need to emulate another button click.
        if (mPendingGenderShow)
        {
            // The spinner is hidden before the replayed click, which now sees a loaded set and
            // opens the picker at once.
            hideProgress();
            mProfileGender.performClick();
            mPendingGenderShow = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        AccountManager accountManager = AccountManager.getInstance(getContext());
        // Registered before the null check, so it stays registered even when no account exists;
        // onPause removes it.
        accountManager.addListener(this);

        // Obtain a mutable copy of the original profile that we may or may not change.
        CloneableObject acct = accountManager.getAccount();

        // Without an account there is nothing to show, so bail.
        if (acct == null) {
            return;
        }

        // Editing a clone keeps unsaved changes out of AccountManager's account until an update is
        // sent.
        mMutableAccount = (Account) acct.clone();
        updateViews();

        // We are allowed to edit the email field if there's no FAN360 in the account. Otherwise
        // a click opens the email change auth dialog.
        if (!mMutableAccount.hasFan360()) {
            mProfileEmail.setOnFocusChangeListener(mEmailFocusChanged);
            mProfileEmail.setOnClickListener(null);
            mProfileEmail.setFocusableInTouchMode(true);
        }
        else {
            mProfileEmail.setOnFocusChangeListener(null);
            mProfileEmail.setOnClickListener(mEmailClickedListener);
            mProfileEmail.setFocusable(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        AccountManager.getInstance(getContext()).removeListener(this);

        // Clearing focus triggers the blur listeners, so an edit in progress is saved before the
        // screen goes away.
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            getActivity().getCurrentFocus().clearFocus();
        }

        hideProgress();
    }

    /**
     * Postal code, gender and phone are set only when present; otherwise the field keeps whatever
     * text it already shows.
     */
    private void updateViews() {
        if (mMutableAccount == null) {
            return;
        }

        mProfileFirstName.setText(mMutableAccount.givenName);
        mProfileLastName.setText(mMutableAccount.surname);
        mProfileEmail.setText(mMutableAccount.getVisibleEmail());

        // An address isn't guaranteed, so check for one first.
        if (mMutableAccount.hasPreferredAddress()) {
            mProfilePostalCode.setText(mMutableAccount.getPreferredAddress().postalCode);
        }

        if (mMutableAccount.hasGender()) {
            mProfileGender.setText(LocalizedStringUtil.getString(getContext(), mMutableAccount.gender.displays));
        }

        if (mMutableAccount.hasMobilePhone()) {
            mProfileMobileNumber.setText(mMutableAccount.getMobilePhone().number);
        }
    }

    /**
     * Redraws first, then sends the whole clone with no callbacks, so results arrive only through
     * the update listener methods below.
     */
    private void updateAccount() {
        updateViews();
        AccountManager.getInstance(getContext()).updateAccount(mMutableAccount);
    }

    /**
     * Focus moves to the box first so any name or code being edited saves before the picker opens.
     */
    private void profileGenderClicked(View view) {
        mProfileGenderFocusBox.requestFocus();

        // If the gender set hasn't loaded yet, show the picker once it arrives.
        if (mGenderSet == null) {
            // Repeated taps while waiting do not stack spinners; only the first sets the flag.
            if (!mPendingGenderShow) {
                mPendingGenderShow = true;
                showProgress();
            }
            return;
        }

        // -1 leaves no item preselected when the account has no gender or its key is not in the
        // set.
        int selectedIndex = -1;
        if (mMutableAccount.hasGender()) {
            String key = mMutableAccount.gender.key;

            // Find the selected item if it exists.
            for (ReferenceTerm term : mGenderSet.refTerms) {
                // For example, with keys A, B, C and account key B the loop stops with
                // selectedIndex 1; the cast assumes each term key is a String.
                if (((String) term.key).equals(key)) {
                    selectedIndex = mGenderSet.refTerms.indexOf(term);
                }
            }
        }

        // Labels follow the order of refTerms, so the index of a choice maps straight back to its
        // term.
        CharSequence[] names = new CharSequence[mGenderSet.refTerms.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = LocalizedStringUtil.getString(getContext(), mGenderSet.refTerms.get(i).displays);
        }

        AlertDialog.Builder alert = new AlertDialog.Builder(getContext())
            .setTitle(R.string.profile_edit_title_select_gender)
            .setNegativeButton(R.string.dialog_negative_cancel, null)
            .setPositiveButton(R.string.dialog_positive_remove, (dialogInterface, i) -> {
                // The "remove" button clears the gender only if one exists; otherwise it just
                // closes the dialog.
                if (mMutableAccount.hasGender()) {
                    mMutableAccount.gender = null;
                    mProfileGender.setText(null);
                    FirebaseAnalyticsManager.getInstance(getContext()).sendGAEvent(getContext(),
                            R.string.ga_update_profile, ElrenoGACategory.PROFILE, R.string.profile_field_gender);
                    updateAccount();
                }
                dialogInterface.dismiss();
            })
            .setSingleChoiceItems(names, selectedIndex, (dialogInterface, i) -> {
                ReferenceTerm term = mGenderSet.refTerms.get(i);

                // Update the profile.
                if (!mMutableAccount.hasGender() || !mMutableAccount.gender.key.equals(term.key)) {
                    mMutableAccount.gender = term;
                    mProfileGender.setText(LocalizedStringUtil.getString(getContext(), term.displays));
                    FirebaseAnalyticsManager.getInstance(getContext()).sendGAEvent(getContext(),
                            R.string.ga_update_profile, ElrenoGACategory.PROFILE, R.string.profile_field_gender);
                    updateAccount();
                }

                dialogInterface.dismiss();
            });

        Dialog dialog = alert.create();
        // Taps outside do not close it, so it ends only through a button or a choice.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }

    @Override
    public void onProfileEmailChanged(String newEmail) {
        // The auth dialog just told us the email has changed, so we simply updated our display
        // of the email.
        mProfileEmail.setText(newEmail);

        // Go ahead and fake out a success.
        CallableInvoker.invoke(defaultSuccessCallback);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only the two name fields use this listener, so other views are ignored.
        if (!(view instanceof EditText)) {
            return;
        }

        if (hasFocus) {
            // Save the previous value, so that it can be compared later and only updated if changed
            mPreviousValue = ((EditText) view).getText().toString();
        }
        else {
            String newValue = ((EditText) view).getText().toString();

            // For example, gaining focus on "Ann" and leaving with "Ann" saves nothing, while
            // "Anne" saves.
            if (!newValue.equals(mPreviousValue)) {
                int viewId = view.getId();
                if (viewId == R.id.profileFirstName) {
                    // An emptied name is refused: the error shows, the clone keeps the old name
                    // and the field keeps the empty text.
                    if (TextUtils.isEmpty(newValue)) {
                        mPreviousValue = null;
                        ElrenoLogger.showPrettyError(getApplicationContext(), R.string.profile_first_name_invalid);
                        return;
                    }
                    mMutableAccount.givenName = newValue;
                    FirebaseAnalyticsManager.getInstance(getContext()).sendGAEvent(getContext(),
                            R.string.ga_update_profile, ElrenoGACategory.PROFILE, R.string.profile_field_first_name);
                }
                else if (viewId == R.id.profileLastName) {
                    if (TextUtils.isEmpty(newValue)) {
                        mPreviousValue = null;
                        ElrenoLogger.showPrettyError(getApplicationContext(), R.string.profile_last_name_invalid);
                        return;
                    }
                    mMutableAccount.surname = newValue;
                    FirebaseAnalyticsManager.getInstance(getContext()).sendGAEvent(getContext(),
                            R.string.ga_update_profile, ElrenoGACategory.PROFILE, R.string.profile_field_last_name);
                }
                else {
                    // Any other EditText that reaches here returns early and is not saved.
                    return;
                }

                updateAccount();
            }

            // Cleared so the next focus gain records a fresh starting value.
            mPreviousValue = null;
        }
    }

    private void showEmailChangeAuthDialog() {
        if (emailChangeAuthDialog == null) {
            emailChangeAuthDialog = ProfileEmailAuthDialogFragment.newInstance();
        }

        // The listener is set again on each show, including on a reused dialog.
        emailChangeAuthDialog.setOnProfileEmailChangedListener(this);
        emailChangeAuthDialog.show(getChildFragmentManager(), "emailAuthDialog");
    }

    //region Implement OnProfileUpdatedListener
    @Override
    public void onProfileUpdateSucceeded(Account updatedAccount) {
        // Any successful update reported by AccountManager re-clones and redraws, even one this
        // screen did not start.
        CallableInvoker.invoke(defaultSuccessCallback);
    }

    @Override
    public void onProfileUpdateFailed(ProfileUpdateType updateType, Throwable throwable) {
        // The generic error shows first, then the exception detail through the debug message.
        CallableInvoker.invoke(defaultFailureCallback);
        ElrenoLogger.showDebugMessage(getActivity(), throwable);
    }
    //endregion
}
