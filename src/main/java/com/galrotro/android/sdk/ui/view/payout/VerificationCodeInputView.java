/*
 * Presents a six-slot verification code entry that has no text field of its own but reports itself
 * as a text editor, taking key events and a numeric input connection. A typed digit fills the
 * first empty slot and a delete clears the last filled slot, so typing grows and shrinks the code
 * from its right end. Each write goes through setInputDigitValue, which swaps a dot placeholder
 * background in and out. When the optional autoSubmit attribute is on and all six slots are
 * filled, it also submits to the listener. A whole code can also be written at once with
 * setInputDigits.
 */
package com.galrotro.android.sdk.ui.view.payout;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.ui.utilities.KeyboardUtils;

public final class VerificationCodeInputView extends LinearLayout {
    /**
     * Slot 0 is the leftmost digit; getInputDigits joins the slots in index order.
     */
    TextView[] inputDigits = new TextView[6];

    /**
     * Read once from XML in initAttrs and false when no attributes are given.
     */
    private boolean autoSubmit;
    private VerificationCodeInputViewListener listener;

    public VerificationCodeInputView(Context context) {
        super(context);
        init(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VerificationCodeInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        initAttrs(attrs);
        // Focusable in touch mode so a tap can give this view focus and the soft keyboard can
        // attach to it.
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.sge_view_verification_code_input, this);

        inputDigits[0] = findViewById(R.id.input_digit_1);
        inputDigits[1] = findViewById(R.id.input_digit_2);
        inputDigits[2] = findViewById(R.id.input_digit_3);
        inputDigits[3] = findViewById(R.id.input_digit_4);
        inputDigits[4] = findViewById(R.id.input_digit_5);
        inputDigits[5] = findViewById(R.id.input_digit_6);

        setOnClickListener(v -> KeyboardUtils.showKeyboard(VerificationCodeInputView.this));
        setOnKeyListener((v, keyCode, event) -> {
            // Only key-up events are handled, so each press acts once; down events return false
            // unconsumed.
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }

            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // for each input character, starting from end, check for data and then delete
                for (int i = inputDigits.length - 1; i >= 0; i--) {
                    final TextView view = inputDigits[i];
                    if (!TextUtils.isEmpty(view.getText().toString())) {
                        setInputDigitValue(view, "");
                        return true;
                    }
                }

            } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // ENTER submits but then falls through to return false, leaving the event
                // unconsumed.
                onImeGoPressed();

            } else {
                // getNumericValue gives -1 for characters with no numeric value and values above 9
                // for letters, so the range check keeps only 0 to 9. When all six slots are full,
                // the digit is dropped and the event is not consumed.
                Integer digit = Character.getNumericValue(event.getNumber());
                if (digit >= 0 && digit <= 9) {
                    // for each input character, starting from beginning, check for empty space and then add
                    for (TextView view : inputDigits) {
                        final String currentText = view.getText().toString();
                        if (TextUtils.isEmpty(currentText)) {
                            setInputDigitValue(view, String.valueOf(digit));
                            return true;
                        }
                    }
                }
            }

            return false;
        });
    }

    private void initAttrs(AttributeSet attrs) {
        // without XML attributes there is nothing to read; autoSubmit stays off
        if (attrs == null) {
            return;
        }
        // The TypedArray is recycled right after the single boolean is read.
        final TypedArray attributes = getResources().obtainAttributes(attrs, R.styleable.SgeVerificationCodeInputView);
        autoSubmit = attributes.getBoolean(R.styleable.SgeVerificationCodeInputView_sge_autoSubmit, false);
        attributes.recycle();
    }


    public void setListener(VerificationCodeInputViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Returning true lets the input method treat this layout as an editor and call
        // onCreateInputConnection.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Not a full editor; any delete request with leftLength of at least one clears just one
        // slot through deleteInput, whatever its exact length, while requests deleting only to the
        // right get the default handling.
        final InputConnection connection = new BaseInputConnection(this, false) {
            @Override
            public boolean deleteSurroundingText(int leftLength, int rightLength) {
                if (leftLength >= 1) {
                    deleteInput();
                    return true;
                } else {
                    return super.deleteSurroundingText(leftLength, rightLength);
                }
            }
        };

        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.actionLabel = null;
        // GO is the editor action, and NO_EXTRACT_UI keeps the keyboard from opening a full-screen
        // extract editor, for example in landscape.
        outAttrs.imeOptions = EditorInfo.IME_ACTION_GO | EditorInfo.IME_FLAG_NO_EXTRACT_UI;

        return connection;
    }

    /**
     * Does nothing without a listener. With five filled slots, for example, the code has length 5
     * and onIncompleteCodeSubmitted is called instead of passing on a partial code.
     */
    private void onImeGoPressed() {
        if (listener != null) {
            final String inputDigits = getInputDigits();
            if (inputDigits.length() != 6) {
                listener.onIncompleteCodeSubmitted();
            } else {
                listener.onImeGoPressed(getInputDigits());
            }
        }
    }

    public void setInputDigits(String inputCode) {
        if (TextUtils.isEmpty(inputCode)) {
            return;
        }

        // remove non-digits
        final String sanitizedInputCode = inputCode.replaceAll("\\D+", "");
        // For example "12-34 56" becomes "123456".
        final char[] charArray = sanitizedInputCode.toCharArray();

        // submit at most once, after all slots are written
        final boolean submitWhenComplete = autoSubmit;
        // Without this, when the slots already held a full code, the first write would trigger
        // setInputDigitValue's submit with a mix of new and old digits.
        autoSubmit = false;
        for (int i = 0; i < inputDigits.length; i++) {
            // Codes longer than six digits are cut to their first six; shorter codes overwrite
            // only the leading slots and leave later ones unchanged.
            if (i >= charArray.length) {
                break;
            }

            final TextView view = inputDigits[i];
            final char digit = charArray[i];
            setInputDigitValue(view, String.valueOf(digit));
        }
        autoSubmit = submitWhenComplete;
        if (autoSubmit && getInputDigits().length() == 6) {
            onImeGoPressed();
        }
    }

    private void deleteInput() {
        // for each input character, starting from end, check for data and then delete
        for (int i = inputDigits.length - 1; i >= 0; i--) {
            final TextView view = inputDigits[i];
            if (!TextUtils.isEmpty(view.getText().toString())) {
                setInputDigitValue(view, "");
                return;
            }
        }
    }

    /**
     * An empty value restores the placeholder dot; a filled value clears the background and, with
     * autoSubmit on, submits as soon as the sixth slot fills.
     */
    protected void setInputDigitValue(TextView inputView, String newValue) {
        inputView.setText(newValue);
        if (TextUtils.isEmpty(newValue)) {
            inputView.setBackgroundResource(R.drawable.sge_verification_input_middot);

        } else {
            inputView.setBackground(null);

            if (autoSubmit && getInputDigits().length() == 6) {
                onImeGoPressed();
            }
        }
    }

    public String getInputDigits() {
        // Empty slots add nothing, so the length equals the number of filled single-digit slots,
        // which is how the callers detect a complete six-digit code.
        final StringBuilder sb = new StringBuilder(6);
        for (TextView view : inputDigits) {
            sb.append(view.getText());
        }

        return sb.toString();
    }

    /**
     * Called from onImeGoPressed: onImeGoPressed with a full six-digit code,
     * onIncompleteCodeSubmitted when fewer digits are present.
     */
    public interface VerificationCodeInputViewListener {
        void onImeGoPressed(String inputCode);

        void onIncompleteCodeSubmitted();
    }
}
