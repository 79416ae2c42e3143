/*
 * Builds a configurable alert-style dialog fragment and renders it from its fragment arguments.
 * The outer builder collects title, body text, button labels and text styles through chained
 * setters, and build() hands every collected value to GalroTroDialog.newInstance, which packs them
 * into an argument Bundle. When the fragment is created, onCreate unpacks that Bundle into fields.
 * onCreateDialog then inflates a base layout, fills its header, content area and button bar, and
 * wraps the result in an AlertDialog. Button clicks, dismissal and cancellation are forwarded to
 * optional listener interfaces together with the fragment's tag.
 */
package com.galrotro.android.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroButton;

public class GalroTroDialogBuilder {
  /**
   * These defaults serve twice: the int-resource setters apply them, and onCreate falls back to
   * the title and body ones when a key is absent from the arguments.
   */
  @StyleRes public static final int DEFAULT_TITLE_TEXT_STYLE = R.style.SgTextAppearance_NavTitle1;
  @StyleRes public static final int  DEFAULT_BODY_TEXT_STYLE = R.style.SgTextAppearance_Title;

  @StyleRes public static final int DEFAULT_POSITIVE_BUTTON_TEXT_STYLE = R.style.SgTextAppearance_Button3_Light;

  /**
   * Used to resolve string resource ids in the int overloads of the setters.
   */
  private final FragmentActivity fragmentActivity;
  private final String fragmentTag;

  private CharSequence title;
  private int titleTextStyle = DEFAULT_TITLE_TEXT_STYLE;

  private CharSequence contentText;
  private int contentTextStyle = DEFAULT_BODY_TEXT_STYLE;

  private boolean hideTitle;
  private boolean cancelable = true;

  /**
   * A value of 0 means onCreateDialog uses the activity as its context without a theme wrapper.
   */
  private int themeRes = 0;

  /**
   * A value of 0 makes the dialog show contentText in a plain TextView instead of inflating a
   * custom layout.
   */
  private int contentLayoutId;

  /**
   * A value of 0 makes the dialog keep the positive button's own text appearance; the int overload
   * of setPositiveButton sets DEFAULT_POSITIVE_BUTTON_TEXT_STYLE instead.
   */
  @StyleRes private int positiveButtonTextStyle;

  private CharSequence positiveText;

  public static final PositiveButtonStyle DEFAULT_POSITIVE_BUTTON_STYLE = PositiveButtonStyle.GREEN;
  /**
   * Stays null until setPositiveButton sets it in the same call as the positive text; the dialog
   * reads it only when that text is non-empty.
   */
  private PositiveButtonStyle positiveButtonStyle;

  private CharSequence negativeText;

  /**
   * A null Rect leaves the padding from the inflated layout unchanged.
   */
  private Rect contentPadding;
  private Rect buttonPadding;

  public GalroTroDialogBuilder(FragmentActivity fragmentActivity, String fragmentTag) {
    this.fragmentActivity = fragmentActivity;
    this.fragmentTag = fragmentTag;
  }

  /**
   * getString returns plain text, so any styling spans in the resource are dropped, unlike getText
   * in the content overload.
   */
  public GalroTroDialogBuilder setTitle(@StringRes int titleRes) {
    setTitle(fragmentActivity.getString(titleRes), DEFAULT_TITLE_TEXT_STYLE);
    return this;
  }

  public GalroTroDialogBuilder setTitle(CharSequence title, @StyleRes int titleStyle) {
    this.title          = title;
    this.titleTextStyle = titleStyle;
    return this;
  }

  public GalroTroDialogBuilder setContentText(@StringRes int contentRes) {
    // getText keeps styled spans from the resource, such as bold runs, in the body text.
    setContentText(fragmentActivity.getText(contentRes), DEFAULT_BODY_TEXT_STYLE);
    return this;
  }

  public GalroTroDialogBuilder setContentText(CharSequence contentText, @StyleRes int textStyleRes) {
    this.contentText      = contentText;
    this.contentTextStyle = textStyleRes;
    return this;
  }

  public GalroTroDialogBuilder setPositiveButton(@StringRes int positiveRes) {
    setPositiveButton(fragmentActivity.getString(positiveRes), DEFAULT_POSITIVE_BUTTON_STYLE, DEFAULT_POSITIVE_BUTTON_TEXT_STYLE);
    return this;
  }

