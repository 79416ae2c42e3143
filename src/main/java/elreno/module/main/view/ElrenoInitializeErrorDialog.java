/*
 * Builds a dialog that cannot be cancelled from an error. newInstance keeps only the error's
 * message in the arguments, and onCreateDialog reads it back and adds it below the fixed text.
 * Either button finishes the hosting activity, and Retry first relaunches the app's launcher in a
 * new task.
 */
package elreno.module.main.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.sportinginnovations.elreno.core.R;

/**
 * Tells that the app could not load what it needs to start (its main config). Retry starts the
 * app again from its launcher; Close leaves it.
 */
public class ElrenoInitializeErrorDialog extends DialogFragment {

    private static final String ERROR_KEY = "error";

    public static ElrenoInitializeErrorDialog newInstance(Throwable error) {
        ElrenoInitializeErrorDialog dialog = new ElrenoInitializeErrorDialog();
        Bundle args = new Bundle();
        // Only the message string is stored, so the dialog can be rebuilt from its arguments; a
        // null error or null message stores null, and the dialog then shows only the fixed text.
        args.putString(ERROR_KEY, error != null && error.getMessage() != null ? error.getMessage() : null);
        dialog.setArguments(args);
        dialog.setCancelable(false);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String error = getArguments() != null ? getArguments().getString(ERROR_KEY) : null;
        String message = getString(R.string.initialize_error_message);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.initialize_error_title)
                .setMessage(error == null ? message : message + "\n\n" + error)
                .setPositiveButton(R.string.initialize_error_retry, (dialog, which) -> {
                    Intent launch = requireActivity().getPackageManager()
                            .getLaunchIntentForPackage(requireActivity().getPackageName());
                    if (launch != null) {
                        // CLEAR_TASK together with NEW_TASK drops the current task's activities
                        // before the launcher starts; with no launch intent, Retry only finishes.
                        startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                    requireActivity().finish();
                })
                .setNegativeButton(R.string.initialize_error_close, (dialog, which) -> requireActivity().finish())
                .create();
    }
}
