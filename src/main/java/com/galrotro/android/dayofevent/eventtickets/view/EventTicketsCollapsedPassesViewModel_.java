/*
 * Describes one full-width row showing an EventTicketsCollapsedPassesView for an EventTicketGroup
 * at a given Position, with an optional EventTicketsEpoxyTransformer.Listener. The ticketGroup,
 * position and listener setters each set a bit in a BitSet before storing their value, and addTo
 * throws unless ticketGroup and position were set. Binding builds the view in code and pushes the
 * ticket group, listener and position; with a previous model of the same class, only changed
 * values are pushed. The listener counts as changed only when it switches between null and
 * non-null, and equals and hashCode follow the same rule.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import java.util.BitSet;

public class EventTicketsCollapsedPassesViewModel_ extends EpoxyModel<EventTicketsCollapsedPassesView> implements GeneratedModel<EventTicketsCollapsedPassesView>, EventTicketsCollapsedPassesViewModelBuilder {
  private OnModelBoundListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks ticketGroup, bit 1 position and bit 2 listener, and only bits 0 and 1 are required
   * by addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private EventTicketGroup ticketGroup_EventTicketGroup;

  private Position position_Position;

  /**
   * Optional and null by default, and bind passes it to setListener even when it is null.
   */
  private EventTicketsEpoxyTransformer.Listener listener_Listener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The model is already handed to the controller when these checks throw, so a missing ticket
    // group or position fails at add time.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setTicketGroup");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setPosition");
    }
  }

  @Override
  protected EventTicketsCollapsedPassesView buildView(ViewGroup parent) {
    EventTicketsCollapsedPassesView v = new EventTicketsCollapsedPassesView(parent.getContext());
    // Full width with wrapped height, set in code because no layout resource is used.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsCollapsedPassesView object,
      final int position) {
    // Throws if a setter was called between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventTicketsCollapsedPassesView object) {
    super.bind(object);
    // A full bind sets the ticket group first, then the listener, then the position.
    object.setTicketGroup(ticketGroup_EventTicketGroup);
    object.setListener(listener_Listener);
    object.setPosition(position_Position);
  }

  @Override
  public void bind(EventTicketsCollapsedPassesView object, EpoxyModel previousModel) {
    // Without a previous model of this same class, every value is pushed through the full bind.
    if (!(previousModel instanceof EventTicketsCollapsedPassesViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsCollapsedPassesViewModel_ that = (EventTicketsCollapsedPassesViewModel_) previousModel;
    super.bind(object);
    // The ticket group and position are pushed only when they differ by equals; a null on both
    // sides counts as unchanged.
    if ((ticketGroup_EventTicketGroup != null ? !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup) : that.ticketGroup_EventTicketGroup != null)) {
      object.setTicketGroup(ticketGroup_EventTicketGroup);
    }
    // Only a switch between null and non-null calls setListener, so replacing one non-null
    // listener with another leaves the view holding the earlier one.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
    if ((position_Position != null ? !position_Position.equals(that.position_Position) : that.position_Position != null)) {
      object.setPosition(position_Position);
    }
  }

  @Override
  public void handlePostBind(final EventTicketsCollapsedPassesView object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This check runs after the bound listener, so any change that listener makes to this model
    // fails here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after every setter from bind, whichever bind path was taken.
    object.onChanged();
  }

  @Override
  public void unbind(EventTicketsCollapsedPassesView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public EventTicketsCollapsedPassesViewModel_ ticketGroup(EventTicketGroup ticketGroup) {
    // Null is rejected before bit 0 is set, so the addTo check implies a non-null group.
    if (ticketGroup == null) {
      throw new IllegalArgumentException("ticketGroup cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    // Called before the field is written, so the base class can report a change to a model already
    // added.
    this.onMutation();
    ticketGroup_EventTicketGroup = ticketGroup;
    return this;
  }

  public EventTicketsCollapsedPassesViewModel_ position(Position position) {
    if (position == null) {
      throw new IllegalArgumentException("position cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.onMutation();
    position_Position = position;
    return this;
  }

  public EventTicketsCollapsedPassesViewModel_ listener(EventTicketsEpoxyTransformer.Listener listener) {
    // Accepts null, and bit 2 is set either way.
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.onMutation();
    listener_Listener = listener;
    return this;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public EventTicketsCollapsedPassesViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This model supplies its view through buildView, so a layout resource is never available.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row; for example, with 3 total spans it returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EventTicketsCollapsedPassesViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsCollapsedPassesViewModel_ that = (EventTicketsCollapsedPassesViewModel_) o;
    // Listener fields compare by presence only, so two models with different non-null listeners
    // can still be equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((ticketGroup_EventTicketGroup != null ? !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup) : that.ticketGroup_EventTicketGroup != null)) {
      return false;
    }
    if ((position_Position != null ? !position_Position.equals(that.position_Position) : that.position_Position != null)) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each listener adds 1 when present and 0 when absent, so the hash agrees with the
    // presence-only equals; other values use their own hashCode or 0 for null.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (ticketGroup_EventTicketGroup != null ? ticketGroup_EventTicketGroup.hashCode() : 0);
    result = 31 * result + (position_Position != null ? position_Position.hashCode() : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EventTicketsCollapsedPassesViewModel_{" +
        "ticketGroup_EventTicketGroup=" + ticketGroup_EventTicketGroup +
        ", position_Position=" + position_Position +
        ", listener_Listener=" + listener_Listener +
        "}" + super.toString();
  }
}
