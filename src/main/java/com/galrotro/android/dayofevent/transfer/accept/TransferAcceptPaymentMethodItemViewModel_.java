/*
 * Epoxy model for one payment-method row, built in code as a TransferAcceptPaymentMethodItemView.
 * Chained setters record six values and mark each as assigned, and addTo rejects the model if
 * paymentMethod was never set. bind pushes the values onto the view. When the view last showed
 * another model of this class, the two-argument bind pushes only the values that differ. equals
 * and hashCode cover the same values, so Epoxy's list diffing and its checks for changes after add
 * both see any setter change. Listeners take part only by whether they are null.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.api.model.checkout.PaymentMethod;

import java.util.BitSet;

public class TransferAcceptPaymentMethodItemViewModel_ extends EpoxyModel<TransferAcceptPaymentMethodItemView> implements GeneratedModel<TransferAcceptPaymentMethodItemView>, TransferAcceptPaymentMethodItemViewModelBuilder {
  private OnModelBoundListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> onModelBoundListener_;
  private OnModelUnboundListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> onModelUnboundListener_;
  /**
   * One bit per setter: 0 paymentMethod, 1 checked, 2 showSelection, 3 recoupment, 4 showLoading,
   * 5 listener; only bit 0 is ever read.
   */
  private final BitSet assignedAttributes = new BitSet(6);
  private PaymentMethod paymentMethod;
  /**
   * The booleans default to false and listener to null, so rows that never call those setters
   * still bind definite values.
   */
  private boolean checked = false;
  private boolean showSelection = false;
  private boolean recoupment = false;
  private boolean showLoading = false;
  private TransferAcceptPaymentMethodItemView.Listener listener = null;

  /**
   * Runs after the base add steps, then throws if paymentMethod was never set, e.g. a model built
   * only with checked(true) and an id.
   */
  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setPaymentMethod");
    }
  }

  /**
   * The view is created with the parent's context rather than inflated from a layout, filling the
   * parent's width and wrapping its height.
   */
  @Override
  protected TransferAcceptPaymentMethodItemView buildView(ViewGroup parent) {
    TransferAcceptPaymentMethodItemView v = new TransferAcceptPaymentMethodItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Uses hashCode to catch setter calls made between adding the model and binding it.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TransferAcceptPaymentMethodItemView view, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * A full bind always pushes all six values, so a recycled view keeps nothing from its last row.
   */
  @Override
  public void bind(TransferAcceptPaymentMethodItemView object) {
    super.bind(object);
    object.setPaymentMethod(paymentMethod);
    object.setShowLoading(showLoading);
    object.setChecked(checked);
    object.setShowSelection(showSelection);
    object.setListener(listener);
    object.setRecoupment(recoupment);
  }

  /**
   * Values are compared one by one with the previous model: paymentMethod by null-safe equals,
   * booleans by value, the listener only by null-ness. Example: the previous row had checked=false
   * and this one has checked=true, all else equal, so only setChecked(true) runs. A model of
   * another class falls back to the full bind.
   */
  @Override
  public void bind(TransferAcceptPaymentMethodItemView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof TransferAcceptPaymentMethodItemViewModel_)) {
      bind(object);
      return;
    }
    TransferAcceptPaymentMethodItemViewModel_ that = (TransferAcceptPaymentMethodItemViewModel_) previousModel;
    super.bind(object);
    if ((paymentMethod != null ? !paymentMethod.equals(that.paymentMethod) : that.paymentMethod != null)) {
      object.setPaymentMethod(paymentMethod);
    }
    if (showLoading != that.showLoading) {
      object.setShowLoading(showLoading);
    }
    if (checked != that.checked) {
      object.setChecked(checked);
    }
    if (showSelection != that.showSelection) {
      object.setShowSelection(showSelection);
    }
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    if (recoupment != that.recoupment) {
      object.setRecoupment(recoupment);
    }
  }

  /**
   * The bound listener runs before the change check, so setter calls made inside that callback are
   * caught. onChanged is called last, after every setter from bind has run.
   */
  @Override
  public void handlePostBind(TransferAcceptPaymentMethodItemView object, int position) {
    final OnModelBoundListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> listener = onModelBoundListener_;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.onChanged();
  }

  /**
   * The unbound listener is told after the base unbind finishes.
   */
  @Override
  public void unbind(TransferAcceptPaymentMethodItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_ != null) {
      onModelUnboundListener_.onModelUnbound(this, object);
    }
  }

  /**
   * Null is rejected here, so a set paymentMethod is never null. onMutation runs before the field
   * is stored so the base class sees the change.
   */
  public TransferAcceptPaymentMethodItemViewModel_ paymentMethod(PaymentMethod paymentMethod) {
    if (paymentMethod == null) {
      throw new IllegalArgumentException("paymentMethod cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.paymentMethod = paymentMethod;
    return this;
  }

  /**
   * Like the other setters, it marks its bit, calls onMutation before storing, and returns this
   * for chaining.
   */
  public TransferAcceptPaymentMethodItemViewModel_ checked(boolean checked) {
    assignedAttributes.set(1);
    onMutation();
    this.checked = checked;
    return this;
  }

  public TransferAcceptPaymentMethodItemViewModel_ showSelection(boolean showSelection) {
    assignedAttributes.set(2);
    onMutation();
    this.showSelection = showSelection;
    return this;
  }

  public TransferAcceptPaymentMethodItemViewModel_ recoupment(boolean recoupment) {
    assignedAttributes.set(3);
    onMutation();
    this.recoupment = recoupment;
    return this;
  }

  public TransferAcceptPaymentMethodItemViewModel_ showLoading(boolean showLoading) {
    assignedAttributes.set(4);
    onMutation();
    this.showLoading = showLoading;
    return this;
  }

  /**
   * Null is accepted and is also the default; bind then hands null to the view.
   */
  public TransferAcceptPaymentMethodItemViewModel_ listener(TransferAcceptPaymentMethodItemView.Listener listener) {
    assignedAttributes.set(5);
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * The id overloads only narrow the return type so id calls can be chained with the setters.
   */
  @Override
  public TransferAcceptPaymentMethodItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * There is no layout resource because buildView makes the view in code.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Always takes the whole row of a grid, e.g. 3 of 3 spans.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Apart from the base fields, the two listeners and listener match on null-ness alone, so
   * swapping one non-null listener for another keeps models equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TransferAcceptPaymentMethodItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    TransferAcceptPaymentMethodItemViewModel_ that = (TransferAcceptPaymentMethodItemViewModel_) o;
    if ((onModelBoundListener_ == null) != (that.onModelBoundListener_ == null)) {
      return false;
    }
    if ((onModelUnboundListener_ == null) != (that.onModelUnboundListener_ == null)) {
      return false;
    }
    if ((paymentMethod != null ? !paymentMethod.equals(that.paymentMethod) : that.paymentMethod != null)) {
      return false;
    }
    if (checked != that.checked) {
      return false;
    }
    if (showSelection != that.showSelection) {
      return false;
    }
    if (recoupment != that.recoupment) {
      return false;
    }
    if (showLoading != that.showLoading) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Combines the base hash with each value using the 31 multiplier; each listener adds 1 or 0,
   * matching equals.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_ != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_ != null ? 1 : 0);
    result = 31 * result + (paymentMethod != null ? paymentMethod.hashCode() : 0);
    result = 31 * result + (checked ? 1 : 0);
    result = 31 * result + (showSelection ? 1 : 0);
    result = 31 * result + (recoupment ? 1 : 0);
    result = 31 * result + (showLoading ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TransferAcceptPaymentMethodItemViewModel_{"
        + "paymentMethod_PaymentMethod=" + paymentMethod
        + ", checked_Boolean=" + checked
        + ", showSelection_Boolean=" + showSelection
        + ", recoupment_Boolean=" + recoupment
        + ", showLoading_Boolean=" + showLoading
        + ", listener_Listener=" + listener
        + "}"
        + super.toString();
  }

  /**
   * Returns 0 rather than a layout id, since this model has no layout.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
