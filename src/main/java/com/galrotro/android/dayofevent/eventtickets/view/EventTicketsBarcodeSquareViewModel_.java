/*
 * Describes one full-width EventTicketsBarcodeSquareView row for an Epoxy list. Callers set the
 * ticket, group, display mode, colors, nested data models and two click callbacks through chained
 * setters, and each setter records a bit in assignedAttributes and calls onMutation. addTo refuses
 * to add the model to a controller unless every bit except onlyItem is set. Binding pushes all
 * values to the view, or, when a previous model of this type is given, only the values that
 * differ, and post-bind then calls the view's onChanged. equals and hashCode compare listeners
 * only by presence, so swapping one callback for another does not count as a change.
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
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class EventTicketsBarcodeSquareViewModel_ extends EpoxyModel<EventTicketsBarcodeSquareView>
    implements GeneratedModel<EventTicketsBarcodeSquareView>, EventTicketsBarcodeSquareViewModelBuilder {
  private OnModelBoundListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> onModelBoundListener;
  private OnModelUnboundListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> onModelUnboundListener;
  private EventTicket ticket;
  private EventTicketGroup ticketGroup;
  private EventTicketGroup.DisplayMode displayMode;
  private boolean onlyItem;
  private Colors colors;
  private List<? extends EpoxyModel<?>> data;
  private Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketIconClickListener;
  private Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener;

  /**
   * Bit index per attribute, in setter order: 0 ticket, 1 ticketGroup, 2 displayMode, 3 onlyItem,
   * 4 colors, 5 data, 6 ticketIconClickListener, 7 ticketCardClickListener; bit 3 is set but addTo
   * never checks it.
   */
  private final BitSet assignedAttributes = new BitSet(8);

  public EventTicketsBarcodeSquareViewModel_() {
    // onlyItem is the one optional attribute, so a model that never calls onlyItem binds as false.
    this.onlyItem = false;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The checks run after the model has been handed to the controller, so a missing value
    // surfaces as an IllegalStateException while the controller builds; for example, a model given
    // everything but colors fails on bit 4.
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setDisplayMode");
    }
    if (!assignedAttributes.get(5)) {
      throw new IllegalStateException("A value is required for setData");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setTicketGroup");
    }
    if (!assignedAttributes.get(7)) {
      throw new IllegalStateException("A value is required for setTicketCardClickListener");
    }
    if (!assignedAttributes.get(4)) {
      throw new IllegalStateException("A value is required for setColors");
    }
    if (!assignedAttributes.get(6)) {
      throw new IllegalStateException("A value is required for setTicketIconClickListener");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setTicket");
    }
  }

  @Override
  protected EventTicketsBarcodeSquareView buildView(ViewGroup parent) {
    EventTicketsBarcodeSquareView v = new EventTicketsBarcodeSquareView(parent.getContext());
    // Width fills the parent and height wraps the content, which matches getSpanSize taking the
    // whole grid line.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsBarcodeSquareView view,
      final int position) {
    // Compares against the state recorded when the model was added, to catch setter calls made
    // after that point.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventTicketsBarcodeSquareView view) {
    super.bind(view);
    // Sets every attribute with no comparison, ending with ticket; the diffing overload below
    // falls back to this when the previous model is of another type.
    view.setDisplayMode(displayMode);
    view.setData(data);
    view.setTicketGroup(ticketGroup);
    view.setOnlyItem(onlyItem);
    view.setTicketCardClickListener(ticketCardClickListener);
    view.setColors(colors);
    view.setTicketIconClickListener(ticketIconClickListener);
    view.setTicket(ticket);
  }

  @Override
  public void bind(EventTicketsBarcodeSquareView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof EventTicketsBarcodeSquareViewModel_)) {
      bind(view);
      return;
    }
    EventTicketsBarcodeSquareViewModel_ that = (EventTicketsBarcodeSquareViewModel_) previousModel;
    super.bind(view);
    if ((displayMode != null ? !displayMode.equals(that.displayMode) : that.displayMode != null)) {
      view.setDisplayMode(displayMode);
    }
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      view.setData(data);
    }
    if ((ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null)) {
      view.setTicketGroup(ticketGroup);
    }
    if ((onlyItem != that.onlyItem)) {
      view.setOnlyItem(onlyItem);
    }
    // Listeners are compared only by null-ness, so a new non-null lambda replacing an old non-null
    // one is not passed to the view here.
    if (((ticketCardClickListener == null) != (that.ticketCardClickListener == null))) {
      view.setTicketCardClickListener(ticketCardClickListener);
    }
    if ((colors != null ? !colors.equals(that.colors) : that.colors != null)) {
      view.setColors(colors);
    }
    if (((ticketIconClickListener == null) != (that.ticketIconClickListener == null))) {
      view.setTicketIconClickListener(ticketIconClickListener);
    }
    if ((ticket != null ? !ticket.equals(that.ticket) : that.ticket != null)) {
      view.setTicket(ticket);
    }
  }

  @Override
  public void handlePostBind(EventTicketsBarcodeSquareView view, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes this model
    // trips the "changed during the bind call" error; onChanged comes last, after all setters have
    // run.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    view.onChanged();
  }

  @Override
  public void unbind(EventTicketsBarcodeSquareView view) {
    super.unbind(view);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, view);
    }
  }

  public EventTicketsBarcodeSquareViewModel_ ticket(EventTicket ticket) {
    // Each required setter rejects null before touching any state, so a failed call leaves both
    // the bit and the field as they were.
    if (ticket == null) {
      throw new IllegalArgumentException("ticket cannot be null");
    }
    assignedAttributes.set(0);
    // onMutation runs before the field is written, so if it throws, the stored value is unchanged.
    onMutation();
    this.ticket = ticket;
    return this;
  }

  public EventTicketsBarcodeSquareViewModel_ ticketGroup(EventTicketGroup ticketGroup) {
    if (ticketGroup == null) {
      throw new IllegalArgumentException("ticketGroup cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  public EventTicketsBarcodeSquareViewModel_ displayMode(EventTicketGroup.DisplayMode displayMode) {
    if (displayMode == null) {
      throw new IllegalArgumentException("displayMode cannot be null");
    }
    assignedAttributes.set(2);
    onMutation();
    this.displayMode = displayMode;
    return this;
  }

  public EventTicketsBarcodeSquareViewModel_ onlyItem(boolean onlyItem) {
    // A primitive needs no null check; bit 3 still marks it as assigned, although addTo never
    // requires it.
    assignedAttributes.set(3);
    onMutation();
    this.onlyItem = onlyItem;
    return this;
  }

  public EventTicketsBarcodeSquareViewModel_ colors(Colors colors) {
    if (colors == null) {
      throw new IllegalArgumentException("colors cannot be null");
    }
    assignedAttributes.set(4);
    onMutation();
    this.colors = colors;
    return this;
  }

  public EventTicketsBarcodeSquareViewModel_ data(List<? extends EpoxyModel<?>> data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes.set(5);
    onMutation();
    this.data = data;
    return this;
  }

  public EventTicketsBarcodeSquareViewModel_ ticketIconClickListener(
      Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketIconClickListener) {
    if (ticketIconClickListener == null) {
      throw new IllegalArgumentException("ticketIconClickListener cannot be null");
    }
    assignedAttributes.set(6);
    onMutation();
    this.ticketIconClickListener = ticketIconClickListener;
    return this;
  }

  public EventTicketsBarcodeSquareViewModel_ ticketCardClickListener(
      Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener) {
    if (ticketCardClickListener == null) {
      throw new IllegalArgumentException("ticketCardClickListener cannot be null");
    }
    assignedAttributes.set(7);
    onMutation();
    this.ticketCardClickListener = ticketCardClickListener;
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ id(long id) {
    // Each id overload delegates to the base and returns this type, so chained calls keep access
    // to the specific setters.
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans all columns, for example 3 of 3 in a three-column grid, whatever the position.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EventTicketsBarcodeSquareViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsBarcodeSquareViewModel_ that = (EventTicketsBarcodeSquareViewModel_) o;
    // Listener fields count only as present or absent, including the bound and unbound listeners
    // that bind never sets on the view.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((ticket != null ? !ticket.equals(that.ticket) : that.ticket != null)) {
      return false;
    }
    if ((ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null)) {
      return false;
    }
    if ((displayMode != null ? !displayMode.equals(that.displayMode) : that.displayMode != null)) {
      return false;
    }
    if (onlyItem != that.onlyItem) {
      return false;
    }
    if ((colors != null ? !colors.equals(that.colors) : that.colors != null)) {
      return false;
    }
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    if (((ticketIconClickListener == null) != (that.ticketIconClickListener == null))) {
      return false;
    }
    if (((ticketCardClickListener == null) != (that.ticketCardClickListener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence-only terms (1 or 0) for listeners keep the hash consistent with equals; two models
    // that differ only in which lambda they hold get the same hash.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (ticket != null ? ticket.hashCode() : 0);
    result = 31 * result + (ticketGroup != null ? ticketGroup.hashCode() : 0);
    result = 31 * result + (displayMode != null ? displayMode.hashCode() : 0);
    result = 31 * result + (onlyItem ? 1 : 0);
    result = 31 * result + (colors != null ? colors.hashCode() : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (ticketIconClickListener != null ? 1 : 0);
    result = 31 * result + (ticketCardClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; the other attributes follow equals order, followed by the base
    // model's text.
    return "EventTicketsBarcodeSquareViewModel_{"
        + "ticket_EventTicket=" + ticket
        + ", ticketGroup_EventTicketGroup=" + ticketGroup
        + ", displayMode_DisplayMode=" + displayMode
        + ", onlyItem_Boolean=" + onlyItem
        + ", colors_Colors=" + colors
        + ", data_List=" + data
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
