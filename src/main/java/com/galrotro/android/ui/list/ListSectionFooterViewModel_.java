/*
 * Epoxy model that builds, binds and compares a ListSectionFooterView created in code rather than
 * inflated from a layout. Its setters record each assigned attribute in a bit set and call
 * onMutation before writing. addTo then insists that a listener was set. Binding pushes state and
 * listener to the view. When a previous model of the same type is supplied, only the parts that
 * differ are pushed.
 */
package com.galrotro.android.ui.list;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.BitSet;

/**
 * A Model representing a ListSectionFooterView.
 */
public class ListSectionFooterViewModel_ extends EpoxyModel<ListSectionFooterView> implements GeneratedModel<ListSectionFooterView>, ListSectionFooterViewModelBuilder {
  private OnModelBoundListener<ListSectionFooterViewModel_, ListSectionFooterView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ListSectionFooterViewModel_, ListSectionFooterView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks state as assigned and bit 1 marks the listener; only bit 1 is checked, so state
   * may stay null.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private ListSectionFooterView.State state_State = null;
  private ListSectionFooterView.Listener listener_Listener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // A model without a listener is rejected here, when it is added, rather than later when it is
    // bound.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setListener");
    }
  }

  @Override
  protected ListSectionFooterView buildView(ViewGroup parent) {
    ListSectionFooterView view = new ListSectionFooterView(parent.getContext());
    // Full width and content height, consistent with getSpanSize taking every column.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ListSectionFooterView view,
                            final int position) {
    // Epoxy compares the model with the state it had when added and throws with this message if a
    // setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ListSectionFooterView view) {
    super.bind(view);
    view.setState(state_State);
    view.setListener(listener_Listener);
  }

  @Override
  public void bind(ListSectionFooterView view, EpoxyModel previousModel) {
    // Any other kind of previous model gives no basis for a diff, so everything is bound as new.
    if (!(previousModel instanceof ListSectionFooterViewModel_)) {
      bind(view);
      return;
    }
    ListSectionFooterViewModel_ that = (ListSectionFooterViewModel_) previousModel;
    super.bind(view);
    // State changes are detected with equals, so an equal but distinct State object is not pushed
    // again.
    if (state_State != null ? !state_State.equals(that.state_State) : that.state_State != null) {
      view.setState(state_State);
    }
    // Listeners are compared only by whether they are null, so swapping one non-null listener for
    // another does not call setListener.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      view.setListener(listener_Listener);
    }
  }

  @Override
  public void handlePostBind(final ListSectionFooterView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This check runs after the bound listener has been called, so a mutation made inside that
    // callback is caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // onChanged runs last, after state and listener have been applied by bind.
    object.onChanged();
  }

  public ListSectionFooterViewModel_ onBind(OnModelBoundListener<ListSectionFooterViewModel_, ListSectionFooterView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ListSectionFooterView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public ListSectionFooterViewModel_ state(ListSectionFooterView.State state) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.state_State = state;
    return this;
  }

  public ListSectionFooterView.State state() {
    return state_State;
  }

  public ListSectionFooterViewModel_ listener(ListSectionFooterView.Listener listener) {
    if (listener == null) {
      // Null is refused, so once bit 1 is set the stored listener is non-null.
      throw new IllegalArgumentException("listener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  @Override
  public ListSectionFooterViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListSectionFooterViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Views come from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListSectionFooterViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListSectionFooterViewModel_ that = (ListSectionFooterViewModel_) o;
    // Listeners count only by presence here, matching hashCode, which adds 1 or 0 for each of
    // them.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (state_State != null ? !state_State.equals(that.state_State) : that.state_State != null) {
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
    result = 31 * result + (state_State != null ? state_State.hashCode() : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListSectionFooterViewModel_{" +
        "state_State=" + state_State +
        ", listener_Listener=" + listener_Listener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full count makes the footer occupy every column in a grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
