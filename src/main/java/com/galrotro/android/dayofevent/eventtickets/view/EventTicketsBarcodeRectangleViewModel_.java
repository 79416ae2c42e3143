/*
 * Describes one list item that builds an EventTicketsBarcodeRectangleView in code and pushes seven
 * attributes into it. Chained setters store a value and record it in a bit set, and addTo rejects
 * the model unless the five non-boolean attributes have been set. Binding sets every attribute,
 * or, given a previous model of this type, only those whose values differ. equals and hashCode
 * read the same fields, so the list can tell when a rebind is needed. Listeners count only by
 * whether they are null.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Epoxy model that binds its attributes to an {@link EventTicketsBarcodeRectangleView}.
 */
public class EventTicketsBarcodeRectangleViewModel_ extends EpoxyModel<EventTicketsBarcodeRectangleView>
    implements GeneratedModel<EventTicketsBarcodeRectangleView>,
        EventTicketsBarcodeRectangleViewModelBuilder {
  private OnModelBoundListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Bits 0 to 6 mark which setters have run, in this order: displayMode, ticket, ticketGroup,
   * onlyItem, colors, brightnessModeEnabled, ticketCardClickListener.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);

  private EventTicketGroup.DisplayMode displayMode;
  private EventTicket ticket;
  private EventTicketGroup ticketGroup;
  /**
   * Stays false when onlyItem is never called; addTo does not require bit 3, nor bit 5 for the
   * brightness flag below.
   */
  private boolean onlyItem_Boolean = false;
  private Colors colors;
  private boolean brightnessModeEnabled_Boolean = false;
  private Function2<? super EventTicket,? super EventTicketGroup,Unit> ticketCardClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // These checks come after the controller hand-off. A model missing any non-boolean attribute
    // fails here with an IllegalStateException naming the setter.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setDisplayMode");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setTicketGroup");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for setTicketCardClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for setColors");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setTicket");
    }
  }

  @Override
  protected EventTicketsBarcodeRectangleView buildView(ViewGroup parent) {
    EventTicketsBarcodeRectangleView v = new EventTicketsBarcodeRectangleView(parent.getContext());
    // Fills the parent's width, and the height follows the content. MarginLayoutParams lets
    // margins be applied later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EventTicketsBarcodeRectangleView object, final int position) {
    // Fails if a setter ran after addTo, since any setter changes the state the model was added
    // with.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventTicketsBarcodeRectangleView object) {
    super.bind(object);
    // Every attribute is pushed, including booleans left at their false defaults, so a recycled
    // view keeps nothing from its last item.
    object.setBrightnessModeEnabled(brightnessModeEnabled_Boolean);
    object.setDisplayMode(displayMode);
    object.setTicketGroup(ticketGroup);
    object.setOnlyItem(onlyItem_Boolean);
    object.setTicketCardClickListener(ticketCardClickListener);
    object.setColors(colors);
    object.setTicket(ticket);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void bind(EventTicketsBarcodeRectangleView object, EpoxyModel previousModel) {
    // A null previous model, or one of another class, falls back to a full bind.
    if (!(previousModel instanceof EventTicketsBarcodeRectangleViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsBarcodeRectangleViewModel_ that = (EventTicketsBarcodeRectangleViewModel_) previousModel;
    super.bind(object);
    // Each attribute is set only when it differs from the previous model. Objects are compared
    // with equals and nulls are handled, so two null values count as equal.
    if (brightnessModeEnabled_Boolean != that.brightnessModeEnabled_Boolean) {
      object.setBrightnessModeEnabled(brightnessModeEnabled_Boolean);
    }
    if ((displayMode != null ? !displayMode.equals(that.displayMode) : that.displayMode != null)) {
      object.setDisplayMode(displayMode);
    }
    if ((ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null)) {
      object.setTicketGroup(ticketGroup);
    }
    if (onlyItem_Boolean != that.onlyItem_Boolean) {
      object.setOnlyItem(onlyItem_Boolean);
    }
    // Only a change between null and non-null triggers this. After addTo both models hold a
    // non-null listener, so the view keeps the listener from its last full bind.
    if ((ticketCardClickListener == null) != (that.ticketCardClickListener == null)) {
      object.setTicketCardClickListener(ticketCardClickListener);
    }
    if ((colors != null ? !colors.equals(that.colors) : that.colors != null)) {
      object.setColors(colors);
    }
    if ((ticket != null ? !ticket.equals(that.ticket) : that.ticket != null)) {
      object.setTicket(ticket);
    }
  }

  @Override
  public void handlePostBind(final EventTicketsBarcodeRectangleView object,
      final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after the bound listener and the state check, once per bind, full or partial.
    object.onChanged();
  }

  @Override
  public void unbind(EventTicketsBarcodeRectangleView object) {
    super.unbind(object);
    // The unbound listener is called after the base unbind has run.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public EventTicketsBarcodeRectangleViewModel_ displayMode(EventTicketGroup.DisplayMode displayMode) {
    // A null is rejected before the bit is set, so a failed call leaves the model unchanged.
    // onMutation runs before the field changes.
    if (displayMode == null) {
      throw new IllegalArgumentException("displayMode cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.displayMode = displayMode;
    return this;
  }

  public EventTicketsBarcodeRectangleViewModel_ ticket(EventTicket ticket) {
    if (ticket == null) {
      throw new IllegalArgumentException("ticket cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.ticket = ticket;
    return this;
  }

  public EventTicketsBarcodeRectangleViewModel_ ticketGroup(EventTicketGroup ticketGroup) {
    if (ticketGroup == null) {
      throw new IllegalArgumentException("ticketGroup cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  public EventTicketsBarcodeRectangleViewModel_ onlyItem(boolean onlyItem) {
    // Booleans accept any value, so nothing is checked before the bit is set.
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.onlyItem_Boolean = onlyItem;
    return this;
  }

  public EventTicketsBarcodeRectangleViewModel_ colors(Colors colors) {
    if (colors == null) {
      throw new IllegalArgumentException("colors cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.colors = colors;
    return this;
  }

  public EventTicketsBarcodeRectangleViewModel_ brightnessModeEnabled(boolean brightnessModeEnabled) {
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.brightnessModeEnabled_Boolean = brightnessModeEnabled;
    return this;
  }

  /**
   * The listener receives the ticket and its group.
   */
  public EventTicketsBarcodeRectangleViewModel_ ticketCardClickListener(Function2<? super EventTicket,? super EventTicketGroup,Unit> ticketCardClickListener) {
    if (ticketCardClickListener == null) {
      throw new IllegalArgumentException("ticketCardClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.ticketCardClickListener = ticketCardClickListener;
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ id(long id) {
    // The id setters return this model's own type so calls can keep chaining. They do not touch
    // the bit set.
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Always throws, because buildView creates the view directly and no layout resource exists.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventTicketsBarcodeRectangleViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsBarcodeRectangleViewModel_ that = (EventTicketsBarcodeRectangleViewModel_) o;
    // Listeners match whenever both are null or both are non-null. Two models with different
    // lambdas are therefore equal when all other fields match.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((displayMode != null ? !displayMode.equals(that.displayMode) : that.displayMode != null)) {
      return false;
    }
    if ((ticket != null ? !ticket.equals(that.ticket) : that.ticket != null)) {
      return false;
    }
    if ((ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null)) {
      return false;
    }
    if (onlyItem_Boolean != that.onlyItem_Boolean) {
      return false;
    }
    if ((colors != null ? !colors.equals(that.colors) : that.colors != null)) {
      return false;
    }
    if (brightnessModeEnabled_Boolean != that.brightnessModeEnabled_Boolean) {
      return false;
    }
    if ((ticketCardClickListener == null) != (that.ticketCardClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field folds in as result = 31 * result + part. Listeners add only 0 or 1, to stay
    // consistent with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (displayMode != null ? displayMode.hashCode() : 0);
    result = 31 * result + (ticket != null ? ticket.hashCode() : 0);
    result = 31 * result + (ticketGroup != null ? ticketGroup.hashCode() : 0);
    result = 31 * result + (onlyItem_Boolean ? 1 : 0);
    result = 31 * result + (colors != null ? colors.hashCode() : 0);
    result = 31 * result + (brightnessModeEnabled_Boolean ? 1 : 0);
    result = 31 * result + (ticketCardClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out. The base class text follows the closing brace.
    return "EventTicketsBarcodeRectangleViewModel_{" +
        "displayMode_DisplayMode=" + displayMode +
        ", ticket_EventTicket=" + ticket +
        ", ticketGroup_EventTicketGroup=" + ticketGroup +
        ", onlyItem_Boolean=" + onlyItem_Boolean +
        ", colors_Colors=" + colors +
        ", brightnessModeEnabled_Boolean=" + brightnessModeEnabled_Boolean +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole row in a grid, whatever the position or item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
