/*
 * Epoxy model that carries one helpful-links cell's action, click listener, colors and position,
 * and pushes them into an EventTicketsHelpfulLinksCell that it builds in code. Each chained setter
 * rejects null, marks a bit in a shared BitSet and calls onMutation. addTo then refuses to
 * register the model unless all four bits are set. When bound, the model pushes every value, or,
 * given a previous model of this class, only the values that differ, and handlePostBind finally
 * calls setData on the cell. equals and hashCode drive the controller's diffing, so they must
 * track the same fields that the partial bind compares.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventTicketsHelpfulLinksCellModel_ extends EpoxyModel<EventTicketsHelpfulLinksCell> implements GeneratedModel<EventTicketsHelpfulLinksCell>, EventTicketsHelpfulLinksCellModelBuilder {
  private OnModelBoundListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> onModelUnboundListener_epoxyGeneratedModel;

  private EventTicketsResponse.Action action;

  private Function1<? super View, Unit> listener;

  private Colors colors;

  private Position position;

  /**
   * One bit per required attribute: 0 listener, 1 action, 2 colors, 3 position. Bits are only ever
   * set, never cleared, so once a setter has run, that attribute counts as assigned for the life
   * of the model.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checks run in the order action, listener, colors, position, so only the first missing one is
    // reported. For example, a model with action, colors and position set but no listener passes
    // bit 1 and then fails on bit 0 with the setListener message.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setAction");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setColors");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setPosition");
    }
  }

  @Override
  protected EventTicketsHelpfulLinksCell buildView(ViewGroup parent) {
    EventTicketsHelpfulLinksCell v = new EventTicketsHelpfulLinksCell(parent.getContext());
    // Full width and content height are set here because no layout resource exists to supply
    // layout params; see getDefaultLayout.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsHelpfulLinksCell object, final int position) {
    // Catches setter calls made after addTo, which would leave the controller's earlier diff out
    // of date.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventTicketsHelpfulLinksCell object) {
    // Every attribute is pushed here, while setData waits until handlePostBind so the cell holds
    // all four values before it renders.
    super.bind(object);
    object.setAction(action);
    object.setListener(listener);
    object.setColors(colors);
    object.setPosition(position);
  }

  @Override
  public void bind(EventTicketsHelpfulLinksCell object, EpoxyModel previousModel) {
    // A previous model of another class offers nothing to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof EventTicketsHelpfulLinksCellModel_)) {
      bind(object);
      return;
    }
    EventTicketsHelpfulLinksCellModel_ that = (EventTicketsHelpfulLinksCellModel_) previousModel;
    super.bind(object);
    if ((action == null) != (that.action == null) || (action != null && !action.equals(that.action))) {
      object.setAction(action);
    }
    // The listener is compared only by presence, as in equals, so replacing one non-null listener
    // with another does not call setListener here.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    if ((colors == null) != (that.colors == null) || (colors != null && !colors.equals(that.colors))) {
      object.setColors(colors);
    }
    if ((position == null) != (that.position == null) || (position != null && !position.equals(that.position))) {
      object.setPosition(position);
    }
  }

  @Override
  public void handlePostBind(EventTicketsHelpfulLinksCell object, int position) {
    // The bound callback runs before the second state check, so any change it makes to the model
    // is caught by validateStateHasNotChangedSinceAdded.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // setData runs last, after either bind overload has delivered the attributes.
    object.setData();
  }

  @Override
  public void unbind(EventTicketsHelpfulLinksCell object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public EventTicketsHelpfulLinksCellModel_ listener(Function1<? super View, Unit> listener) {
    if (listener == null) {
      throw new IllegalArgumentException("listener cannot be null");
    }
    // The bit is set and onMutation is called before the field is assigned, so the base class can
    // reject a change to an already added model before the old value is overwritten.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.listener = listener;
    return this;
  }

  public EventTicketsHelpfulLinksCellModel_ action(EventTicketsResponse.Action action) {
    if (action == null) {
      throw new IllegalArgumentException("action cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.action = action;
    return this;
  }

  public EventTicketsHelpfulLinksCellModel_ colors(Colors colors) {
    if (colors == null) {
      throw new IllegalArgumentException("colors cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.colors = colors;
    return this;
  }

  public EventTicketsHelpfulLinksCellModel_ position(Position position) {
    if (position == null) {
      throw new IllegalArgumentException("position cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.position = position;
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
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
    if (!(o instanceof EventTicketsHelpfulLinksCellModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsHelpfulLinksCellModel_ that = (EventTicketsHelpfulLinksCellModel_) o;
    // Bound listener, unbound listener and click listener count only by presence, matching the
    // partial bind. Two models that differ only in listener instance therefore compare equal and
    // cause no rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if ((action == null) != (that.action == null) || (action != null && !action.equals(that.action))) {
      return false;
    }
    if ((colors == null) != (that.colors == null) || (colors != null && !colors.equals(that.colors))) {
      return false;
    }
    if ((position == null) != (that.position == null) || (position != null && !position.equals(that.position))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Listener fields add 1 or 0 to stay consistent with equals. Example: with all else equal, a
    // model with the listener set and one without it hash 31 cubed, 29791, apart, because action,
    // colors and position each fold in one more multiply by 31.
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (action != null ? action.hashCode() : 0);
    result = 31 * result + (colors != null ? colors.hashCode() : 0);
    result = 31 * result + (position != null ? position.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener is left out; only action, colors and position are printed, followed by the base
    // model's text.
    return "EventTicketsHelpfulLinksCellModel_{" +
        "action_Action=" + action +
        ", colors_Colors=" + colors +
        ", position_Position=" + position +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes the cell fill an entire row in a grid layout.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, since this model has no layout resource.
    return 0;
  }
}
