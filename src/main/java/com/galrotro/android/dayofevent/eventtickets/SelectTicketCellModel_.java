/*
 * Epoxy model for one SelectTicketCell row: it builds the cell in code, carries a ticket and a
 * click callback, and pushes both into the cell on bind. The chained setters mark which attribute
 * was assigned in a bitset and call onMutation before writing; addTo then refuses a model with no
 * click callback. On a rebind, the two-argument bind compares against the previous model and calls
 * only the setters whose value changed, and handlePostBind runs the bound listener, checks the
 * model was not changed, and calls onChanged on the cell.
 */
package com.galrotro.android.dayofevent.eventtickets;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SelectTicketCellModel_ extends EpoxyModel<SelectTicketCell> implements GeneratedModel<SelectTicketCell>, SelectTicketCellModelBuilder {
  private OnModelBoundListener<SelectTicketCellModel_, SelectTicketCell> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SelectTicketCellModel_, SelectTicketCell> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by ticket() and bit 1 by onClick(); only bit 1 is checked, in addTo, so the
   * ticket may stay at its default of null.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private EventTicket ticket_EventTicket = null;

  private Function1<? super EventTicket, Unit> onClick_Function1;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked when the model is added to a controller, so a model built without onClick fails
    // while the controller builds its models, not later when the cell is tapped.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnClick");
    }
  }

  @Override
  protected SelectTicketCell buildView(ViewGroup parent) {
    SelectTicketCell v = new SelectTicketCell(parent.getContext());
    // Full width and content height, so the cell spans the list row and grows with what it shows.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  public void handlePreBind(final EpoxyViewHolder holder, final SelectTicketCell object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public void bind(SelectTicketCell object) {
    super.bind(object);
    object.setTicket(ticket_EventTicket);
    object.setOnClick(onClick_Function1);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public void bind(SelectTicketCell object, EpoxyModel previousModel) {
    if (!(previousModel instanceof SelectTicketCellModel_)) {
      bind(object);
      return;
    }
    SelectTicketCellModel_ that = (SelectTicketCellModel_) previousModel;
    super.bind(object);
    // setTicket runs only if the tickets differ by equals: an equal ticket skips the call, while
    // null to a ticket, or a ticket to null, calls it.
    if (ticket_EventTicket != null ? !ticket_EventTicket.equals(that.ticket_EventTicket) : that.ticket_EventTicket != null) {
      object.setTicket(ticket_EventTicket);
    }
    // Only a change in nullness reapplies the callback, so a new non-null callback replacing a
    // non-null one is not passed to the cell in this path.
    if ((onClick_Function1 == null) != (that.onClick_Function1 == null)) {
      object.setOnClick(onClick_Function1);
    }
  }

  public void handlePostBind(final SelectTicketCell object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after the bound listener and the state check, by which point bind has already passed
    // both the ticket and the callback to the cell.
    object.onChanged();
  }

  @Override
  public void unbind(SelectTicketCell object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * @param ticket
   */
  public SelectTicketCellModel_ ticket(EventTicket ticket) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.ticket_EventTicket = ticket;
    return this;
  }

  /**
   * @param onClick
   */
  public SelectTicketCellModel_ onClick(
      Function1<? super EventTicket, Unit> onClick) {
    // Null is rejected before the bit is set, so bit 1 only ever marks a non-null callback.
    if (onClick == null) {
      throw new IllegalArgumentException("onClick cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onClick_Function1 = onClick;
    return this;
  }

  @Override
  public SelectTicketCellModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SelectTicketCellModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectTicketCellModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This model always creates its view in buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SelectTicketCellModel_)) return false;
    if (!super.equals(o)) return false;
    SelectTicketCellModel_ that = (SelectTicketCellModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (ticket_EventTicket != null ? !ticket_EventTicket.equals(that.ticket_EventTicket) : that.ticket_EventTicket != null) {
      return false;
    }
    if ((onClick_Function1 == null) != (that.onClick_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The listeners and callback add 1 or 0 for presence only, matching equals, which compares
    // just their nullness; two models with equal tickets and different callbacks hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (ticket_EventTicket != null ? ticket_EventTicket.hashCode() : 0);
    result = 31 * result + (onClick_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectTicketCellModel_{"
        + "ticket_EventTicket=" + ticket_EventTicket
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The cell takes the whole row: with a grid of 3 spans it returns 3.
    return totalSpanCount;
  }
}
