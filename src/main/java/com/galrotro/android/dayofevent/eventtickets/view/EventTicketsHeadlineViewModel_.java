/*
 * Describes one full-width Epoxy row that shows a headline string styled by a ViewTheme. A caller
 * sets both values and an id, then adds the model to an EpoxyController, and addTo rejects a model
 * missing either value. When the row is shown, buildView makes the view in code and bind copies
 * the headline and theme into it. After each bind, handlePostBind calls the view's onChanged. The
 * pre-bind and post-bind hooks check that the model's state hasn't changed since it was added, as
 * seen through equals and hashCode.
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

public class EventTicketsHeadlineViewModel_ extends EpoxyModel<EventTicketsHeadlineView>
    implements GeneratedModel<EventTicketsHeadlineView>, EventTicketsHeadlineViewModelBuilder {
  /**
   * Bit 0 marks that headline was set and bit 1 marks viewTheme, and addTo checks both bits.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private String headline_String;

  private ViewTheme viewTheme_ViewTheme;

  private OnModelBoundListener<EventTicketsHeadlineViewModel_, EventTicketsHeadlineView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EventTicketsHeadlineViewModel_, EventTicketsHeadlineView> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * The headline is checked before the theme, so a model missing both reports the headline first.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setHeadline");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setViewTheme");
    }
  }

  /**
   * The view is built in code rather than from a layout resource, with full parent width and
   * height wrapping its content.
   */
  @Override
  protected EventTicketsHeadlineView buildView(ViewGroup parent) {
    EventTicketsHeadlineView v = new EventTicketsHeadlineView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Catches a model changed between being added and being bound.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsHeadlineView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventTicketsHeadlineView object) {
    super.bind(object);
    object.setHeadline(headline_String);
    object.setViewTheme(viewTheme_ViewTheme);
  }

  /**
   * Bind properties that have changed since a previous version of this model.
   */
  @Override
  public void bind(EventTicketsHeadlineView object, EpoxyModel previousModel) {
    // Without a same-class previous model there is no baseline, so both properties are set.
    if (!(previousModel instanceof EventTicketsHeadlineViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsHeadlineViewModel_ that = (EventTicketsHeadlineViewModel_) previousModel;
    super.bind(object);
    // Each property is pushed only when it differs by null-safe equals from the previous model's
    // value. For example, an unchanged headline with a new theme calls setViewTheme alone.
    if (headline_String != null ? !headline_String.equals(that.headline_String) : that.headline_String != null) {
      object.setHeadline(headline_String);
    }
    if (viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme) : that.viewTheme_ViewTheme != null) {
      object.setViewTheme(viewTheme_ViewTheme);
    }
  }

  /**
   * The bound listener runs before the state check, and onChanged comes last, once both properties
   * are already set on the view.
   */
  @Override
  public void handlePostBind(final EventTicketsHeadlineView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.onChanged();
  }

  @Override
  public void unbind(EventTicketsHeadlineView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Null is refused, so bit 0 is set only for a real string.
   */
  public EventTicketsHeadlineViewModel_ headline(String headline) {
    if (headline == null) {
      throw new IllegalArgumentException("headline cannot be null");
    }
    assignedAttributes.set(0);
    // onMutation lets Epoxy, under debug validation, refuse changes to a model already added.
    onMutation();
    this.headline_String = headline;
    return this;
  }

  /**
   * Same rule as headline, for bit 1.
   */
  public EventTicketsHeadlineViewModel_ viewTheme(ViewTheme viewTheme) {
    if (viewTheme == null) {
      throw new IllegalArgumentException("viewTheme cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.viewTheme_ViewTheme = viewTheme;
    return this;
  }

  /**
   * These overloads return this type so that calls can keep chaining.
   */
  @Override
  public EventTicketsHeadlineViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsHeadlineViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsHeadlineViewModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Listener slots count only as filled or empty, while the headline and theme are compared by
   * value.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EventTicketsHeadlineViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsHeadlineViewModel_ that = (EventTicketsHeadlineViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (headline_String != null ? !headline_String.equals(that.headline_String) : that.headline_String != null) {
      return false;
    }
    if (viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme) : that.viewTheme_ViewTheme != null) {
      return false;
    }
    return true;
  }

  /**
   * With neither listener set, a base hash h, a headline hash a and a theme hash b, the steps give
   * 31h, then 961h, then 29791h+a, then 923521h+31a+b.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (headline_String != null ? headline_String.hashCode() : 0);
    result = 31 * result + (viewTheme_ViewTheme != null ? viewTheme_ViewTheme.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EventTicketsHeadlineViewModel_{" +
        "headline_String=" + headline_String +
        ", viewTheme_ViewTheme=" + viewTheme_ViewTheme +
        "}" + super.toString();
  }

  /**
   * The row spans every column of a grid.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
