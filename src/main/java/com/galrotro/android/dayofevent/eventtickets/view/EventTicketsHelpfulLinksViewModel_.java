/*
 * Epoxy model that feeds an EventTicketsHelpfulLinksView a list of child action models, a theme, a
 * passes click callback and two flags, and builds the view in code at full width. Each chained
 * setter marks its bit in a BitSet and calls onMutation. addTo requires actions, viewTheme and
 * passesClick, while showPasses and multiPassEnabled may stay at false. Binding pushes all values,
 * or only the changed ones when a previous model of this class is given. handlePostBind then calls
 * onChanged so the view can act on the complete state.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventTicketsHelpfulLinksViewModel_ extends EpoxyModel<EventTicketsHelpfulLinksView> implements GeneratedModel<EventTicketsHelpfulLinksView>, EventTicketsHelpfulLinksViewModelBuilder {
  private OnModelBoundListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView> onModelUnboundListener_epoxyGeneratedModel;

  private List<? extends EpoxyModel<?>> actions;

  private Function1<? super Boolean, Unit> passesClick;

  private ViewTheme viewTheme;

  /**
   * Bits: 0 actions, 1 showPasses, 2 multiPassEnabled, 3 passesClick, 4 viewTheme. Bits 1 and 2
   * are set but never checked, because both flags already default to false.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  /**
   * Used when showPasses is never called, since addTo does not require it.
   */
  private boolean showPasses_Boolean = false;

  private boolean multiPassEnabled_Boolean = false;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Only three attributes are mandatory. The check order actions, viewTheme, passesClick decides
    // which message appears when several are missing.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setActions");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for setViewTheme");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setPassesClick");
    }
  }

  @Override
  protected EventTicketsHelpfulLinksView buildView(ViewGroup parent) {
    EventTicketsHelpfulLinksView v = new EventTicketsHelpfulLinksView(parent.getContext());
    // MarginLayoutParams with match-parent width and wrap-content height, since no layout resource
    // exists to provide them.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsHelpfulLinksView object, final int position) {
    // Catches setter calls made after addTo, which would leave the controller's earlier diff out
    // of date.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventTicketsHelpfulLinksView object) {
    super.bind(object);
    // In both bind overloads multiPassEnabled is pushed first, ahead of actions and showPasses, so
    // a view setter that reads it already sees the new value.
    object.setMultiPassEnabled(multiPassEnabled_Boolean);
    object.setActions(actions);
    object.setShowPasses(showPasses_Boolean);
    object.setViewTheme(viewTheme);
    object.setPassesClick(passesClick);
  }

  @Override
  public void bind(EventTicketsHelpfulLinksView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so every attribute is
    // pushed.
    if (!(previousModel instanceof EventTicketsHelpfulLinksViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsHelpfulLinksViewModel_ that = (EventTicketsHelpfulLinksViewModel_) previousModel;
    super.bind(object);
    if (multiPassEnabled_Boolean != that.multiPassEnabled_Boolean) {
      object.setMultiPassEnabled(multiPassEnabled_Boolean);
    }
    // List equality compares the child models element by element using their own equals. A new
    // list holding equal models in the same order is not pushed again, but a reordered one is.
    if ((actions == null) != (that.actions == null) || (actions != null && !actions.equals(that.actions))) {
      object.setActions(actions);
    }
    if (showPasses_Boolean != that.showPasses_Boolean) {
      object.setShowPasses(showPasses_Boolean);
    }
    if ((viewTheme == null) != (that.viewTheme == null) || (viewTheme != null && !viewTheme.equals(that.viewTheme))) {
      object.setViewTheme(viewTheme);
    }
    // passesClick is compared only by presence, as in equals and hashCode, so swapping one
    // non-null callback for another does not reach the view here.
    if ((passesClick == null) != (that.passesClick == null)) {
      object.setPassesClick(passesClick);
    }
  }

  @Override
  public void handlePostBind(EventTicketsHelpfulLinksView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // onChanged runs after the bound callback and the second state check, once every attribute has
    // reached the view through either bind overload.
    object.onChanged();
  }

  @Override
  public void unbind(EventTicketsHelpfulLinksView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public EventTicketsHelpfulLinksViewModel_ actions(List<? extends EpoxyModel<?>> actions) {
    if (actions == null) {
      throw new IllegalArgumentException("actions cannot be null");
    }
    // A null list is refused, but an empty list is accepted and satisfies the actions requirement.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.actions = actions;
    return this;
  }

  public EventTicketsHelpfulLinksViewModel_ showPasses(boolean showPasses) {
    // Boolean setters have no null check; they only record that they were called.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.showPasses_Boolean = showPasses;
    return this;
  }

  public EventTicketsHelpfulLinksViewModel_ multiPassEnabled(boolean multiPassEnabled) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.multiPassEnabled_Boolean = multiPassEnabled;
    return this;
  }

  public EventTicketsHelpfulLinksViewModel_ passesClick(Function1<? super Boolean, Unit> passesClick) {
    if (passesClick == null) {
      throw new IllegalArgumentException("passesClick cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.passesClick = passesClick;
    return this;
  }

  public EventTicketsHelpfulLinksViewModel_ viewTheme(ViewTheme viewTheme) {
    if (viewTheme == null) {
      throw new IllegalArgumentException("viewTheme cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.viewTheme = viewTheme;
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Views come only from buildView, so the layout-resource path throws instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventTicketsHelpfulLinksViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsHelpfulLinksViewModel_ that = (EventTicketsHelpfulLinksViewModel_) o;
    // Callbacks count only by presence, matching the partial bind, so models that differ only in
    // callback instance compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((actions == null) != (that.actions == null) || (actions != null && !actions.equals(that.actions))) {
      return false;
    }
    if (showPasses_Boolean != that.showPasses_Boolean) {
      return false;
    }
    if (multiPassEnabled_Boolean != that.multiPassEnabled_Boolean) {
      return false;
    }
    if ((passesClick == null) != (that.passesClick == null)) {
      return false;
    }
    if ((viewTheme == null) != (that.viewTheme == null) || (viewTheme != null && !viewTheme.equals(that.viewTheme))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (actions != null ? actions.hashCode() : 0);
    // Booleans add 1 or 0. Example: two models that differ only in showPasses hash 31 cubed,
    // 29791, apart, because multiPassEnabled, passesClick and viewTheme each multiply by 31 once
    // more.
    result = 31 * result + (showPasses_Boolean ? 1 : 0);
    result = 31 * result + (multiPassEnabled_Boolean ? 1 : 0);
    result = 31 * result + (passesClick != null ? 1 : 0);
    result = 31 * result + (viewTheme != null ? viewTheme.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // passesClick and the bound and unbound callbacks are left out of the text.
    return "EventTicketsHelpfulLinksViewModel_{" +
        "actions_List=" + actions +
        ", showPasses_Boolean=" + showPasses_Boolean +
        ", multiPassEnabled_Boolean=" + multiPassEnabled_Boolean +
        ", viewTheme_ViewTheme=" + viewTheme +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes the view fill an entire row in a grid layout.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, since this model has no layout resource.
    return 0;
  }
}
