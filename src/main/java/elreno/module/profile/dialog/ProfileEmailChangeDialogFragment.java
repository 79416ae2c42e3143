package elreno.module.profile.dialog;

/**
 * The email change flow: its listener hears of an email that the change has saved.
 */
public interface ProfileEmailChangeDialogFragment {

    interface OnProfileEmailChangedListener {
        void onProfileEmailChanged(String newEmail);
    }
}
