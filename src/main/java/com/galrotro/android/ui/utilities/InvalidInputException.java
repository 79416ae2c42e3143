package com.galrotro.android.ui.utilities;

/**
 * A form field's input did not meet its requirements.
 */
public class InvalidInputException extends Exception {
    public InvalidInputException(String message) {
        super(message);
    }
}
