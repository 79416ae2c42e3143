/*
 * Fluent builder for an AppCompat AlertDialog that uses the app's own layout: setters record the
 * title, body text, positive button and cancel behaviour, and build() turns them into views.
 * build() inflates the base dialog layout, fills the header, body and button bar, then wires
 * button, cancel and dismiss events to the stored listeners. The listeners are read when events
 * fire, not at build time, so a listener assigned after build() still takes effect. show() is
 * build() followed by dialog.show().
 */
package com.galrotro.android.ui.dialogs;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroButton;

public class GalroTroAlertDialogBuilder {

    protected OnDialogButtonClickListener positiveClickListener;
    protected OnDialogButtonClickListener negativeClickListener;
    protected OnDialogDismissListener dismissListener;
    protected OnDialogCancelListener cancelListener;
    /**
     * Default text appearances and button style that the short setter overloads fall back to.
     */
    public static final int DEFAULT_TITLE_TEXT_STYLE = R.style.SgTextAppearance_NavTitle1;
    public static final int DEFAULT_BODY_TEXT_STYLE = R.style.SgTextAppearance_Title;
    public static final int DEFAULT_POSITIVE_BUTTON_TEXT_STYLE = R.style.SgTextAppearance_Button3_Light;
    public static final PositiveButtonStyle DEFAULT_POSITIVE_BUTTON_STYLE = PositiveButtonStyle.GREEN;

    /**
     * Zero means no theme overlay, and build() then uses the given context directly.
     */
    private @StyleRes
    int themeRes = 0;
    private CharSequence title;
    private Context context;
    private @StyleRes
    int titleTextStyle = DEFAULT_TITLE_TEXT_STYLE;
    private @StyleRes
    int contentTextStyle = DEFAULT_BODY_TEXT_STYLE;
    private CharSequence contentText;
    private @LayoutRes
    int contentLayoutId;
    private View contentView;
    private CharSequence positiveText;
    private PositiveButtonStyle positiveButtonStyle;
    private CharSequence negativeText;
    private Rect buttonPadding;
    private boolean cancelable = true;
    private Rect contentPadding;
    /**
     * Set only together with the positive text; it is applied after inflation, so it overrides the
     * text appearance from the button layout.
     */
    private @StyleRes
    int positiveButtonTextStyle;

    public GalroTroAlertDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Also resets the title style to the default, replacing any style set earlier.
     */
    public GalroTroAlertDialogBuilder setTitle(@StringRes final int title) {
        return setTitle(context.getString(title), DEFAULT_TITLE_TEXT_STYLE);
    }

    public GalroTroAlertDialogBuilder setTitle(final CharSequence title, @StyleRes final int textStyle) {
        this.title = title;
        this.titleTextStyle = textStyle;
        return this;
    }

    /**
     * getText keeps any styled spans from the string resource, unlike the getString used for the
     * title.
     */
    public GalroTroAlertDialogBuilder setContentText(@StringRes int content) {
        return setContentText(context.getText(content), DEFAULT_BODY_TEXT_STYLE);
    }

    public GalroTroAlertDialogBuilder setContentText(CharSequence content) {
        return setContentText(content, DEFAULT_BODY_TEXT_STYLE);
    }

    public GalroTroAlertDialogBuilder setContentText(CharSequence content, @StyleRes int style) {
        this.contentText = content;
        this.contentTextStyle = style;
        return this;
    }

    /**
     * Also resets the button style and button text style to their defaults.
     */
    public GalroTroAlertDialogBuilder setPositiveButton(@StringRes int text) {
        return setPositiveButton(context.getString(text), DEFAULT_POSITIVE_BUTTON_STYLE, DEFAULT_POSITIVE_BUTTON_TEXT_STYLE);
    }

    /**
     * style supplies the layout that build() inflates for the positive button.
     */
    public GalroTroAlertDialogBuilder setPositiveButton(CharSequence text, PositiveButtonStyle style, @StyleRes int textStyle) {
        this.positiveText = text;
        this.positiveButtonStyle = style;
        this.positiveButtonTextStyle = textStyle;
        return this;
    }

