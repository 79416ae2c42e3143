/*
 * Builds a plain alert that explains the postal code field, using the field's hint as its title.
 * Its OK button has no action beyond closing the dialog.
 */
package elreno.module.profile.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.sportinginnovations.elreno.core.R;

/**
 * Tells the user why the profile asks for a postal code.
 */
public class PostalCodeInfoDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.profile_hint_postal_code)
                .setMessage(R.string.profile_postal_code_info)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
