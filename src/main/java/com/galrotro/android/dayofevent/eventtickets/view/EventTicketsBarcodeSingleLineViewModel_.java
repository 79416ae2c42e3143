/*
 * Epoxy model that carries a ticket, a ticket list, an optional font-size cap and required colors
 * into an EventTicketsBarcodeSingleLineView shown as a full-width row. Fluent setters store values
 * and mark bits in assignedAttributes, and addTo adds the model to a controller and then insists
 * that colors was set. buildView creates the view in code. bind pushes the fields into it, either
 * all of them or only those that differ from the previous model. handlePostBind then runs the
 * listener, checks the model was not altered during binding and ends with onChanged, while equals
 * and hashCode cover the same fields.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.api.model.core.TicketMeta;

import java.util.BitSet;
import java.util.List;

public class EventTicketsBarcodeSingleLineViewModel_ extends EpoxyModel<EventTicketsBarcodeSingleLineView> implements GeneratedModel<EventTicketsBarcodeSingleLineView>, EventTicketsBarcodeSingleLineViewModelBuilder {
  /**
   * One bit per setter: 0 data, 1 multiData, 2 maxFontSizeOverride, 3 colors; addTo reads bit 3 to
   * require colors.
   */
  private final BitSet assignedAttributes = new BitSet(4);
  /**
   * Both listeners are optional; equals and hashCode look only at whether each is present, not at
   * which instance it is.
   */
  private OnModelBoundListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> onModelBoundListener;
  private OnModelUnboundListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> onModelUnboundListener;
  private TicketMeta data = null;
  private List<TicketMeta> multiData = null;
  /**
   * Null means no override, and bind passes null through to the view as is.
   */
  private Float maxFontSizeOverride = null;
  /**
   * Stays null until colors() is called, and that setter refuses null, so a model that passes
   * addTo holds non-null colors.
   */
  private Colors colors;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Runs after super.addTo and the debug validation, so a model without colors has already been
    // handed to the controller when this throws.
    if (!assignedAttributes.get(3)) {
      throw new IllegalStateException("A value is required for setColors");
    }
  }

  @Override
  protected EventTicketsBarcodeSingleLineView buildView(ViewGroup parent) {
    EventTicketsBarcodeSingleLineView v = new EventTicketsBarcodeSingleLineView(parent.getContext());
    // Full parent width and wrap-content height, set in code because no layout resource is used.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EventTicketsBarcodeSingleLineView object, final int position) {
    // Throws if the model's state differs from what was recorded at addTo, which means a setter
    // ran after adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventTicketsBarcodeSingleLineView object) {
    super.bind(object);
    // Full bind pushes every field in this fixed order, nulls included, with colors last.
    object.setMaxFontSizeOverride(maxFontSizeOverride);
    object.setData(data);
    object.setMultiData(multiData);
    object.setColors(colors);
  }

  @Override
  public void bind(EventTicketsBarcodeSingleLineView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so the full bind is used.
    if (!(previousModel instanceof EventTicketsBarcodeSingleLineViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsBarcodeSingleLineViewModel_ that = (EventTicketsBarcodeSingleLineViewModel_) previousModel;
    super.bind(object);
    // Each field is compared null-safely with the previous model and pushed only if it differs; if
    // only colors changed, setColors is the sole setter called.
    if ((maxFontSizeOverride != null ? !maxFontSizeOverride.equals(that.maxFontSizeOverride) : that.maxFontSizeOverride != null)) {
      object.setMaxFontSizeOverride(maxFontSizeOverride);
    }
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      object.setData(data);
    }
    if ((multiData != null ? !multiData.equals(that.multiData) : that.multiData != null)) {
      object.setMultiData(multiData);
    }
    if ((colors != null ? !colors.equals(that.colors) : that.colors != null)) {
      object.setColors(colors);
    }
  }

  @Override
  public void handlePostBind(final EventTicketsBarcodeSingleLineView object, final int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // onChanged runs once, after the setters of either bind path and after the listener and the
    // validation.
    object.onChanged();
  }

  @Override
  public void unbind(EventTicketsBarcodeSingleLineView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * data, multiData and maxFontSizeOverride accept null; onMutation runs before the write, so if
   * it throws, the field keeps its old value.
   */
  public EventTicketsBarcodeSingleLineViewModel_ data(TicketMeta data) {
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public EventTicketsBarcodeSingleLineViewModel_ multiData(List<TicketMeta> multiData) {
    assignedAttributes.set(1);
    onMutation();
    this.multiData = multiData;
    return this;
  }

  public EventTicketsBarcodeSingleLineViewModel_ maxFontSizeOverride(Float maxFontSizeOverride) {
    assignedAttributes.set(2);
    onMutation();
    this.maxFontSizeOverride = maxFontSizeOverride;
    return this;
  }

  public EventTicketsBarcodeSingleLineViewModel_ colors(Colors colors) {
    // Null is rejected before any bit or field changes, so bit 3 being set means a non-null value
    // was stored.
    if (colors == null) {
      throw new IllegalArgumentException("colors cannot be null");
    }
    assignedAttributes.set(3);
    onMutation();
    this.colors = colors;
    return this;
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Views come only from buildView, so a request for a layout resource is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so the row is full width in a grid; with 3 spans it returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // The same constant for every instance, so all of them share one view type.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventTicketsBarcodeSingleLineViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsBarcodeSingleLineViewModel_ that = (EventTicketsBarcodeSingleLineViewModel_) o;
    // Two models whose listeners are different non-null instances still compare equal here.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    if ((multiData != null ? !multiData.equals(that.multiData) : that.multiData != null)) {
      return false;
    }
    if ((maxFontSizeOverride != null ? !maxFontSizeOverride.equals(that.maxFontSizeOverride) : that.maxFontSizeOverride != null)) {
      return false;
    }
    if ((colors != null ? !colors.equals(that.colors) : that.colors != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence adds 1 or 0, which matches equals, so equal models keep equal hashes.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (multiData != null ? multiData.hashCode() : 0);
    result = 31 * result + (maxFontSizeOverride != null ? maxFontSizeOverride.hashCode() : 0);
    result = 31 * result + (colors != null ? colors.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EventTicketsBarcodeSingleLineViewModel_{" +
        "data_TicketMeta=" + data +
        ", multiData_List=" + multiData +
        ", maxFontSizeOverride_Float=" + maxFontSizeOverride +
        ", colors_Colors=" + colors +
        "}" + super.toString();
  }
}
