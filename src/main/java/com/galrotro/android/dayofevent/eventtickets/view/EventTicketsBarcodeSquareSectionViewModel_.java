/*
 * Carries the colors and ticket meta for one barcode square section view in an Epoxy list and
 * hands them to that view. colors() and data() reject null, mark their attribute bit and call
 * onMutation, and addTo refuses a model still missing either value. Binding pushes both values,
 * or, when rebinding over a model of this same class, only those that changed. handlePostBind then
 * runs the bound listener, checks for mutation and calls onChanged. equals and hashCode count
 * listeners only by presence, so Epoxy's diffing turns on colors and data.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.api.model.core.TicketMeta;

import java.util.BitSet;

/**
 * Item model for a EventTicketsBarcodeSquareSectionView, written by hand in the form of the Epoxy-generated models beside it.
 * Bit 0 marks colors and bit 1 data; both are required.
 */
public class EventTicketsBarcodeSquareSectionViewModel_ extends EpoxyModel<EventTicketsBarcodeSquareSectionView>
    implements GeneratedModel<EventTicketsBarcodeSquareSectionView>, EventTicketsBarcodeSquareSectionViewModelBuilder {
  private OnModelBoundListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Only colors() and data() set these bits, and nothing clears them, so a model stays complete
   * once both setters have run.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private Colors colors_Colors;
  private TicketMeta data_TicketMeta;

  /**
   * The checks run after super.addTo and addWithDebugValidation, so a missing value fails while
   * the controller builds its models, not later at bind time. Colors is checked first, so a model
   * lacking both reports only setColors.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setColors");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected EventTicketsBarcodeSquareSectionView buildView(ViewGroup parent) {
    // The view is built in code at full parent width and content height; this is why
    // getDefaultLayout has no layout to return.
    EventTicketsBarcodeSquareSectionView v = new EventTicketsBarcodeSquareSectionView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsBarcodeSquareSectionView object,
      final int position) {
    // Throws if colors, data or a listener was set after the model was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventTicketsBarcodeSquareSectionView object) {
    super.bind(object);
    object.setColors(colors_Colors);
    object.setData(data_TicketMeta);
  }

  @Override
  public void bind(EventTicketsBarcodeSquareSectionView object, EpoxyModel previousModel) {
    // A previous model of another class shares no state worth comparing, so the view gets a full
    // bind.
    if (!(previousModel instanceof EventTicketsBarcodeSquareSectionViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsBarcodeSquareSectionViewModel_ that = (EventTicketsBarcodeSquareSectionViewModel_) previousModel;
    // super.bind comes after the type check so the full-bind path above does not run it twice.
    super.bind(object);

    // Each setter runs only when its value no longer equals the previous model's. For example, if
    // only the ticket meta changed, setColors is skipped and only setData runs.
    if ((colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null)) {
      object.setColors(colors_Colors);
    }
    if ((data_TicketMeta != null ? !data_TicketMeta.equals(that.data_TicketMeta) : that.data_TicketMeta != null)) {
      object.setData(data_TicketMeta);
    }
  }

  @Override
  public void handlePostBind(final EventTicketsBarcodeSquareSectionView object, int position) {
    // The bound listener runs before the mutation check, so a listener that changes this model is
    // caught. onChanged runs last, after both values are in the view.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.onChanged();
  }

  @Override
  public void unbind(EventTicketsBarcodeSquareSectionView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public EventTicketsBarcodeSquareSectionViewModel_ onBind(OnModelBoundListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> listener) {
    // onMutation precedes the write, so a change to a model already added is flagged before the
    // field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public EventTicketsBarcodeSquareSectionViewModel_ onUnbind(OnModelUnboundListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public EventTicketsBarcodeSquareSectionViewModel_ colors(Colors colors) {
    // Null is rejected before bit 0 is set, so a failed call leaves the attribute unassigned and
    // addTo still throws.
    if (colors == null) {
      throw new IllegalArgumentException("colors cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.onMutation();
    this.colors_Colors = colors;
    return this;
  }

  public EventTicketsBarcodeSquareSectionViewModel_ data(TicketMeta data) {
    // Same rule as colors(): the null check comes first, then bit 1 and the mutation flag.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.onMutation();
    this.data_TicketMeta = data;
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ id(CharSequence key1, CharSequence... keyN) {
    super.id(key1, keyN);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventTicketsBarcodeSquareSectionViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsBarcodeSquareSectionViewModel_ that = (EventTicketsBarcodeSquareSectionViewModel_) o;
    // Listeners are compared only by presence, so two models with different bound listeners still
    // count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) {
      return false;
    }
    if (data_TicketMeta != null ? !data_TicketMeta.equals(that.data_TicketMeta) : that.data_TicketMeta != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, never its own hash, so equal models under equals always get equal
    // hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (colors_Colors != null ? colors_Colors.hashCode() : 0);
    result = 31 * result + (data_TicketMeta != null ? data_TicketMeta.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EventTicketsBarcodeSquareSectionViewModel_{"
        + "colors_Colors=" + colors_Colors + ", " + "data_TicketMeta=" + data_TicketMeta
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every column of a grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // 0 leaves the view type for Epoxy to assign, since there is no layout id to use.
    return 0;
  }
}
