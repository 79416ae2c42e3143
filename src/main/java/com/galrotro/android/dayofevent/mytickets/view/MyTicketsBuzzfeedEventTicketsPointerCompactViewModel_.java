/*
 * Epoxy item model that binds an event-tickets pointer and an optional
 * MyTicketsEpoxyTransformer.Listener to a MyTicketsBuzzfeedEventTicketsPointerCompactView built in
 * code. A controller calls data, and optionally listener, onBind and onUnbind, then adds the
 * model; addTo fails if data was never set. A first bind pushes the listener and then the data,
 * while a rebind against an earlier model of this class pushes each only when it differs. After
 * each bind, handlePostBind runs the bound listener, checks that nothing changed, and calls the
 * view's onChanged. equals and hashCode compare data by value and every listener only by presence.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer;

import java.util.BitSet;

/**
 * Item model for a MyTicketsBuzzfeedEventTicketsPointerCompactView, written by hand in the form of the Epoxy-generated models beside it.
 * Bit 0 marks listener and bit 1 data; only data is required.
 */
public class MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ extends EpoxyModel<MyTicketsBuzzfeedEventTicketsPointerCompactView>
    implements GeneratedModel<MyTicketsBuzzfeedEventTicketsPointerCompactView>, MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder {
  private OnModelBoundListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> onModelUnboundListener_epoxyGeneratedModel;
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  /**
   * Optional: it starts null, listener accepts null, and addTo never checks bit 0, so a model may
   * be added without one.
   */
  private MyTicketsEpoxyTransformer.Listener listener_Listener = null;
  /**
   * Null until data is called, and never null after addTo succeeds, because data rejects null and
   * addTo requires bit 1.
   */
  private MyTicketsBuzzfeedContentEventTicketsPointer data_MyTicketsBuzzfeedContentEventTicketsPointer;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected MyTicketsBuzzfeedEventTicketsPointerCompactView buildView(ViewGroup parent) {
    MyTicketsBuzzfeedEventTicketsPointerCompactView v = new MyTicketsBuzzfeedEventTicketsPointerCompactView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MyTicketsBuzzfeedEventTicketsPointerCompactView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MyTicketsBuzzfeedEventTicketsPointerCompactView object) {
    super.bind(object);
    // The listener goes in before the data, so the view already holds it when setData runs.
    object.setListener(listener_Listener);
    object.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer);
  }

  @Override
  public void bind(MyTicketsBuzzfeedEventTicketsPointerCompactView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_)) {
      bind(object);
      return;
    }
    MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ that = (MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_) previousModel;
    super.bind(object);

    // Only presence is compared: if the previous model had listener A and this one has B, both are
    // non-null, setListener is skipped and the view keeps A.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
    if ((data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? !data_MyTicketsBuzzfeedContentEventTicketsPointer.equals(that.data_MyTicketsBuzzfeedContentEventTicketsPointer) : that.data_MyTicketsBuzzfeedContentEventTicketsPointer != null)) {
      // Runs only when the pointer data differs by equals, so an unchanged row skips its data
      // binding.
      object.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer);
    }
  }

  @Override
  public void handlePostBind(final MyTicketsBuzzfeedEventTicketsPointerCompactView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // onChanged comes after the bound listener and the mutation check, so the view sees every
    // setter of this bind already applied.
    object.onChanged();
  }

  @Override
  public void unbind(MyTicketsBuzzfeedEventTicketsPointerCompactView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ onBind(OnModelBoundListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> listener) {
    // onMutation precedes the assignment, so changing a listener on a model already added is
    // flagged before the field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ onUnbind(OnModelUnboundListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Unlike data, there is no null check; the bit is set even for null, which only records that the
   * setter ran.
   */
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ listener(MyTicketsEpoxyTransformer.Listener listener) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.onMutation();
    this.listener_Listener = listener;
    return this;
  }

  /**
   * Sets bit 1, the one addTo checks, only after the null check passes.
   */
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ data(MyTicketsBuzzfeedContentEventTicketsPointer data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.onMutation();
    this.data_MyTicketsBuzzfeedContentEventTicketsPointer = data;
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The id overloads return this class so the chain can continue with data and listener.
   */
  @Override
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ id(CharSequence key1, CharSequence... keyN) {
    super.id(key1, keyN);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ that = (MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The listener counts only by presence, matching the presence check in bind with a previous
    // model.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    if (data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? !data_MyTicketsBuzzfeedContentEventTicketsPointer.equals(that.data_MyTicketsBuzzfeedContentEventTicketsPointer) : that.data_MyTicketsBuzzfeedContentEventTicketsPointer != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Adds 1 for a present listener, not its hash, so equal models always hash alike. With a super
    // hash of 0 and only the listener set among the three, the steps give 0, 0, 1, then 31 plus
    // the data's hash.
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? data_MyTicketsBuzzfeedContentEventTicketsPointer.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener is printed with its own toString, so the text shows which listener object is
    // set.
    return "MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_{"
        + "listener_Listener=" + listener_Listener + ", " + "data_MyTicketsBuzzfeedContentEventTicketsPointer=" + data_MyTicketsBuzzfeedContentEventTicketsPointer
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always the full column count, so each pointer row spans the whole grid width.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
