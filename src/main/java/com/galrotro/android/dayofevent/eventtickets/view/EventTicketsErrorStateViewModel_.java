/*
 * Describes one full-width Epoxy row for an error-state view and holds the click listener that the
 * view receives. A caller sets the listener and an id, then adds the model to an EpoxyController,
 * and addTo refuses a model with no listener. When the row is shown, buildView makes the view in
 * code and bind pushes the listener into it. The pre-bind and post-bind hooks check that the
 * model's state hasn't changed since it was added, as seen through equals and hashCode, which
 * record the listener only as present or absent.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.BitSet;

public class EventTicketsErrorStateViewModel_ extends EpoxyModel<EventTicketsErrorStateView>
    implements GeneratedModel<EventTicketsErrorStateView>, EventTicketsErrorStateViewModelBuilder {
  /**
   * Bit 0 records that clickListener was called, and addTo reads it to enforce the required value.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  private EventTicketsErrorStateView.Listener clickListener_Listener;

  private OnModelBoundListener<EventTicketsErrorStateViewModel_, EventTicketsErrorStateView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EventTicketsErrorStateViewModel_, EventTicketsErrorStateView> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Throws IllegalStateException when clickListener was never called, so no row reaches the
   * controller without a listener.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setClickListener");
    }
  }

  /**
   * No layout resource is used: the view is built in code, filling the parent's width and wrapping
   * its content's height.
   */
  @Override
  protected EventTicketsErrorStateView buildView(ViewGroup parent) {
    EventTicketsErrorStateView v = new EventTicketsErrorStateView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Runs before binding, so a model changed after being added is reported before it reaches the
   * view.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsErrorStateView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventTicketsErrorStateView object) {
    super.bind(object);
    object.setClickListener(clickListener_Listener);
  }

  /**
   * Bind properties that have changed since a previous version of this model.
   */
  @Override
  public void bind(EventTicketsErrorStateView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so every property is
    // bound from scratch.
    if (!(previousModel instanceof EventTicketsErrorStateViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsErrorStateViewModel_ that = (EventTicketsErrorStateViewModel_) previousModel;
    super.bind(object);
    // The listeners are compared only by presence. The view's listener is replaced only when one
    // side is null and the other isn't, and with both set the view keeps its earlier one.
    if ((clickListener_Listener == null) != (that.clickListener_Listener == null)) {
      object.setClickListener(clickListener_Listener);
    }
  }

  /**
   * Notifies the optional bound listener first, so the following check also catches state changes
   * made inside that callback.
   */
  @Override
  public void handlePostBind(final EventTicketsErrorStateView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(EventTicketsErrorStateView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * <pre>
   *          An interface for handling events from this view
   *         </pre>
   */
  public EventTicketsErrorStateViewModel_ clickListener(
      EventTicketsErrorStateView.Listener clickListener) {
    // Null is refused, so a set bit 0 always means a real listener is stored.
    if (clickListener == null) {
      throw new IllegalArgumentException("clickListener cannot be null");
    }
    assignedAttributes.set(0);
    // onMutation lets Epoxy, when its debug validation is on, refuse changes to a model already
    // added to a controller.
    onMutation();
    this.clickListener_Listener = clickListener;
    return this;
  }

  /**
   * The id overloads defer to EpoxyModel and return this type so that calls can keep chaining.
   */
  @Override
  public EventTicketsErrorStateViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsErrorStateViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsErrorStateViewModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Models are equal when their base fields match and each listener slot is filled or empty on
   * both sides alike.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EventTicketsErrorStateViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsErrorStateViewModel_ that = (EventTicketsErrorStateViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((clickListener_Listener == null) != (that.clickListener_Listener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mixes in one bit per listener. For example, with only the click listener set and a base hash
   * h, the steps give 31h, then 961h, then 29791h+1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EventTicketsErrorStateViewModel_{" +
        "clickListener_Listener=" + clickListener_Listener +
        "}" + super.toString();
  }

  /**
   * Spans every column, so in a 3-span grid the row takes all 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
