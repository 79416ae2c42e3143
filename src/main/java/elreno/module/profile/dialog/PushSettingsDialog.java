/*
 * Dialog fragment that lets the user pick push subscriptions from a multi-choice list and hands
 * the chosen ones to a listener on Save. newInstance sets the available subscriptions before the
 * current ones, because the checked flags are computed against the sorted available list. When
 * there is at least one subscription and the app is multisport, onCreateDialog adds an "All" row
 * at the top, shifting every other row and check flag by one. The list view and Save button exist
 * only after the dialog is shown, so the show listener captures them. Each toggle then rebuilds
 * mCurrentSubscriptions from the list's checked positions.
 */
package elreno.module.profile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.common.ReferenceTerm;
import com.sportinginnovations.elreno.fan360.push.Subscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import elreno.ElrenoConfig;
import elreno.util.LocalizedStringUtil;
import elreno.view.dialog.BaseElrenoDialogFragment;

/**
 * Dialog for choosing push subscriptions.
 */
public class PushSettingsDialog extends BaseElrenoDialogFragment {
    /**
     * One flag per row; once the All row is added, index 0 belongs to it.
     */
    private boolean[] mSubscriptionsChecked;
    private boolean mShowAllOption;
    private ListView mList;
    private Button mButtonPositive;
    private CharSequence[] mSubscriptionNames;
    private List<Subscription> mSubscriptions;
    /**
     * The selection Save passes on. It starts as a copy of the list passed in and is replaced on
     * every toggle.
     */
    private List<Subscription> mCurrentSubscriptions;
    private OnPushSettingsUpdatedListener mListener;
    /**
     * Ascending by ordinality, so row order follows ordinality and not the order the subscriptions
     * were passed in.
     */
    private Comparator<Subscription> mSortSubscriptions = (lhs, rhs) -> lhs.ordinality - rhs.ordinality;
    private static final String ALL_TAG = "All Tag";
    private String mTitle;

    public static PushSettingsDialog newInstance(Context applicationContext,
                                                 List<Subscription> availableSubscriptions, List<Subscription> currentSubscriptions) {
        return newInstance(applicationContext,
                availableSubscriptions,
                currentSubscriptions,
                LocalizedStringUtil.getStringResource(applicationContext, R.string.push_dialog_title));
    }

    public static PushSettingsDialog newInstance(Context applicationContext,
                                                 List<Subscription> availableSubscriptions, List<Subscription> currentSubscriptions, String title) {
        PushSettingsDialog dialog = new PushSettingsDialog();

        // The order matters: setCurrentSubscriptions sizes its flags from mSubscriptions, so
        // calling it first would leave the flag array null.
        dialog.setAvailableSubscriptions(applicationContext, availableSubscriptions);
        dialog.setCurrentSubscriptions(currentSubscriptions);
        dialog.setTitle(title);

        return dialog;
    }

    private void setTitle(String title) {
        mTitle = title;
    }

    public void setOnPushSettingsUpdatedListener(OnPushSettingsUpdatedListener listener) {
        mListener = listener;
    }

    private void setCurrentSubscriptions(List<Subscription> currentSubscriptions) {
        // A null list counts as empty, and copying keeps later changes to the caller's list out of
        // the dialog.
        mCurrentSubscriptions = new ArrayList<>();

        if (null != currentSubscriptions) {
            mCurrentSubscriptions.addAll(currentSubscriptions);
        }

        boolean[] subscriptionsChecked = null;

        if (null != mSubscriptions) {
            // Every flag starts false, and it stays false when the current list is empty.
            subscriptionsChecked = new boolean[mSubscriptions.size()];
        }

        // Flags are set by equals against the current list. With available A,B,C and current [C],
        // the flags become false,false,true.
        if (null != mSubscriptions && !mSubscriptions.isEmpty() &&
                mCurrentSubscriptions != null && !mCurrentSubscriptions.isEmpty()) {
            for (int index = 0; index < mSubscriptions.size(); index++) {
                final Subscription subscription = mSubscriptions.get(index);

                boolean containsSlot = false;

                for (Subscription current : mCurrentSubscriptions) {
                    // containsSlot is overwritten on each pass, so only the break on the first
                    // match keeps it true.
                    containsSlot = subscription.equals(current);

                    if (containsSlot) {
                        break;
                    }
                }

                subscriptionsChecked[index] = containsSlot;
            }
        }

        mSubscriptionsChecked = subscriptionsChecked;
    }

