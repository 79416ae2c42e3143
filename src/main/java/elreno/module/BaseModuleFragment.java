package elreno.module;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: reads its arguments (parseArguments) when created, shows progress
 * through its ElrenoActivity, and tells whether it may still change its views (isValid).
 */
public class BaseModuleFragment extends Fragment {

    private boolean mAfterSaveInstanceState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments(getArguments());
    }

    /**
     * Reads the fragment's arguments, null when it has none.
     */
    public void parseArguments(@Nullable Bundle arguments) {
    }

    public void showProgress() {
        if (getActivity() instanceof ElrenoActivity) {
            ((ElrenoActivity) getActivity()).showProgress();
        }
    }

    public void hideProgress() {
        if (getActivity() instanceof ElrenoActivity) {
            ((ElrenoActivity) getActivity()).hideProgress();
        }
    }

    public void hideKeyboard() {
        if (getActivity() instanceof BaseElrenoActivity) {
            ((BaseElrenoActivity) getActivity()).hideKeyboard();
        }
    }

    public AppCompatActivity getAppCompatActivity() {
        return (AppCompatActivity) getActivity();
    }

    @Nullable
    public Context getApplicationContext() {
        return getContext() == null ? null : getContext().getApplicationContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAfterSaveInstanceState = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mAfterSaveInstanceState = true;
    }

    /**
     * True while the fragment is added, has its view and its state is not saved.
     */
    public boolean isValid() {
        return getActivity() != null && isAdded() && getView() != null && !mAfterSaveInstanceState;
    }
}
