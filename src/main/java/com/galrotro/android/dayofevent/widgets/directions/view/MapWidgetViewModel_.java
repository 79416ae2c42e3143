/*
 * Builds an Epoxy list model for a MapWidgetView. Callers fill its eighteen attribute fields
 * through chainable setters, and addTo checks that the three required ones were set. The library
 * then creates the view in buildView and copies the fields onto it in bind. Each setter records
 * its attribute in a bit set and calls onMutation before storing the value. equals and hashCode
 * cover every attribute, so the diffing bind overload can push only the values that differ from
 * the previously bound model. After binding, handlePostBind runs the bound callback, re-checks
 * state and calls onChanged on the view.
 */
package com.galrotro.android.dayofevent.widgets.directions.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes;
import com.galrotro.android.dayofevent.widgets.directions.TransitType;
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate;
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta;
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView;
import com.galrotro.api.model.LatLonLocation;

import java.util.BitSet;

/**
 * Generated file. Do not modify! */
public class MapWidgetViewModel_ extends EpoxyModel<MapWidgetView> implements GeneratedModel<MapWidgetView>, MapWidgetViewModelBuilder {
  /**
   * Optional callback run from handlePostBind after each bind; equals and hashCode look only at
   * whether it is null, not at which callback it is.
   */
  private OnModelBoundListener<MapWidgetViewModel_, MapWidgetView> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run from unbind, with the same nullness-only treatment in equals and
   * hashCode.
   */
  private OnModelUnboundListener<MapWidgetViewModel_, MapWidgetView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * One bit per attribute, indexed in setter order: 0 for data through 17 for
   * shouldSetBottomMargin. Only bits 0, 15 and 16 are read anywhere, all in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(18);
  /**
   * Required, with no default; the data setter rejects null, so once bit 0 is set this field holds
   * a non-null value.
   */
  private WidgetsResponse.Widget.Directions.Data data_Data;
  /**
   * Optional attributes default to null or false, and those defaults are exactly what bind passes
   * to the view when the caller never set them.
   */
  private MapWidgetView.Listener mapClickListener_Listener = null;
  private TransitTimes.Data carTransitTime_Data = null;
  private TransitTimes.Data transitTransitTime_Data = null;
  private TransitTimes.Data walkingTransitTime_Data = null;
  private boolean hasPermission_Boolean = false;
  private boolean settling_Boolean = false;
  private Colors colors_Colors = null;
  private WidgetsResponse.Widget.Directions.Data.Lyft lyftWidget_Lyft = null;
  private boolean loadedLyftData_Boolean = false;
  private LyftCostEstimate lyftCostEstimate_LyftCostEstimate = null;
  private LyftEta lyftEta_LyftEta = null;
  private MapWidgetLyftView.Listener lyftClickListener_Listener = null;
  private LatLonLocation location_LatLonLocation = null;
  private boolean hasNetwork_Boolean = false;
  /**
   * Required like data: the widgetData and currentSelection setters reject null, and addTo checks
   * bits 15 and 16.
   */
  private WidgetView.Companion.WidgetData widgetData_WidgetData;
  private TransitType currentSelection_TransitType;
  /**
   * Not required; when unset it keeps the primitive default false.
   */
  private boolean shouldSetBottomMargin_Boolean;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the validation state that handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(16)) {
      throw new IllegalStateException("A value is required for setCurrentSelection");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(15)) {
      throw new IllegalStateException("A value is required for setWidgetData");
    }
  }

  @Override
  protected MapWidgetView buildView(ViewGroup parent) {
    MapWidgetView v = new MapWidgetView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MapWidgetView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MapWidgetView view) {
    super.bind(view);
    view.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
    view.setData(data_Data);
    view.setCarTransitTime(carTransitTime_Data);
    view.setLoadedLyftData(loadedLyftData_Boolean);
    view.setTransitTransitTime(transitTransitTime_Data);
    view.setLyftClickListener(lyftClickListener_Listener);
    view.setWalkingTransitTime(walkingTransitTime_Data);
    view.setLyftWidget(lyftWidget_Lyft);
    view.setLyftCostEstimate(lyftCostEstimate_LyftCostEstimate);
    view.setHasPermission(hasPermission_Boolean);
    view.setLocation(location_LatLonLocation);
    view.setLyftEta(lyftEta_LyftEta);
    view.setColors(colors_Colors);
    view.setCurrentSelection(currentSelection_TransitType);
    view.setMapClickListener(mapClickListener_Listener);
    view.setSettling(settling_Boolean);
    view.setHasNetwork(hasNetwork_Boolean);
    view.setWidgetData(widgetData_WidgetData);
  }

  @Override
  public void bind(MapWidgetView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof MapWidgetViewModel_)) {
      bind(view);
      return;
    }
    MapWidgetViewModel_ that = (MapWidgetViewModel_) previousModel;
    // super.bind is called directly rather than through bind(view), which would reapply every
    // attribute.
    super.bind(view);
    if (shouldSetBottomMargin_Boolean != that.shouldSetBottomMargin_Boolean) {
      view.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
    }
    // Null-safe comparison: values are equal when both are null or when equals says so. One null
    // and one non-null counts as a change.
    if (data_Data != null ? !data_Data.equals(that.data_Data) : that.data_Data != null) {
      view.setData(data_Data);
    }
    if (carTransitTime_Data != null ? !carTransitTime_Data.equals(that.carTransitTime_Data) : that.carTransitTime_Data != null) {
      view.setCarTransitTime(carTransitTime_Data);
    }
    if (loadedLyftData_Boolean != that.loadedLyftData_Boolean) {
      view.setLoadedLyftData(loadedLyftData_Boolean);
    }
    if (transitTransitTime_Data != null ? !transitTransitTime_Data.equals(that.transitTransitTime_Data) : that.transitTransitTime_Data != null) {
      view.setTransitTransitTime(transitTransitTime_Data);
    }
    // Listeners are compared only by whether they are null, matching equals and hashCode.
    // Replacing one non-null listener with another does not call the setter here.
    if ((lyftClickListener_Listener == null) != (that.lyftClickListener_Listener == null)) {
      view.setLyftClickListener(lyftClickListener_Listener);
    }
    if (walkingTransitTime_Data != null ? !walkingTransitTime_Data.equals(that.walkingTransitTime_Data) : that.walkingTransitTime_Data != null) {
      view.setWalkingTransitTime(walkingTransitTime_Data);
    }
    if (lyftWidget_Lyft != null ? !lyftWidget_Lyft.equals(that.lyftWidget_Lyft) : that.lyftWidget_Lyft != null) {
      view.setLyftWidget(lyftWidget_Lyft);
    }
    if (lyftCostEstimate_LyftCostEstimate != null ? !lyftCostEstimate_LyftCostEstimate.equals(that.lyftCostEstimate_LyftCostEstimate) : that.lyftCostEstimate_LyftCostEstimate != null) {
      view.setLyftCostEstimate(lyftCostEstimate_LyftCostEstimate);
    }
    if (hasPermission_Boolean != that.hasPermission_Boolean) {
      view.setHasPermission(hasPermission_Boolean);
    }
    if (location_LatLonLocation != null ? !location_LatLonLocation.equals(that.location_LatLonLocation) : that.location_LatLonLocation != null) {
      view.setLocation(location_LatLonLocation);
    }
    if (lyftEta_LyftEta != null ? !lyftEta_LyftEta.equals(that.lyftEta_LyftEta) : that.lyftEta_LyftEta != null) {
      view.setLyftEta(lyftEta_LyftEta);
    }
    if (colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) {
      view.setColors(colors_Colors);
    }
    if (currentSelection_TransitType != null ? !currentSelection_TransitType.equals(that.currentSelection_TransitType) : that.currentSelection_TransitType != null) {
      view.setCurrentSelection(currentSelection_TransitType);
    }
    if ((mapClickListener_Listener == null) != (that.mapClickListener_Listener == null)) {
      view.setMapClickListener(mapClickListener_Listener);
    }
    if (settling_Boolean != that.settling_Boolean) {
      view.setSettling(settling_Boolean);
    }
    if (hasNetwork_Boolean != that.hasNetwork_Boolean) {
      view.setHasNetwork(hasNetwork_Boolean);
    }
    if (widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null) {
      view.setWidgetData(widgetData_WidgetData);
    }
  }

  @Override
  public void handlePostBind(final MapWidgetView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.onChanged();
  }

  @Override
  public void unbind(MapWidgetView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  /**
   * Shared pattern for all setters below: mark the bit, call onMutation, store the value, return
   * this for chaining. Here null is rejected with IllegalArgumentException before anything is
   * marked, so a failed call leaves bit 0 unset and addTo would still fail.
   */
  public MapWidgetViewModel_ data(WidgetsResponse.Widget.Directions.Data data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    // onMutation comes before the assignment so the library can refuse a change made after the
    // model was added to a controller, before the field actually changes.
    onMutation();
    this.data_Data = data;
    return this;
  }

  /**
   * Optional attribute: null is accepted and simply clears the listener. The bit is set either
   * way, though nothing reads bit 1.
   */
  public MapWidgetViewModel_ mapClickListener(MapWidgetView.Listener mapClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.mapClickListener_Listener = mapClickListener;
    return this;
  }

  public MapWidgetViewModel_ carTransitTime(TransitTimes.Data carTransitTime) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.carTransitTime_Data = carTransitTime;
    return this;
  }

  public MapWidgetViewModel_ transitTransitTime(TransitTimes.Data transitTransitTime) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.transitTransitTime_Data = transitTransitTime;
    return this;
  }

  public MapWidgetViewModel_ walkingTransitTime(TransitTimes.Data walkingTransitTime) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.walkingTransitTime_Data = walkingTransitTime;
    return this;
  }

  /**
   * Passing false still sets bit 5, so bind and equals cannot tell "set to false" from "never
   * set", but the bit set can.
   */
  public MapWidgetViewModel_ hasPermission(boolean hasPermission) {
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.hasPermission_Boolean = hasPermission;
    return this;
  }

  public MapWidgetViewModel_ settling(boolean settling) {
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.settling_Boolean = settling;
    return this;
  }

  public MapWidgetViewModel_ colors(Colors colors) {
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.colors_Colors = colors;
    return this;
  }

  public MapWidgetViewModel_ lyftWidget(WidgetsResponse.Widget.Directions.Data.Lyft lyftWidget) {
    assignedAttributes_epoxyGeneratedModel.set(8);
    onMutation();
    this.lyftWidget_Lyft = lyftWidget;
    return this;
  }

  public MapWidgetViewModel_ loadedLyftData(boolean loadedLyftData) {
    assignedAttributes_epoxyGeneratedModel.set(9);
    onMutation();
    this.loadedLyftData_Boolean = loadedLyftData;
    return this;
  }

  public MapWidgetViewModel_ lyftCostEstimate(LyftCostEstimate lyftCostEstimate) {
    assignedAttributes_epoxyGeneratedModel.set(10);
    onMutation();
    this.lyftCostEstimate_LyftCostEstimate = lyftCostEstimate;
    return this;
  }

  public MapWidgetViewModel_ lyftEta(LyftEta lyftEta) {
    assignedAttributes_epoxyGeneratedModel.set(11);
    onMutation();
    this.lyftEta_LyftEta = lyftEta;
    return this;
  }

  public MapWidgetViewModel_ lyftClickListener(MapWidgetLyftView.Listener lyftClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(12);
    onMutation();
    this.lyftClickListener_Listener = lyftClickListener;
    return this;
  }

  public MapWidgetViewModel_ location(LatLonLocation location) {
    assignedAttributes_epoxyGeneratedModel.set(13);
    onMutation();
    this.location_LatLonLocation = location;
    return this;
  }

  public MapWidgetViewModel_ hasNetwork(boolean hasNetwork) {
    assignedAttributes_epoxyGeneratedModel.set(14);
    onMutation();
    this.hasNetwork_Boolean = hasNetwork;
    return this;
  }

  /**
   * Required; same null rejection and ordering as data, using bit 15.
   */
  public MapWidgetViewModel_ widgetData(WidgetView.Companion.WidgetData widgetData) {
    if (widgetData == null) {
      throw new IllegalArgumentException("widgetData cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(15);
    onMutation();
    this.widgetData_WidgetData = widgetData;
    return this;
  }

  /**
   * Required; bit 16 is what addTo checks before throwing the setCurrentSelection message.
   */
  public MapWidgetViewModel_ currentSelection(TransitType currentSelection) {
    if (currentSelection == null) {
      throw new IllegalArgumentException("currentSelection cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(16);
    onMutation();
    this.currentSelection_TransitType = currentSelection;
    return this;
  }

  /**
   * Bit 17 is the last of the eighteen the bit set was sized for.
   */
  public MapWidgetViewModel_ shouldSetBottomMargin(boolean shouldSetBottomMargin) {
    assignedAttributes_epoxyGeneratedModel.set(17);
    onMutation();
    this.shouldSetBottomMargin_Boolean = shouldSetBottomMargin;
    return this;
  }

  @Override
  public MapWidgetViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MapWidgetViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MapWidgetViewModel_)) return false;
    if (!super.equals(o)) return false;
    MapWidgetViewModel_ that = (MapWidgetViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (data_Data != null ? !data_Data.equals(that.data_Data) : that.data_Data != null) {
      return false;
    }
    if ((mapClickListener_Listener == null) != (that.mapClickListener_Listener == null)) {
      return false;
    }
    if (carTransitTime_Data != null ? !carTransitTime_Data.equals(that.carTransitTime_Data) : that.carTransitTime_Data != null) {
      return false;
    }
    if (transitTransitTime_Data != null ? !transitTransitTime_Data.equals(that.transitTransitTime_Data) : that.transitTransitTime_Data != null) {
      return false;
    }
    if (walkingTransitTime_Data != null ? !walkingTransitTime_Data.equals(that.walkingTransitTime_Data) : that.walkingTransitTime_Data != null) {
      return false;
    }
    if (hasPermission_Boolean != that.hasPermission_Boolean) {
      return false;
    }
    if (settling_Boolean != that.settling_Boolean) {
      return false;
    }
    if (colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) {
      return false;
    }
    if (lyftWidget_Lyft != null ? !lyftWidget_Lyft.equals(that.lyftWidget_Lyft) : that.lyftWidget_Lyft != null) {
      return false;
    }
    if (loadedLyftData_Boolean != that.loadedLyftData_Boolean) {
      return false;
    }
    if (lyftCostEstimate_LyftCostEstimate != null ? !lyftCostEstimate_LyftCostEstimate.equals(that.lyftCostEstimate_LyftCostEstimate) : that.lyftCostEstimate_LyftCostEstimate != null) {
      return false;
    }
    if (lyftEta_LyftEta != null ? !lyftEta_LyftEta.equals(that.lyftEta_LyftEta) : that.lyftEta_LyftEta != null) {
      return false;
    }
    if ((lyftClickListener_Listener == null) != (that.lyftClickListener_Listener == null)) {
      return false;
    }
    if (location_LatLonLocation != null ? !location_LatLonLocation.equals(that.location_LatLonLocation) : that.location_LatLonLocation != null) {
      return false;
    }
    if (hasNetwork_Boolean != that.hasNetwork_Boolean) {
      return false;
    }
    if (widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null) {
      return false;
    }
    if (currentSelection_TransitType != null ? !currentSelection_TransitType.equals(that.currentSelection_TransitType) : that.currentSelection_TransitType != null) {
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
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_Data != null ? data_Data.hashCode() : 0);
    result = 31 * result + (mapClickListener_Listener != null ? 1 : 0);
    result = 31 * result + (carTransitTime_Data != null ? carTransitTime_Data.hashCode() : 0);
    result = 31 * result + (transitTransitTime_Data != null ? transitTransitTime_Data.hashCode() : 0);
    result = 31 * result + (walkingTransitTime_Data != null ? walkingTransitTime_Data.hashCode() : 0);
    result = 31 * result + (hasPermission_Boolean ? 1 : 0);
    result = 31 * result + (settling_Boolean ? 1 : 0);
    result = 31 * result + (colors_Colors != null ? colors_Colors.hashCode() : 0);
    result = 31 * result + (lyftWidget_Lyft != null ? lyftWidget_Lyft.hashCode() : 0);
    result = 31 * result + (loadedLyftData_Boolean ? 1 : 0);
    result = 31 * result + (lyftCostEstimate_LyftCostEstimate != null ? lyftCostEstimate_LyftCostEstimate.hashCode() : 0);
    result = 31 * result + (lyftEta_LyftEta != null ? lyftEta_LyftEta.hashCode() : 0);
    result = 31 * result + (lyftClickListener_Listener != null ? 1 : 0);
    result = 31 * result + (location_LatLonLocation != null ? location_LatLonLocation.hashCode() : 0);
    result = 31 * result + (hasNetwork_Boolean ? 1 : 0);
    result = 31 * result + (widgetData_WidgetData != null ? widgetData_WidgetData.hashCode() : 0);
    result = 31 * result + (currentSelection_TransitType != null ? currentSelection_TransitType.hashCode() : 0);
    result = 31 * result + (shouldSetBottomMargin_Boolean ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MapWidgetViewModel_{" +
        "data_Data=" + data_Data +
        ", mapClickListener_Listener=" + mapClickListener_Listener +
        ", carTransitTime_Data=" + carTransitTime_Data +
        ", transitTransitTime_Data=" + transitTransitTime_Data +
        ", walkingTransitTime_Data=" + walkingTransitTime_Data +
        ", hasPermission_Boolean=" + hasPermission_Boolean +
        ", settling_Boolean=" + settling_Boolean +
        ", colors_Colors=" + colors_Colors +
        ", lyftWidget_Lyft=" + lyftWidget_Lyft +
        ", loadedLyftData_Boolean=" + loadedLyftData_Boolean +
        ", lyftCostEstimate_LyftCostEstimate=" + lyftCostEstimate_LyftCostEstimate +
        ", lyftEta_LyftEta=" + lyftEta_LyftEta +
        ", lyftClickListener_Listener=" + lyftClickListener_Listener +
        ", location_LatLonLocation=" + location_LatLonLocation +
        ", hasNetwork_Boolean=" + hasNetwork_Boolean +
        ", widgetData_WidgetData=" + widgetData_WidgetData +
        ", currentSelection_TransitType=" + currentSelection_TransitType +
        ", shouldSetBottomMargin_Boolean=" + shouldSetBottomMargin_Boolean +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int adapterPosition) {
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
