package elreno.module.profile;

import com.sportinginnovations.elreno.fan360.account.Account;

import elreno.manager.ProfileUpdateType;

/** Told by AccountManager when a change to the account was stored, or failed. */
public interface OnProfileUpdatedListener {
    void onProfileUpdateSucceeded(Account updated);

    void onProfileUpdateFailed(ProfileUpdateType type, Throwable error);
}
