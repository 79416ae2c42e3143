/*
 * Describes one full-width headline row for an Epoxy list. It builds a GenericContentHeadlineView
 * in code and feeds it one required GenericContent.Item.ItemGeneric. Callers set data and an id
 * through the chained setters, then add the model to an EpoxyController; addTo refuses the model
 * if data was never set. On bind the item is pushed to the view. On a rebind it is pushed only
 * when it differs from the previous model's item, and after binding the view's onChanged is
 * called. equals and hashCode cover data and the presence of each listener, so they decide whether
 * the row counts as changed.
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

public class GenericContentHeadlineViewModel_ extends EpoxyModel<GenericContentHeadlineView> implements GeneratedModel<GenericContentHeadlineView>, GenericContentHeadlineViewModelBuilder {
  private OnModelBoundListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that data has been set. addTo checks it because data starts null and has no
   * default.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private GenericContent.Item.ItemGeneric data;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check runs after the model is registered with the controller. A model without data
    // therefore fails while the controller builds its list, not later at bind time.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected GenericContentHeadlineView buildView(ViewGroup parent) {
    GenericContentHeadlineView v = new GenericContentHeadlineView(parent.getContext());
    // The params are set here because the view is created in code, and no layout file supplies
    // them.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericContentHeadlineView view,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(GenericContentHeadlineView view) {
    super.bind(view);
    view.setData(data);
  }

  @Override
  public void bind(GenericContentHeadlineView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof GenericContentHeadlineViewModel_)) {
      bind(view);
      return;
    }
    GenericContentHeadlineViewModel_ that = (GenericContentHeadlineViewModel_) previousModel;

    super.bind(view);
    // The setter is skipped when the item equals the previous model's, for example when the row is
    // rebound after some other row changed. A null on both sides also counts as equal.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      view.setData(data);
    }
  }

  @Override
  public void handlePostBind(final GenericContentHeadlineView view, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // This is the last step of binding, after the bound listener and the state check have run, so
    // the view sees its fully bound state.
    view.onChanged();
  }

  @Override
  public void unbind(GenericContentHeadlineView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }

  }


  public GenericContentHeadlineViewModel_ data(GenericContent.Item.ItemGeneric data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    this.assignedAttributes_epoxyGeneratedModel.set(0);
    // It is called before the field is written, so Epoxy can reject a change to a model that is
    // already added to a controller before the new value is stored.
    onMutation();
    this.data = data;
    return this;
  }


  @Override
  public GenericContentHeadlineViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericContentHeadlineViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public GenericContentHeadlineViewModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no layout resource, because buildView creates the view, so reaching this method is
    // an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }


  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row takes every span, for example 3 of 3 in a three-column grid, so the headline fills
    // its own row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout id, because this model has no layout to offer.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GenericContentHeadlineViewModel_)) return false;
    if (!super.equals(o)) return false;

    GenericContentHeadlineViewModel_ that = (GenericContentHeadlineViewModel_) o;

    // Listeners are compared by presence only. Two models with different non-null listeners are
    // still equal on this point.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // This matches equals. Each listener adds 1 if it is set and 0 if it is not, so the listener's
    // identity never changes the hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GenericContentHeadlineViewModel_{" +
        "data_ItemGeneric=" + data +
        "}" + super.toString();
  }
}
