/*
 * Reads trimmed text from an EditText and, for required fields, shows an error on the
 * TextInputLayout, focuses the field and throws when it is empty; otherwise the error is cleared.
 * The two shorter overloads default to required with the shared required-field message.
 */
package com.galrotro.android.ui.utilities;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.StringRes;

import com.google.android.material.textfield.TextInputLayout;
import com.galrotro.android.ui.R;

@SuppressWarnings("unused")
public final class InputUtils {

  public static String getAndValidate(TextInputLayout inputLayout, EditText editText) throws InvalidInputException {
    return getAndValidate(inputLayout, editText, true, R.string.sg_error_required_field);
  }

  public static String getAndValidate(TextInputLayout inputLayout, EditText editText, boolean required) throws InvalidInputException {
    return getAndValidate(inputLayout, editText, required, R.string.sg_error_required_field);
  }

  public static String getAndValidate(TextInputLayout inputLayout, EditText editText, boolean required, @StringRes int errorRes) throws InvalidInputException {
    String value = getSanitizedInputValue(editText);
    // Trimming comes first, so a value of only spaces counts as empty, e.g. "  " becomes "" and
    // fails a required check.
    if (TextUtils.isEmpty(value) && required) {
      inputLayout.setError(editText.getContext().getString(errorRes));
      editText.requestFocus();
      throw new InvalidInputException(editText + " did not meet input requirements");
    } else {
      // Clearing here removes an error left by an earlier failed attempt.
      inputLayout.setError(null);
    }

    return value;
  }

  public static String getSanitizedInputValue(EditText editText) {
    return getSanitizedInputValue(editText.getText().toString());
  }

  public static String getSanitizedInputValue(String input) {
    return input != null ? input.trim() : input;
  }
}
