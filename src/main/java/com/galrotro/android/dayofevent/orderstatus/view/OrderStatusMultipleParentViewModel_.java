/*
 * Describes one full-width Epoxy row whose single required value is a list of child Epoxy models,
 * passed to an OrderStatusMultipleParentView built in code. The data method stores the list and
 * marks bit 0, and addTo rejects the model if that call never happened. The full bind always
 * passes the list to the view, while the diff bind passes it only when it no longer equals the
 * previous model's list. equals and hashCode include the list by value and the two callbacks by
 * nullness, so a changed child list makes the row count as changed.
 */
package com.galrotro.android.dayofevent.orderstatus.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.BitSet;
import java.util.List;

public class OrderStatusMultipleParentViewModel_ extends EpoxyModel<OrderStatusMultipleParentView> implements GeneratedModel<OrderStatusMultipleParentView>, OrderStatusMultipleParentViewModelBuilder {
  private OnModelBoundListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * A single bit, index 0, which data sets and addTo checks.
   */
  private final BitSet assignedAttributes = new BitSet(1);
  private List<? extends EpoxyModel<?>> data;

  @Override
  public void addTo(EpoxyController controller) {
    // Runs after the base add, so a row added without data fails right at addTo.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected OrderStatusMultipleParentView buildView(ViewGroup parent) {
    // Built in code at the parent's full width and its own content height. getDefaultLayout throws
    // because there is no layout resource.
    OrderStatusMultipleParentView v = new OrderStatusMultipleParentView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OrderStatusMultipleParentView view,
      final int position) {
    // Throws if the model's state, including the list's hash, changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  @Override
  public void bind(OrderStatusMultipleParentView object) {
    // Passes the list without any comparison. onChanged follows in handlePostBind.
    super.bind(object);
    object.setData(data);
  }

  /**
   * Bind a diff of this model with its old version. For fields that don't implement equals this
   * will not cause extra calls to their view setters if they weren't changed. For other fields it
   * can still save extra view calls when a field that doesn't implement equals has changed but a
   * field that does has not.
   */
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  @Override
  public void bind(OrderStatusMultipleParentView object, EpoxyModel previousModel) {
    // A previous model of any other type gets the full bind.
    if (!(previousModel instanceof OrderStatusMultipleParentViewModel_)) {
      bind(object);
      return;
    }
    OrderStatusMultipleParentViewModel_ that = (OrderStatusMultipleParentViewModel_) previousModel;
    super.bind(object);
    List<? extends EpoxyModel<?>> currentData = this.data;
    // Lists compare with equals, which is order-sensitive. A new list holding equal child models
    // in the same order skips setData, while a reordered list does not.
    if (currentData != null ? !currentData.equals(that.data) : that.data != null) {
      object.setData(data);
    }
  }

  @Override
  public void handlePostBind(OrderStatusMultipleParentView object, int position) {
    // Runs the optional bound callback, then a check that binding changed nothing, then onChanged
    // once the view holds the list.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.onChanged();
  }

  @Override
  public void unbind(OrderStatusMultipleParentView object) {
    super.unbind(object);
    // The base unbind runs first, then the optional unbound callback.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public OrderStatusMultipleParentViewModel_ data(List<? extends EpoxyModel<?>> data) {
    // Null is rejected, but an empty list passes, since addTo only requires that this method was
    // called.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public OrderStatusMultipleParentViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    // Doesn't matter since the view is built programmatically
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrderStatusMultipleParentViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderStatusMultipleParentViewModel_ that = (OrderStatusMultipleParentViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // List equality relies on each child model's equals, element by element and in order.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Uses the list's hashCode, which is built from the child models' hash codes, keeping it
    // consistent with equals.
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderStatusMultipleParentViewModel_{" +
        "data_List=" + data +
        "}" + super.toString();
  }
}
