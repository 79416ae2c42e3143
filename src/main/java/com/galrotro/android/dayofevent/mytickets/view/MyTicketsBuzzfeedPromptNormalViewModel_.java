/*
 * An Epoxy model that creates a MyTicketsBuzzfeedPromptNormalView in code and pushes a prompt's
 * data and a click listener onto it. The data and listener setters record each assignment in a
 * BitSet and call onMutation. addTo then refuses to add a model whose data was never set. When
 * binding over a previous model of the same class, only what changed is reapplied. equals and
 * hashCode, which drive diffing, compare data by value but the listeners only by whether they are
 * present. After each bind, the optional bound callback runs, the state check repeats, and the
 * view's onChanged is called.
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
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt;

import java.util.BitSet;

public class MyTicketsBuzzfeedPromptNormalViewModel_ extends EpoxyModel<MyTicketsBuzzfeedPromptNormalView>
    implements GeneratedModel<MyTicketsBuzzfeedPromptNormalView>, MyTicketsBuzzfeedPromptNormalViewModelBuilder {
  private OnModelBoundListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that listener(...) was called and bit 1 that data(...) was called; addTo checks
   * only bit 1, so the listener stays optional.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  /**
   * Optional and null by default; bind passes it to the view even when null.
   */
  private MyTicketsEpoxyTransformer.Listener listener_Listener = null;
  private MyTicketsBuzzfeedContentPrompt data_MyTicketsBuzzfeedContentPrompt;

  /**
   * The base class add and debug validation run before the required-attribute check. Example: a
   * model given only an id and a listener reaches the check with bit 1 clear and throws "A value
   * is required for setData".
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
  protected MyTicketsBuzzfeedPromptNormalView buildView(ViewGroup parent) {
    MyTicketsBuzzfeedPromptNormalView v = new MyTicketsBuzzfeedPromptNormalView(parent.getContext());
    // Fills the parent's width and wraps its content in height. MarginLayoutParams lets the parent
    // apply margins to the row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MyTicketsBuzzfeedPromptNormalView object,
      final int position) {
    // Throws if any setter changed the model after it was added to the controller. The check
    // relies on the same fields that hashCode covers.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MyTicketsBuzzfeedPromptNormalView object) {
    super.bind(object);
    object.setData(data_MyTicketsBuzzfeedContentPrompt);
    object.setListener(listener_Listener);
  }

  /**
   * Partial bind for view reuse. When the previous model is another type, it falls back to a full
   * bind so the view gets every value.
   */
  @Override
  public void bind(MyTicketsBuzzfeedPromptNormalView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof MyTicketsBuzzfeedPromptNormalViewModel_)) {
      bind(object);
      return;
    }
    MyTicketsBuzzfeedPromptNormalViewModel_ that = (MyTicketsBuzzfeedPromptNormalViewModel_) previousModel;
    super.bind(object);

    // Null-safe inequality, so an equal prompt skips setData. A prompt that differs, including
    // null against non-null, is pushed again.
    if ((data_MyTicketsBuzzfeedContentPrompt != null ? !data_MyTicketsBuzzfeedContentPrompt.equals(that.data_MyTicketsBuzzfeedContentPrompt) : that.data_MyTicketsBuzzfeedContentPrompt != null)) {
      object.setData(data_MyTicketsBuzzfeedContentPrompt);
    }
    // Only a null versus non-null flip re-sets the listener. Swapping one non-null listener for
    // another leaves the view holding the earlier instance.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
  }

  /**
   * Order: the user callback sees the freshly bound view, then the mutation check catches changes
   * made during bind, and only then is onChanged invoked on the view.
   */
  @Override
  public void handlePostBind(final MyTicketsBuzzfeedPromptNormalView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.onChanged();
  }

  @Override
  public void unbind(MyTicketsBuzzfeedPromptNormalView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Accepts null and still sets bit 0. onMutation runs before the field changes, so the base class
   * can flag a change made after the model was added.
   */
  public MyTicketsBuzzfeedPromptNormalViewModel_ listener(MyTicketsEpoxyTransformer.Listener listener) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.onMutation();
    this.listener_Listener = listener;
    return this;
  }

  /**
   * Null is rejected up front, so once bit 1 is set, data is non-null when addTo passes.
   */
  public MyTicketsBuzzfeedPromptNormalViewModel_ data(MyTicketsBuzzfeedContentPrompt data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.onMutation();
    this.data_MyTicketsBuzzfeedContentPrompt = data;
    return this;
  }

  @Override
  public MyTicketsBuzzfeedPromptNormalViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public MyTicketsBuzzfeedPromptNormalViewModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedPromptNormalViewModel_ id(CharSequence key1, CharSequence... keyN) {
    super.id(key1, keyN);
    return this;
  }

  /**
   * The view comes from buildView, so no layout resource exists and asking for one fails.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * The listener fields count only by presence, so two models that differ only in which non-null
   * listener they hold are equal and diff as unchanged.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MyTicketsBuzzfeedPromptNormalViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MyTicketsBuzzfeedPromptNormalViewModel_ that = (MyTicketsBuzzfeedPromptNormalViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    if (data_MyTicketsBuzzfeedContentPrompt != null ? !data_MyTicketsBuzzfeedContentPrompt.equals(that.data_MyTicketsBuzzfeedContentPrompt) : that.data_MyTicketsBuzzfeedContentPrompt != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each term is folded in with the factor 31. Listeners add 1 when present and 0 otherwise,
    // matching equals, while data adds its own hashCode.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (data_MyTicketsBuzzfeedContentPrompt != null ? data_MyTicketsBuzzfeedContentPrompt.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MyTicketsBuzzfeedPromptNormalViewModel_{"
        + "listener_Listener=" + listener_Listener
        + ", data_MyTicketsBuzzfeedContentPrompt=" + data_MyTicketsBuzzfeedContentPrompt
        + "}" + super.toString();
  }

  /**
   * Takes every span, so in a grid the row is always full width. For example, with 3 spans it
   * returns 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * A fixed 0, the same value the transfer-incoming model in this package returns.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
