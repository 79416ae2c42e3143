/*
 * Describes one collapsed ticket-group row for an Epoxy list. The controller sets ticketGroup,
 * colors, position and listener through the chained setters, and addTo rejects the model unless
 * all four were set. Epoxy builds the EventTicketsCollapsedTicketGroupCell in code and calls
 * handlePreBind, then one of the bind methods, then handlePostBind. Those calls push the stored
 * values into the view and finally ask it to render through setData. Each setter records a bit in
 * assignedAttributes and calls onMutation, so Epoxy's validation can catch changes made after the
 * model was added.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventTicketsCollapsedTicketGroupCellModel_ extends EpoxyModel<EventTicketsCollapsedTicketGroupCell> implements GeneratedModel<EventTicketsCollapsedTicketGroupCell>, EventTicketsCollapsedTicketGroupCellModelBuilder {
  /**
   * One bit per required property: 0 is ticketGroup, 1 is colors, 2 is position and 3 is listener.
   * addTo reads these bits to find setters that were never called.
   */
  private final BitSet assignedAttributes = new BitSet(4);

  /**
   * Optional hooks that run after binding and on unbind. equals and hashCode count only whether
   * each hook is present.
   */
  private OnModelBoundListener<EventTicketsCollapsedTicketGroupCellModel_, EventTicketsCollapsedTicketGroupCell> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsCollapsedTicketGroupCellModel_, EventTicketsCollapsedTicketGroupCell> onModelUnboundListener_epoxyGeneratedModel;

  private EventTicketGroup ticketGroup;
  private Colors colors;
  private Position position;
  /**
   * Handed to the view on bind. It is compared only as null or non-null in equals, in hashCode and
   * in the diffing bind.
   */
  private Function1<? super EventTicketGroup, Unit> listener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // These checks run after the model is registered, so a missing property throws with its
    // setter's name. The order 0, 1, 3, 2 only decides which message appears when several
    // properties are missing.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setTicketGroup");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setColors");
    }
    if (!assignedAttributes.get(3)) {
      throw new IllegalStateException("A value is required for setListener");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setPosition");
    }
  }

  @Override
  protected EventTicketsCollapsedTicketGroupCell buildView(ViewGroup parent) {
    EventTicketsCollapsedTicketGroupCell view = new EventTicketsCollapsedTicketGroupCell(parent.getContext());
    // The view fills the parent's width and takes the height of its content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsCollapsedTicketGroupCell object, final int position) {
    // Epoxy's check compares the model's current state with its state when it was added, so a
    // setter called in between fails here instead of showing stale data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventTicketsCollapsedTicketGroupCell object) {
    super.bind(object);
    // Full bind: every property is pushed with no comparison. It is used for a fresh view, or when
    // the previous model was of another class.
    object.setTicketGroup(ticketGroup);
    object.setColors(colors);
    object.setListener(listener);
    object.setPosition(position);
  }

  @Override
  public void bind(EventTicketsCollapsedTicketGroupCell object, EpoxyModel previousModel) {
    // Diffing bind: only properties that differ from the previously bound model of this class are
    // set again, so unchanged values skip the view's setter.
    if (!(previousModel instanceof EventTicketsCollapsedTicketGroupCellModel_)) {
      bind(object);
      return;
    }
    EventTicketsCollapsedTicketGroupCellModel_ that = (EventTicketsCollapsedTicketGroupCellModel_) previousModel;
    super.bind(object);
    if ((ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null)) {
      object.setTicketGroup(ticketGroup);
    }
    if ((colors != null ? !colors.equals(that.colors) : that.colors != null)) {
      object.setColors(colors);
    }
    // The listener is set again only when it switches between null and non-null. Two different
    // non-null listeners count as unchanged here.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    if ((position != null ? !position.equals(that.position) : that.position != null)) {
      object.setPosition(position);
    }
  }

  @Override
  public void handlePostBind(EventTicketsCollapsedTicketGroupCell object, int position) {
    // The bound hook runs first, then the state check, then setData, so the view renders with the
    // values from whichever bind just ran.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setData();
  }

  @Override
  public void unbind(EventTicketsCollapsedTicketGroupCell object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public EventTicketsCollapsedTicketGroupCellModel_ ticketGroup(EventTicketGroup ticketGroup) {
    // Null is rejected before the bit is set, so a failed call leaves the property unassigned and
    // addTo still throws.
    if (ticketGroup == null) {
      throw new IllegalArgumentException("ticketGroup cannot be null");
    }
    assignedAttributes.set(0);
    // onMutation lets Epoxy flag a change to a model that is already added.
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  public EventTicketsCollapsedTicketGroupCellModel_ colors(Colors colors) {
    if (colors == null) {
      throw new IllegalArgumentException("colors cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.colors = colors;
    return this;
  }

  public EventTicketsCollapsedTicketGroupCellModel_ position(Position position) {
    if (position == null) {
      throw new IllegalArgumentException("position cannot be null");
    }
    assignedAttributes.set(2);
    onMutation();
    this.position = position;
    return this;
  }

  public EventTicketsCollapsedTicketGroupCellModel_ listener(
      Function1<? super EventTicketGroup, Unit> listener) {
    if (listener == null) {
      throw new IllegalArgumentException("listener cannot be null");
    }
    assignedAttributes.set(3);
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupCellModel_ id(long id) {
    super.id(id);
    return this;
  }

  public EventTicketsCollapsedTicketGroupCellModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupCellModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Views come from buildView, so there is no layout resource and any layout lookup throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    // Equality drives Epoxy's diffing. The listeners count only by presence, and the data fields
    // count by their own equals.
    if (this == o) return true;
    if (!(o instanceof EventTicketsCollapsedTicketGroupCellModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsCollapsedTicketGroupCellModel_ that = (EventTicketsCollapsedTicketGroupCellModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null)) {
      return false;
    }
    if ((colors != null ? !colors.equals(that.colors) : that.colors != null)) {
      return false;
    }
    if ((position != null ? !position.equals(that.position) : that.position != null)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each term is folded as 31 times the previous result plus the value. For example, with a base
    // hash of 7 and a bound listener present, this step gives 31*7+1 = 218.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (ticketGroup != null ? ticketGroup.hashCode() : 0);
    _result = 31 * _result + (colors != null ? colors.hashCode() : 0);
    _result = 31 * _result + (position != null ? position.hashCode() : 0);
    _result = 31 * _result + (listener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Lists only the data fields; the listeners are left out.
    return "EventTicketsCollapsedTicketGroupCellModel_{"
        + "ticketGroup_EventTicketGroup=" + ticketGroup
        + ", colors_Colors=" + colors
        + ", position_Position=" + position
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full count, so in a grid this row spans every column, for example 2 of 2.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed view type keeps Epoxy from using its layout-based default, which would reach
    // getDefaultLayout and throw.
    return 0;
  }
}
