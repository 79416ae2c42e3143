/*
 * Describes a full-width GenericContentKeylineView row for an Epoxy list; the row carries no data
 * of its own. The view is built in code, and binding passes nothing to it beyond the base-class
 * bind. Apart from its id and the optional bound and unbound listeners, every instance is
 * therefore alike. Unlike the headline and image models, addTo has no required values to check,
 * and handlePostBind does not call onChanged on the view.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.BitSet;

public class GenericContentKeylineViewModel_ extends EpoxyModel<GenericContentKeylineView> implements GeneratedModel<GenericContentKeylineView>, GenericContentKeylineViewModelBuilder {
  private OnModelBoundListener<GenericContentKeylineViewModel_, GenericContentKeylineView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GenericContentKeylineViewModel_, GenericContentKeylineView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * The size is 0 because this model has no attributes to track.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(0);


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // No required-value check follows, because there is nothing to set.
    addWithDebugValidation(controller);
  }

  @Override
  protected GenericContentKeylineView buildView(ViewGroup parent) {
    GenericContentKeylineView v = new GenericContentKeylineView(parent.getContext());
    // The params are set here because no layout file supplies them for a view made in code.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericContentKeylineView view,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(GenericContentKeylineView view) {
    super.bind(view);
  }

  @Override
  public void bind(GenericContentKeylineView view, EpoxyModel previousModel) {
    // A model of another type cannot be compared, so the method falls back to a full bind. For
    // this model both paths end in the base bind.
    if (!(previousModel instanceof GenericContentKeylineViewModel_)) {
      bind(view);
      return;
    }
    GenericContentKeylineViewModel_ that = (GenericContentKeylineViewModel_) previousModel;

    super.bind(view);
  }

  @Override
  public void handlePostBind(final GenericContentKeylineView view, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    // No onChanged call follows, because nothing on the view was set.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(GenericContentKeylineView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }

  }

  @Override
  public GenericContentKeylineViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericContentKeylineViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public GenericContentKeylineViewModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Reaching this method is an error: the view comes from buildView, not from a layout.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }


  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row fills the full width, for example 4 of 4 spans in a four-column grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GenericContentKeylineViewModel_)) return false;
    if (!super.equals(o)) return false;

    GenericContentKeylineViewModel_ that = (GenericContentKeylineViewModel_) o;

    // With no data fields, equality rests on the base-class checks and on which listeners are
    // present.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when present, matching the presence-only check in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GenericContentKeylineViewModel_{" +
        "}" + super.toString();
  }
}
