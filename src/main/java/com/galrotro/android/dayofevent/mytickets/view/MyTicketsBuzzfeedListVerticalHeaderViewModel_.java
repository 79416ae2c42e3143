/*
 * An Epoxy item model that creates a full-width MyTicketsBuzzfeedListVerticalHeaderView in code
 * and pushes its optional listener and required data into that view on each bind. Setters record
 * which values were given and go through onMutation. addTo refuses a model that has no data. Its
 * equals and hashCode drive Epoxy's diffing, and the two-argument bind reapplies only what changed
 * against the previous model. Debug checks before and after binding make sure the model was not
 * changed after it was added.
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
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList;

import java.util.BitSet;

/**
 * Item model for a MyTicketsBuzzfeedListVerticalHeaderView, written by hand in the form of the Epoxy-generated models beside it.
 * Bit 0 marks listener and bit 1 data; only data is required.
 */
public class MyTicketsBuzzfeedListVerticalHeaderViewModel_ extends EpoxyModel<MyTicketsBuzzfeedListVerticalHeaderView>
    implements GeneratedModel<MyTicketsBuzzfeedListVerticalHeaderView>, MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder {
  /**
   * Called from handlePostBind with this model, the view and its adapter position; set through
   * onBind.
   */
  private OnModelBoundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after the view is released; set through onUnbind.
   */
  private OnModelUnboundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> onModelUnboundListener_epoxyGeneratedModel;
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private MyTicketsEpoxyTransformer.Listener listener_Listener = null;
  private MyTicketsBuzzfeedContentList data_MyTicketsBuzzfeedContentList;

  /**
   * The data check runs after the model has been handed to the controller, so a model without data
   * still throws here.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected MyTicketsBuzzfeedListVerticalHeaderView buildView(ViewGroup parent) {
    // The view is built in code from the parent's context rather than inflated from a layout
    // resource.
    MyTicketsBuzzfeedListVerticalHeaderView v = new MyTicketsBuzzfeedListVerticalHeaderView(parent.getContext());
    // MATCH_PARENT width with WRAP_CONTENT height gives a full-width row whose height follows the
    // view's content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MyTicketsBuzzfeedListVerticalHeaderView object,
      final int position) {
    // Epoxy compares the model's current state with the state it had when added, and throws with
    // this message if a setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MyTicketsBuzzfeedListVerticalHeaderView object) {
    super.bind(object);
    object.setListener(listener_Listener);
    object.setData(data_MyTicketsBuzzfeedContentList);
  }

  /**
   * This is the diff bind used when Epoxy rebinds a view that showed previousModel. A previous
   * model of another type gets a full bind instead.
   */
  @Override
  public void bind(MyTicketsBuzzfeedListVerticalHeaderView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof MyTicketsBuzzfeedListVerticalHeaderViewModel_)) {
      bind(object);
      return;
    }
    MyTicketsBuzzfeedListVerticalHeaderViewModel_ that = (MyTicketsBuzzfeedListVerticalHeaderViewModel_) previousModel;
    super.bind(object);

    // The listener is reapplied only when it goes from null to set or back, matching equals. One
    // non-null listener swapped for another keeps the view's old one.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
    // setData is skipped when old and new data are equal. For example, a rebind with an equal
    // content list leaves the view untouched.
    if ((data_MyTicketsBuzzfeedContentList != null ? !data_MyTicketsBuzzfeedContentList.equals(that.data_MyTicketsBuzzfeedContentList) : that.data_MyTicketsBuzzfeedContentList != null)) {
      object.setData(data_MyTicketsBuzzfeedContentList);
    }
  }

  @Override
  public void handlePostBind(final MyTicketsBuzzfeedListVerticalHeaderView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that mutates the model fails this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // The view's onChanged is called after every bind, full or partial.
    object.onChanged();
  }

  @Override
  public void unbind(MyTicketsBuzzfeedListVerticalHeaderView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * onMutation comes before the assignment so Epoxy can reject the change if the model is already
   * added to a controller.
   */
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ onBind(OnModelBoundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ onUnbind(OnModelUnboundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ listener(MyTicketsEpoxyTransformer.Listener listener) {
    // Bit 0 is set even for a null listener, so it records that the setter ran, not that a value
    // exists.
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ data(MyTicketsBuzzfeedContentList data) {
    // A rejected null leaves bit 1 clear, so a later addTo still throws.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.onMutation();
    this.data_MyTicketsBuzzfeedContentList = data;
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ id(CharSequence key1, CharSequence... keyN) {
    super.id(key1, keyN);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no layout resource to return, because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MyTicketsBuzzfeedListVerticalHeaderViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MyTicketsBuzzfeedListVerticalHeaderViewModel_ that = (MyTicketsBuzzfeedListVerticalHeaderViewModel_) o;
    // Listeners take part in equality only through whether they are set. Models that differ only
    // in listener instances compare equal and are not rebound.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    if (data_MyTicketsBuzzfeedContentList != null ? !data_MyTicketsBuzzfeedContentList.equals(that.data_MyTicketsBuzzfeedContentList) : that.data_MyTicketsBuzzfeedContentList != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, which keeps hashCode consistent with the null-only comparison in
    // equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (data_MyTicketsBuzzfeedContentList != null ? data_MyTicketsBuzzfeedContentList.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound callbacks are left out of the string.
    return "MyTicketsBuzzfeedListVerticalHeaderViewModel_{"
        + "listener_Listener=" + listener_Listener + ", " + "data_MyTicketsBuzzfeedContentList=" + data_MyTicketsBuzzfeedContentList
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Taking every span makes the header fill a whole grid row whatever the span count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
