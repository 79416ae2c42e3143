/*
 * Describes a full-width keyline row for an Epoxy controller and applies a faded flag and two
 * margin values to a KeylineView that is built in code. All three attributes are optional,
 * defaulting to false and 0, so addTo makes no required-value check. The chained setters must run
 * before the model is added. Binding pushes every value, or, when the previous model has the same
 * class, only the values that differ. After binding, any bound listener runs and then the view's
 * onChanged is called.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.BitSet;

/**
 * Generated file. Do not modify!
 */
public class KeylineViewModel_ extends EpoxyModel<KeylineView> implements GeneratedModel<KeylineView>, KeylineViewModelBuilder {
  private OnModelBoundListener<KeylineViewModel_, KeylineView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<KeylineViewModel_, KeylineView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Bits 0, 1 and 2 mark faded, marginSides and marginTopBottom as set.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private boolean faded_Boolean = false;
  private int marginSides_Int = 0;
  private int marginTopBottom_Int = 0;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected KeylineView buildView(ViewGroup parent) {
    KeylineView view = new KeylineView(parent.getContext());
    // The width matches the parent and the height wraps the content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, final KeylineView object,
      final int position) {
    // Throws if a setter ran after the model was added but before binding, because the diff was
    // computed from the earlier values.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(KeylineView view) {
    super.bind(view);
    view.setFaded(faded_Boolean);
    view.setMarginSides(marginSides_Int);
    view.setMarginTopBottom(marginTopBottom_Int);
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  public void bind(KeylineView view, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so all three values are
    // applied.
    if (!(previousModel instanceof KeylineViewModel_)) {
      bind(view);
      return;
    }
    KeylineViewModel_ that = (KeylineViewModel_) previousModel;
    super.bind(view);
    // Each primitive is compared directly. For example, going from marginSides 8 to 16 with the
    // other two unchanged calls only setMarginSides(16).
    if ((faded_Boolean != that.faded_Boolean)) {
      view.setFaded(faded_Boolean);
    }
    if ((marginSides_Int != that.marginSides_Int)) {
      view.setMarginSides(marginSides_Int);
    }
    if ((marginTopBottom_Int != that.marginTopBottom_Int)) {
      view.setMarginTopBottom(marginTopBottom_Int);
    }
  }

  @Override
  public void handlePostBind(final KeylineView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This check comes after the bound listener, so a listener that changes the model during the
    // bind is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // onChanged is called once after every bind, full or diffing, after all the setters for that
    // pass have run.
    object.onChanged();
  }

  @Override
  public void unbind(KeylineView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  public KeylineViewModel_ faded(boolean faded) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    // onMutation runs before the field is written so Epoxy can refuse a change to a model that is
    // no longer mutable.
    onMutation();
    this.faded_Boolean = faded;
    return this;
  }

  public KeylineViewModel_ marginSides(int marginSides) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.marginSides_Int = marginSides;
    return this;
  }

  public KeylineViewModel_ marginTopBottom(int marginTopBottom) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.marginTopBottom_Int = marginTopBottom;
    return this;
  }

  @Override
  public KeylineViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public KeylineViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public KeylineViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // buildView creates the view in code, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof KeylineViewModel_)) return false;
    if (!super.equals(o)) return false;
    KeylineViewModel_ that = (KeylineViewModel_) o;
    // Listeners count only by presence, matching the 1-or-0 term that hashCode adds for each one.
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (faded_Boolean != that.faded_Boolean) {
      return false;
    }
    if (marginSides_Int != that.marginSides_Int) {
      return false;
    }
    if (marginTopBottom_Int != that.marginTopBottom_Int) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For example, with a super hash of 0, no listeners, faded true, marginSides 8 and
    // marginTopBottom 4, the running result goes 0, 0, 1, then 31*1+8=39, then 31*39+4=1213.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (faded_Boolean ? 1 : 0);
    result = 31 * result + marginSides_Int;
    result = 31 * result + marginTopBottom_Int;
    return result;
  }

  @Override
  public String toString() {
    return "KeylineViewModel_{"
        + "faded_Boolean=" + faded_Boolean
        + ", marginSides_Int=" + marginSides_Int
        + ", marginTopBottom_Int=" + marginTopBottom_Int
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes the keyline fill a full row in a grid layout.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // No layout resource exists, so the view type cannot come from a layout id.
    return 0;
  }
}
