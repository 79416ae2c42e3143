/*
 * Turns one GenericContent.Item.ItemGeneric into an Epoxy row shown by a GenericContentLabelView,
 * which is built in code at full width and content height. The caller sets the item through
 * data(...), which marks a bit, and addTo refuses a model whose item was never set. On bind the
 * view receives the item through setData. When Epoxy rebinds over an earlier model of this class,
 * that call is skipped unless the items differ by equals. equals and hashCode, which Epoxy's
 * diffing uses, compare the item and whether each listener is present.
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

import java.util.BitSet;

public class GenericContentLabelViewModel_ extends EpoxyModel<GenericContentLabelView> implements GeneratedModel<GenericContentLabelView>, GenericContentLabelViewModelBuilder {
  /**
   * Bit 0 is set once data(...) has stored an item, and addTo reads it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private GenericContent.Item.ItemGeneric data_ItemGeneric;

  private OnModelBoundListener<GenericContentLabelViewModel_, GenericContentLabelView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericContentLabelViewModel_, GenericContentLabelView> onModelUnboundListener_epoxyGeneratedModel;

  public GenericContentLabelViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
    // A model added without a call to data(...) fails here with IllegalStateException.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected GenericContentLabelView buildView(ViewGroup parent) {
    // The view is made in code instead of from a layout, which is why getDefaultLayout throws.
    GenericContentLabelView view = new GenericContentLabelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericContentLabelView object,
      final int position) {
    // Fails if the model was mutated after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(GenericContentLabelView object) {
    super.bind(object);
    object.setData(data_ItemGeneric);
  }

  @Override
  public void bind(GenericContentLabelView object, EpoxyModel previousModel) {
    // A previous model of another class can't be compared field by field, so the full bind runs.
    if (!(previousModel instanceof GenericContentLabelViewModel_)) {
      bind(object);
      return;
    }
    GenericContentLabelViewModel_ that = (GenericContentLabelViewModel_) previousModel;
    super.bind(object);
    // Null-safe inequality: setData is skipped when both items are equal or both are null, so
    // rebinding with an item equal to the old one leaves the view untouched.
    if ((data_ItemGeneric != null ? !data_ItemGeneric.equals(that.data_ItemGeneric) : that.data_ItemGeneric != null)) {
      object.setData(data_ItemGeneric);
    }
  }

  @Override
  public void handlePostBind(final GenericContentLabelView object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener runs, so a listener that mutates the model fails here; onChanged
    // comes last.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.onChanged();
  }

  @Override
  public void unbind(GenericContentLabelView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public GenericContentLabelViewModel_ data(GenericContent.Item.ItemGeneric data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    // onMutation runs before the field changes, so Epoxy can reject a change to a model already
    // added.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_ItemGeneric = data;
    return this;
  }

  @Override
  public GenericContentLabelViewModel_ id(long id) {
    // Returns this class so calls chain, as in new
    // GenericContentLabelViewModel_().id(1).data(item).
    super.id(id);
    return this;
  }

  @Override
  public GenericContentLabelViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenericContentLabelViewModel_)) {
      return false;
    }
    // Listeners below count only by presence, not identity.
    if (!super.equals(o)) {
      return false;
    }
    GenericContentLabelViewModel_ that = (GenericContentLabelViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((data_ItemGeneric != null ? !data_ItemGeneric.equals(that.data_ItemGeneric) : that.data_ItemGeneric != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: each listener adds 1 if present and 0 if not, and the item adds its hash or
    // 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_ItemGeneric != null ? data_ItemGeneric.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GenericContentLabelViewModel_{" +
        "data_ItemGeneric=" + data_ItemGeneric +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans the whole row, for example 3 of 3 columns in a three-column grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed 0 replaces Epoxy's default, which would read the layout from getDefaultLayout.
    return 0;
  }
}