  /**
   * The text style is applied after the button is inflated from positiveButtonStyle's layout, so
   * it overrides that layout's text appearance.
   */
  public GalroTroDialogBuilder setPositiveButton(CharSequence positiveText, PositiveButtonStyle positiveButtonStyle, @StyleRes int positiveButtonNameTextStyle) {
    this.positiveText = positiveText;
    this.positiveButtonStyle = positiveButtonStyle;
    this.positiveButtonTextStyle = positiveButtonNameTextStyle;
    return this;
  }

  public GalroTroDialogBuilder setNegativeButton(@StringRes int negativeRes) {
    setNegativeButton(fragmentActivity.getString(negativeRes));
    return this;
  }

  public GalroTroDialogBuilder setNegativeButton(CharSequence negativeText) {
    this.negativeText = negativeText;
    return this;
  }

  /**
   * Only creates the fragment. The caller attaches listeners and shows it, and the tag given when
   * showing is what getTag() later passes to every listener.
   */
  public GalroTroDialog build() {
    GalroTroDialog fragment = GalroTroDialog.newInstance(
        themeRes,
        title,
        titleTextStyle,
        contentText, contentTextStyle,
        contentLayoutId,
        positiveText, positiveButtonStyle, positiveButtonTextStyle,
        negativeText,
        cancelable,
        hideTitle,
        contentPadding,
        buttonPadding);
    return fragment;
  }

  public static class GalroTroDialog extends DialogFragment {

    /**
     * Configuration goes into the argument Bundle because the framework restores a fragment's
     * arguments when it recreates the fragment, while plain fields would be lost.
     */
    public static GalroTroDialog newInstance(
        @StyleRes int themeRes,
        CharSequence title,
        @StyleRes int titleTextStyle,
        CharSequence contentText,
        @StyleRes int contentTextStyle,
        @LayoutRes int contentLayoutId,
        CharSequence positiveText,
        PositiveButtonStyle positiveButtonStyle,
        @StyleRes int positiveButtonTextStyle,
        CharSequence negativeText,
        boolean cancelable,
        boolean hideTitle,
        Rect contentPadding,
        Rect buttonPadding) {
      Bundle args = new Bundle();

      args.putInt(ARG_THEME_RES, themeRes);
      args.putCharSequence(ARG_TITLE, title);
      args.putInt(ARG_TITLE_TEXT_STYLE, titleTextStyle);
      args.putCharSequence(ARG_CONTENT_TEXT, contentText);
      args.putInt(ARG_CONTENT_TEXT_STYLE, contentTextStyle);
      args.putInt(ARG_CONTENT_LAYOUT_ID, contentLayoutId);
      args.putCharSequence(ARG_POSITIVE_TEXT, positiveText);
      // The enum is stored as a Serializable and cast back to PositiveButtonStyle in onCreate.
      args.putSerializable(ARG_POSITIVE_BUTTON_STYLE, positiveButtonStyle);
      args.putInt(ARG_POSITIVE_BUTTON_TEXT_STYLE, positiveButtonTextStyle);
      args.putCharSequence(ARG_NEGATIVE_TEXT, negativeText);
      args.putBoolean(ARG_CANCELABLE, cancelable);
      args.putBoolean(ARG_HIDE_TITLE, hideTitle);
      args.putParcelable(ARG_CONTENT_PADDING, contentPadding);
      args.putParcelable(ARG_BUTTON_PADDING, buttonPadding);

      GalroTroDialog fragment = new GalroTroDialog();
      fragment.setArguments(args);
      return fragment;
    }

    private static final String ARG_THEME_RES = "arg_theme_res";
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_TITLE_TEXT_STYLE = "arg_title_text_style";
    private static final String ARG_CONTENT_TEXT = "arg_content_text";
    private static final String ARG_CONTENT_TEXT_STYLE = "arg_content_text_style";
    private static final String ARG_CONTENT_LAYOUT_ID = "arg_content_layout_id";
    private static final String ARG_POSITIVE_TEXT = "arg_positive_text";
    private static final String ARG_POSITIVE_BUTTON_STYLE = "arg_positive_button_style";
    private static final String ARG_POSITIVE_BUTTON_TEXT_STYLE = "arg_positive_button_text_style";
    private static final String ARG_NEGATIVE_TEXT = "arg_negative_text";
    private static final String ARG_CANCELABLE = "arg_cancelable";
    private static final String ARG_HIDE_TITLE = "arg_hide_title";
    private static final String ARG_CONTENT_PADDING = "arg_content_padding";
    private static final String ARG_BUTTON_PADDING = "arg_button_padding";

