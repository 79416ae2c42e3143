package com.galrotro.android.sdk.ui.utilities.analytics;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import rx.Single;

/**
 * Reports a form field to analytics when it gains focus. The field type is resolved once, on the
 * first focus.
 */
public abstract class AnalyticsFieldChangedListener<T> implements TextWatcher, View.OnFocusChangeListener {
    private final Single<T> fieldType;

    protected AnalyticsFieldChangedListener(Single<T> fieldType) {
        this.fieldType = fieldType.cache();
    }

    protected abstract void onFieldFocused(T fieldType);

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            fieldType.subscribe(this::onFieldFocused, error -> { });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
