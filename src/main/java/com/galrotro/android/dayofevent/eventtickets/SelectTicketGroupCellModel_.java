/*
 * Epoxy model for one SelectTicketGroupCell row: it creates the cell in code, holds a ticket group
 * and a click callback, and hands both to the cell when bound. Each chained setter records its
 * attribute in a bitset and calls onMutation before storing the value, and addTo rejects a model
 * whose callback was never set. When a row is rebound, the two-argument bind compares with the
 * previous model so only changed values reach the cell; handlePostBind then fires the bound
 * listener, checks the model was not altered, and calls onChanged on the cell.
 */
package com.galrotro.android.dayofevent.eventtickets;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SelectTicketGroupCellModel_ extends EpoxyModel<SelectTicketGroupCell> implements GeneratedModel<SelectTicketGroupCell>, SelectTicketGroupCellModelBuilder {
  private OnModelBoundListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Bit 0 marks ticketGroup() and bit 1 marks onClick(); addTo checks only bit 1, so a model whose
   * ticket group stays null is still accepted.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Starts as null and is passed to the cell as is, so a row with no group set binds a null group.
   */
  private EventTicketGroup ticketGroup_EventTicketGroup = null;

  private Function1<? super EventTicketGroup, Unit> onClick_Function1;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check runs after the base class adds the model, so a missing callback surfaces while
    // the controller builds its models.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnClick");
    }
  }

  @Override
  protected SelectTicketGroupCell buildView(ViewGroup parent) {
    SelectTicketGroupCell v = new SelectTicketGroupCell(parent.getContext());
    // Margin-aware params with full width and content height, so the row fills the list width and
    // sizes to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  public void handlePreBind(final EpoxyViewHolder holder, final SelectTicketGroupCell object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public void bind(SelectTicketGroupCell object) {
    super.bind(object);
    object.setTicketGroup(ticketGroup_EventTicketGroup);
    object.setOnClick(onClick_Function1);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public void bind(SelectTicketGroupCell object, EpoxyModel previousModel) {
    // A previous model of another type gives no values to compare, so everything is bound from
    // scratch.
    if (!(previousModel instanceof SelectTicketGroupCellModel_)) {
      bind(object);
      return;
    }
    SelectTicketGroupCellModel_ that = (SelectTicketGroupCellModel_) previousModel;
    super.bind(object);
    // setTicketGroup runs only when the groups differ by equals; for example an equal group from a
    // rebuilt model skips the call, while a change between null and non-null always makes it.
    if (ticketGroup_EventTicketGroup != null ? !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup) : that.ticketGroup_EventTicketGroup != null) {
      object.setTicketGroup(ticketGroup_EventTicketGroup);
    }
    // The callback is reapplied only when one side is null and the other is not; two non-null
    // callbacks count as the same, so the cell keeps the earlier one here.
    if ((onClick_Function1 == null) != (that.onClick_Function1 == null)) {
      object.setOnClick(onClick_Function1);
    }
  }

  public void handlePostBind(final SelectTicketGroupCell object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after the listener and the state check, when bind has already passed the group
    // and the callback to the cell.
    object.onChanged();
  }

  @Override
  public void unbind(SelectTicketGroupCell object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * @param ticketGroup
   */
  public SelectTicketGroupCellModel_ ticketGroup(EventTicketGroup ticketGroup) {
    // Any group, including null, is accepted, and the bit is set either way.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.ticketGroup_EventTicketGroup = ticketGroup;
    return this;
  }

  /**
   * @param onClick
   */
  public SelectTicketGroupCellModel_ onClick(
      Function1<? super EventTicketGroup, Unit> onClick) {
    // Rejecting null before the bit is set means bit 1 always stands for a non-null callback.
    if (onClick == null) {
      throw new IllegalArgumentException("onClick cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onClick_Function1 = onClick;
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The view always comes from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SelectTicketGroupCellModel_)) return false;
    if (!super.equals(o)) return false;
    SelectTicketGroupCellModel_ that = (SelectTicketGroupCellModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Groups are compared with their own equals, so two distinct but equal group objects leave the
    // models equal.
    if (ticketGroup_EventTicketGroup != null ? !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup) : that.ticketGroup_EventTicketGroup != null) {
      return false;
    }
    if ((onClick_Function1 == null) != (that.onClick_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The listeners and the callback add 1 or 0 for presence only, the same things equals
    // compares, so models that differ only in which callback they hold have equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (ticketGroup_EventTicketGroup != null ? ticketGroup_EventTicketGroup.hashCode() : 0);
    result = 31 * result + (onClick_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the ticket group is printed; listeners and the callback are left out.
    return "SelectTicketGroupCellModel_{"
        + "ticketGroup_EventTicketGroup=" + ticketGroup_EventTicketGroup
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every span: with 2 spans in the grid it returns 2.
    return totalSpanCount;
  }
}