    private void setAvailableSubscriptions(Context applicationContext, List<Subscription> availableSubscriptions) {
        mSubscriptions = new ArrayList<>();

        if (null != availableSubscriptions) {
            mSubscriptions.addAll(availableSubscriptions);
        }

        // Sorting before building the names keeps names, flags and row positions aligned by the
        // same index.
        Collections.sort(mSubscriptions, mSortSubscriptions);

        int options = mSubscriptions.size();

        // The All row needs at least one subscription and a multisport configuration.
        if (mSubscriptions.size() > 0 && ElrenoConfig.hasMultisport()) {
            mShowAllOption = true;
        }

        CharSequence[] subscriptionNames = new CharSequence[options];

        for (int i = 0; i < mSubscriptions.size(); i++) {
            Subscription subscription = mSubscriptions.get(i);

            ReferenceTerm name = subscription.name;

            // A subscription without a name leaves a null entry at its index, so the indexes stay
            // aligned.
            if (null != name) {
                subscriptionNames[i] = LocalizedStringUtil.getString(applicationContext, name.displays);
            }
        }

        mSubscriptionNames = subscriptionNames;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Adds the All row at the top. Names [A,B] with flags [false,true] become [All,A,B] with
        // [true,false,true].
        if (mShowAllOption) {
            CharSequence[] newSubscriptionNames = new CharSequence[mSubscriptionNames.length + 1];

            newSubscriptionNames[0] = LocalizedStringUtil.getStringResource(getContext(),
                    R.string.push_all_option);

            System.arraycopy(mSubscriptionNames, 0, newSubscriptionNames, 1,
                    mSubscriptionNames.length);

            mSubscriptionNames = newSubscriptionNames;

            boolean[] newChecks = new boolean[mSubscriptionsChecked.length + 1];

            // All starts checked if any subscription is checked, not only when every one is.
            boolean allChecked = false;

            for (boolean check : mSubscriptionsChecked) {
                allChecked |= check;

                if (allChecked) {
                    break;
                }
            }

            newChecks[0] = allChecked;

            // When nothing is checked, the new array already holds all false, so no copy is
            // needed.
            if (allChecked) {
                System.arraycopy(mSubscriptionsChecked, 0, newChecks, 1,
                        mSubscriptionsChecked.length);
            }

            mSubscriptionsChecked = newChecks;
        }

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setNegativeButton("Cancel", (dialogInterface, id) -> dialogInterface.cancel())
                .setPositiveButton("Save", (dialogInterface, id) -> {
                    if (null != mListener) {
                        mListener.onPushSettingsUpdated(mCurrentSubscriptions);
                    }
                })
                .setTitle(mTitle)
                .setMultiChoiceItems(mSubscriptionNames, mSubscriptionsChecked,
                        (dialogInterface, which, isChecked) -> {
                    // Checking All sets each subscription to its defaultInd, and unchecking All
                    // clears them all. Each row index is the sorted position plus one.
                    if (mShowAllOption && which == 0) {
                        for (Subscription subscription : mSubscriptions) {
                            View subscriptionView = mList.findViewWithTag(subscription);
                            boolean subscriptionChecked = isChecked && subscription.defaultInd;

                            int index = mSubscriptions.indexOf(subscription) + 1;

                            setViewChecked(subscriptionView, index, subscriptionChecked);
                        }
                    }

                    // By this point the checked positions already include the toggle just made.
                    SparseBooleanArray checkedItems = mList.getCheckedItemPositions();

                    // Checking any row also checks All, so All stays checked while anything is
                    // selected.
                    if (isChecked && mShowAllOption && !checkedItems.get(0, false)) {
                        mList.setItemChecked(0, true);
                    }

                    // Rebuilds the selection from the list's checked positions on every toggle.
                    // The "All" row, when shown, is position 0 and is left out.
                    mCurrentSubscriptions = new ArrayList<>();

                    View current;
                    Object tag;

                    for (int index = 0; index < checkedItems.size(); index++) {
                        final int key = checkedItems.keyAt(index);

                        if (checkedItems.get(key)) {
                            // Positions map to the sorted subscriptions, shifted by one when
                            // "All" is shown
                            int subscriptionIndex = mShowAllOption ? key - 1 : key;

                            // The bounds check drops the All row, which maps to -1.
                            if (subscriptionIndex >= 0 && subscriptionIndex < mSubscriptions.size()) {
                                tag = mSubscriptions.get(subscriptionIndex);

                                if (tag instanceof Subscription) {
                                    mCurrentSubscriptions.add((Subscription) tag);
                                }
                            }
                        }
                    }

                    // All is unchecked once nothing remains selected.
                    if (mCurrentSubscriptions.size() == 0 && mShowAllOption) {
                        mList.setItemChecked(0, false);
                    }

                    // Save is switched on or off by the selection only when there is no All row.
                    // With All shown, this step leaves Save as it is.
                    if (!mShowAllOption) {
                        if (mCurrentSubscriptions.size() == 0) {
                            if (null != mButtonPositive) {
                                mButtonPositive.setEnabled(false);
                            }
                        } else {
                            if (null != mButtonPositive) {
                                mButtonPositive.setEnabled(true);
                            }
                        }
                    }
                })
                .create();

        dialog.setOnShowListener(dialogInterface -> {
            AlertDialog alertDialog = (AlertDialog) dialogInterface;

            mList = alertDialog.getListView();

            if (null != mList) {
                // Tags each laid-out row with its subscription, or with ALL_TAG for the All row,
                // so the All handler can find row views with findViewWithTag.
                for (int i = 0; i < mList.getChildCount(); i++) {
                    View child = mList.getChildAt(i);

                    int index = i;

                    if (mShowAllOption) {
                        if (index == 0) {
                            child.setTag(ALL_TAG);
                            continue;
                        } else {
                            index = i - 1;
                        }
                    }

                    Subscription subscription = mSubscriptions.get(index);

                    child.setTag(subscription);
                }
            }

            mButtonPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

            // With no rows there is nothing to save, so Save starts disabled.
            if (null == mList || mList.getChildCount() == 0) {
                mButtonPositive.setEnabled(false);
            }
        });

        return dialog;
    }

    /**
     * Keeps the flag array, the list's checked position and the row view in step. The row view is
     * null when no view had the subscription's tag.
     */
    protected void setViewChecked(View subscriptionView, int index, boolean isChecked) {
        mSubscriptionsChecked[index] = isChecked;

        if (null != mList) {
            mList.setItemChecked(index, isChecked);
        }

        if (null != subscriptionView && subscriptionView instanceof Checkable) {
            ((Checkable) subscriptionView).setChecked(isChecked);
        }
    }

    public interface OnPushSettingsUpdatedListener {
        void onPushSettingsUpdated(List<Subscription> subscriptions);
    }
}
