package elreno.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import elreno.manager.FirebaseAnalyticsManager;

/**
 * Root of the app's activities: reports the screen name to analytics when it resumes, and hides
 * the keyboard on request. Subclasses set their own content.
 */
public class BaseElrenoActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        String screenName = getGAScreenName();
        if (!TextUtils.isEmpty(screenName)) {
            FirebaseAnalyticsManager.getInstance(this).setFirebaseCurrentScreen(this, screenName);
        }
    }

    /**
     * The name analytics records for this screen, or null for none.
     */
    public String getGAScreenName() {
        return null;
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
