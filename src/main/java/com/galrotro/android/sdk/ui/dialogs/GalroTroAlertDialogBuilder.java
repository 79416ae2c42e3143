/*
 * Collects dialog settings through chainable setters, each returning this, and build() turns them
 * into an AppCompat AlertDialog with a custom layout. build() inflates the base layout, fills or
 * hides the header, fills the content area and creates the dialog. It then adds the negative and
 * positive buttons to the button bar and wires cancel and dismiss callbacks that forward to the
 * stored listeners. The resource-id overloads read strings from the Context and use the DEFAULT_
 * styles, and show() is build() followed by showing.
 */
package com.galrotro.android.sdk.ui.dialogs;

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

@SuppressWarnings({"WeakerAccess", "unused"})
public class GalroTroAlertDialogBuilder {
  // These styles are used by the single-argument overloads of setTitle, setContentText and
  // setPositiveButton, and titleTextStyle and contentTextStyle start from them.
  public static final int DEFAULT_TITLE_TEXT_STYLE = R.style.SgDialogHeader;
  public static final int DEFAULT_BODY_TEXT_STYLE = R.style.SgTextAppearance_Body1_Light;
  public static final int DEFAULT_POSITIVE_BUTTON_TEXT_STYLE = R.style.SgTextAppearance_Button_Dark;
  public static final PositiveButtonStyle DEFAULT_POSITIVE_BUTTON_STYLE = PositiveButtonStyle.GREEN;

  private Context context;
  @StyleRes
  private int themeRes = 0;
  private CharSequence title;
  @StyleRes
  private int titleTextStyle = DEFAULT_TITLE_TEXT_STYLE;
  private CharSequence contentText;
  @StyleRes
  private int contentTextStyle = DEFAULT_BODY_TEXT_STYLE;
  @LayoutRes
  private int contentLayoutId;
  private CharSequence positiveText;
  private PositiveButtonStyle positiveButtonStyle;
  @StyleRes
  private int positiveButtonTextStyle;
  private CharSequence negativeText;
  private boolean cancelable = true;
  private Rect buttonPadding;
  private Rect contentPadding;
  private View contentView;

  protected OnDialogDismissListener dismissListener;
  protected OnDialogCancelListener cancelListener;
  protected OnDialogButtonClickListener positiveClickListener;
  protected OnDialogButtonClickListener negativeClickListener;

  public GalroTroAlertDialogBuilder(Context context) {
    this.context = context;
  }

  public GalroTroAlertDialogBuilder setTitle(@StringRes int titleResId) {
    return setTitle(context.getString(titleResId), DEFAULT_TITLE_TEXT_STYLE);
  }

  public GalroTroAlertDialogBuilder setTitle(CharSequence title, @StyleRes int titleTextStyle) {
    this.title = title;
    this.titleTextStyle = titleTextStyle;
    return this;
  }

  public GalroTroAlertDialogBuilder setContentText(@StringRes int contentResId) {
    // getText rather than getString keeps any styling spans in the string resource.
    return setContentText(context.getText(contentResId), DEFAULT_BODY_TEXT_STYLE);
  }

  public GalroTroAlertDialogBuilder setContentText(CharSequence contentText, @StyleRes int contentTextStyle) {
    this.contentText = contentText;
    this.contentTextStyle = contentTextStyle;
    return this;
  }

  public GalroTroAlertDialogBuilder setPositiveButton(@StringRes int positiveTextResId) {
    return setPositiveButton(context.getString(positiveTextResId), DEFAULT_POSITIVE_BUTTON_STYLE,
      DEFAULT_POSITIVE_BUTTON_TEXT_STYLE);
  }

  public GalroTroAlertDialogBuilder setPositiveButton(@StringRes int positiveTextResId,
                                                      PositiveButtonStyle positiveButtonStyle,
                                                      @StyleRes int positiveButtonTextStyle) {
    return setPositiveButton(context.getString(positiveTextResId), positiveButtonStyle, positiveButtonTextStyle);
  }

  public GalroTroAlertDialogBuilder setPositiveButton(CharSequence positiveText,
                                                      PositiveButtonStyle positiveButtonStyle,
                                                      @StyleRes int positiveButtonTextStyle) {
    this.positiveText = positiveText;
    this.positiveButtonStyle = positiveButtonStyle;
    this.positiveButtonTextStyle = positiveButtonTextStyle;

    return this;
  }

  public GalroTroAlertDialogBuilder setNegativeButton(@StringRes int negativeTextResId) {
    return setNegativeButton(context.getString(negativeTextResId));
  }

  public GalroTroAlertDialogBuilder setNegativeButton(CharSequence text) {
    negativeText = text;
    return this;
  }

  public GalroTroAlertDialogBuilder setOnDialogDismissListener(OnDialogDismissListener listener) {
    this.dismissListener = listener;
    return this;
  }

