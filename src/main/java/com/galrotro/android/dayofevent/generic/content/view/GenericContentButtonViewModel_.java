/*
 * Carries a single ItemAction, a listener and a content context for a GenericContentButtonView
 * row, and applies them to that view. The data, listener and contentContext setters each reject
 * null, set one bit in assignedAttributes and return the model for chaining. addTo demands all
 * three before the model joins a controller. Epoxy then builds the view in code and either binds
 * every value or only those that differ from the previously bound model, ending with the view's
 * onChanged. equals and hashCode use the same comparison rules as that diff.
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
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;

import java.util.BitSet;

public class GenericContentButtonViewModel_ extends EpoxyModel<GenericContentButtonView> implements GeneratedModel<GenericContentButtonView>, GenericContentButtonViewModelBuilder {
  /**
   * Bit 0 is data, bit 1 listener and bit 2 contentContext. With only contentContext set, bit 0 is
   * clear and addTo throws for setData first.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  private GenericContent.Item.ItemAction data;

  private GenericContentActionView.Listener listener;

  private GenericContentContext contentContext;

  private OnModelBoundListener<GenericContentButtonViewModel_, GenericContentButtonView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericContentButtonViewModel_, GenericContentButtonView> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base model registers first; the checks that follow throw IllegalStateException naming
    // the first unset attribute.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setListener");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setContentContext");
    }
  }

  @Override
  protected GenericContentButtonView buildView(ViewGroup parent) {
    // Built in code with full parent width and content height, which is why getDefaultLayout is
    // not supported.
    GenericContentButtonView v = new GenericContentButtonView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final GenericContentButtonView object, final int position) {
    // Catches any setter call made between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(GenericContentButtonView object) {
    // Pushes all three values with no comparison.
    super.bind(object);
    object.setData(data);
    object.setListener(listener);
    object.setContentContext(contentContext);
  }

  @Override
  public void bind(GenericContentButtonView object, EpoxyModel other) {
    // Without a previous model of this class there is nothing to diff, so every value is applied.
    if (!(other instanceof GenericContentButtonViewModel_)) {
      bind(object);
      return;
    }
    GenericContentButtonViewModel_ that = (GenericContentButtonViewModel_) other;
    super.bind(object);
    // The single ItemAction is reapplied only when equals says it changed, or when exactly one
    // side is null.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      object.setData(data);
    }
    // A listener is resent only when it appears or disappears, not when one instance replaces
    // another.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    if ((contentContext != null ? !contentContext.equals(that.contentContext) : that.contentContext != null)) {
      object.setContentContext(contentContext);
    }
  }

  @Override
  public void handlePostBind(final GenericContentButtonView object, final int position) {
    // The bound callback fires before the check below, so edits it makes to the model are
    // reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // The view is notified only after all setters have run.
    object.onChanged();
  }

  @Override
  public void unbind(GenericContentButtonView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public GenericContentButtonViewModel_ data(GenericContent.Item.ItemAction data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    // Null fails before the bit is set; onMutation precedes the write so Epoxy can block edits to
    // a model already added.
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public GenericContentButtonViewModel_ listener(GenericContentActionView.Listener listener) {
    if (listener == null) {
      throw new IllegalArgumentException("listener cannot be null");
    }
    // Marks bit 1 only after the null check passes.
    assignedAttributes.set(1);
    onMutation();
    this.listener = listener;
    return this;
  }

  public GenericContentButtonViewModel_ contentContext(GenericContentContext contentContext) {
    if (contentContext == null) {
      throw new IllegalArgumentException("contentContext cannot be null");
    }
    // Marks bit 2; addTo needs this and the other two bits.
    assignedAttributes.set(2);
    onMutation();
    this.contentContext = contentContext;
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ id(long id) {
    // Chainable forward to the base id, typed as this model.
    super.id(id);
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Throws because the view is never inflated from a layout.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans the full row; with 3 spans it returns 3.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GenericContentButtonViewModel_)) return false;
    if (!super.equals(o)) return false;
    GenericContentButtonViewModel_ that = (GenericContentButtonViewModel_) o;
    // Callback and listener fields compare by presence, data and contentContext by equals.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if ((contentContext != null ? !contentContext.equals(that.contentContext) : that.contentContext != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence contributes 1 or 0 so that hashing agrees with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (contentContext != null ? contentContext.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three values, then appends the base model's string.
    return "GenericContentButtonViewModel_{" +
        "data_ItemAction=" + data +
        ", listener_Listener=" + listener +
        ", contentContext_GenericContentContext=" + contentContext +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
