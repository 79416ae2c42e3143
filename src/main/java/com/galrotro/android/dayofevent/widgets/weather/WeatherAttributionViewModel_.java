/*
 * Describes a full-width weather attribution item in an Epoxy list that builds its view in code
 * and hands the view a listener, which must be set. A caller sets the listener through the chained
 * setter, and the controller then calls addTo, which throws if that was skipped. At bind time the
 * stored listener is copied onto the view's field. Equality, hashing and partial rebinds look only
 * at whether each listener is null, not at which listener it is.
 */
package com.galrotro.android.dayofevent.widgets.weather;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.BitSet;

public class WeatherAttributionViewModel_ extends EpoxyModel<WeatherAttributionView> implements GeneratedModel<WeatherAttributionView>, WeatherAttributionViewModelBuilder {
  /**
   * Bit 0 records that listener(...) has been called, so addTo can insist on it even though the
   * field alone cannot tell unset from cleared.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private WeatherAttributionView.Listener listener_Listener;

  private OnModelBoundListener<WeatherAttributionViewModel_, WeatherAttributionView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WeatherAttributionViewModel_, WeatherAttributionView> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model is already registered with the controller, so a missing
    // listener fails the whole build rather than showing a view with no listener.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for listener");
    }
  }

  @Override
  protected WeatherAttributionView buildView(ViewGroup parent) {
    WeatherAttributionView v = new WeatherAttributionView(parent.getContext());
    // Width fills the parent and height wraps content; margin params are used so that margins can
    // be applied to the view later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WeatherAttributionView weatherAttributionView,
      final int position) {
    // Makes sure the model still has the state it had when it was added; a setter called in
    // between makes this throw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(WeatherAttributionView weatherAttributionView) {
    super.bind(weatherAttributionView);
    weatherAttributionView.listener = listener_Listener;
  }

  @Override
  public void bind(WeatherAttributionView weatherAttributionView, EpoxyModel previousModel) {
    if (!(previousModel instanceof WeatherAttributionViewModel_)) {
      bind(weatherAttributionView);
      return;
    }
    WeatherAttributionViewModel_ that = (WeatherAttributionViewModel_) previousModel;
    super.bind(weatherAttributionView);
    // The listener is reassigned only when it goes from null to non-null or back; if both models
    // hold different non-null listeners, the view keeps the one it already has.
    if ((this.listener_Listener == null) != (that.listener_Listener == null)) {
      weatherAttributionView.listener = listener_Listener;
    }
  }

  @Override
  public void handlePostBind(WeatherAttributionView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(WeatherAttributionView weatherAttributionView) {
    super.unbind(weatherAttributionView);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, weatherAttributionView);
    }
  }

  public WeatherAttributionViewModel_ listener(
      WeatherAttributionView.Listener listener) {
    if (listener == null) {
      throw new IllegalArgumentException("listener cannot be null");
    }
    // The flag is set and onMutation runs before the field changes, so Epoxy's mutation check sees
    // the change first.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  @Override
  public WeatherAttributionViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public WeatherAttributionViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WeatherAttributionViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no layout resource because buildView constructs the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
    // Takes every span, so in a grid the item always fills a whole row.
    return totalSpanCount;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WeatherAttributionViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WeatherAttributionViewModel_ that = (WeatherAttributionViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Listeners count only by presence, so two models with different non-null listeners are equal
    // and diffing will not rebind for a new listener alone.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Mirrors equals by adding 1 or 0 per listener; with super hash h and all three set, the
    // result is ((h*31+1)*31+1)*31+1.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (listener_Listener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "WeatherAttributionViewModel_{" +
        "listener_Listener=" + listener_Listener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // A constant 0 keeps the view type from being derived from getDefaultLayout, which throws.
    return 0;
  }
}
