/*
 * Epoxy item model that shows a notice's data in a MyTicketsBuzzfeedBannerView built in code
 * rather than inflated. A controller sets data and, if wanted, bound and unbound listeners, then
 * adds the model; addTo refuses it if data was never set. A first bind pushes the data to the
 * view, while a rebind against an earlier model of this class pushes it only when it differs.
 * equals and hashCode compare data by value and listeners only by presence, and Epoxy's diffing
 * relies on them to decide which rows to rebind.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentNotice;

import java.util.BitSet;

/**
 * Item model for a MyTicketsBuzzfeedBannerView, written by hand in the form of the Epoxy-generated models beside it.
 * Bit 0 marks data as set; it is required.
 */
public class MyTicketsBuzzfeedBannerViewModel_ extends EpoxyModel<MyTicketsBuzzfeedBannerView>
    implements GeneratedModel<MyTicketsBuzzfeedBannerView>, MyTicketsBuzzfeedBannerViewModelBuilder {
  /**
   * Called at the end of each bind with this model, the view and its position; only whether it is
   * set enters equals and hashCode.
   */
  private OnModelBoundListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> onModelUnboundListener_epoxyGeneratedModel;
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  /**
   * Stays null until data is called; since data refuses null, it is never null once addTo has
   * passed.
   */
  private MyTicketsBuzzfeedContentNotice.Data data_Data;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected MyTicketsBuzzfeedBannerView buildView(ViewGroup parent) {
    MyTicketsBuzzfeedBannerView v = new MyTicketsBuzzfeedBannerView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MyTicketsBuzzfeedBannerView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MyTicketsBuzzfeedBannerView object) {
    super.bind(object);
    object.setData(data_Data);
  }

  @Override
  public void bind(MyTicketsBuzzfeedBannerView object, EpoxyModel previousModel) {
    // Epoxy can offer a previous model of another class, whose fields cannot be compared, so the
    // view gets a full bind instead.
    if (!(previousModel instanceof MyTicketsBuzzfeedBannerViewModel_)) {
      bind(object);
      return;
    }
    MyTicketsBuzzfeedBannerViewModel_ that = (MyTicketsBuzzfeedBannerViewModel_) previousModel;
    super.bind(object);

    // Null-safe comparison: when both models carry equal data, for example the same notice,
    // setData is skipped and the view keeps what it already shows.
    if ((data_Data != null ? !data_Data.equals(that.data_Data) : that.data_Data != null)) {
      object.setData(data_Data);
    }
  }

  @Override
  public void handlePostBind(final MyTicketsBuzzfeedBannerView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(MyTicketsBuzzfeedBannerView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * onMutation runs before the assignment, so a change to a model already added is flagged;
   * passing null removes the listener and changes the result of equals.
   */
  public MyTicketsBuzzfeedBannerViewModel_ onBind(OnModelBoundListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Same order of steps as onBind; the stored listener runs in unbind after super.unbind.
   */
  public MyTicketsBuzzfeedBannerViewModel_ onUnbind(OnModelUnboundListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Null is rejected before the required bit is set or the field is touched, so a failed call
   * changes nothing in the model.
   */
  public MyTicketsBuzzfeedBannerViewModel_ data(MyTicketsBuzzfeedContentNotice.Data data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.onMutation();
    this.data_Data = data;
    return this;
  }

  @Override
  public MyTicketsBuzzfeedBannerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Each id overload returns this class rather than EpoxyModel, so data and the listener setters
   * can follow in one chain.
   */
  @Override
  public MyTicketsBuzzfeedBannerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedBannerViewModel_ id(CharSequence key1, CharSequence... keyN) {
    super.id(key1, keyN);
    return this;
  }

  /**
   * buildView creates the view directly, so there is never a layout resource to report.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MyTicketsBuzzfeedBannerViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MyTicketsBuzzfeedBannerViewModel_ that = (MyTicketsBuzzfeedBannerViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (data_Data != null ? !data_Data.equals(that.data_Data) : that.data_Data != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: listeners add 1 or 0. With a super hash of 0, a bound listener and no unbound
   * listener, the steps give 1, then 31, then 961 plus the data's hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_Data != null ? data_Data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MyTicketsBuzzfeedBannerViewModel_{"
        + "data_Data=" + data_Data
        + "}" + super.toString();
  }

  /**
   * Fills the whole row of a grid; with 3 columns it returns 3 at every position.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
