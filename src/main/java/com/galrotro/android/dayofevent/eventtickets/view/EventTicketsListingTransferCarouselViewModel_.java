/*
 * Describes one full-width carousel row for an Epoxy list. Chained setters store a list of child
 * models, an optional header and a required theme. addTo rejects the model if the list or theme
 * was never set. bind pushes the stored values onto a carousel view that is built in code. When
 * Epoxy rebinds a view that last showed another model of this class, only the fields that differ
 * are pushed again. Every setter call belongs before addTo, because a later change can be reported
 * by the validation calls in handlePreBind and handlePostBind.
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

public class EventTicketsListingTransferCarouselViewModel_ extends EpoxyModel<EventTicketsListingTransferCarouselView>
    implements
        GeneratedModel<EventTicketsListingTransferCarouselView>,
        EventTicketsListingTransferCarouselViewModelBuilder {
  /**
   * Bit 0 marks data as set, bit 1 marks header and bit 2 marks viewTheme; addTo requires only
   * bits 0 and 2.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  private List<? extends EpoxyModel<?>> data;

  /**
   * Optional: it stays null unless header is called, and bind then passes that null straight to
   * setHeader.
   */
  private String header = null;

  private ViewTheme viewTheme;

  /**
   * Both listeners take part in equals and hashCode only through whether they are null, not
   * through which object they are.
   */
  private OnModelBoundListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> onModelBoundListener;

  private OnModelUnboundListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> onModelUnboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Required values are checked when the model is added rather than when it is built, so setters
    // may be chained in any order beforehand; header has no check because null is allowed for it.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setViewTheme");
    }
  }

  @Override
  protected EventTicketsListingTransferCarouselView buildView(ViewGroup parent) {
    EventTicketsListingTransferCarouselView v = new EventTicketsListingTransferCarouselView(parent.getContext());
    // No layout resource supplies params here, so width fills the parent and height wraps the
    // carousel's content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EventTicketsListingTransferCarouselView object, final int position) {
    // Compares the model's current state with what addWithDebugValidation recorded, so a setter
    // call made after addTo is reported at this point.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventTicketsListingTransferCarouselView object) {
    super.bind(object);
    object.setData(data);
    object.setViewTheme(viewTheme);
    object.setHeader(header);
  }

  @Override
  public void bind(EventTicketsListingTransferCarouselView object, EpoxyModel previousModel) {
    // A null previous model, or one of another class, gives nothing to diff against, so every
    // field is set in full.
    if (!(previousModel instanceof EventTicketsListingTransferCarouselViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsListingTransferCarouselViewModel_ that = (EventTicketsListingTransferCarouselViewModel_) previousModel;
    super.bind(object);
    // Each field is compared null-safely and pushed only if it differs; for example, the same data
    // list and theme with a new header leads only to setHeader.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      object.setData(data);
    }
    if ((viewTheme != null ? !viewTheme.equals(that.viewTheme) : that.viewTheme != null)) {
      object.setViewTheme(viewTheme);
    }
    if ((header != null ? !header.equals(that.header) : that.header != null)) {
      object.setHeader(header);
    }
  }

  @Override
  public void handlePostBind(EventTicketsListingTransferCarouselView object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // This check runs after the bound listener, so a listener that mutates the model is caught;
    // onChanged is called last, once all setters have run.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.onChanged();
  }

  @Override
  public void unbind(EventTicketsListingTransferCarouselView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * Null is rejected here, so a set data value is never null when bind later passes it to setData.
   */
  public EventTicketsListingTransferCarouselViewModel_ data(List<? extends EpoxyModel<?>> data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    this.assignedAttributes.set(0);
    // onMutation runs before the write, so Epoxy can reject a change to a model that has already
    // been added to a controller.
    onMutation();
    this.data = data;
    return this;
  }

  public EventTicketsListingTransferCarouselViewModel_ header(String header) {
    this.assignedAttributes.set(1);
    onMutation();
    this.header = header;
    return this;
  }

  public EventTicketsListingTransferCarouselViewModel_ viewTheme(ViewTheme viewTheme) {
    if (viewTheme == null) {
      throw new IllegalArgumentException("viewTheme cannot be null");
    }
    this.assignedAttributes.set(2);
    onMutation();
    this.viewTheme = viewTheme;
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // buildView creates the view in code, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes the whole width: with a total span count of 3, the carousel occupies
    // all 3 columns.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EventTicketsListingTransferCarouselViewModel_)) return false;
    // The base class compares the id and related state first, so models with different ids are
    // never equal whatever their fields hold.
    if (!super.equals(o)) return false;
    EventTicketsListingTransferCarouselViewModel_ that = (EventTicketsListingTransferCarouselViewModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if (header != null ? !header.equals(that.header) : that.header != null) {
      return false;
    }
    if (viewTheme != null ? !viewTheme.equals(that.viewTheme) : that.viewTheme != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 according to whether it is null, which matches equals, so equal
    // models keep equal hashes.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (header != null ? header.hashCode() : 0);
    result = 31 * result + (viewTheme != null ? viewTheme.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Each field label carries its type name, for example header_String=null, and the base model's
    // string follows the closing brace.
    return "EventTicketsListingTransferCarouselViewModel_{" +
        "data_List=" + data +
        ", header_String=" + header +
        ", viewTheme_ViewTheme=" + viewTheme +
        "}" + super.toString();
  }

  /**
   * Returning 0 keeps the view type from being derived from getDefaultLayout, which throws.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
