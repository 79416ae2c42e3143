/*
 * An Epoxy model that creates a MyTicketsBuzzfeedTransferIncomingNormalView in code and feeds it
 * the transfer data, a listener and a State. Each setter marks a bit and calls onMutation. addTo
 * requires both data and state before the model can be added. Binding over a previous model of the
 * same class reapplies data and state only when they differ by equals, and the listener only when
 * its null-ness changes. equals and hashCode use the same rules, so diffing treats listener swaps
 * as no change. After binding, the optional bound callback runs, the mutation check repeats, and
 * the view's onChanged is called.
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
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming;

import java.util.BitSet;

public class MyTicketsBuzzfeedTransferIncomingNormalViewModel_
    extends EpoxyModel<MyTicketsBuzzfeedTransferIncomingNormalView>
    implements GeneratedModel<MyTicketsBuzzfeedTransferIncomingNormalView>, MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder {
  private OnModelBoundListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Bit 0 is listener, bit 1 is data and bit 2 is state. Only bits 1 and 2 are required in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  /**
   * Optional and null by default; passed to the view unchanged on a full bind.
   */
  private MyTicketsEpoxyTransformer.Listener listener_Listener = null;
  private MyTicketsBuzzfeedContentTransferIncoming data_MyTicketsBuzzfeedContentTransferIncoming;
  private MyTicketsBuzzfeedTransferIncomingNormalView.State state_State;

  /**
   * Data is checked before state. Example: a model with data set but no state has bits 0 and 1
   * set, passes the first check, and throws "A value is required for setState". A model missing
   * both reports data first.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setData");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setState");
    }
  }

  @Override
  protected MyTicketsBuzzfeedTransferIncomingNormalView buildView(ViewGroup parent) {
    MyTicketsBuzzfeedTransferIncomingNormalView v = new MyTicketsBuzzfeedTransferIncomingNormalView(parent.getContext());
    // Fills the parent's width and wraps its content in height. MarginLayoutParams leaves room for
    // margins set by the parent.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final MyTicketsBuzzfeedTransferIncomingNormalView object, final int position) {
    // Throws if a setter changed the model between being added to the controller and this bind.
    // The check uses the fields covered by hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MyTicketsBuzzfeedTransferIncomingNormalView object) {
    super.bind(object);
    object.setData(data_MyTicketsBuzzfeedContentTransferIncoming);
    object.setListener(listener_Listener);
    object.setState(state_State);
  }

  /**
   * Partial bind for view reuse. When the previous model is another type, there is nothing to
   * compare, so every value is applied through the full bind.
   */
  @Override
  public void bind(MyTicketsBuzzfeedTransferIncomingNormalView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof MyTicketsBuzzfeedTransferIncomingNormalViewModel_)) {
      bind(object);
      return;
    }
    MyTicketsBuzzfeedTransferIncomingNormalViewModel_ that = (MyTicketsBuzzfeedTransferIncomingNormalViewModel_) previousModel;
    super.bind(object);

    // Null-safe comparison, so setData runs only when the transfer data differs from the previous
    // model's.
    if ((data_MyTicketsBuzzfeedContentTransferIncoming != null ? !data_MyTicketsBuzzfeedContentTransferIncoming.equals(that.data_MyTicketsBuzzfeedContentTransferIncoming) : that.data_MyTicketsBuzzfeedContentTransferIncoming != null)) {
      object.setData(data_MyTicketsBuzzfeedContentTransferIncoming);
    }
    // Only a null versus non-null change re-sets the listener. A different non-null listener is
    // not pushed, and the view keeps the earlier one.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
    // State is reapplied only when it differs by equals, so an unchanged state does not touch the
    // view.
    if ((state_State != null ? !state_State.equals(that.state_State) : that.state_State != null)) {
      object.setState(state_State);
    }
  }

  /**
   * The user callback sees the bound view first, then mutations made inside bind are caught, and
   * onChanged runs last.
   */
  @Override
  public void handlePostBind(final MyTicketsBuzzfeedTransferIncomingNormalView object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.onChanged();
  }

  @Override
  public void unbind(MyTicketsBuzzfeedTransferIncomingNormalView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Null is accepted and still counts as assigned. onMutation precedes the write so the base class
   * can react to changes after the model was added.
   */
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ listener(MyTicketsEpoxyTransformer.Listener listener) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.onMutation();
    this.listener_Listener = listener;
    return this;
  }

  /**
   * Rejects null, so data is non-null whenever bit 1 is set.
   */
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ data(MyTicketsBuzzfeedContentTransferIncoming data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.onMutation();
    this.data_MyTicketsBuzzfeedContentTransferIncoming = data;
    return this;
  }

  /**
   * Rejects null like data, so a model that passes addTo always carries a non-null state.
   */
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ state(MyTicketsBuzzfeedTransferIncomingNormalView.State state) {
    if (state == null) {
      throw new IllegalArgumentException("state cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.onMutation();
    this.state_State = state;
    return this;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ id(CharSequence key1,
      CharSequence... keyN) {
    super.id(key1, keyN);
    return this;
  }

  /**
   * The view is built in buildView, so there is no layout resource to return.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Data and state compare by value and the listeners only by presence, which is the same rule the
   * partial bind uses to skip work.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MyTicketsBuzzfeedTransferIncomingNormalViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MyTicketsBuzzfeedTransferIncomingNormalViewModel_ that = (MyTicketsBuzzfeedTransferIncomingNormalViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    if (data_MyTicketsBuzzfeedContentTransferIncoming != null ? !data_MyTicketsBuzzfeedContentTransferIncoming.equals(that.data_MyTicketsBuzzfeedContentTransferIncoming) : that.data_MyTicketsBuzzfeedContentTransferIncoming != null) {
      return false;
    }
    if (state_State != null ? !state_State.equals(that.state_State) : that.state_State != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field is folded in with the factor 31. Listeners count 1 or 0, while data and state add
    // their hashCode or 0, which keeps this consistent with equals.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (data_MyTicketsBuzzfeedContentTransferIncoming != null ? data_MyTicketsBuzzfeedContentTransferIncoming.hashCode() : 0);
    result = 31 * result + (state_State != null ? state_State.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MyTicketsBuzzfeedTransferIncomingNormalViewModel_{"
        + "listener_Listener=" + listener_Listener
        + ", data_MyTicketsBuzzfeedContentTransferIncoming=" + data_MyTicketsBuzzfeedContentTransferIncoming
        + ", state_State=" + state_State
        + "}" + super.toString();
  }

  /**
   * Always spans every column; for example, with 4 spans it returns 4.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * A fixed 0, matching the prompt model in this package.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
