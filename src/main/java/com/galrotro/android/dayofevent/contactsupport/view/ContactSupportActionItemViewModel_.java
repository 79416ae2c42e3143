/*
 * Epoxy list model for one contact-support action row. The caller sets a non-null action and a
 * listener through the chained setters, then adds the model to an EpoxyController, which checks
 * that both were set. Epoxy builds the row view in code and binds it either fully or by diff
 * against the previous model. It then calls onChanged on the view after each bind, so the view can
 * refresh once. The action counts in equality and hashing by value, while listeners count only by
 * whether they are null, so swapping one listener for another never marks the model as changed.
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
 * Epoxy model that binds a {@link ContactSupportActionItemView}.
 */
public class ContactSupportActionItemViewModel_ extends EpoxyModel<ContactSupportActionItemView> implements GeneratedModel<ContactSupportActionItemView>, ContactSupportActionItemViewModelBuilder {
  private OnModelBoundListener<ContactSupportActionItemViewModel_, ContactSupportActionItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ContactSupportActionItemViewModel_, ContactSupportActionItemView> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that action was set and bit 1 that listener was set; addTo fails unless both
   * bits are on.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private EventTicketsResponse.Action.Meta.ContactSupportOption.Action action_Action;

  private ContactSupportActionItemView.Listener listener_Listener = null;


  public ContactSupportActionItemViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-value checks run after the model has been added, so a missing value throws from
    // addTo itself.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setAction");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setListener");
    }
  }

  @Override
  protected ContactSupportActionItemView buildView(ViewGroup parent) {
    ContactSupportActionItemView v = new ContactSupportActionItemView(parent.getContext());
    // Rows span the parent's full width and take the height of their content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ContactSupportActionItemView object, final int position) {
    // Fails when the model's state differs from what it was when added, which catches setters
    // called after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ContactSupportActionItemView object) {
    super.bind(object);
    object.setAction(action_Action);
    object.setListener(listener_Listener);
  }

  /**
   * Bind {@link EpoxyModel#buildView(ViewGroup)} to a {@link ContactSupportActionItemView} for a
   * diff update of a model.
   *
   * @see EpoxyModel#bind(View)
   */
  @Override
  public void bind(ContactSupportActionItemView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so every property is
    // bound.
    if (!(previousModel instanceof ContactSupportActionItemViewModel_)) {
      bind(object);
      return;
    }
    ContactSupportActionItemViewModel_ that = (ContactSupportActionItemViewModel_) previousModel;
    super.bind(object);
    // Only a changed action is pushed to the view; for example, equal old and new actions with two
    // non-null listeners leave both setters uncalled.
    if (action_Action != null ? !action_Action.equals(that.action_Action) : that.action_Action != null) {
      object.setAction(action_Action);
    }
    // Listeners compare by null-ness only, so a new listener object replacing an old one is not
    // re-set on this path.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
  }

  @Override
  public void handlePostBind(final ContactSupportActionItemView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after the setters of either bind path, so the view reacts once to the complete set of
    // values.
    object.onChanged();
  }

  @Override
  public void unbind(ContactSupportActionItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public ContactSupportActionItemViewModel_ action(EventTicketsResponse.Action.Meta.ContactSupportOption.Action action) {
    if (action == null) {
      throw new IllegalArgumentException("action cannot be null");
    }
    // Marks the attribute before storing it; onMutation lets Epoxy reject changes to a model that
    // has already been added.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.action_Action = action;
    return this;
  }

  public ContactSupportActionItemViewModel_ listener(ContactSupportActionItemView.Listener listener) {
    if (listener == null) {
      throw new IllegalArgumentException("listener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  @Override
  public ContactSupportActionItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ContactSupportActionItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ContactSupportActionItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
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
    if (!(o instanceof ContactSupportActionItemViewModel_)) return false;
    if (!super.equals(o)) return false;

    ContactSupportActionItemViewModel_ that = (ContactSupportActionItemViewModel_) o;

    // The bound and unbound listeners, like the row listener, count only by whether they are set,
    // which keeps equals consistent with hashCode.
    if (onModelBoundListener_epoxyGeneratedModel == null ^ that.onModelBoundListener_epoxyGeneratedModel == null) {
      return false;
    }
    if (onModelUnboundListener_epoxyGeneratedModel == null ^ that.onModelUnboundListener_epoxyGeneratedModel == null) {
      return false;
    }
    if (action_Action != null ? !action_Action.equals(that.action_Action) : that.action_Action != null) {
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
    // Listener fields add 1 or 0 instead of their own hash, to match equals; two models that
    // differ only in which non-null listener they hold therefore hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (action_Action != null ? action_Action.hashCode() : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ContactSupportActionItemViewModel_{" +
        "action_Action=" + action_Action +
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
