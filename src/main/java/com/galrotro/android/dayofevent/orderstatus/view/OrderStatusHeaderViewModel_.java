/*
 * Describes one full-width order status header row for an Epoxy list. Builder methods store values
 * and mark each one in a bit set, addTo checks that the required ones are present, and the bind
 * methods copy the values onto an OrderStatusHeaderView that the model builds in code. The diff
 * bind compares against the previous model so that only changed values reach the view, and equals
 * and hashCode use the same comparisons to tell whether a row changed. Values must be set before
 * the model is added, and checks around binding catch a change made after that.
 */
package com.galrotro.android.dayofevent.orderstatus.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent;
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus;
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer;

import java.util.BitSet;
import java.util.List;

public class OrderStatusHeaderViewModel_ extends EpoxyModel<OrderStatusHeaderView> implements GeneratedModel<OrderStatusHeaderView>, OrderStatusHeaderViewModelBuilder {
  private OnModelBoundListener<OrderStatusHeaderViewModel_, OrderStatusHeaderView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<OrderStatusHeaderViewModel_, OrderStatusHeaderView> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Holds one bit per builder method that has been called: 0 data, 1 itemsToShow, 2 showDetails, 3
   * showTitleAsMessage, 4 hideBottomKeyline, 5 headerListener, 6 detailsListener, 7 itemsListener.
   * These indices must match the ones set in the builder methods and the ones read in addTo.
   */
  private final BitSet assignedAttributes = new BitSet(8);
  private OrderStatus data;
  private List<? extends GenericContent.Item> itemsToShow;
  private boolean showDetails;
  private boolean showTitleAsMessage;
  private boolean hideBottomKeyline;
  private OrderStatusHeaderView.HeaderListener headerListener;
  private OrderStatusHeaderView.DetailsListener detailsListener;
  private GenericContentEpoxyTransformer.Listener itemsListener;

  @Override
  public void addTo(EpoxyController controller) {
    // Validation runs after the base add, so a model missing a required value fails as soon as the
    // controller adds it. Only data, itemsToShow and itemsListener are required. The three
    // booleans default to false, and the other two listeners may stay null.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setItemsToShow");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
    if (!assignedAttributes.get(7)) {
      throw new IllegalStateException("A value is required for setItemsListener");
    }
  }

