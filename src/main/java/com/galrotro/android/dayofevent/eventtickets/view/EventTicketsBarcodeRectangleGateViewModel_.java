/*
 * Describes and binds one EventTicketsBarcodeRectangleGateView row inside an Epoxy list. Each
 * chained setter rejects null, marks its attribute in a bit set and records the change with
 * onMutation. addTo then refuses to add the model unless all six non-boolean attributes were
 * assigned. Binding pushes values to the view: all of them on a first bind, or only those that
 * differ from the previous model of this type. handlePostBind calls onChanged on the view after
 * the setters, and equals and hashCode treat the two listeners and the click function as present
 * or absent only.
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

public class EventTicketsBarcodeRectangleGateViewModel_ extends EpoxyModel<EventTicketsBarcodeRectangleGateView> implements GeneratedModel<EventTicketsBarcodeRectangleGateView>, EventTicketsBarcodeRectangleGateViewModelBuilder {
  private OnModelBoundListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Bit per attribute: 0 ticket, 1 ticketGroup, 2 displayMode, 3 onlyItem, 4 colors, 5
   * brightnessModeEnabled, 6 data, 7 ticketCardClickListener. addTo never checks bits 3 and 5, so
   * those booleans keep their false default when unset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);
  private EventTicket ticket;

  private EventTicketGroup ticketGroup;

  private EventTicketGroup.DisplayMode displayMode;

  private boolean onlyItem_Boolean = false;

  private Colors colors;

  private boolean brightnessModeEnabled_Boolean = false;

  private List<? extends EpoxyModel<?>> data;

  private Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener_Function2;

  /**
   * Runs the base add and debug validation first, then throws IllegalStateException for the first
   * missing attribute in the order displayMode, data, ticketGroup, ticketCardClickListener,
   * colors, ticket. For example, a model with only ticket set fails with the setDisplayMode
   * message.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setDisplayMode");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for setData");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setTicketGroup");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(7)) {
      throw new IllegalStateException("A value is required for setTicketCardClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for setColors");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setTicket");
    }
  }

  @Override
  protected EventTicketsBarcodeRectangleGateView buildView(ViewGroup parent) {
    EventTicketsBarcodeRectangleGateView v = new EventTicketsBarcodeRectangleGateView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Fails before binding if a setter changed the model after it was added to the controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EventTicketsBarcodeRectangleGateView view, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind: pushes every attribute to the view unconditionally, with setTicket last.
   */
  @Override
  public void bind(EventTicketsBarcodeRectangleGateView object) {
    super.bind(object);
    object.setBrightnessModeEnabled(brightnessModeEnabled_Boolean);
    object.setDisplayMode(displayMode);
    object.setData(data);
    object.setTicketGroup(ticketGroup);
    object.setOnlyItem(onlyItem_Boolean);
    object.setTicketCardClickListener(ticketCardClickListener_Function2);
    object.setColors(colors);
    object.setTicket(ticket);
  }

  /**
   * Partial bind: when the previous model is of another type it falls back to the full bind.
   * Otherwise each attribute is sent only if it differs, using a null-aware equals for objects.
   * The click function is compared by presence only, so replacing one non-null function with
   * another does not call its setter.
   */
  @Override
  public void bind(final EventTicketsBarcodeRectangleGateView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof EventTicketsBarcodeRectangleGateViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsBarcodeRectangleGateViewModel_ that = (EventTicketsBarcodeRectangleGateViewModel_) previousModel;
    super.bind(object);
    if (brightnessModeEnabled_Boolean != that.brightnessModeEnabled_Boolean) {
      object.setBrightnessModeEnabled(brightnessModeEnabled_Boolean);
    }
    if ((displayMode == null && that.displayMode != null) || (displayMode != null && !displayMode.equals(that.displayMode))) {
      object.setDisplayMode(displayMode);
    }
    if ((data == null && that.data != null) || (data != null && !data.equals(that.data))) {
      object.setData(data);
    }
    if ((ticketGroup == null && that.ticketGroup != null) || (ticketGroup != null && !ticketGroup.equals(that.ticketGroup))) {
      object.setTicketGroup(ticketGroup);
    }
    if (onlyItem_Boolean != that.onlyItem_Boolean) {
      object.setOnlyItem(onlyItem_Boolean);
    }
    if ((ticketCardClickListener_Function2 == null) != (that.ticketCardClickListener_Function2 == null)) {
      object.setTicketCardClickListener(ticketCardClickListener_Function2);
    }
    if ((colors == null && that.colors != null) || (colors != null && !colors.equals(that.colors))) {
      object.setColors(colors);
    }
    if ((ticket == null && that.ticket != null) || (ticket != null && !ticket.equals(that.ticket))) {
      object.setTicket(ticket);
    }
  }

  /**
   * The bound listener runs first, then a check confirms that neither it nor bind changed the
   * model. onChanged comes last, once every setter for this bind has been applied.
   */
  @Override
  public void handlePostBind(EventTicketsBarcodeRectangleGateView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.onChanged();
  }

  /**
   * The unbind listener is notified after the base unbind, with the model and the view being
   * released.
   */
  @Override
  public void unbind(EventTicketsBarcodeRectangleGateView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Each object setter throws IllegalArgumentException on null before touching the bit set, so a
   * failed call leaves the attribute unassigned and addTo will still reject the model. It returns
   * this for chaining.
   */
  public EventTicketsBarcodeRectangleGateViewModel_ ticket(EventTicket ticket) {
    if (ticket == null) {
      throw new IllegalArgumentException("ticket cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.ticket = ticket;
    return this;
  }

  public EventTicketsBarcodeRectangleGateViewModel_ ticketGroup(EventTicketGroup ticketGroup) {
    if (ticketGroup == null) {
      throw new IllegalArgumentException("ticketGroup cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  public EventTicketsBarcodeRectangleGateViewModel_ displayMode(EventTicketGroup.DisplayMode displayMode) {
    if (displayMode == null) {
      throw new IllegalArgumentException("displayMode cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.displayMode = displayMode;
    return this;
  }

  /**
   * Booleans need no null check. Setting the bit only records that a value was given, because
   * addTo does not require it.
   */
  public EventTicketsBarcodeRectangleGateViewModel_ onlyItem(boolean onlyItem) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.onlyItem_Boolean = onlyItem;
    return this;
  }


  public EventTicketsBarcodeRectangleGateViewModel_ colors(Colors colors) {
    if (colors == null) {
      throw new IllegalArgumentException("colors cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.colors = colors;
    return this;
  }

  public EventTicketsBarcodeRectangleGateViewModel_ brightnessModeEnabled(boolean brightnessModeEnabled) {
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.brightnessModeEnabled_Boolean = brightnessModeEnabled;
    return this;
  }


  /**
   * The list is kept as given, and both partial binding and equals compare it with List.equals.
   */
  public EventTicketsBarcodeRectangleGateViewModel_ data(List<? extends EpoxyModel<?>> data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.data = data;
    return this;
  }

  /**
   * Stored for the view. equals, hashCode and partial binding see only whether it is set, never
   * which function it is.
   */
  public EventTicketsBarcodeRectangleGateViewModel_ ticketCardClickListener(Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener) {
    if (ticketCardClickListener == null) {
      throw new IllegalArgumentException("ticketCardClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.ticketCardClickListener_Function2 = ticketCardClickListener;
    return this;
  }

  /**
   * The id overloads delegate to the base class and return this type, so id calls can sit in the
   * same chain as the attribute setters.
   */
  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * Always throws, because buildView creates the view directly and no layout resource exists for
   * this model.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns the full span count, so the row fills a whole grid row. For example, with spanCount 3
   * it takes all 3 columns.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  /**
   * Checks identity and then the base equality before each attribute. Listeners and the click
   * function count only as set or unset, so two models that differ just in their lambda instances
   * are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EventTicketsBarcodeRectangleGateViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsBarcodeRectangleGateViewModel_ that = (EventTicketsBarcodeRectangleGateViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((ticket == null && that.ticket != null) || (ticket != null && !ticket.equals(that.ticket))) {
      return false;
    }
    if ((ticketGroup == null && that.ticketGroup != null) || (ticketGroup != null && !ticketGroup.equals(that.ticketGroup))) {
      return false;
    }
    if ((displayMode == null && that.displayMode != null) || (displayMode != null && !displayMode.equals(that.displayMode))) {
      return false;
    }
    if (onlyItem_Boolean != that.onlyItem_Boolean) {
      return false;
    }
    if ((colors == null && that.colors != null) || (colors != null && !colors.equals(that.colors))) {
      return false;
    }
    if (brightnessModeEnabled_Boolean != that.brightnessModeEnabled_Boolean) {
      return false;
    }
    if ((data == null && that.data != null) || (data != null && !data.equals(that.data))) {
      return false;
    }
    if ((ticketCardClickListener_Function2 == null) != (that.ticketCardClickListener_Function2 == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener and the click function adds 1 or 0, and each object adds its own
   * hash or 0 when null, folded with the usual 31 multiplier.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (ticket != null ? ticket.hashCode() : 0);
    result = 31 * result + (ticketGroup != null ? ticketGroup.hashCode() : 0);
    result = 31 * result + (displayMode != null ? displayMode.hashCode() : 0);
    result = 31 * result + (onlyItem_Boolean ? 1 : 0);
    result = 31 * result + (colors != null ? colors.hashCode() : 0);
    result = 31 * result + (brightnessModeEnabled_Boolean ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (ticketCardClickListener_Function2 != null ? 1 : 0);
    return result;
  }

  /**
   * Lists every attribute except the listeners and the click function, followed by the base
   * description.
   */
  @Override
  public String toString() {
    return "EventTicketsBarcodeRectangleGateViewModel_{" +
        "ticket_EventTicket=" + ticket +
        ", ticketGroup_EventTicketGroup=" + ticketGroup +
        ", displayMode_DisplayMode=" + displayMode +
        ", onlyItem_Boolean=" + onlyItem_Boolean +
        ", colors_Colors=" + colors +
        ", brightnessModeEnabled_Boolean=" + brightnessModeEnabled_Boolean +
        ", data_List=" + data +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
