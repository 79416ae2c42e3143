/*
 * Epoxy model that feeds a required pair of tickets into an EventTicketsBarcodeSquareRowSeatView
 * laid out as a full-width row. data() stores the pair and sets bit 0 of assignedAttributes, and
 * addTo refuses a model whose bit is clear. Binding pushes the pair whole, or only when it differs
 * from the previous model's pair. handlePostBind then runs the listener, checks nothing changed
 * during bind and calls onChanged. equals and hashCode use the pair plus the presence of each
 * listener, so Epoxy diffing and its mutation checks see the same state.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.api.model.core.TicketMeta;

import java.util.BitSet;

import kotlin.Pair;

public class EventTicketsBarcodeSquareRowSeatViewModel_ extends EpoxyModel<EventTicketsBarcodeSquareRowSeatView> implements GeneratedModel<EventTicketsBarcodeSquareRowSeatView>, EventTicketsBarcodeSquareRowSeatViewModelBuilder {
  /**
   * Only bit 0 is used, set by data(); addTo reads it to require a pair.
   */
  private final BitSet assignedAttributes = new BitSet(1);
  private OnModelBoundListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> onModelBoundListener;
  private OnModelUnboundListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> onModelUnboundListener;
  /**
   * Null until data() is called; data() rejects null, so any model that passes addTo holds a
   * non-null pair.
   */
  private Pair<TicketMeta, TicketMeta> data;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked after super.addTo, so the model is already with the controller when this throws.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected EventTicketsBarcodeSquareRowSeatView buildView(ViewGroup parent) {
    EventTicketsBarcodeSquareRowSeatView v = new EventTicketsBarcodeSquareRowSeatView(parent.getContext());
    // Full parent width and wrap-content height, with the view built in code.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EventTicketsBarcodeSquareRowSeatView object, final int position) {
    // Fails if the pair or listener presence changed between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventTicketsBarcodeSquareRowSeatView object) {
    super.bind(object);
    // Full bind always pushes the pair, whatever the view held before.
    object.setData(data);
  }

  @Override
  public void bind(EventTicketsBarcodeSquareRowSeatView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof EventTicketsBarcodeSquareRowSeatViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsBarcodeSquareRowSeatViewModel_ that = (EventTicketsBarcodeSquareRowSeatViewModel_) previousModel;
    super.bind(object);
    // Pair equality compares both tickets, so the view is updated when either first or second
    // differs from the previous model's pair.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      object.setData(data);
    }
  }

  @Override
  public void handlePostBind(final EventTicketsBarcodeSquareRowSeatView object, final int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // onChanged comes last, after the listener and the validation.
    object.onChanged();
  }

  @Override
  public void unbind(EventTicketsBarcodeSquareRowSeatView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  public EventTicketsBarcodeSquareRowSeatViewModel_ data(Pair<TicketMeta, TicketMeta> data) {
    // Null is rejected before the bit or the field changes.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes.set(0);
    // onMutation precedes the write, so if it throws, the old pair stays.
    onMutation();
    this.data = data;
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No layout resource exists; buildView makes the view instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans the whole row; with 4 spans it returns 4.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventTicketsBarcodeSquareRowSeatViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsBarcodeSquareRowSeatViewModel_ that = (EventTicketsBarcodeSquareRowSeatViewModel_) o;
    // Listeners compare by presence only, matching hashCode.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    // Combining with 31 over the same fields keeps hashes consistent with equals.
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints data_Pair= followed by the pair's own text, then the base model's string.
    return "EventTicketsBarcodeSquareRowSeatViewModel_{" +
        "data_Pair=" + data +
        "}" + super.toString();
  }
}
