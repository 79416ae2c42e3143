/*
 * Describes a container row holding a list of nested Epoxy models, a ViewTheme and an optional
 * banner for a collapsed ticket group. The controller must set models and viewTheme before addTo,
 * which throws otherwise; banner may stay null. Epoxy builds the
 * EventTicketsCollapsedTicketGroupPassesContainerView in code and binds the stored values into it.
 * It then calls onChanged in handlePostBind, so the view can act once every setter has run.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

import java.util.BitSet;
import java.util.List;

public class EventTicketsCollapsedTicketGroupPassesContainerViewModel_ extends EpoxyModel<EventTicketsCollapsedTicketGroupPassesContainerView> implements GeneratedModel<EventTicketsCollapsedTicketGroupPassesContainerView>, EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder {
  /**
   * Bit 0 is models, bit 1 is viewTheme and bit 2 is banner. addTo requires only bits 0 and 1.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  private OnModelBoundListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, EventTicketsCollapsedTicketGroupPassesContainerView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, EventTicketsCollapsedTicketGroupPassesContainerView> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Compared with List.equals, which checks element by element, so a change in any nested model's
   * equality makes the row rebind its models.
   */
  private List<? extends EpoxyModel<?>> models;
  private ViewTheme viewTheme;
  /**
   * Optional; it stays null unless banner is called.
   */
  private EventTicketGroup.Banner banner = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The banner bit is never checked, so leaving banner unset is allowed.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setModels");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setViewTheme");
    }
  }

  @Override
  protected EventTicketsCollapsedTicketGroupPassesContainerView buildView(ViewGroup parent) {
    EventTicketsCollapsedTicketGroupPassesContainerView view = new EventTicketsCollapsedTicketGroupPassesContainerView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsCollapsedTicketGroupPassesContainerView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventTicketsCollapsedTicketGroupPassesContainerView object) {
    super.bind(object);
    // Banner is passed even when null, so a reused view receives the cleared value.
    object.setModels(models);
    object.setViewTheme(viewTheme);
    object.setBanner(banner);
  }

  @Override
  public void bind(EventTicketsCollapsedTicketGroupPassesContainerView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof EventTicketsCollapsedTicketGroupPassesContainerViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsCollapsedTicketGroupPassesContainerViewModel_ that = (EventTicketsCollapsedTicketGroupPassesContainerViewModel_) previousModel;
    super.bind(object);
    // Only values that differ from the previous model of this class are set. Null and non-null
    // count as different, and two nulls count as equal.
    if ((models != null ? !models.equals(that.models) : that.models != null)) {
      object.setModels(models);
    }
    if ((viewTheme != null ? !viewTheme.equals(that.viewTheme) : that.viewTheme != null)) {
      object.setViewTheme(viewTheme);
    }
    if ((banner != null ? !banner.equals(that.banner) : that.banner != null)) {
      object.setBanner(banner);
    }
  }

  @Override
  public void handlePostBind(EventTicketsCollapsedTicketGroupPassesContainerView object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // onChanged runs after the bound hook and the state check, once per bind.
    object.onChanged();
  }

  @Override
  public void unbind(EventTicketsCollapsedTicketGroupPassesContainerView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ models(
      List<? extends EpoxyModel<?>> models) {
    // Null is rejected before the bit is set, so addTo still reports the missing value.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.models = models;
    return this;
  }

  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ viewTheme(ViewTheme viewTheme) {
    if (viewTheme == null) {
      throw new IllegalArgumentException("viewTheme cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.viewTheme = viewTheme;
    return this;
  }

  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ banner(
      EventTicketGroup.Banner banner) {
    // Unlike the other setters, this one accepts null. It still marks bit 2 and calls onMutation.
    assignedAttributes.set(2);
    onMutation();
    this.banner = banner;
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EventTicketsCollapsedTicketGroupPassesContainerViewModel_)) return false;
    // super.equals first applies the base model's own comparison, and only then are this class's
    // fields compared.
    if (!super.equals(o)) return false;
    EventTicketsCollapsedTicketGroupPassesContainerViewModel_ that = (EventTicketsCollapsedTicketGroupPassesContainerViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((models != null ? !models.equals(that.models) : that.models != null)) {
      return false;
    }
    if ((viewTheme != null ? !viewTheme.equals(that.viewTheme) : that.viewTheme != null)) {
      return false;
    }
    if ((banner != null ? !banner.equals(that.banner) : that.banner != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // A list's hashCode folds in each nested model's hash, so it changes whenever any nested
    // model's hash changes.
    _result = 31 * _result + (models != null ? models.hashCode() : 0);
    _result = 31 * _result + (viewTheme != null ? viewTheme.hashCode() : 0);
    _result = 31 * _result + (banner != null ? banner.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Unlike equals, this leaves out the listeners.
    return "EventTicketsCollapsedTicketGroupPassesContainerViewModel_{"
        + "models_List=" + models
        + ", viewTheme_ViewTheme=" + viewTheme
        + ", banner_Banner=" + banner
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full count, so in a grid this row spans every column.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed view type keeps Epoxy off the layout-based default, which would reach
    // getDefaultLayout and throw.
    return 0;
  }
}
