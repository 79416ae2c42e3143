/*
 * Epoxy model that builds a GenericWidgetView in code and pushes three attributes into it: a list
 * of child models, widget data and a bottom-margin flag. Each setter records its assignment in a
 * BitSet and calls onMutation, and addTo then requires the models and widget data bits once the
 * model joins a controller. Binding runs through handlePreBind, one of the bind overloads and
 * handlePostBind. handlePostBind fires the bound listener, checks that nothing changed during
 * binding and calls onChanged on the view. The diffing bind overload pushes only the attributes
 * that differ from the previous model, and equals and hashCode compare the same fields so Epoxy
 * can detect changes.
 */
package com.galrotro.android.dayofevent.widgets;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView;

import java.util.BitSet;
import java.util.List;

public class GenericWidgetViewModel_ extends EpoxyModel<GenericWidgetView>
    implements GeneratedModel<GenericWidgetView>, GenericWidgetViewModelBuilder {
  private OnModelBoundListener<GenericWidgetViewModel_, GenericWidgetView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GenericWidgetViewModel_, GenericWidgetView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks models as set, bit 1 widget data and bit 2 the margin flag; addTo checks only bits
   * 0 and 1.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private List<? extends EpoxyModel<?>> models_List;
  private WidgetView.Companion.WidgetData widgetData_WidgetData;
  /**
   * Stays false when shouldSetBottomMargin is never called, since its bit is not required.
   */
  private boolean shouldSetBottomMargin_Boolean = false;

  public GenericWidgetViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // These checks run after the model has been added, so a missing value throws
    // IllegalStateException at add time rather than later at bind.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setModels");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setWidgetData");
    }
  }

  @Override
  protected GenericWidgetView buildView(ViewGroup parent) {
    GenericWidgetView v = new GenericWidgetView(parent.getContext());
    // Match-parent width and wrap-content height; MarginLayoutParams lets margins be set on the
    // view.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericWidgetView object,
      final int position) {
    // Throws if the model's state differs from what it was when added, for example because a
    // setter ran after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    
  }

  @Override
  public void bind(GenericWidgetView object) {
    super.bind(object);
    // All three attributes are set unconditionally here, whether the view is fresh or the previous
    // model was of another type.
    object.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
    object.setModels(models_List);
    object.setWidgetData(widgetData_WidgetData);
  }

  @Override
  public void bind(GenericWidgetView object, EpoxyModel previousModel) {
    // A previous model of another class can't be diffed field by field, so every attribute is
    // rebound.
    if (!(previousModel instanceof GenericWidgetViewModel_)) {
      bind(object);
      return;
    }
    GenericWidgetViewModel_ that = (GenericWidgetViewModel_) previousModel;
    super.bind(object);
    if (shouldSetBottomMargin_Boolean != that.shouldSetBottomMargin_Boolean) {
      object.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
    }
    // These are null-safe comparisons: a setter runs only when its value changed. With the same
    // widget data but a new model list, only setModels is called.
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      object.setModels(models_List);
    }
    if ((widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null)) {
      object.setWidgetData(widgetData_WidgetData);
    }
  }

  @Override
  public void handlePostBind(final GenericWidgetView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after every bind, full or diffed, once all setters for this pass have run.
    object.onChanged();
  }

  @Override
  public void unbind(GenericWidgetView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public GenericWidgetViewModel_ models(List<? extends EpoxyModel<?>> models) {
    // Null is rejected before the bit is set, so a failed call leaves the model marked as missing
    // this value.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    // onMutation is called before the field changes, letting Epoxy reject edits to a model that is
    // already added to a controller.
    onMutation();
    this.models_List = models;
    return this;
  }

  public GenericWidgetViewModel_ widgetData(WidgetView.Companion.WidgetData widgetData) {
    if (widgetData == null) {
      throw new IllegalArgumentException("widgetData cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.widgetData_WidgetData = widgetData;
    return this;
  }

  /**
   * Takes a primitive, so no null check is needed; its bit is set but never required.
   */
  public GenericWidgetViewModel_ shouldSetBottomMargin(boolean shouldSetBottomMargin) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.shouldSetBottomMargin_Boolean = shouldSetBottomMargin;
    return this;
  }

  /**
   * Overridden only to return this type, so id calls can chain with the attribute setters.
   */
  @Override
  public GenericWidgetViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericWidgetViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  /**
   * Views come from buildView, so there is no layout resource and this always throws.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GenericWidgetViewModel_)) return false;
    if (!super.equals(o)) return false;
    GenericWidgetViewModel_ that = (GenericWidgetViewModel_) o;
    // Listeners are compared only by presence, so two models with different non-null listeners can
    // still be equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      return false;
    }
    if ((widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null)) {
      return false;
    }
    if (shouldSetBottomMargin_Boolean != that.shouldSetBottomMargin_Boolean) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to match equals; with both listeners null, result becomes 31 * (31
    // * super + 0) + 0 before the data fields.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    result = 31 * result + (widgetData_WidgetData != null ? widgetData_WidgetData.hashCode() : 0);
    result = 31 * result + (shouldSetBottomMargin_Boolean ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GenericWidgetViewModel_{" +
        "models_List=" + models_List +
        ", widgetData_WidgetData=" + widgetData_WidgetData +
        ", shouldSetBottomMargin_Boolean=" + shouldSetBottomMargin_Boolean +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row; in a 3-column grid this returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance returns the fixed value 0.
    return 0;
  }
}
