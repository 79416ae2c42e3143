/*
 * Item model that places a featured tickets-pointer view, created in code, into an Epoxy list.
 * Setters store a required data object, an optional listener and optional bind and unbind hooks,
 * each calling onMutation and returning the model for chaining. addTo refuses a model whose data
 * setter never ran. Binding sets listener and data on the view, and when the previous model is of
 * this class it calls only the setters whose values changed. After binding, the hook runs, the
 * state is checked against the one recorded at add time, and the view's onChanged is called.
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
 * Item model for a MyTicketsBuzzfeedEventTicketsPointerFeaturedView, written by hand in the form of the Epoxy-generated models beside it.
 * Bit 0 marks listener and bit 1 data; only data is required.
 */
public class MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ extends EpoxyModel<MyTicketsBuzzfeedEventTicketsPointerFeaturedView>
    implements GeneratedModel<MyTicketsBuzzfeedEventTicketsPointerFeaturedView>, MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder {
  /**
   * Run after each bind with the model, view and position; equals and hashCode only note whether
   * it is set.
   */
  private OnModelBoundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Run from unbind after the base unbind; it gets no position.
   */
  private OnModelUnboundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Nothing clears these bits, so later setter calls cannot undo a passed data requirement.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private MyTicketsEpoxyTransformer.Listener listener_Listener = null;
  private MyTicketsBuzzfeedContentEventTicketsPointer data_MyTicketsBuzzfeedContentEventTicketsPointer;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // For example, a model given only listener(x) and an id fails here because bit 1 is still
    // clear.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected MyTicketsBuzzfeedEventTicketsPointerFeaturedView buildView(ViewGroup parent) {
    MyTicketsBuzzfeedEventTicketsPointerFeaturedView v = new MyTicketsBuzzfeedEventTicketsPointerFeaturedView(parent.getContext());
    // The view is sized to the parent's width and its own content height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MyTicketsBuzzfeedEventTicketsPointerFeaturedView object,
      final int position) {
    // Reports a setter called between adding the model and binding it, as seen through a changed
    // hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MyTicketsBuzzfeedEventTicketsPointerFeaturedView object) {
    super.bind(object);
    object.setListener(listener_Listener);
    object.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer);
  }

  @Override
  public void bind(MyTicketsBuzzfeedEventTicketsPointerFeaturedView object, EpoxyModel previousModel) {
    // A previous model of another class, or none, gives nothing to diff, so the full bind runs.
    if (!(previousModel instanceof MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_)) {
      bind(object);
      return;
    }
    MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ that = (MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_) previousModel;
    super.bind(object);

    // Only a change between null and non-null re-sets the listener; replacing one non-null
    // listener with another makes no call.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
    // setData runs only when the data differs by equals, with a null on either side handled.
    if ((data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? !data_MyTicketsBuzzfeedContentEventTicketsPointer.equals(that.data_MyTicketsBuzzfeedContentEventTicketsPointer) : that.data_MyTicketsBuzzfeedContentEventTicketsPointer != null)) {
      object.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer);
    }
  }

  @Override
  public void handlePostBind(final MyTicketsBuzzfeedEventTicketsPointerFeaturedView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Placed after the bound hook so a hook that mutates this model is reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called on both bind paths, even when the diffing bind changed nothing.
    object.onChanged();
  }

  @Override
  public void unbind(MyTicketsBuzzfeedEventTicketsPointerFeaturedView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ onBind(OnModelBoundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ onUnbind(OnModelUnboundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ listener(MyTicketsEpoxyTransformer.Listener listener) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ data(MyTicketsBuzzfeedContentEventTicketsPointer data) {
    // Null is rejected before bit 1 is set, so a set bit always means non-null data.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.onMutation();
    this.data_MyTicketsBuzzfeedContentEventTicketsPointer = data;
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ id(CharSequence key1, CharSequence... keyN) {
    super.id(key1, keyN);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The view comes from buildView, so no layout resource exists to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ that = (MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_) o;
    // Both hooks and the listener are compared only by presence, matching how hashCode counts
    // them.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    // Data is the only attribute compared by value.
    if (data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? !data_MyTicketsBuzzfeedContentEventTicketsPointer.equals(that.data_MyTicketsBuzzfeedContentEventTicketsPointer) : that.data_MyTicketsBuzzfeedContentEventTicketsPointer != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence flag adds 0 or 1 after multiplying by 31; with a base hash of 0 and only this
    // hook set the running value is 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? data_MyTicketsBuzzfeedContentEventTicketsPointer.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_{"
        + "listener_Listener=" + listener_Listener + ", " + "data_MyTicketsBuzzfeedContentEventTicketsPointer=" + data_MyTicketsBuzzfeedContentEventTicketsPointer
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the item take a whole grid row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // All instances report the fixed view type 0.
    return 0;
  }
}
