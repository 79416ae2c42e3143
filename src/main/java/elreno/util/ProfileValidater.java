package elreno.util;

import android.text.TextUtils;
import android.util.Patterns;

/** Checks what a user types into profile fields. */
public final class ProfileValidater {

    private ProfileValidater() {
    }

    public static boolean isValidEmail(final CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
