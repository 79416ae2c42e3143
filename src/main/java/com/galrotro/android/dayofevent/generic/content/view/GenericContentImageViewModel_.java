/*
 * Describes one full-width image row for an Epoxy list and builds a GenericContentImageView in
 * code. It carries four values: a required ItemImage, an optional event id, a required
 * GenericContentActionView.Listener and a required GenericContentContext. Callers chain the
 * setters and add the model to an EpoxyController, and addTo rejects the model if a required value
 * is missing. A full bind pushes all four values into the view. A rebind against an earlier image
 * model pushes only the values that changed. handlePostBind then notifies the bound listener,
 * validates the state and calls onChanged.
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

public class GenericContentImageViewModel_ extends EpoxyModel<GenericContentImageView> implements GeneratedModel<GenericContentImageView>, GenericContentImageViewModelBuilder {
  private OnModelBoundListener<GenericContentImageViewModel_, GenericContentImageView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GenericContentImageViewModel_, GenericContentImageView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * There is one bit per attribute: 0 for data, 1 for eventId, 2 for listener and 3 for
   * contentContext. addTo checks only bits 0, 2 and 3, so eventId may stay unset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  private GenericContent.Item.ItemImage data;

  /**
   * This value is optional. It stays null unless eventId is called, and null is an accepted value.
   */
  private String eventId = null;

  private GenericContentActionView.Listener listener;

  private GenericContentContext contentContext;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Each check names the setter it needs. Only the first missing value, in the order data,
    // listener, contentContext, is reported.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setContentContext");
    }
  }

  @Override
  protected GenericContentImageView buildView(ViewGroup parent) {
    GenericContentImageView v = new GenericContentImageView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericContentImageView view,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(GenericContentImageView view) {
    super.bind(view);
    // Every value is pushed, in this order, whether or not the view already holds it. The rebind
    // below is the path that skips unchanged values.
    view.setEventId(eventId);
    view.setData(data);
    view.setListener(listener);
    view.setContentContext(contentContext);
  }

  @Override
  public void bind(GenericContentImageView view, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the method falls back
    // to a full bind.
    if (!(previousModel instanceof GenericContentImageViewModel_)) {
      bind(view);
      return;
    }
    GenericContentImageViewModel_ that = (GenericContentImageViewModel_) previousModel;

    super.bind(view);
    if (eventId != null ? !eventId.equals(that.eventId) : that.eventId != null) {
      view.setEventId(eventId);
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      view.setData(data);
    }
    // Only a switch between null and non-null calls setListener. If one non-null listener replaces
    // another, the view keeps the listener it already has.
    if ((listener == null) != (that.listener == null)) {
      view.setListener(listener);
    }
    if (contentContext != null ? !contentContext.equals(that.contentContext) : that.contentContext != null) {
      view.setContentContext(contentContext);
    }
  }

  @Override
  public void handlePostBind(final GenericContentImageView view, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // This is the last step of binding, after the bound listener and the state check.
    view.onChanged();
  }

  @Override
  public void unbind(GenericContentImageView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }

  }


  public GenericContentImageViewModel_ data(GenericContent.Item.ItemImage data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    this.assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public GenericContentImageViewModel_ eventId(String eventId) {
    // Unlike the other setters, this one accepts null, so a row can be bound with no event id.
    this.assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.eventId = eventId;
    return this;
  }

  public GenericContentImageViewModel_ listener(GenericContentActionView.Listener listener) {
    // Null is rejected here, so when addTo finds bit 2 set, the listener is also non-null.
    if (listener == null) {
      throw new IllegalArgumentException("listener cannot be null");
    }
    this.assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.listener = listener;
    return this;
  }

  public GenericContentImageViewModel_ contentContext(GenericContentContext contentContext) {
    if (contentContext == null) {
      throw new IllegalArgumentException("contentContext cannot be null");
    }
    this.assignedAttributes_epoxyGeneratedModel.set(3);
    // As in the other setters, the change is reported before the field is written, so a change to
    // an already-added model can be rejected before it is stored.
    onMutation();
    this.contentContext = contentContext;
    return this;
  }


  @Override
  public GenericContentImageViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericContentImageViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public GenericContentImageViewModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }


  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row spans the full width, for example 2 of 2 spans in a two-column grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // There is no layout id to report, because getDefaultLayout throws.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GenericContentImageViewModel_)) return false;
    if (!super.equals(o)) return false;

    GenericContentImageViewModel_ that = (GenericContentImageViewModel_) o;

    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if (eventId != null ? !eventId.equals(that.eventId) : that.eventId != null) {
      return false;
    }
    // Only listener presence is compared, matching hashCode below. Swapping one listener for
    // another therefore does not make the diff see a changed row.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if (contentContext != null ? !contentContext.equals(that.contentContext) : that.contentContext != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (eventId != null ? eventId.hashCode() : 0);
    // Any listener adds 1. For example, two models with different listeners but equal data, event
    // id and context get the same hash.
    result = 31 * result + (listener == null ? 0 : 1);
    result = 31 * result + (contentContext != null ? contentContext.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GenericContentImageViewModel_{" +
        "data_ItemImage=" + data +
        ", eventId_String=" + eventId +
        ", listener_Listener=" + listener +
        ", contentContext_GenericContentContext=" + contentContext +
        "}" + super.toString();
  }
}
