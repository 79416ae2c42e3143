/*
 * Describes one full-width ticket header row for an Epoxy controller and applies it to an
 * EventTicketsHeaderView that is built in code. Callers chain the setters before the model is
 * added: data is required and listener is optional. addTo rejects a model that has no data. A full
 * bind pushes both values, while the diffing bind compares against the previous model and pushes
 * only what changed. After either bind, any bound listener runs and then the view's no-argument
 * setData is called. unbind clears the view's listener.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent;

import java.util.BitSet;

/**
 * Generated file. Do not modify!
 */
public class EventTicketsHeaderViewModel_ extends EpoxyModel<EventTicketsHeaderView> implements GeneratedModel<EventTicketsHeaderView>, EventTicketsHeaderViewModelBuilder {
  private OnModelBoundListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks data as set and bit 1 marks listener as set; only bit 0 is checked, in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private EventTicketContent data_EventTicketContent;
  private EventTicketsHeaderView.Listener listener_Listener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check runs after the model has been added, so a model without data fails when the
    // controller builds its models rather than later at bind time.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected EventTicketsHeaderView buildView(ViewGroup parent) {
    EventTicketsHeaderView view = new EventTicketsHeaderView(parent.getContext());
    // The width matches the parent and the height wraps the content, so the header spans the whole
    // list width.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, final EventTicketsHeaderView object,
      final int position) {
    // Throws if a setter ran after the model was added but before binding, because the diff was
    // computed from the earlier values.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventTicketsHeaderView view) {
    super.bind(view);
    view.setData(data_EventTicketContent);
    view.setListener(listener_Listener);
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  public void bind(EventTicketsHeaderView view, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so every value is
    // applied.
    if (!(previousModel instanceof EventTicketsHeaderViewModel_)) {
      bind(view);
      return;
    }
    EventTicketsHeaderViewModel_ that = (EventTicketsHeaderViewModel_) previousModel;
    super.bind(view);
    // This is a null-safe equality check, so data is pushed again only when it differs from the
    // previous model's data.
    if ((data_EventTicketContent != null ? !data_EventTicketContent.equals(that.data_EventTicketContent) : that.data_EventTicketContent != null)) {
      view.setData(data_EventTicketContent);
    }
    // Listeners are compared only by whether they are set, so replacing one non-null listener with
    // another does not reach the view here.
    if (((listener_Listener == null) != (that.listener_Listener == null))) {
      view.setListener(listener_Listener);
    }
  }

  @Override
  public void handlePostBind(final EventTicketsHeaderView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This check comes after the bound listener, so a listener that changes the model during the
    // bind is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setData();
  }

  @Override
  public void unbind(EventTicketsHeaderView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // The listener is cleared on unbind so a recycled view keeps no listener from the model it
    // last showed.
    view.setListener(null);
  }

  public EventTicketsHeaderViewModel_ data(EventTicketContent data) {
    // Rejecting null here lets addTo treat bit 0 as proof that data is present.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    // onMutation is called before the field changes so Epoxy can refuse the change when the model
    // is no longer mutable.
    onMutation();
    this.data_EventTicketContent = data;
    return this;
  }

  /**
   * Null is accepted here, and it still sets bit 1.
   */
  public EventTicketsHeaderViewModel_ listener(EventTicketsHeaderView.Listener listener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  @Override
  public EventTicketsHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsHeaderViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // buildView creates the view in code, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventTicketsHeaderViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsHeaderViewModel_ that = (EventTicketsHeaderViewModel_) o;
    // Listeners count only by presence, which keeps equals consistent with hashCode, where each
    // listener adds a term of 1 or 0.
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if ((data_EventTicketContent != null ? !data_EventTicketContent.equals(that.data_EventTicketContent) : that.data_EventTicketContent != null)) {
      return false;
    }
    if (((listener_Listener == null) != (that.listener_Listener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_EventTicketContent != null ? data_EventTicketContent.hashCode() : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EventTicketsHeaderViewModel_{"
        + "data_EventTicketContent=" + data_EventTicketContent
        + ", listener_Listener=" + listener_Listener
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the header fill an entire row in a grid layout.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