    /**
     * Listeners live only in fields, not in the arguments, so a fragment recreated by the system
     * has none until they are set again.
     */
    protected OnDialogDismissListener dismissListener;
    protected OnDialogCancelListener cancelListener;

    protected OnDialogButtonClickListener positiveClickListener;
    protected OnDialogButtonClickListener negativeClickListener;

    private CharSequence title;
    private int titleTextStyle;

    private CharSequence contentText;
    private int contentTextStyle;

    private boolean hideTitle;
    private boolean cancelable;
    private int themeRes;
    private int contentLayoutId;
    private PositiveButtonStyle positiveButtonStyle;

    private @StyleRes int positiveButtonTextStyle;

    private CharSequence positiveText;
    private CharSequence negativeText;

    private Rect contentPadding;
    private Rect buttonPadding;

    /**
     * Set in onAttach and cleared in onDetach; onCreateDialog uses it as its context, so dialog
     * creation relies on the fragment being attached.
     */
    protected Activity activity;

    @Override
    public void onAttach(Activity activity) {
      super.onAttach(activity);
      this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // With no arguments every field keeps its Java default. For example, cancelable stays false,
      // so the dialog is made non-cancelable, and the texts stay null, so no buttons appear.
      Bundle args = getArguments();
      if (args != null) {
        themeRes = args.getInt(ARG_THEME_RES);
        title = args.getCharSequence(ARG_TITLE);
        // newInstance writes every key, so these fallbacks take effect only for a Bundle built
        // some other way.
        titleTextStyle = args.getInt(ARG_TITLE_TEXT_STYLE, DEFAULT_TITLE_TEXT_STYLE);
        contentText = args.getCharSequence(ARG_CONTENT_TEXT);
        contentTextStyle = args.getInt(ARG_CONTENT_TEXT_STYLE, DEFAULT_BODY_TEXT_STYLE);
        contentLayoutId = args.getInt(ARG_CONTENT_LAYOUT_ID);
        positiveText = args.getCharSequence(ARG_POSITIVE_TEXT);
        positiveButtonStyle = (PositiveButtonStyle) args.getSerializable(ARG_POSITIVE_BUTTON_STYLE);
        positiveButtonTextStyle = args.getInt(ARG_POSITIVE_BUTTON_TEXT_STYLE);
        negativeText = args.getCharSequence(ARG_NEGATIVE_TEXT);
        cancelable = args.getBoolean(ARG_CANCELABLE, true);
        hideTitle = args.getBoolean(ARG_HIDE_TITLE, false);
        contentPadding = args.getParcelable(ARG_CONTENT_PADDING);
        buttonPadding = args.getParcelable(ARG_BUTTON_PADDING);
      }

      // Must run before the dialog exists; it controls whether back presses and outside taps
      // cancel the dialog.
      super.setCancelable(cancelable);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      Context context = activity;
      // For example, themeRes 0 inflates with the activity's theme, while a nonzero style wraps
      // the context so that the inflated views and the AlertDialog both use that style.
      if (themeRes != 0) {
        context = new ContextThemeWrapper(activity, themeRes);
      }

      // Inflating with a null parent drops the root's layout params; the view is later handed to
      // the AlertDialog through setView.
      View view = LayoutInflater.from(context).inflate(R.layout.sg_dialog_base, null);
      TextView headerText = view.findViewById(R.id.header_text);
      if (hideTitle) {
        headerText.setVisibility(View.GONE);
      } else {
        headerText.setText(title);
        TextViewCompat.setTextAppearance(headerText, titleTextStyle);
      }

      ViewGroup content = view.findViewById(R.id.content);
      // Valid resource ids are positive, so a custom layout wins whenever one is given, and
      // contentText and contentTextStyle are then ignored.
      if (contentLayoutId > 0) {
        View contentView = LayoutInflater.from(context).inflate(contentLayoutId, null);
        content.addView(contentView);
      } else {
        TextView contentTextView = new TextView(context);
        contentTextView.setText(contentText);
        TextViewCompat.setTextAppearance(contentTextView, contentTextStyle);
        content.addView(contentTextView);
      }

      if(contentPadding != null) {
        content.setPadding(contentPadding.left, contentPadding.top, contentPadding.right, contentPadding.bottom);
      }

      // The dialog holds a reference to view, so buttons added to the bar below still appear when
      // it is shown.
      AlertDialog alertDialog = new AlertDialog.Builder(context).setView(view).create();

      // The callback runs before any buttons are added, so it sees the header and content but not
      // the inflated buttons.
      if (mOnDialogCreatedListener != null) {
        mOnDialogCreatedListener.onDialogCreated(view);
      }

      LinearLayout buttonHolder = view.findViewById(R.id.button_bar);
      if (buttonPadding != null) {
        buttonHolder.setPadding(buttonPadding.left, buttonPadding.top, buttonPadding.right, buttonPadding.bottom);
      }

      // The negative button is added before the positive one, so it sits earlier in the bar.
      // TextUtils.isEmpty treats both null and "" as empty, and in either case no button is
      // created.
      if (!TextUtils.isEmpty(negativeText)) {
        // Passing the bar as parent with attachToRoot false gives the button layout params from
        // the bar, while addView attaches it explicitly.
        GalroTroButton negativeButton = (GalroTroButton)
            LayoutInflater.from(context).inflate(R.layout.sg_view_negative_button, buttonHolder, false);
        negativeButton.setText(negativeText);
        // The click is only forwarded and nothing dismisses the dialog here, so a listener that
        // wants it closed must dismiss it itself.
        negativeButton.setOnClickListener(v -> {
          if (negativeClickListener != null) {
            negativeClickListener.onDialogButtonClicked(this, getTag(), v);
          }
        });

        buttonHolder.addView(negativeButton);
      }

      if (!TextUtils.isEmpty(positiveText)) {
        GalroTroButton positiveButton = (GalroTroButton)
            LayoutInflater.from(context).inflate(positiveButtonStyle.getLayoutRes(), buttonHolder, false);
        positiveButton.setText(positiveText);
        positiveButton.setOnClickListener(v -> {
          if (positiveClickListener != null) {
            positiveClickListener.onDialogButtonClicked(this, getTag(), v);
          }
        });

        // 0 is the unset value here, and it leaves the style from the inflated layout in place.
        if (positiveButtonTextStyle != 0) {
          positiveButton.setTextAppearance(context, positiveButtonTextStyle);
        }

        buttonHolder.addView(positiveButton);
      }

      return alertDialog;
    }

