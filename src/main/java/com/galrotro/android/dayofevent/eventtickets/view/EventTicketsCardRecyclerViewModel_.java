/*
 * Describes one full-width row in an Epoxy-driven list that shows an EventTicketsCardRecyclerView,
 * holding a list of nested models, a ViewTheme and optional text. A caller fills it through the
 * chained models, viewTheme and text setters, and each setter marks a bit in a BitSet; addTo then
 * refuses the model unless models and viewTheme were set. For binding, the view is built in code
 * and the stored values are pushed into it, and if a previous model of the same class is given,
 * only the values that differ are pushed. equals and hashCode cover every stored value, so the
 * library can spot changes made after the model was added.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

import java.util.BitSet;
import java.util.List;

public class EventTicketsCardRecyclerViewModel_ extends EpoxyModel<EventTicketsCardRecyclerView> implements GeneratedModel<EventTicketsCardRecyclerView>, EventTicketsCardRecyclerViewModelBuilder {
  private OnModelBoundListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Bit 0 records models, bit 1 viewTheme and bit 2 text, and addTo checks only bits 0 and 1.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private List<? extends EpoxyModel<?>> models_List;

  private ViewTheme viewTheme_ViewTheme;

  /**
   * Optional, so it stays null unless text is called, and bind passes a null to setText as it is.
   */
  private String text_String = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // These checks run after the model has been handed to the controller, so a missing required
    // value throws IllegalStateException at add time, not later during bind.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setModels");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setViewTheme");
    }
  }

  @Override
  protected EventTicketsCardRecyclerView buildView(ViewGroup parent) {
    EventTicketsCardRecyclerView v = new EventTicketsCardRecyclerView(parent.getContext());
    // Width fills the parent and height wraps the content, because no layout resource supplies
    // these params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsCardRecyclerView object,
      final int position) {
    // Fails if any value changed between addTo and this bind, which is why setters must not be
    // called on a model that has already been added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventTicketsCardRecyclerView object) {
    super.bind(object);
    // A full bind pushes every value in this order, including a null text.
    object.setModels(models_List);
    object.setViewTheme(viewTheme_ViewTheme);
    object.setText(text_String);
  }

  @Override
  public void bind(EventTicketsCardRecyclerView object, EpoxyModel previousModel) {
    // A previous model of another type, or null, falls back to the full bind.
    if (!(previousModel instanceof EventTicketsCardRecyclerViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsCardRecyclerViewModel_ that = (EventTicketsCardRecyclerViewModel_) previousModel;
    super.bind(object);
    // Each value is pushed only if it differs by equals, with nulls compared safely; for example,
    // previous text "A" and current null calls setText(null), while an equal list skips setModels.
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      object.setModels(models_List);
    }
    if ((viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme) : that.viewTheme_ViewTheme != null)) {
      object.setViewTheme(viewTheme_ViewTheme);
    }
    if ((text_String != null ? !text_String.equals(that.text_String) : that.text_String != null)) {
      object.setText(text_String);
    }
  }

  @Override
  public void handlePostBind(final EventTicketsCardRecyclerView object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This check runs after the bound listener, so a listener that changes this model makes it
    // fail.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after every setter from bind and after the bound listener.
    object.onChanged();
  }

  @Override
  public void unbind(EventTicketsCardRecyclerView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public EventTicketsCardRecyclerViewModel_ models(List<? extends EpoxyModel<?>> models) {
    // Null is refused before bit 0 is set, so bit 0 only ever marks a non-null list.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    // onMutation runs before the field changes, so the base class can object when the model has
    // already been added.
    this.onMutation();
    models_List = models;
    return this;
  }

  public EventTicketsCardRecyclerViewModel_ viewTheme(ViewTheme viewTheme) {
    if (viewTheme == null) {
      throw new IllegalArgumentException("viewTheme cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.onMutation();
    viewTheme_ViewTheme = viewTheme;
    return this;
  }

  /**
   * Accepts null and still sets bit 2, so text(null) counts as assigned.
   */
  public EventTicketsCardRecyclerViewModel_ text(String text) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.onMutation();
    text_String = text;
    return this;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public EventTicketsCardRecyclerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The view is created in buildView, so any request for a layout resource throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so in a grid of 4 spans this row is 4 spans wide.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EventTicketsCardRecyclerViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsCardRecyclerViewModel_ that = (EventTicketsCardRecyclerViewModel_) o;
    // Listeners are compared only by whether they are present, which matches the 1 or 0 that
    // hashCode adds for them.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      return false;
    }
    if ((viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme) : that.viewTheme_ViewTheme != null)) {
      return false;
    }
    if ((text_String != null ? !text_String.equals(that.text_String) : that.text_String != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash and folds in each value with factor 31, adding 0 for a null value
    // and 1 or 0 for each listener.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    result = 31 * result + (viewTheme_ViewTheme != null ? viewTheme_ViewTheme.hashCode() : 0);
    result = 31 * result + (text_String != null ? text_String.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EventTicketsCardRecyclerViewModel_{" +
        "models_List=" + models_List +
        ", viewTheme_ViewTheme=" + viewTheme_ViewTheme +
        ", text_String=" + text_String +
        "}" + super.toString();
  }
}
