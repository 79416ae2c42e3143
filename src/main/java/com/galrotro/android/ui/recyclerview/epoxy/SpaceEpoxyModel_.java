/*
 * Epoxy model for an Android Space view built on SpaceEpoxyModel, adding chainable setters,
 * optional bound and unbound listeners, and checks that the model is not changed after it is added
 * to a controller. Height setters call onMutation before writing, addTo registers the model with
 * debug validation, and both bind hooks compare the current state with the state recorded at add
 * time. equals and hashCode cover width, height, their dp forms and whether each listener is
 * present, which Epoxy's diffing uses to decide whether a row must be rebound.
 */
package com.galrotro.android.ui.recyclerview.epoxy;

import android.widget.Space;

import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

@SuppressWarnings("unchecked")
public class SpaceEpoxyModel_ extends SpaceEpoxyModel
    implements GeneratedModel<Space>, SpaceEpoxyModelBuilder {
  /**
   * When non-null, invoked after each bind with this model, the Space and its adapter position.
   */
  private OnModelBoundListener<SpaceEpoxyModel_, Space> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SpaceEpoxyModel_, Space> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time so the bind-time checks below can detect later
    // changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Space object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Space object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener so a change the listener makes during bind is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(Space object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public SpaceEpoxyModel_ height(@Px int height) {
    // Must come before the write so that changing a model already added to a controller is
    // reported.
    onMutation();
    super.setHeight(height);
    return this;
  }

  public SpaceEpoxyModel_ heightDp(@Nullable Integer heightDp) {
    onMutation();
    super.setHeightDp(heightDp);
    return this;
  }

  @Override
  public SpaceEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  public SpaceEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public SpaceEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SpaceEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    SpaceEpoxyModel_ that = (SpaceEpoxyModel_) o;
    // Listeners count only by presence, so two models with different listener instances still
    // compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (getWidth() != that.getWidth()) {
      return false;
    }
    if (getHeight() != that.getHeight()) {
      return false;
    }
    // Null-safe comparison: two null dp values are equal, while a null and a non-null value are
    // not.
    if (getWidthDp() != null ? !getWidthDp().equals(that.getWidthDp()) : that.getWidthDp() != null) {
      return false;
    }
    if (getHeightDp() != null ? !getHeightDp().equals(that.getHeightDp()) : that.getHeightDp() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getWidth();
    result = 31 * result + getHeight();
    result = 31 * result + (getWidthDp() != null ? getWidthDp().hashCode() : 0);
    result = 31 * result + (getHeightDp() != null ? getHeightDp().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SpaceEpoxyModel_{"
        + "width=" + getWidth()
        + ", height=" + getHeight()
        + ", widthDp=" + getWidthDp()
        + ", heightDp=" + getHeightDp()
        + "}"
        + super.toString();
  }
}