    /**
     * Passed to AlertDialog.Builder; when false, the back key and touches outside do not cancel
     * the dialog.
     */
    public GalroTroAlertDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }


    public GalroTroAlertDialogBuilder setOnPositiveClickListener(OnDialogButtonClickListener onClickListener) {
        this.positiveClickListener = onClickListener;
        return this;
    }

    /**
     * create and show this alert dialog
     */
    public AlertDialog show() {
        final AlertDialog dialog = build();
        dialog.show();
        return dialog;
    }

    /**
     * create this alert dialog but do not show yet
     */
    public AlertDialog build() {
        // With themeRes 0 the caller's context is used; otherwise the theme wraps it for the body
        // inflation and text appearances.
        final Context dialogContext = themeRes == 0 ? context : new ContextThemeWrapper(context, themeRes);
        LayoutInflater inflater = LayoutInflater.from(dialogContext);
        View dialogContent = inflater.inflate(R.layout.sg_dialog_base, null);
        TextView titleTextView = dialogContent.findViewById(R.id.header_text);
        titleTextView.setTextAppearance(dialogContext, titleTextStyle);
        // A null or empty title hides the header instead of showing a blank line.
        if (TextUtils.isEmpty(title)) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setText(title);
        }

        ViewGroup content = (ViewGroup) dialogContent.findViewById(R.id.content);
        // Body precedence: a supplied view, then a layout id, then a plain TextView; the TextView
        // is added even when contentText is null, leaving an empty body.
        if (contentView != null) {
            content.addView(contentView);
        } else if (contentLayoutId > 0) {
            // Inflating with the parent but attachToRoot false gives the view the container's
            // layout params before it is added.
            View view = inflater.inflate(contentLayoutId, content, false);
            content.addView(view);
        } else {

            TextView text = new TextView(dialogContext);
            text.setTextAppearance(dialogContext, contentTextStyle);
            text.setText(contentText);
            content.addView(text);
        }

        if (contentPadding != null) {
            content.setPadding(contentPadding.left, contentPadding.top, contentPadding.right, contentPadding.bottom);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext)
                .setView(dialogContent)
                .setCancelable(cancelable);

        // The dialog is created before the buttons so that their click lambdas can capture it and
        // pass it to the listeners.
        final AlertDialog dialog = builder.create();
        LinearLayout buttonBar = (LinearLayout) dialogContent.findViewById(R.id.button_bar);

        if (buttonPadding != null) {
            buttonBar.setPadding(buttonPadding.left, buttonPadding.top, buttonPadding.right, buttonPadding.bottom);
        }

        if (!TextUtils.isEmpty(negativeText)) {
            // Buttons are inflated from the original context, so themeRes does not apply to them.
            GalroTroButton negativeButton = (GalroTroButton) LayoutInflater.from(context).inflate(R.layout.sg_view_negative_button, buttonBar, false);
            negativeButton.setText(negativeText);
            // A click only calls the listener and does not dismiss the dialog, so the listener
            // must dismiss it if needed.
            negativeButton.setOnClickListener(view -> {
                if (negativeClickListener != null) {
                    negativeClickListener.onDialogButtonClicked(dialog, view);
                }
            });
            // The negative button is added before the positive one, so it comes first in the
            // button bar.
            buttonBar.addView(negativeButton);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            GalroTroButton positiveButton = (GalroTroButton) LayoutInflater.from(context).inflate(positiveButtonStyle.getLayoutRes(), buttonBar, false);
            positiveButton.setText(positiveText);
            positiveButton.setOnClickListener(view -> {
                if (positiveClickListener != null) {
                    positiveClickListener.onDialogButtonClicked(dialog, view);
                }
            });
            positiveButton.setTextAppearance(context, positiveButtonTextStyle);
            buttonBar.addView(positiveButton);
        }

        // Cancel (back key or outside touch) and dismiss are reported separately; an Android
        // dialog that is cancelled is also dismissed, so both listeners fire in that case.
        dialog.setOnCancelListener(dialogInterface -> {
            if (cancelListener != null) {
                cancelListener.onDialogCanceled(dialog);
            }
        });
        dialog.setOnDismissListener(dialogInterface -> {
            if (dismissListener != null) {
                dismissListener.onDialogDismissed(dialog);
            }
        });
        return dialog;
    }

    public interface OnDialogButtonClickListener {
        /**
         * This method will be invoked when a button in the dialog is clicked.
         *
         * @param dialog The dialog that received the click.
         * @param button the button receiving the click i.e. positive button or negative button
         */
        void onDialogButtonClicked(AlertDialog dialog, View button);
    }

    public interface OnDialogDismissListener {
        void onDialogDismissed(AlertDialog dialog);
    }

    public interface OnDialogCancelListener {
        void onDialogCanceled(AlertDialog dialog);
    }
}
