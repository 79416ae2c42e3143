/*
 * Describes one GenericListRowItemView row for an Epoxy list. Callers must set data, listener and
 * contentContext, none of which may be null, before adding the model to an EpoxyController. A
 * BitSet records which setters ran so that addTo refuses an incomplete model. bind copies all
 * values onto a view, while the two-argument bind copies only those that differ from the
 * previously bound model. equals and hashCode decide whether Epoxy treats the row as changed. The
 * view is created in code with full width and wrapped height and spans every grid column.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView;

import java.util.BitSet;

public class GenericListRowItemViewModel_ extends EpoxyModel<GenericListRowItemView> implements GeneratedModel<GenericListRowItemView>, GenericListRowItemViewModelBuilder {
  /**
   * Optional callbacks; null means no callback, and equals and hashCode only look at whether each
   * one is set.
   */
  private OnModelBoundListener<GenericListRowItemViewModel_, GenericListRowItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GenericListRowItemViewModel_, GenericListRowItemView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Bits 0, 1 and 2 mark that data, listener and contentContext have been set. Bits are only set,
   * never cleared, so a value stays counted once it has been assigned.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData data_RowItemData;
  private GenericContentActionView.Listener listener_Listener;
  private GenericContentContext contentContext_GenericContentContext;

  public GenericListRowItemViewModel_() {
    super();
  }

  @Override
  public String toString() {
    return "GenericListRowItemViewModel_{" +
        "data_RowItemData=" + data_RowItemData +
        ", listener_Listener=" + listener_Listener +
        ", contentContext_GenericContentContext=" + contentContext_GenericContentContext +
        "}" + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run after the model has been handed to the controller. For example, a model given
    // only data and contentContext passes bit 0 and fails bit 1 with the setListener message.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setContentContext");
    }
  }

  @Override
  protected GenericListRowItemView buildView(ViewGroup parent) {
    // Builds the view from the parent's context with no inflation, which is why getDefaultLayout
    // throws instead of returning a layout.
    GenericListRowItemView v = new GenericListRowItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericListRowItemView object,
      final int position) {
    // Checks that the model's state still matches what it was when added, before any setter
    // touches the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(GenericListRowItemView object) {
    super.bind(object);
    // The view receives the three values in a fixed order: data, then listener, then
    // contentContext.
    object.setData(data_RowItemData);
    object.setListener(listener_Listener);
    object.setContentContext(contentContext_GenericContentContext);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(GenericListRowItemView object, EpoxyModel previousModel) {
    // Falls back to a full bind when there is no usable previous model. instanceof is false for
    // null too, so a null previousModel also takes this path.
    if (!(previousModel instanceof GenericListRowItemViewModel_)) {
      bind(object);
      return;
    }
    GenericListRowItemViewModel_ that = (GenericListRowItemViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: setData runs only when data differs by equals, or when exactly one of
    // the two values is null.
    if (data_RowItemData != null ? !data_RowItemData.equals(that.data_RowItemData) : that.data_RowItemData != null) {
      object.setData(data_RowItemData);
    }
    // Listeners are compared only by whether they are present. Replacing one non-null listener
    // with another is not pushed to the view by this partial bind.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
    if (contentContext_GenericContentContext != null ? !contentContext_GenericContentContext.equals(that.contentContext_GenericContentContext) : that.contentContext_GenericContentContext != null) {
      object.setContentContext(contentContext_GenericContentContext);
    }
  }

  @Override
  public void handlePostBind(final GenericListRowItemView object, int position) {
    // The bound callback runs first, then the state check. A callback that mutates the model
    // therefore fails the check here.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called only after every setter has run, so the view sees a complete set of values.
    object.onChanged();
  }

  @Override
  public void unbind(GenericListRowItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public GenericListRowItemViewModel_ onUnbind(
      OnModelUnboundListener<GenericListRowItemViewModel_, GenericListRowItemView> listener) {
    // onMutation runs before the assignment, so Epoxy can object before the model's state changes.
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the full row. In a 3-column grid it occupies all 3 columns whatever the
    // position.
    return totalSpanCount;
  }

  public GenericListRowItemViewModel_ data(WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData data) {
    // The null check comes before the bit is set, so a rejected call leaves the model exactly as
    // it was.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_RowItemData = data;
    return this;
  }

  public GenericListRowItemViewModel_ listener(GenericContentActionView.Listener listener) {
    if (listener == null) {
      throw new IllegalArgumentException("listener cannot be null");
    }
    // Marks the listener as supplied before the value is stored, in the same order as data and
    // contentContext.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public GenericListRowItemViewModel_ contentContext(GenericContentContext contentContext) {
    if (contentContext == null) {
      throw new IllegalArgumentException("contentContext cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.contentContext_GenericContentContext = contentContext;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Any path that asks for a layout resource fails loudly instead of inflating something
    // unrelated.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * The id overloads only call through and narrow the return type, so id calls can be chained with
   * data, listener and contentContext.
   */
  @Override
  public GenericListRowItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericListRowItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericListRowItemViewModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  protected int getViewType() {
    // A constant view type of 0 is returned instead of a layout id, because there is no layout.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GenericListRowItemViewModel_)) return false;
    // The superclass comparison runs first, so models from different controllers or with different
    // ids differ before any field is compared.
    if (!super.equals(o)) return false;
    GenericListRowItemViewModel_ that = (GenericListRowItemViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (data_RowItemData != null ? !data_RowItemData.equals(that.data_RowItemData) : that.data_RowItemData != null) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    if (contentContext_GenericContentContext != null ? !contentContext_GenericContentContext.equals(that.contentContext_GenericContentContext) : that.contentContext_GenericContentContext != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field is folded in with factor 31, and the listeners add 1 when present and 0 when
    // absent, matching equals. Example: with super hash h, no bound or unbound listener, data hash
    // d, a listener set and context hash c, the result is (((h*31*31)+d)*31+1)*31+c.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_RowItemData != null ? data_RowItemData.hashCode() : 0);
    result = 31 * result + (listener_Listener == null ? 0 : 1);
    result = 31 * result + (contentContext_GenericContentContext != null ? contentContext_GenericContentContext.hashCode() : 0);
    return result;
  }
}
