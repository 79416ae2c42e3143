/*
 * Epoxy model for a header row that has no values of its own; it only creates an
 * EventTicketsHeaderCustomTicketsView in code at full width. Binding passes through to the base
 * class, runs the optional bound and unbound listeners, and checks via hashCode that the model did
 * not change after it was added. Because there is nothing to diff, equals and hashCode depend only
 * on the base fields and whether each listener is set.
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

public class EventTicketsHeaderCustomTicketsViewModel_ extends EpoxyModel<EventTicketsHeaderCustomTicketsView> implements GeneratedModel<EventTicketsHeaderCustomTicketsView>, EventTicketsHeaderCustomTicketsViewModelBuilder {
  private OnModelBoundListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> onModelBoundListener_;
  private OnModelUnboundListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> onModelUnboundListener_;
  /**
   * Sized 0 because the model has no setters, so no bit is ever set or read.
   */
  private final BitSet assignedAttributes = new BitSet(0);

  /**
   * Nothing is required, so adding never fails on missing values.
   */
  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  /**
   * The view gets the parent's context, full width and wrapped height; no layout resource is used.
   */
  @Override
  protected EventTicketsHeaderCustomTicketsView buildView(ViewGroup parent) {
    EventTicketsHeaderCustomTicketsView v = new EventTicketsHeaderCustomTicketsView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EventTicketsHeaderCustomTicketsView view, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Only the base bind runs, as there are no values to push onto the view.
   */
  @Override
  public void bind(EventTicketsHeaderCustomTicketsView object) {
    super.bind(object);
  }

  /**
   * Both branches end in the same base bind, since there are no fields to compare with the
   * previous model.
   */
  @Override
  public void bind(EventTicketsHeaderCustomTicketsView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof EventTicketsHeaderCustomTicketsViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsHeaderCustomTicketsViewModel_ that = (EventTicketsHeaderCustomTicketsViewModel_) previousModel;
    super.bind(object);
  }

  /**
   * The bound listener runs before the change check, so changes it makes are caught. No onChanged
   * call follows.
   */
  @Override
  public void handlePostBind(EventTicketsHeaderCustomTicketsView object, int position) {
    final OnModelBoundListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> listener = onModelBoundListener_;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(EventTicketsHeaderCustomTicketsView object) {
    super.unbind(object);
    if (onModelUnboundListener_ != null) {
      onModelUnboundListener_.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Always spans the full grid width, e.g. 2 of 2 spans.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Two models of this class differ only in the base fields or in which listeners are set.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EventTicketsHeaderCustomTicketsViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsHeaderCustomTicketsViewModel_ that = (EventTicketsHeaderCustomTicketsViewModel_) o;
    if ((onModelBoundListener_ == null) != (that.onModelBoundListener_ == null)) {
      return false;
    }
    if ((onModelUnboundListener_ == null) != (that.onModelUnboundListener_ == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_ != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_ != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EventTicketsHeaderCustomTicketsViewModel_{"
        + "}"
        + super.toString();
  }

  /**
   * Returns 0 instead of a layout id; getDefaultLayout throws.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