    private OnDialogCreatedListener mOnDialogCreatedListener;

    public void setOnNegativeClickListener(OnDialogButtonClickListener onNegativeClickListener) {
      this.negativeClickListener = onNegativeClickListener;
    }

    public void setOnPositiveClickListener(OnDialogButtonClickListener onPositiveClickListener) {
      this.positiveClickListener = onPositiveClickListener;
    }

    /**
     * Cancelling a dialog also dismisses it, so after a cancel both onCancel and this method
     * notify their listeners.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);

      if (dismissListener != null) {
        dismissListener.onDialogDismissed(this, getTag());
      }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
      super.onCancel(dialog);

      if (cancelListener != null) {
        cancelListener.onDialogCanceled(this, getTag());
      }
    }

    @Override
    public void onDetach() {
      super.onDetach();
      // Dropping the reference stops the fragment from holding the activity after detach.
      activity = null;
    }
  }

  public interface OnDialogCancelListener {
    void onDialogCanceled(DialogFragment dialog, String tag);
  }

  public interface OnDialogDismissListener {
    void onDialogDismissed(DialogFragment dialog, String tag);
  }

  /**
   * The tag lets one listener tell apart several dialogs, and view is the button that was clicked.
   */
  public interface OnDialogButtonClickListener {
    void onDialogButtonClicked(DialogFragment dialog, String tag, View view);
  }

  /**
   * Receives the dialog's root view once the header and content are filled in, so callers can
   * adjust it before it is shown.
   */
  public interface OnDialogCreatedListener {
    void onDialogCreated(View view);
  }
}