  public GalroTroAlertDialogBuilder setOnNegativeClickListener(OnDialogButtonClickListener listener) {
    this.negativeClickListener = listener;
    return this;
  }

  public GalroTroAlertDialogBuilder setOnPositiveClickListener(OnDialogButtonClickListener listener) {
    this.positiveClickListener = listener;
    return this;
  }

  public AlertDialog show() {
    AlertDialog dialog = build();
    dialog.show();
    return dialog;
  }

  public AlertDialog build() {
    Context context = themeRes == 0
      ? this.context
      : new ContextThemeWrapper(this.context, themeRes);

    // With a null parent, the root's XML layout parameters are not applied; the AlertDialog hosts
    // the view instead.
    View layout = LayoutInflater.from(context).inflate(R.layout.sg_dialog_base, null);

    TextView textHeader = layout.findViewById(R.id.header_text);
    // The appearance is applied even when the header ends up hidden. An empty or null title hides
    // it with GONE, so it takes no space.
    textHeader.setTextAppearance(context, titleTextStyle);
    if (TextUtils.isEmpty(title)) {
      textHeader.setVisibility(View.GONE);
    } else {
      textHeader.setText(title);
    }

    ViewGroup contentContainer = layout.findViewById(R.id.content);
    // Content follows a fixed precedence: a supplied view wins, then a layout id, and only then a
    // plain TextView showing contentText, which shows nothing when the text is null.
    if (contentView != null) {
      contentContainer.addView(contentView);
    } else if (contentLayoutId > 0) {
      // Inflated against the container without attaching, so its XML layout parameters are
      // resolved for that parent; it is then added explicitly.
      View contentView = LayoutInflater.from(context).inflate(contentLayoutId, contentContainer, false);
      contentContainer.addView(contentView);
    } else {
      TextView textMessage = new TextView(context);
      textMessage.setTextAppearance(context, contentTextStyle);
      textMessage.setText(contentText);
      contentContainer.addView(textMessage);
    }
    if (contentPadding != null) {
      contentContainer.setPadding(
        contentPadding.left,
        contentPadding.top,
        contentPadding.right,
        contentPadding.bottom);
    }

    // The dialog is created before the buttons exist so that the click lambdas below can capture
    // it and pass it to the listeners.
    AlertDialog dialog = new AlertDialog.Builder(context)
      .setView(layout)
      .setCancelable(cancelable)
      .create();

    LinearLayout buttonBar = layout.findViewById(R.id.button_bar);
    if (buttonPadding != null) {
      buttonBar.setPadding(
        buttonPadding.left,
        buttonPadding.top,
        buttonPadding.right,
        buttonPadding.bottom);
    }

    if (!TextUtils.isEmpty(negativeText)) {
      // An empty or null negativeText adds no button. The negative button is added before the
      // positive one, so it comes first in the bar.
      GalroTroButton negativeButton = (GalroTroButton) LayoutInflater.from(this.context).inflate(R.layout.sg_view_negative_button, buttonBar,
        false);
      negativeButton.setText(negativeText);
      // The click only forwards to the listener; nothing here dismisses the dialog, so a listener
      // that wants it closed must do that itself. The listener field is read at click time, so a
      // listener set after build() still receives clicks.
      negativeButton.setOnClickListener(v -> {
        if (negativeClickListener != null) {
          negativeClickListener.onDialogButtonClicked(dialog, v);
        }
      });
      buttonBar.addView(negativeButton);
    }

    if (!TextUtils.isEmpty(positiveText)) {

      // positiveButtonStyle must be non-null whenever positiveText is non-empty, and its layout
      // root must be a GalroTroButton.
      GalroTroButton positiveButton = (GalroTroButton) LayoutInflater.from(this.context).inflate(positiveButtonStyle.getLayoutRes(),
        buttonBar,
        false);
      positiveButton.setText(positiveText);
      positiveButton.setOnClickListener(v -> {
        if (positiveClickListener != null) {
          positiveClickListener.onDialogButtonClicked(dialog, v);
        }
      });
      // Applied after inflation, so it takes precedence over any matching text attributes from the
      // style's layout.
      positiveButton.setTextAppearance(this.context, positiveButtonTextStyle);
      buttonBar.addView(positiveButton);
    }

    // The cancel and dismiss callbacks ignore the DialogInterface they receive and hand the
    // listeners the AlertDialog captured above. A null listener makes each callback do nothing.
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

  public interface OnDialogDismissListener {
    void onDialogDismissed(AlertDialog dialog);
  }

  public interface OnDialogCancelListener {
    void onDialogCanceled(AlertDialog dialog);
  }

  public interface OnDialogButtonClickListener {
    void onDialogButtonClicked(AlertDialog dialog, View view);
  }
}
