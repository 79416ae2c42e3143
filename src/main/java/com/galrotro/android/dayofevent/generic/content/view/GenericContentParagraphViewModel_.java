/*
 * Describes one full-width paragraph row in an Epoxy list, backed by a single generic content
 * item. The caller must supply the item through data() before addTo. After that, Epoxy creates a
 * GenericContentParagraphView in code and binds the item, or rebinds it only when it differs from
 * the previous model's. Because equals and hashCode cover the item, any change after adding is
 * caught by Epoxy's validation, and diffing treats a new item as a change.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent;

import java.util.BitSet;

public class GenericContentParagraphViewModel_ extends EpoxyModel<GenericContentParagraphView> implements GeneratedModel<GenericContentParagraphView>, GenericContentParagraphViewModelBuilder {
  /**
   * Bit 0 flags that data() was called; addTo refuses a model whose bit is still clear.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Written only by data(), which rejects null, so it is non-null whenever bit 0 is set.
   */
  private GenericContent.Item.ItemGeneric data_ItemGeneric;

  private OnModelBoundListener<GenericContentParagraphViewModel_, GenericContentParagraphView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericContentParagraphViewModel_, GenericContentParagraphView> onModelUnboundListener_epoxyGeneratedModel;

  public GenericContentParagraphViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
    // This check runs after the model is added, and throws IllegalStateException when no item was
    // supplied.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected GenericContentParagraphView buildView(ViewGroup parent) {
    // The view is constructed from the parent's context rather than a layout file, matching the
    // parent's width and wrapping its height.
    GenericContentParagraphView view = new GenericContentParagraphView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericContentParagraphView object,
      final int position) {
    // Fails if any setter altered the model, and with it hashCode, between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(GenericContentParagraphView object) {
    super.bind(object);
    object.setData(data_ItemGeneric);
  }

  @Override
  public void bind(GenericContentParagraphView object, EpoxyModel previousModel) {
    // When the previous model is a different class, there is no earlier state to compare, so
    // everything is set.
    if (!(previousModel instanceof GenericContentParagraphViewModel_)) {
      bind(object);
      return;
    }
    GenericContentParagraphViewModel_ that = (GenericContentParagraphViewModel_) previousModel;
    super.bind(object);
    // setData is skipped when the new item equals the old one (or both are null), sparing work on
    // a recycled view.
    if ((data_ItemGeneric != null ? !data_ItemGeneric.equals(that.data_ItemGeneric) : that.data_ItemGeneric != null)) {
      object.setData(data_ItemGeneric);
    }
  }

  @Override
  public void handlePostBind(final GenericContentParagraphView object, final int position) {
    // The order is: the bound listener, then a second mutation check, then onChanged once the view
    // has its item.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.onChanged();
  }

  @Override
  public void unbind(GenericContentParagraphView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public GenericContentParagraphViewModel_ data(GenericContent.Item.ItemGeneric data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    // The bit is set and onMutation is called before the field changes, so a rejected mutation
    // leaves the old item in place.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_ItemGeneric = data;
    return this;
  }

  @Override
  public GenericContentParagraphViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericContentParagraphViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * Builds the id from a string key plus a number, returning this model for chaining like the
   * other setters.
   */
  public GenericContentParagraphViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Views for this model always come from buildView, so asking for a layout resource is an
    // error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenericContentParagraphViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenericContentParagraphViewModel_ that = (GenericContentParagraphViewModel_) o;
    // Only whether each listener exists is compared, not which instance it is.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((data_ItemGeneric != null ? !data_ItemGeneric.equals(that.data_ItemGeneric) : that.data_ItemGeneric != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // For super hash h, no listeners and item hash d: ((31h)·31)·31 + d = 29791h + d.
    result = 31 * result + (data_ItemGeneric != null ? data_ItemGeneric.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GenericContentParagraphViewModel_{" +
        "data_ItemGeneric=" + data_ItemGeneric +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always fills every span, e.g. 4 of 4 in a 4-span grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returning 0 lets Epoxy assign a class-based view type rather than use a layout id.
    return 0;
  }
}
