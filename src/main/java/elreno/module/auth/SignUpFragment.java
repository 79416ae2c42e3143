/*
 * Collects sign-up details from four text fields and, after every edit in any of them, tells each
 * registered listener whether the form can now be sent. onCreateView binds the fields and
 * registers the fragment as their one shared TextWatcher, so afterTextChanged is the single point
 * where completeness is checked and reported. The getters read the fields' current text, so they
 * can only be called after onCreateView has run.
 */
package elreno.module.auth;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.sportinginnovations.elreno.core.R;

import java.util.ArrayList;
import java.util.List;

import elreno.util.ProfileValidater;
import elreno.view.OnActionBarActionEnabledListener;

/**
 * The email sign-up form: first and last name, email and password. Its listeners hear whether the
 * form can be sent: both names, a valid email and a password of MIN_PASSWORD_LENGTH or more.
 */
public class SignUpFragment extends Fragment implements TextWatcher {

    /**
     * Counted in characters of the untrimmed password: a 7-character entry keeps the form
     * incomplete, while 8 completes it if the other fields pass.
     */
    static final int MIN_PASSWORD_LENGTH = 8;

    /**
     * Each listener hears every change; a listener added twice hears each change twice, since the
     * list keeps duplicates.
     */
    private final List<OnActionBarActionEnabledListener> mListeners = new ArrayList<>();
    private EditText mFirstName;
    private EditText mLastName;
    private EditText mEmail;
    private EditText mPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sign_up_fragment, container, false);
        mFirstName = view.findViewById(R.id.signUpFirstName);
        mLastName = view.findViewById(R.id.signUpLastName);
        mEmail = view.findViewById(R.id.signUpEmail);
        mPassword = view.findViewById(R.id.signUpPassword);
        // One watcher serves all four fields, because completeness depends on all of them at once.
        for (EditText field : new EditText[]{mFirstName, mLastName, mEmail, mPassword}) {
            field.addTextChangedListener(this);
        }
        return view;
    }

    public void addOnActionBarActionEnabledListener(OnActionBarActionEnabledListener listener) {
        mListeners.add(listener);
    }

    public String getFirstName() {
        return mFirstName.getText().toString().trim();
    }

    public String getLastName() {
        return mLastName.getText().toString().trim();
    }

    public String getEmailAddress() {
        return mEmail.getText().toString().trim();
    }

    /**
     * Not trimmed, unlike the other fields, so leading and trailing spaces are part of the
     * password and count toward its length.
     */
    public String getPassword() {
        return mPassword.getText().toString();
    }

    boolean isComplete() {
        return !TextUtils.isEmpty(getFirstName()) && !TextUtils.isEmpty(getLastName())
                && ProfileValidater.isValidEmail(getEmailAddress()) && getPassword().length() >= MIN_PASSWORD_LENGTH;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Computed once per edit, so every listener gets the same answer for that edit.
        boolean complete = isComplete();
        for (OnActionBarActionEnabledListener listener : mListeners) {
            listener.onActionBarActionEnabled(complete);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