  @Override
  protected OrderStatusHeaderView buildView(ViewGroup parent) {
    // The view is built in code from the parent's context. It fills the parent's width and wraps
    // its content height, which is why no layout resource is needed.
    OrderStatusHeaderView v = new OrderStatusHeaderView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OrderStatusHeaderView view,
      final int position) {
    // Throws if the model's state changed after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  @Override
  public void bind(OrderStatusHeaderView object) {
    // The full bind pushes every value to the view no matter what the view held before. onChanged
    // is called later, in handlePostBind, once all setters have run.
    super.bind(object);
    object.setItemsToShow(itemsToShow);
    object.setShowDetails(showDetails);
    object.setData(data);
    object.setItemsListener(itemsListener);
    object.setHideBottomKeyline(hideBottomKeyline);
    object.setHeaderListener(headerListener);
    object.setShowTitleAsMessage(showTitleAsMessage);
    object.setDetailsListener(detailsListener);
  }

  /**
   * Bind a diff of this model with its old version. For fields that don't implement equals this
   * will not cause extra calls to their view setters if they weren't changed. For other fields it
   * can still save extra view calls when a field that doesn't implement equals has changed but a
   * field that does has not.
   */
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  @Override
  public void bind(OrderStatusHeaderView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so every value is set
    // through the full bind.
    if (!(previousModel instanceof OrderStatusHeaderViewModel_)) {
      bind(object);
      return;
    }
    OrderStatusHeaderViewModel_ that = (OrderStatusHeaderViewModel_) previousModel;
    super.bind(object);
    List<? extends GenericContent.Item> currentItemsToShow = this.itemsToShow;
    // The list, the booleans and the order status are compared by value, with nulls handled. For
    // example, a new itemsToShow list that equals the old one element by element skips
    // setItemsToShow.
    if (currentItemsToShow != null ? !currentItemsToShow.equals(that.itemsToShow) : that.itemsToShow != null) {
      object.setItemsToShow(itemsToShow);
    }
    boolean currentShowDetails = this.showDetails;
    if (currentShowDetails != that.showDetails) {
      object.setShowDetails(showDetails);
    }
    OrderStatus currentData = this.data;
    if (currentData != null ? !currentData.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    GenericContentEpoxyTransformer.Listener currentItemsListener = this.itemsListener;
    // Listeners are compared only by whether each is set. Replacing one non-null listener with
    // another is not seen as a change, so the setter runs only when a listener goes from null to
    // set or back. The same holds for headerListener and detailsListener below.
    if ((currentItemsListener == null) != (that.itemsListener == null)) {
      object.setItemsListener(itemsListener);
    }
    boolean currentHideBottomKeyline = this.hideBottomKeyline;
    if (currentHideBottomKeyline != that.hideBottomKeyline) {
      object.setHideBottomKeyline(hideBottomKeyline);
    }
    OrderStatusHeaderView.HeaderListener currentHeaderListener = this.headerListener;
    if ((currentHeaderListener == null) != (that.headerListener == null)) {
      object.setHeaderListener(headerListener);
    }
    boolean currentShowTitleAsMessage = this.showTitleAsMessage;
    if (currentShowTitleAsMessage != that.showTitleAsMessage) {
      object.setShowTitleAsMessage(showTitleAsMessage);
    }
    OrderStatusHeaderView.DetailsListener currentDetailsListener = this.detailsListener;
    if ((currentDetailsListener == null) != (that.detailsListener == null)) {
      object.setDetailsListener(detailsListener);
    }
  }

  @Override
  public void handlePostBind(OrderStatusHeaderView object, int position) {
    // Runs after the bind methods in this order: the optional bound callback, then a check that
    // neither the bind nor the callback changed the model, then onChanged once all new values are
    // on the view.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.onChanged();
  }

  @Override
  public void unbind(OrderStatusHeaderView object) {
    // The base unbind runs before the optional unbound callback.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public OrderStatusHeaderViewModel_ data(OrderStatus data) {
    // Null is rejected here because addTo only checks that bit 0 is set. onMutation runs before
    // the value is stored, so if it throws, the old value stays.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public OrderStatusHeaderViewModel_ itemsToShow(List<? extends GenericContent.Item> itemsToShow) {
    if (itemsToShow == null) {
      throw new IllegalArgumentException("itemsToShow cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.itemsToShow = itemsToShow;
    return this;
  }

  /**
   * Optional flag: when it is never called the value stays false. It sets bit 2, which addTo never
   * checks.
   */
  public OrderStatusHeaderViewModel_ showDetails(boolean showDetails) {
    assignedAttributes.set(2);
    onMutation();
    this.showDetails = showDetails;
    return this;
  }

  public OrderStatusHeaderViewModel_ showTitleAsMessage(boolean showTitleAsMessage) {
    assignedAttributes.set(3);
    onMutation();
    this.showTitleAsMessage = showTitleAsMessage;
    return this;
  }

  public OrderStatusHeaderViewModel_ hideBottomKeyline(boolean hideBottomKeyline) {
    assignedAttributes.set(4);
    onMutation();
    this.hideBottomKeyline = hideBottomKeyline;
    return this;
  }

  /**
   * May be null. equals, hashCode and the diff bind look only at whether it is null.
   */
  public OrderStatusHeaderViewModel_ headerListener(OrderStatusHeaderView.HeaderListener headerListener) {
    assignedAttributes.set(5);
    onMutation();
    this.headerListener = headerListener;
    return this;
  }

  public OrderStatusHeaderViewModel_ detailsListener(OrderStatusHeaderView.DetailsListener detailsListener) {
    assignedAttributes.set(6);
    onMutation();
    this.detailsListener = detailsListener;
    return this;
  }

  /**
   * Required. A null value is rejected here, and a missing call is rejected in addTo through bit
   * 7.
   */
  public OrderStatusHeaderViewModel_ itemsListener(GenericContentEpoxyTransformer.Listener itemsListener) {
    if (itemsListener == null) {
      throw new IllegalArgumentException("itemsListener cannot be null");
    }
    assignedAttributes.set(7);
    onMutation();
    this.itemsListener = itemsListener;
    return this;
  }

  @Override
  public OrderStatusHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public OrderStatusHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderStatusHeaderViewModel_ id(CharSequence key, CharSequence... otherKeys) {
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
    if (!(o instanceof OrderStatusHeaderViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderStatusHeaderViewModel_ that = (OrderStatusHeaderViewModel_) o;
    // The two callbacks and the three listeners below are compared only by nullness, which matches
    // hashCode. Two models that differ only in which non-null listener objects they hold are
    // therefore equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // data and itemsToShow use their own equals, so a distinct but equal list still counts as the
    // same.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if (itemsToShow != null ? !itemsToShow.equals(that.itemsToShow) : that.itemsToShow != null) {
      return false;
    }
    if (showDetails != that.showDetails) {
      return false;
    }
    if (showTitleAsMessage != that.showTitleAsMessage) {
      return false;
    }
    if (hideBottomKeyline != that.hideBottomKeyline) {
      return false;
    }
    if ((headerListener == null) != (that.headerListener == null)) {
      return false;
    }
    if ((detailsListener == null) != (that.detailsListener == null)) {
      return false;
    }
    return !((itemsListener == null) != (that.itemsListener == null));
  }

  @Override
  public int hashCode() {
    // Folds in the fields in the same order and by the same rules as equals, each step being 31
    // times the running value plus the field's part. A set listener adds 1 and an unset one adds
    // 0. For example, a running value of 2 followed by showDetails true gives 31 * 2 + 1 = 63.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (itemsToShow != null ? itemsToShow.hashCode() : 0);
    result = 31 * result + (showDetails ? 1 : 0);
    result = 31 * result + (showTitleAsMessage ? 1 : 0);
    result = 31 * result + (hideBottomKeyline ? 1 : 0);
    result = 31 * result + (headerListener != null ? 1 : 0);
    result = 31 * result + (detailsListener != null ? 1 : 0);
    result = 31 * result + (itemsListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints every field with a type suffix, followed by the base model's own string.
    return "OrderStatusHeaderViewModel_{" +
        "data_OrderStatus=" + data +
        ", itemsToShow_List=" + itemsToShow +
        ", showDetails_Boolean=" + showDetails +
        ", showTitleAsMessage_Boolean=" + showTitleAsMessage +
        ", hideBottomKeyline_Boolean=" + hideBottomKeyline +
        ", headerListener_HeaderListener=" + headerListener +
        ", detailsListener_DetailsListener=" + detailsListener +
        ", itemsListener_Listener=" + itemsListener +
        "}" + super.toString();
  }
}
