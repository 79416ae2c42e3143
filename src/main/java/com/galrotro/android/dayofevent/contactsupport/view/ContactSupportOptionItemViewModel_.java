/*
 * Epoxy list model for one contact-support option row, carrying the option, its index and a
 * listener. Callers chain option, index and listener, then add the model to an EpoxyController,
 * which rejects it only when option was never set. Index defaults to 0 and listener to null. On
 * binding, Epoxy builds the row in code and pushes either all values or only those that differ
 * from the previous model, then calls onChanged on the view. The option and index count in
 * equality and hashing by value, and the listeners count only by whether they are null.
 */
package com.galrotro.android.dayofevent.contactsupport.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;

import java.util.BitSet;

/**
 * Epoxy model that binds a {@link ContactSupportOptionItemView}.
 */
public class ContactSupportOptionItemViewModel_ extends EpoxyModel<ContactSupportOptionItemView> implements GeneratedModel<ContactSupportOptionItemView>, ContactSupportOptionItemViewModelBuilder {
  private OnModelBoundListener<ContactSupportOptionItemViewModel_, ContactSupportOptionItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ContactSupportOptionItemViewModel_, ContactSupportOptionItemView> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Bits 0, 1 and 2 record that option, index and listener were set; addTo checks bit 0 alone.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private EventTicketsResponse.Action.Meta.ContactSupportOption option_ContactSupportOption;

  /**
   * Used as is when index is never called, so each such row binds index 0.
   */
  private int index_Int = 0;

  private ContactSupportOptionItemView.Listener listener_Listener = null;


  public ContactSupportOptionItemViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Only option is required; a model built with option alone passes, binding index 0 and a null
    // listener.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setOption");
    }
  }

  @Override
  protected ContactSupportOptionItemView buildView(ViewGroup parent) {
    ContactSupportOptionItemView v = new ContactSupportOptionItemView(parent.getContext());
    // Rows span the parent's full width and take the height of their content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ContactSupportOptionItemView object, final int position) {
    // Fails when the model's state differs from what it was when added, which catches setters
    // called after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ContactSupportOptionItemView object) {
    super.bind(object);
    object.setOption(option_ContactSupportOption);
    object.setIndex(index_Int);
    object.setListener(listener_Listener);
  }

  /**
   * Bind {@link EpoxyModel#buildView(ViewGroup)} to a {@link ContactSupportOptionItemView} for a
   * diff update of a model.
   *
   * @see EpoxyModel#bind(View)
   */
  @Override
  public void bind(ContactSupportOptionItemView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so all three properties
    // are bound.
    if (!(previousModel instanceof ContactSupportOptionItemViewModel_)) {
      bind(object);
      return;
    }
    ContactSupportOptionItemViewModel_ that = (ContactSupportOptionItemViewModel_) previousModel;
    super.bind(object);
    if (option_ContactSupportOption != null ? !option_ContactSupportOption.equals(that.option_ContactSupportOption) : that.option_ContactSupportOption != null) {
      object.setOption(option_ContactSupportOption);
    }
    // The primitive index compares directly; an old index of 2 and a new index of 3 lead to
    // setIndex(3).
    if (index_Int != that.index_Int) {
      object.setIndex(index_Int);
    }
    // Only a switch between null and non-null re-sets the listener; a different non-null listener
    // object is not pushed on this path.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
  }

  @Override
  public void handlePostBind(final ContactSupportOptionItemView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after the setters of either bind path, so the view reacts once to option, index and
    // listener together.
    object.onChanged();
  }

  @Override
  public void unbind(ContactSupportOptionItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public ContactSupportOptionItemViewModel_ option(EventTicketsResponse.Action.Meta.ContactSupportOption option) {
    // Option is the only setter here that rejects null; index takes any int and listener accepts
    // null.
    if (option == null) {
      throw new IllegalArgumentException("option cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.option_ContactSupportOption = option;
    return this;
  }

  public ContactSupportOptionItemViewModel_ index(int index) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.index_Int = index;
    return this;
  }

  public ContactSupportOptionItemViewModel_ listener(ContactSupportOptionItemView.Listener listener) {
    // Null is accepted, so a row can be bound with no listener at all.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  @Override
  public ContactSupportOptionItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ContactSupportOptionItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ContactSupportOptionItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Views come only from buildView, so asking for a layout resource is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ContactSupportOptionItemViewModel_)) return false;
    if (!super.equals(o)) return false;

    ContactSupportOptionItemViewModel_ that = (ContactSupportOptionItemViewModel_) o;

    // The lifecycle listeners and the row listener count only by whether they are set, which keeps
    // equals in step with hashCode.
    if (onModelBoundListener_epoxyGeneratedModel == null ^ that.onModelBoundListener_epoxyGeneratedModel == null) {
      return false;
    }
    if (onModelUnboundListener_epoxyGeneratedModel == null ^ that.onModelUnboundListener_epoxyGeneratedModel == null) {
      return false;
    }
    if (option_ContactSupportOption != null ? !option_ContactSupportOption.equals(that.option_ContactSupportOption) : that.option_ContactSupportOption != null) {
      return false;
    }
    if (index_Int != that.index_Int) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (option_ContactSupportOption != null ? option_ContactSupportOption.hashCode() : 0);
    // Each step multiplies the running value by 31 and adds the next term, with int overflow
    // wrapping. An index of 2 versus 3 shifts the result by 31 before the listener term is added.
    result = 31 * result + index_Int;
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ContactSupportOptionItemViewModel_{" +
        "option_ContactSupportOption=" + option_ContactSupportOption +
        ", index_Int=" + index_Int +
        ", listener_Listener=" + listener_Listener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Each row takes every span; in a three-column grid this returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
