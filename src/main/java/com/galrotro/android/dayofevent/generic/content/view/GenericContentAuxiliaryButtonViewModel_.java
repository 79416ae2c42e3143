/*
 * Holds a pair of ItemAction values, a listener and a content context for one
 * GenericContentAuxiliaryButtonView row in an Epoxy list, and pushes them onto that view. Callers
 * chain data, listener and contentContext; each setter rejects null and marks one bit in
 * assignedAttributes. addTo then refuses the model unless all three bits are set. Epoxy builds the
 * view in code and binds it either fully or by diffing against the model bound before, then calls
 * the view's onChanged. Equality and hashing cover the same fields the diff checks, so the
 * controller can tell when a row must be rebound.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;

import java.util.BitSet;

import kotlin.Pair;

public class GenericContentAuxiliaryButtonViewModel_ extends EpoxyModel<GenericContentAuxiliaryButtonView> implements GeneratedModel<GenericContentAuxiliaryButtonView>, GenericContentAuxiliaryButtonViewModelBuilder {
  /**
   * Bit 0 marks data, bit 1 listener and bit 2 contentContext. For example, after only data(...)
   * and listener(...), bit 2 stays clear and addTo throws for setContentContext.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  private Pair<GenericContent.Item.ItemAction, GenericContent.Item.ItemAction> data;

  private GenericContentActionView.Listener listener;

  private GenericContentContext contentContext;

  private OnModelBoundListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Base registration runs before the required-field checks, which test data, listener and
    // contentContext in that order and report only the first one missing.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setListener");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setContentContext");
    }
  }

  @Override
  protected GenericContentAuxiliaryButtonView buildView(ViewGroup parent) {
    // The view is created from the parent's context rather than inflated, so getDefaultLayout is
    // never used; it fills the parent's width and wraps its height.
    GenericContentAuxiliaryButtonView v = new GenericContentAuxiliaryButtonView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final GenericContentAuxiliaryButtonView object, final int position) {
    // Epoxy compares the model's current state with its state when it was added, so a setter
    // called after addTo is caught here before any view setter runs.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(GenericContentAuxiliaryButtonView object) {
    // Full bind used when there is no earlier model to diff against: all three values go onto the
    // view unconditionally.
    super.bind(object);
    object.setData(data);
    object.setListener(listener);
    object.setContentContext(contentContext);
  }

  @Override
  public void bind(GenericContentAuxiliaryButtonView object, EpoxyModel other) {
    // A previous model of another type offers nothing to compare, so the full bind applies.
    if (!(other instanceof GenericContentAuxiliaryButtonViewModel_)) {
      bind(object);
      return;
    }
    GenericContentAuxiliaryButtonViewModel_ that = (GenericContentAuxiliaryButtonViewModel_) other;
    super.bind(object);
    // Data is pushed only when it differs by equals from the previously bound pair, which includes
    // a change between null and non-null.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      object.setData(data);
    }
    // Only whether a listener is present is compared, so replacing one non-null listener with
    // another does not call setListener on this path.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    if ((contentContext != null ? !contentContext.equals(that.contentContext) : that.contentContext != null)) {
      object.setContentContext(contentContext);
    }
  }

  @Override
  public void handlePostBind(final GenericContentAuxiliaryButtonView object, final int position) {
    // The bound callback runs before the check below, so a change it makes to this model during
    // binding is still detected.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // onChanged comes last, once every setter from bind has been applied to the view.
    object.onChanged();
  }

  @Override
  public void unbind(GenericContentAuxiliaryButtonView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public GenericContentAuxiliaryButtonViewModel_ data(
      Pair<GenericContent.Item.ItemAction, GenericContent.Item.ItemAction> data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    // The null check runs before the bit is set, so a rejected call leaves the attribute
    // unassigned. onMutation runs before the field is written, so Epoxy can refuse a change to a
    // model it already holds.
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public GenericContentAuxiliaryButtonViewModel_ listener(
      GenericContentActionView.Listener listener) {
    if (listener == null) {
      throw new IllegalArgumentException("listener cannot be null");
    }
    // Same order as data: validate, mark bit 1, notify, then store.
    assignedAttributes.set(1);
    onMutation();
    this.listener = listener;
    return this;
  }

  public GenericContentAuxiliaryButtonViewModel_ contentContext(
      GenericContentContext contentContext) {
    if (contentContext == null) {
      throw new IllegalArgumentException("contentContext cannot be null");
    }
    // Setting bit 2 here is the last of the three that addTo requires.
    assignedAttributes.set(2);
    onMutation();
    this.contentContext = contentContext;
    return this;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ id(long id) {
    // Each id overload forwards to EpoxyModel and returns this typed model so chained setters keep
    // working.
    super.id(id);
    return this;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Views come only from buildView, so a request for a layout resource throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every span; with a span count of 4 it occupies all 4.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GenericContentAuxiliaryButtonViewModel_)) return false;
    if (!super.equals(o)) return false;
    GenericContentAuxiliaryButtonViewModel_ that = (GenericContentAuxiliaryButtonViewModel_) o;
    // Listener fields count only by presence, while data and contentContext count by equals,
    // matching what the diffing bind checks.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if ((contentContext != null ? !contentContext.equals(that.contentContext) : that.contentContext != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence check adds 1 or 0; starting from a base hash h with no bound callback, this
    // step gives 31 * h.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (contentContext != null ? contentContext.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reports the three bound values followed by the base model's own description.
    return "GenericContentAuxiliaryButtonViewModel_{" +
        "data_Pair=" + data +
        ", listener_Listener=" + listener +
        ", contentContext_GenericContentContext=" + contentContext +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
