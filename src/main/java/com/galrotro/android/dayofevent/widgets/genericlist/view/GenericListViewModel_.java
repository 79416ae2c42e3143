/*
 * Holds the data for one full-width GenericListView row in an Epoxy list. Fluent setters store
 * each value, mark its bit in assignedAttributes and call onMutation. addTo then rejects the model
 * if any of the four required values is missing. On bind, every value is pushed into the view, or
 * only the changed ones when a previous model of the same class is given. After bind, the optional
 * bound listener runs, the state is checked again, and the view's onChanged is called.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Generated model for the {@link GenericListView GenericListView} view. */
public class GenericListViewModel_ extends EpoxyModel<GenericListView>
    implements
        GeneratedModel<GenericListView>,
        GenericListViewModelBuilder {
  /** Tracks which attributes have been set; bits 0-3 are required before the model is added. */
  private final BitSet assignedAttributes = new BitSet(5);
  /**
   * Invoked from handlePostBind when non-null; equals and hashCode only look at whether it is set,
   * not at which listener it is.
   */
  private OnModelBoundListener<GenericListViewModel_, GenericListView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GenericListViewModel_, GenericListView> onModelUnboundListener_epoxyGeneratedModel;
  private GenericListView.Companion.GenericListViewModel viewModel;
  private WidgetsResponse.Widget.GenericList.Banner.BannerData bannerData;
  /**
   * Compared only by null or non-null, so replacing one non-null lambda with another counts as no
   * change for equals and for the diffing bind.
   */
  private Function0<Unit> viewMoreListener;
  private WidgetView.Companion.WidgetData widgetData;
  /**
   * Optional: its bit 4 is never checked by addTo, so an unset model binds false.
   */
  private boolean shouldSetBottomMargin = false;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run after the model is already added, in the order 1, 2, 0, 3, so a model with
    // nothing set fails naming setBannerData first.
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setBannerData");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setViewMoreListener");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setViewModel");
    }
    if (!assignedAttributes.get(3)) {
      throw new IllegalStateException("A value is required for setWidgetData");
    }
  }

  @Override
  protected GenericListView buildView(ViewGroup parent) {
    GenericListView v = new GenericListView(parent.getContext());
    // Width matches the parent and height wraps the content; MarginLayoutParams lets margins be
    // set on the view later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericListView object,
      final int position) {
    // Fails if a setter was called after addTo, because onMutation makes the state differ from
    // what was recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(GenericListView object) {
    super.bind(object);
    // The bottom-margin flag is applied before the data, and widgetData is applied last.
    object.setShouldSetBottomMargin(shouldSetBottomMargin);
    object.setBannerData(bannerData);
    object.setViewMoreListener(viewMoreListener);
    object.setViewModel(viewModel);
    object.setWidgetData(widgetData);
  }

  @Override
  public void bind(GenericListView object, EpoxyModel previousModel) {
    // A previous model of another class can't be compared field by field, so a full bind is done.
    if (!(previousModel instanceof GenericListViewModel_)) {
      bind(object);
      return;
    }
    GenericListViewModel_ that = (GenericListViewModel_) previousModel;
    super.bind(object);
    if (shouldSetBottomMargin != that.shouldSetBottomMargin) {
      object.setShouldSetBottomMargin(shouldSetBottomMargin);
    }
    // Null-safe inequality. If both values are null, the setter is skipped. If the previous value
    // is null and the new one is not, the setter is called.
    if (bannerData != null ? !bannerData.equals(that.bannerData) : that.bannerData != null) {
      object.setBannerData(bannerData);
    }
    // The listener is re-pushed only when its presence changes, matching how equals treats it.
    if ((viewMoreListener == null) != (that.viewMoreListener == null)) {
      object.setViewMoreListener(viewMoreListener);
    }
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
      object.setViewModel(viewModel);
    }
    if (widgetData != null ? !widgetData.equals(that.widgetData) : that.widgetData != null) {
      object.setWidgetData(widgetData);
    }
  }

  @Override
  public void handlePostBind(final GenericListView object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called once per bind, after the listener and the validation have run.
    object.onChanged();
  }

  @Override
  public void unbind(GenericListView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public GenericListViewModel_ viewModel(GenericListView.Companion.GenericListViewModel viewModel) {
    // Required values reject null here, so a set bit always means a non-null value.
    if (viewModel == null) {
      throw new IllegalArgumentException("viewModel cannot be null");
    }
    assignedAttributes.set(0);
    // onMutation runs before the field changes; with validation on, a change made after addTo is
    // reported here.
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public GenericListViewModel_ bannerData(
      WidgetsResponse.Widget.GenericList.Banner.BannerData bannerData) {
    if (bannerData == null) {
      throw new IllegalArgumentException("bannerData cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.bannerData = bannerData;
    return this;
  }

  public GenericListViewModel_ viewMoreListener(
      Function0<Unit> viewMoreListener) {
    if (viewMoreListener == null) {
      throw new IllegalArgumentException("viewMoreListener cannot be null");
    }
    assignedAttributes.set(2);
    onMutation();
    this.viewMoreListener = viewMoreListener;
    return this;
  }

  public GenericListViewModel_ widgetData(WidgetView.Companion.WidgetData widgetData) {
    if (widgetData == null) {
      throw new IllegalArgumentException("widgetData cannot be null");
    }
    assignedAttributes.set(3);
    onMutation();
    this.widgetData = widgetData;
    return this;
  }

  public GenericListViewModel_ shouldSetBottomMargin(boolean shouldSetBottomMargin) {
    // Unlike the other setters there is no null check, and the bit it sets is not required by
    // addTo.
    assignedAttributes.set(4);
    onMutation();
    this.shouldSetBottomMargin = shouldSetBottomMargin;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row: with totalSpanCount 3 it returns 3.
    return totalSpanCount;
  }

  @Override
  public GenericListViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericListViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The view is built in code by buildView, so no layout id is ever needed.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenericListViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenericListViewModel_ that = (GenericListViewModel_) o;
    // Listener fields compare by presence only, in line with hashCode.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
      return false;
    }
    if (bannerData != null ? !bannerData.equals(that.bannerData) : that.bannerData != null) {
      return false;
    }
    if ((viewMoreListener == null) != (that.viewMoreListener == null)) {
      return false;
    }
    if (widgetData != null ? !widgetData.equals(that.widgetData) : that.widgetData != null) {
      return false;
    }
    if (shouldSetBottomMargin != that.shouldSetBottomMargin) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: presence-only fields add 1 or 0, so models that are equal get the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewModel != null ? viewModel.hashCode() : 0);
    result = 31 * result + (bannerData != null ? bannerData.hashCode() : 0);
    result = 31 * result + (viewMoreListener != null ? 1 : 0);
    result = 31 * result + (widgetData != null ? widgetData.hashCode() : 0);
    result = 31 * result + (shouldSetBottomMargin ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out; the base model's text is appended after the braces.
    return "GenericListViewModel_{" +
        "viewModel_GenericListViewModel=" + viewModel +
        ", bannerData_BannerData=" + bannerData +
        ", widgetData_WidgetData=" + widgetData +
        ", shouldSetBottomMargin_Boolean=" + shouldSetBottomMargin +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns a fixed type of 0 instead of a layout id, which getDefaultLayout cannot provide.
    return 0;
  }
}
