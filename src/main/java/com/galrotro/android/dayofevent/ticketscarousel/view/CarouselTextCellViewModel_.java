/*
 * Epoxy model for CarouselTextCellView that holds a required data string and a required style,
 * builds the view in code and binds those two values to it. The style and data setters reject null
 * and record in assignedAttributes that a value was given, and addTo refuses a model that lacks
 * either. When binding after a previous model, it sets only the values that changed, then runs the
 * optional bound listener, checks for mutation and calls onChanged on the view. equals and
 * hashCode cover both values and whether each listener is present.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.BitSet;

/**
 * A generated {@link com.airbnb.epoxy.EpoxyModel} for {@link com.galrotro.android.dayofevent.ticketscarousel.view.CarouselTextCellView}.
 */
public class CarouselTextCellViewModel_ extends EpoxyModel<CarouselTextCellView> implements GeneratedModel<CarouselTextCellView>, CarouselTextCellViewModelBuilder {
  // Bit 0 marks style as set, bit 1 marks data as set.
  private final BitSet assignedAttributes = new BitSet(2);

  private CarouselTextCellView.Style style;

  private String data;

  private OnModelBoundListener<CarouselTextCellViewModel_, CarouselTextCellView> onModelBoundListener;

  private OnModelUnboundListener<CarouselTextCellViewModel_, CarouselTextCellView> onModelUnboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // These checks run after super.addTo, and data is checked before style, so a model missing
    // both values reports the data requirement.
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setData");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setStyle");
    }
  }

  @Override
  protected CarouselTextCellView buildView(ViewGroup parent) {
    CarouselTextCellView v = new CarouselTextCellView(parent.getContext());
    // Width fills the parent and height wraps the content, using margin-capable layout params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      CarouselTextCellView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CarouselTextCellView object) {
    super.bind(object);
    object.setData(data);
    object.setStyle(style);
  }

  @Override
  public void bind(CarouselTextCellView object, EpoxyModel previousModel) {
    // Diffing needs a previous model of this same class; any other model falls back to a full bind
    // of both values.
    if (!(previousModel instanceof CarouselTextCellViewModel_)) {
      bind(object);
      return;
    }
    CarouselTextCellViewModel_ that = (CarouselTextCellViewModel_) previousModel;
    super.bind(object);
    // Only changed values are pushed: if the previous model had data "A" with style S and this one
    // has "A" with style T, only setStyle runs.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      object.setData(data);
    }
    if ((style != null ? !style.equals(that.style) : that.style != null)) {
      object.setStyle(style);
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void handlePostBind(CarouselTextCellView object, int position) {
    // The bound listener runs first, then the model is checked for changes made during binding,
    // and only after that is onChanged called on the view.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.onChanged();
  }

  @Override
  public void unbind(CarouselTextCellView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  public CarouselTextCellViewModel_ style(CarouselTextCellView.Style style) {
    // The null check comes before any state changes, so a rejected call leaves both the bit and
    // the field as they were.
    if (style == null) {
      throw new IllegalArgumentException("style cannot be null");
    }
    this.assignedAttributes.set(0);
    onMutation();
    this.style = style;
    return this;
  }

  public CarouselTextCellViewModel_ data(String data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    this.assignedAttributes.set(1);
    onMutation();
    this.data = data;
    return this;
  }

  @Override
  public CarouselTextCellViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CarouselTextCellViewModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public CarouselTextCellViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Views come only from buildView, never from a layout resource, so asking for a default layout
    // is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always spans the full row; in a three-span grid this returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CarouselTextCellViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CarouselTextCellViewModel_ that = (CarouselTextCellViewModel_) o;
    // Listeners are compared only by presence, so two models with different non-null bound
    // listeners can still be equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((style != null ? !style.equals(that.style) : that.style != null)) {
      return false;
    }
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence adds 1 or 0, matching equals, so models that are equal on this point hash
    // alike.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (style != null ? style.hashCode() : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CarouselTextCellViewModel_{"
        + "style_Style=" + style
        + ", data_String=" + data
        + "}"
        + super.toString();
  }
}
