/*
 * Mutable holder for how an error is shown in a list: an icon, a tint colour, a message, up to two
 * button labels and their click actions. The nested Builder fills default icon and colour from
 * resources and turns string resource ids into text. The copy constructor lets callers derive a
 * variant without touching the original.
 */
package com.galrotro.android.ui.model;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.galrotro.android.ui.R;

import rx.functions.Action0;

public class ListErrorMetadata {
  public String listId;
  public Integer errorIconResource;
  public Integer colorFilterColor;
  public String errorMessage;
  public String errorButtonTextOne;
  public String errorButtonTextTwo;
  public Action0 errorActionOne;
  public Action0 errorActionTwo;

  public ListErrorMetadata() {
  }

  /**
   * Copies field by field; the Action0 references are shared with the source object, not
   * duplicated.
   */
  public ListErrorMetadata(ListErrorMetadata listErrorMetadata) {
    this.listId = listErrorMetadata.listId;
    this.errorIconResource = listErrorMetadata.errorIconResource;
    this.colorFilterColor = listErrorMetadata.colorFilterColor;
    this.errorMessage = listErrorMetadata.errorMessage;
    this.errorButtonTextOne = listErrorMetadata.errorButtonTextOne;
    this.errorButtonTextTwo = listErrorMetadata.errorButtonTextTwo;
    this.errorActionOne = listErrorMetadata.errorActionOne;
    this.errorActionTwo = listErrorMetadata.errorActionTwo;
  }

  @Override
  public String toString() {
    return "ListErrorMetadata{" +
        "listId='" + listId + '\'' +
        ", errorIconResource=" + errorIconResource +
        ", colorFilterColor=" + colorFilterColor +
        ", errorMessage='" + errorMessage + '\'' +
        ", errorButtonTextOne='" + errorButtonTextOne + '\'' +
        ", errorButtonTextTwo='" + errorButtonTextTwo + '\'' +
        ", errorActionOne=" + errorActionOne +
        ", errorActionTwo=" + errorActionTwo +
        '}';
  }

  /**
   * Both actions are left out of equality and of hashCode, so two instances that differ only in
   * their callbacks compare equal.
   */
  @Override public boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof ListErrorMetadata)) return false;

    ListErrorMetadata that = (ListErrorMetadata) object;

    if (listId != null ? !listId.equals(that.listId) : that.listId != null) return false;
    if (errorIconResource != null ? !errorIconResource.equals(that.errorIconResource)
        : that.errorIconResource != null) {
      return false;
    }
    if (colorFilterColor != null ? !colorFilterColor.equals(that.colorFilterColor)
        : that.colorFilterColor != null) {
      return false;
    }
    if (errorMessage != null ? !errorMessage.equals(that.errorMessage) : that.errorMessage != null) {
      return false;
    }
    if (errorButtonTextOne != null ? !errorButtonTextOne.equals(that.errorButtonTextOne)
        : that.errorButtonTextOne != null) {
      return false;
    }
    // The last field returns its comparison directly instead of falling through to true.
    return errorButtonTextTwo != null ? errorButtonTextTwo.equals(that.errorButtonTextTwo)
        : that.errorButtonTextTwo == null;
  }

  @Override public int hashCode() {
    int result = listId != null ? listId.hashCode() : 0;
    result = 31 * result + (errorIconResource != null ? errorIconResource.hashCode() : 0);
    result = 31 * result + (colorFilterColor != null ? colorFilterColor.hashCode() : 0);
    result = 31 * result + (errorMessage != null ? errorMessage.hashCode() : 0);
    result = 31 * result + (errorButtonTextOne != null ? errorButtonTextOne.hashCode() : 0);
    result = 31 * result + (errorButtonTextTwo != null ? errorButtonTextTwo.hashCode() : 0);
    return result;
  }

  public static class Builder {
    /**
     * The caller's application context, used to resolve string ids for as long as the builder
     * lives.
     */
    private Context           context;
    private ListErrorMetadata listErrorMetadata;

    public Builder(Context context) {
      this.listErrorMetadata = new ListErrorMetadata();
      this.context = context.getApplicationContext();
      // Every built instance starts with these defaults; the builder offers no setter for either,
      // though the public fields can be changed afterwards.
      listErrorMetadata.errorIconResource = R.drawable.sg_ic_error_outline_white_48dp;
      // The colour is resolved with the context passed in, not the application context stored
      // above.
      listErrorMetadata.colorFilterColor = ContextCompat.getColor(context, R.color.sg_brand_action_icon);
    }

    public Builder setErrorMessage(@StringRes int errorMessage) {
      // The id is resolved at once, so the stored text is fixed at this call rather than looked up
      // when shown.
      this.listErrorMetadata.errorMessage = context.getString(errorMessage);
      return this;
    }

    public Builder setErrorButtonTextOne(@StringRes int errorButtonTextOne) {
      this.listErrorMetadata.errorButtonTextOne = context.getString(errorButtonTextOne);
      return this;
    }

    /**
     * Only the first button's text and action can be set through the builder; the second pair
     * stays null unless assigned on the built object.
     */
    public Builder setErrorActionOne(Action0 errorActionOne) {
      listErrorMetadata.errorActionOne = errorActionOne;
      return this;
    }

    /**
     * Returns the builder's own instance rather than a copy, so later setter calls change an
     * object already handed out; the copy constructor gives a separate instance.
     */
    public ListErrorMetadata build() {
      return this.listErrorMetadata;
    }
  }
}
