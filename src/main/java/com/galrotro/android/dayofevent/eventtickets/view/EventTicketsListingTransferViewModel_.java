/*
 * Describes one full-width listing transfer row for an Epoxy list. Chained setters store transfer
 * data, an onlyItem flag, a listener and a view state. addTo rejects the model unless data,
 * listener and state were all set. bind hands these values to a view built in code. When that view
 * last showed another model of this class, only the fields that changed are pushed again. The
 * listener is compared only by whether it is null, in diffing, equals and hashCode alike, so two
 * models that differ only in which listener they hold count as equal.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData;

import java.util.BitSet;

public class EventTicketsListingTransferViewModel_ extends EpoxyModel<EventTicketsListingTransferView>
    implements
        GeneratedModel<EventTicketsListingTransferView>,
        EventTicketsListingTransferViewModelBuilder {
  /**
   * Bit 0 marks data, bit 1 onlyItem, bit 2 listener and bit 3 state; addTo requires bits 0, 2 and
   * 3.
   */
  private final BitSet assignedAttributes = new BitSet(4);

  private ListingTransferData data;

  /**
   * Optional flag: bind sends false unless onlyItem was called with true.
   */
  private boolean onlyItem = false;

  private EventTicketsListingTransferView.Listener listener;

  private ListingTransferViewState state;

  /**
   * The bound and unbound listeners affect equals and hashCode only by whether they are null.
   */
  private OnModelBoundListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> onModelBoundListener;

  private OnModelUnboundListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> onModelUnboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Required values are checked at add time, so setters can be chained in any order first;
    // onlyItem is not checked because it has a default.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setListener");
    }
    if (!assignedAttributes.get(3)) {
      throw new IllegalStateException("A value is required for setState");
    }
  }

  @Override
  protected EventTicketsListingTransferView buildView(ViewGroup parent) {
    EventTicketsListingTransferView v = new EventTicketsListingTransferView(parent.getContext());
    // Width fills the parent and height wraps the content, because no layout resource supplies
    // params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsListingTransferView object,
      final int position) {
    // Compares current state with the state recorded by addWithDebugValidation, so a setter call
    // made after addTo is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventTicketsListingTransferView object) {
    super.bind(object);
    // A full bind sends all four values in this order: data, onlyItem, listener, state.
    object.setData(data);
    object.setOnlyItem(onlyItem);
    object.setListener(listener);
    object.setState(state);
  }

  @Override
  public void bind(EventTicketsListingTransferView object, EpoxyModel previousModel) {
    // With no previous model of this class there is nothing to diff against, so every value is
    // sent.
    if (!(previousModel instanceof EventTicketsListingTransferViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsListingTransferViewModel_ that = (EventTicketsListingTransferViewModel_) previousModel;
    super.bind(object);
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      object.setData(data);
    }
    // The primitive flag is compared directly; for example, previous true and current false calls
    // setOnlyItem(false).
    if (onlyItem != that.onlyItem) {
      object.setOnlyItem(onlyItem);
    }
    // The listener is compared only by nullness, and because the listener setter rejects null,
    // both models normally hold one here, so setListener is not called again.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    // State is pushed only when it differs under equals, with null on either side handled first.
    if ((state != null ? !state.equals(that.state) : that.state != null)) {
      object.setState(state);
    }
  }

  @Override
  public void handlePostBind(EventTicketsListingTransferView object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // This runs after the bound listener, so a mutation made inside that listener is caught before
    // onChanged is called.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.onChanged();
  }

  @Override
  public void unbind(EventTicketsListingTransferView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  public EventTicketsListingTransferViewModel_ data(ListingTransferData data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    this.assignedAttributes.set(0);
    // onMutation runs before the field changes, so Epoxy can reject a change to a model already
    // added to a controller.
    onMutation();
    this.data = data;
    return this;
  }

  public EventTicketsListingTransferViewModel_ onlyItem(boolean onlyItem) {
    // A primitive needs no null check; bit 1 is recorded even though addTo never requires it.
    this.assignedAttributes.set(1);
    onMutation();
    this.onlyItem = onlyItem;
    return this;
  }

  public EventTicketsListingTransferViewModel_ listener(EventTicketsListingTransferView.Listener listener) {
    if (listener == null) {
      throw new IllegalArgumentException("listener cannot be null");
    }
    this.assignedAttributes.set(2);
    onMutation();
    this.listener = listener;
    return this;
  }

  public EventTicketsListingTransferViewModel_ state(ListingTransferViewState state) {
    if (state == null) {
      throw new IllegalArgumentException("state cannot be null");
    }
    // The bit is set only after the null check passes, so a rejected null leaves state counted as
    // unset.
    this.assignedAttributes.set(3);
    onMutation();
    this.state = state;
    return this;
  }

  @Override
  public EventTicketsListingTransferViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsListingTransferViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsListingTransferViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The view is created in buildView, so there is no layout resource to give.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the full width: with a total span count of 2, it takes both columns.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EventTicketsListingTransferViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsListingTransferViewModel_ that = (EventTicketsListingTransferViewModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if (onlyItem != that.onlyItem) {
      return false;
    }
    // The listener identity is ignored here, which matches the nullness-only value hashCode adds
    // for it.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if (state != null ? !state.equals(that.state) : that.state != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    // onlyItem contributes 1 or 0; for example, a prior result of 5 becomes 31*5+1 = 156 when the
    // flag is true.
    result = 31 * result + (onlyItem ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (state != null ? state.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels carry the type name, for example onlyItem_Boolean=true, and the base model's string
    // is appended after the brace.
    return "EventTicketsListingTransferViewModel_{" +
        "data_ListingTransferData=" + data +
        ", onlyItem_Boolean=" + onlyItem +
        ", listener_Listener=" + listener +
        ", state_ListingTransferViewState=" + state +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returning 0 keeps the view type from coming from getDefaultLayout, which throws.
    return 0;
  }
}
