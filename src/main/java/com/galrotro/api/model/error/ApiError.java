/*
 * Models one API error as Gson fills it from JSON, keeping category and parameter as raw strings
 * and turning them into ApiErrorCategory and ApiErrorParameter, and code into ErrorCode, only when
 * asked. The OrMessageIfEmpty getters fall back to message, equality and hashing cover all seven
 * fields, and Builder makes errors in code by writing straight into the private fields of one
 * instance.
 */
package com.galrotro.api.model.error;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.mironov.smuggler.AutoParcelable;

/**
 * One error of an API response: the numeric code, its messages and the category and parameter
 * (form field) it concerns.
 */
public class ApiError implements AutoParcelable, ApiErrorClass {
    private int code;
    private String message;
    @SerializedName("short_message")
    private String shortMessage;
    @SerializedName("verbose_message")
    private String verboseMessage;
    @SerializedName("hint_message")
    private String hintMessage;
    private String category;
    private String parameter;

    public ApiError() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getShortMessage() {
        return shortMessage;
    }

    public String getVerboseMessage() {
        return verboseMessage;
    }

    public String getHintMessage() {
        return hintMessage;
    }

    /**
     * TextUtils.isEmpty counts null and "" alike: shortMessage "" with message "Card declined"
     * gives "Card declined"; if message is null too, null comes back.
     */
    public String getShortMessageOrMessageIfEmpty() {
        return TextUtils.isEmpty(shortMessage) ? message : shortMessage;
    }

    public String getVerboseMessageOrMessageIfEmpty() {
        return TextUtils.isEmpty(verboseMessage) ? message : verboseMessage;
    }

    public String getHintMessageOrMessageIfEmpty() {
        return TextUtils.isEmpty(hintMessage) ? message : hintMessage;
    }

    @Override
    public ErrorCode getErrorCode() {
        // Code, category and parameter are converted on each call; equals, hashCode and toString
        // use the stored raw values.
        return ErrorCode.fromCode(code);
    }

    @Override
    public ApiErrorCategory getCategory() {
        return ApiErrorCategory.fromString(category);
    }

    @Override
    public ApiErrorParameter getParameter() {
        return ApiErrorParameter.fromString(parameter);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so an instance of a subclass never equals a plain ApiError.
        if (o == null || getClass() != o.getClass()) return false;
        ApiError other = (ApiError) o;
        return code == other.code && TextUtils.equals(message, other.message)
                && TextUtils.equals(shortMessage, other.shortMessage)
                && TextUtils.equals(verboseMessage, other.verboseMessage)
                && TextUtils.equals(hintMessage, other.hintMessage)
                && TextUtils.equals(category, other.category)
                && TextUtils.equals(parameter, other.parameter);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields equals compares, so equal errors hash alike.
        return java.util.Objects.hash(code, message, shortMessage, verboseMessage, hintMessage, category, parameter);
    }

    @Override
    public String toString() {
        // Leaves out the short, verbose and hint messages.
        return "ApiError{code=" + code + ", message=" + message + ", category=" + category
                + ", parameter=" + parameter + "}";
    }

    public static final Parcelable.Creator<ApiError> CREATOR = AutoParcelable.Companion.creator(ApiError.class);

    public static class Builder {
        /**
         * The builder owns one instance from the start, and each setter writes into it.
         */
        private final ApiError error = new ApiError();

        public Builder(int code, String message) {
            error.code = code;
            error.message = message;
        }

        public Builder(ErrorCode code, String message) {
            this(code.code, message);
        }

        public Builder setShortMessage(String shortMessage) {
            error.shortMessage = shortMessage;
            return this;
        }

        public Builder setVerboseMessage(String verboseMessage) {
            error.verboseMessage = verboseMessage;
            return this;
        }

        public Builder setHintMessage(String hintMessage) {
            error.hintMessage = hintMessage;
            return this;
        }

        public Builder setCategory(ApiErrorCategory category) {
            // Stores the category's apiValue, the same raw text form a parsed error holds; null
            // clears it.
            error.category = category != null ? category.apiValue : null;
            return this;
        }

        public Builder setParameter(String parameter) {
            error.parameter = parameter;
            return this;
        }

        public Builder setParameter(ApiErrorParameter parameter) {
            // A null parameter clears the field instead of throwing.
            return setParameter(parameter != null ? parameter.apiValue : null);
        }

        public ApiError build() {
            // Returns the builder's own instance, not a copy: setter calls after build still
            // change the error already handed out, and a second build returns the same object.
            return error;
        }
    }
}
