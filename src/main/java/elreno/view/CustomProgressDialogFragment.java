/*
 * Shows a progress spinner in a dialog with no title bar and a transparent background; back
 * presses and outside taps cannot dismiss it, so the caller must dismiss it.
 */
package elreno.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

/**
 * A borderless, non-cancelable dialog with a spinning progress indicator.
 */
public class CustomProgressDialogFragment extends DialogFragment {

    public CustomProgressDialogFragment() {
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(requireContext()));
        final Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the spinner visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }
}
