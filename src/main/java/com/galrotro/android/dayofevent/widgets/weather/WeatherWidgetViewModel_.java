/*
 * Describes a full-width weather widget item in an Epoxy list that carries a weather payload,
 * shared widget data and a bottom-margin flag, and pushes them into a WeatherWidgetView built in
 * code. Callers set the fields with chained setters, where weather and widget data are required.
 * addTo then rejects the model if either of those is missing. A full bind calls all three view
 * setters. A bind against a previous model of the same type calls only the setters whose values
 * differ. After each bind, handlePostBind notifies any bound listener, re-checks that the model
 * was not mutated, and calls the view's onChanged. Equality and hashing use the data fields' own
 * equals and hashCode, but treat the bound and unbound listeners only by presence.
 */
package com.galrotro.android.dayofevent.widgets.weather;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView;

import java.util.BitSet;

public class WeatherWidgetViewModel_ extends EpoxyModel<WeatherWidgetView> implements GeneratedModel<WeatherWidgetView>, WeatherWidgetViewModelBuilder {
  /**
   * Bits 0, 1 and 2 mark weather, widgetData and shouldSetBottomMargin as set; only bits 0 and 1
   * are checked in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private OnModelBoundListener<WeatherWidgetViewModel_, WeatherWidgetView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WeatherWidgetViewModel_, WeatherWidgetView> onModelUnboundListener_epoxyGeneratedModel;

  private WidgetsResponse.Widget.Weather weather_Weather;

  private WidgetView.Companion.WidgetData widgetData_WidgetData;

  /**
   * Defaults to false, so a model whose flag was never set binds with no bottom margin.
   */
  private boolean shouldSetBottomMargin_Boolean = false;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setWeather");
    }
    // Both required fields are checked only after the model is registered, so a missing value
    // fails during the controller's build.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setWidgetData");
    }
  }

  @Override
  protected WeatherWidgetView buildView(ViewGroup parent) {
    WeatherWidgetView v = new WeatherWidgetView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WeatherWidgetView weatherWidgetView,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(WeatherWidgetView weatherWidgetView) {
    super.bind(weatherWidgetView);
    // A full bind applies every field, including the default margin flag, so a recycled view never
    // keeps values from an earlier model.
    weatherWidgetView.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
    weatherWidgetView.setWeather(weather_Weather);
    weatherWidgetView.setWidgetData(widgetData_WidgetData);
  }

  @Override
  public void bind(WeatherWidgetView weatherWidgetView, EpoxyModel previousModel) {
    if (!(previousModel instanceof WeatherWidgetViewModel_)) {
      bind(weatherWidgetView);
      return;
    }
    WeatherWidgetViewModel_ that = (WeatherWidgetViewModel_) previousModel;
    super.bind(weatherWidgetView);
    // Each field is compared with the previous model's value. For example, if only the margin flag
    // flips from false to true, just setShouldSetBottomMargin runs.
    if (shouldSetBottomMargin_Boolean != that.shouldSetBottomMargin_Boolean) {
      weatherWidgetView.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
    }
    // The first branch catches a change between null and non-null; the second compares by equals
    // only when both are non-null, so no null is ever dereferenced.
    if ((weather_Weather == null) != (that.weather_Weather == null)) {
      weatherWidgetView.setWeather(weather_Weather);
    } else if (weather_Weather != null && !weather_Weather.equals(that.weather_Weather)) {
      weatherWidgetView.setWeather(weather_Weather);
    }
    if ((widgetData_WidgetData == null) != (that.widgetData_WidgetData == null)) {
      weatherWidgetView.setWidgetData(widgetData_WidgetData);
    } else if (widgetData_WidgetData != null && !widgetData_WidgetData.equals(that.widgetData_WidgetData)) {
      weatherWidgetView.setWidgetData(widgetData_WidgetData);
    }
  }

  @Override
  public void handlePostBind(WeatherWidgetView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after every bind path, full or partial, so the view gets one signal after all its
    // setters have been applied.
    object.onChanged();
  }

  @Override
  public void unbind(WeatherWidgetView weatherWidgetView) {
    super.unbind(weatherWidgetView);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, weatherWidgetView);
    }
  }

  public WeatherWidgetViewModel_ weather(WidgetsResponse.Widget.Weather weather) {
    if (weather == null) {
      throw new IllegalArgumentException("weather cannot be null");
    }
    // Bit 0 is set before onMutation and the assignment; a null argument throws before any state
    // changes.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.weather_Weather = weather;
    return this;
  }

  public WeatherWidgetViewModel_ widgetData(WidgetView.Companion.WidgetData widgetData) {
    if (widgetData == null) {
      throw new IllegalArgumentException("widgetData cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.widgetData_WidgetData = widgetData;
    return this;
  }

  public WeatherWidgetViewModel_ shouldSetBottomMargin(boolean shouldSetBottomMargin) {
    // Because the value is a primitive it needs no null check; its bit is recorded but not
    // required.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.shouldSetBottomMargin_Boolean = shouldSetBottomMargin;
    return this;
  }

  @Override
  public WeatherWidgetViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WeatherWidgetViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
    return totalSpanCount;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WeatherWidgetViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WeatherWidgetViewModel_ that = (WeatherWidgetViewModel_) o;
    // The listeners are compared only by presence, while the data fields below are compared by
    // value.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((weather_Weather == null) != (that.weather_Weather == null)) {
      return false;
    }
    // When both fields are null, the earlier presence check has passed and this else branch yields
    // false, so both-null counts as equal.
    if (weather_Weather != null ? !weather_Weather.equals(that.weather_Weather) : that.weather_Weather != null) {
      return false;
    }
    if ((widgetData_WidgetData == null) != (that.widgetData_WidgetData == null)) {
      return false;
    }
    if (widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null) {
      return false;
    }
    if (shouldSetBottomMargin_Boolean != that.shouldSetBottomMargin_Boolean) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows the same fields as equals. Listeners add 1 or 0, the data objects add their own hash
    // or 0 when null, and the flag adds 1 or 0.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (weather_Weather != null ? weather_Weather.hashCode() : 0);
    _result = 31 * _result + (widgetData_WidgetData != null ? widgetData_WidgetData.hashCode() : 0);
    _result = 31 * _result + (shouldSetBottomMargin_Boolean ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "WeatherWidgetViewModel_{" +
        "weather_Weather=" + weather_Weather +
        ", widgetData_WidgetData=" + widgetData_WidgetData +
        ", shouldSetBottomMargin_Boolean=" + shouldSetBottomMargin_Boolean +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // A constant 0 keeps the view type from being derived from getDefaultLayout, which throws.
    return 0;
  }
}
