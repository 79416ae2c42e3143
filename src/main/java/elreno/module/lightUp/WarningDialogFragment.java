/*
 * Shows an uncancelable dialog with the config's warning message, or the light_up_warning string
 * when that message is null or empty. It reports the fan's answer to the activity, which must
 * implement OnWarningResponded, or the cast fails when a button is tapped.
 */
package elreno.module.lightUp;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.sportinginnovations.elreno.core.R;

import elreno.setting.ElrenoSettings;

/**
 * Warns of the flashing screen before the light-up; an accepted warning is not shown again.
 */
public class WarningDialogFragment extends DialogFragment {

    public static WarningDialogFragment newInstance(LightUpConfig config) {
        WarningDialogFragment fragment = new WarningDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(LightUpActivity.CONFIG_KEY, config);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LightUpConfig config = requireArguments().getParcelable(LightUpActivity.CONFIG_KEY);
        String message = config != null ? config.getWarningMessage() : null;
        // With the dialog not cancelable, back and taps outside it do not dismiss it, so the fan
        // must pick one of the two buttons.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setMessage(TextUtils.isEmpty(message) ? getString(R.string.light_up_warning) : message)
                .setPositiveButton(R.string.light_up_warning_accept, (dialog, which) -> {
                    // The setting is written first, and only then is the activity told that the
                    // warning was accepted.
                    ElrenoSettings.getInstance(requireContext()).setLightUpActivityWarningPrompt(true);
                    ((OnWarningResponded) requireActivity()).onWarningAccepted();
                })
                .setNegativeButton(R.string.light_up_warning_decline,
                        (dialog, which) -> ((OnWarningResponded) requireActivity()).onWarningDeclined())
                .create();
    }
}
