/*
 * Dialog fragment base that hosts a child progress dialog, shows the soft keyboard and passes
 * argument bundles to a subclass hook. It also tracks whether state has been saved, which isValid
 * combines with attachment checks, and cancel dismisses the progress dialog before cancelling the
 * dialog.
 */
package elreno.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import elreno.view.CustomProgressDialogFragment;

public class BaseElrenoDialogFragment extends AppCompatDialogFragment {

    private CustomProgressDialogFragment mProgressDialog;

    private boolean mAfterSaveInstanceState;

    public void showProgress() {
        mProgressDialog = new CustomProgressDialogFragment();
        mProgressDialog.show(getChildFragmentManager(), "dialogChildFragment");
    }

    public void hideProgress() {
        DialogFragment mProgressDialog = this.mProgressDialog;
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    protected void showKeyboard(final View searchEditText) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEditText, 0);
    }

    /**
     * Runs parseArguments right after the bundle is stored, so subclasses overriding it read their
     * arguments as soon as they are set, before any lifecycle callback.
     */
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        parseArguments();
    }

    public void parseArguments() {

    }

    @Override
    public void onResume() {
        super.onResume();
        mAfterSaveInstanceState = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Cleared again in onResume, so isValid is false only between saving state and the next
        // resume.
        mAfterSaveInstanceState = true;
    }

    public boolean isValid() {
        return getActivity() != null && getFragmentManager() != null && !mAfterSaveInstanceState && getView() != null && isAdded();
    }

    public void cancel() {
        hideProgress();
        if (getDialog() != null) {
            getDialog().cancel();
        }
    }

}
