/*
 * An Epoxy model that builds a ViewPdfCell in code and feeds it one EventTicketGroup and a click
 * callback. The chained setters ticketGroup and onClick reject null, record each value in a bit
 * set, and call onMutation. addTo then refuses the model unless both were set. bind pushes both
 * values into the view, and the two-argument bind pushes only those that differ from the previous
 * model. equals and hashCode compare ticketGroup by value but compare the callback and listeners
 * only by whether they are null.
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

public class ViewPdfCellModel_ extends EpoxyModel<ViewPdfCell> implements GeneratedModel<ViewPdfCell>, ViewPdfCellModelBuilder {
  private OnModelBoundListener<ViewPdfCellModel_, ViewPdfCell> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ViewPdfCellModel_, ViewPdfCell> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that ticketGroup was set and bit 1 that onClick was set; only addTo reads these
   * bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private EventTicketGroup ticketGroup;

  /**
   * Only the null-ness of this callback counts in equals, hashCode and the diffing bind, never its
   * identity.
   */
  private Function1<? super EventTicketGroup, Unit> onClick;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // ticketGroup is checked before onClick, so a model missing both reports setTicketGroup.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setTicketGroup");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnClick");
    }
  }

  @Override
  protected ViewPdfCell buildView(ViewGroup parent) {
    ViewPdfCell v = new ViewPdfCell(parent.getContext());
    // Margin-capable params make the cell span the parent's width while its height follows its
    // content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public void handlePreBind(EpoxyViewHolder holder,
      final ViewPdfCell viewToBind, final int position) {
    // Checks the model against the state it had when it was added, so a setter called after adding
    // fails here at bind time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ViewPdfCell view) {
    super.bind(view);
    view.setTicketGroup(ticketGroup);
    view.setOnClick(onClick);
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public void bind(ViewPdfCell viewToBind, EpoxyModel previousModel) {
    // With a previous model of another type, or null, nothing can be diffed, so every value is
    // pushed.
    if (!(previousModel instanceof ViewPdfCellModel_)) {
      bind(viewToBind);
      return;
    }
    ViewPdfCellModel_ that = (ViewPdfCellModel_) previousModel;
    super.bind(viewToBind);
    // Runs the view's setter only when the ticket group differs by equals, sparing a rebind of
    // unchanged data.
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) {
      viewToBind.setTicketGroup(ticketGroup);
    }
    // Because callbacks are compared only by null-ness, a different non-null callback on the new
    // model is not passed to the view here.
    if ((onClick == null) != (that.onClick == null)) {
      viewToBind.setOnClick(onClick);
    }
  }

  @Override
  public void handlePostBind(final ViewPdfCell object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // onChanged runs last, after the bound listener and the mutation check, once both values are
    // in the view.
    object.onChanged();
  }

  @Override
  public void unbind(ViewPdfCell view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  public ViewPdfCellModel_ ticketGroup(EventTicketGroup ticketGroup) {
    if (ticketGroup == null) {
      throw new IllegalArgumentException("ticketGroup cannot be null");
    }
    // The bit is set and onMutation called before the field is written, so if onMutation throws,
    // the old value stays in place.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  public ViewPdfCellModel_ onClick(Function1<? super EventTicketGroup, Unit> onClick) {
    if (onClick == null) {
      throw new IllegalArgumentException("onClick cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public ViewPdfCellModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ViewPdfCellModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ViewPdfCellModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // buildView creates the view directly, so no layout resource is ever inflated.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ViewPdfCellModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ViewPdfCellModel_ that = (ViewPdfCellModel_) o;
    // Listeners count only by presence, so two models with different non-null listeners are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence-only field adds 0 or 1 to the hash, matching equals; for example, a bound
    // listener alone adds 1 before the next multiply by 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (ticketGroup != null ? ticketGroup.hashCode() : 0);
    result = 31 * result + (onClick == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "ViewPdfCellModel_{"
        + "ticketGroup_EventTicketGroup=" + ticketGroup
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The cell always fills a whole grid row: with totalSpanCount 3, it returns 3 whatever the
    // position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance reports view type 0.
    return 0;
  }
}
