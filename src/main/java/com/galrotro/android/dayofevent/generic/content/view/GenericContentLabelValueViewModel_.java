/*
 * An Epoxy model that builds a GenericContentLabelValueView in code and binds three required
 * attributes to it: the item data, an action listener and a content context. Each setter rejects
 * null, sets its bit in assignedAttributes_epoxyGeneratedModel and calls onMutation. addTo then
 * throws unless all three bits are set. When it rebinds against a model of the same class, it
 * pushes only the attributes that differ to the view. equals and hashCode compare listeners only
 * by whether they are present, so a new listener instance on its own does not count as a change.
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

public class GenericContentLabelValueViewModel_ extends EpoxyModel<GenericContentLabelValueView> implements GeneratedModel<GenericContentLabelValueView>, GenericContentLabelValueViewModelBuilder {
  /**
   * Bit 0 tracks data, bit 1 listener and bit 2 contentContext; these indexes must agree between
   * the setters and the checks in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private GenericContent.Item.ItemGeneric data_ItemGeneric;

  private GenericContentActionView.Listener listener_Listener;

  private GenericContentContext contentContext_GenericContentContext;

  private OnModelBoundListener<GenericContentLabelValueViewModel_, GenericContentLabelValueView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericContentLabelValueViewModel_, GenericContentLabelValueView> onModelUnboundListener_epoxyGeneratedModel;

  public GenericContentLabelValueViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
    // The checks run after the model has been added, so a model built without one of the three
    // setters fails here with IllegalStateException, before it is ever bound.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setContentContext");
    }
  }

  @Override
  protected GenericContentLabelValueView buildView(ViewGroup parent) {
    GenericContentLabelValueView view = new GenericContentLabelValueView(parent.getContext());
    // The view is created in code rather than inflated, so it needs its layout params set here:
    // full parent width and wrapped height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericContentLabelValueView object,
      final int position) {
    // Compares the model with its state when it was added, so a setter called between addTo and
    // binding is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(GenericContentLabelValueView object) {
    super.bind(object);
    object.setData(data_ItemGeneric);
    object.setListener(listener_Listener);
    object.setContentContext(contentContext_GenericContentContext);
  }

  @Override
  public void bind(GenericContentLabelValueView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof GenericContentLabelValueViewModel_)) {
      bind(object);
      return;
    }
    GenericContentLabelValueViewModel_ that = (GenericContentLabelValueViewModel_) previousModel;
    super.bind(object);
    // data and contentContext are compared with equals, so an equal but separate object does not
    // call the view's setter again.
    if ((data_ItemGeneric != null ? !data_ItemGeneric.equals(that.data_ItemGeneric) : that.data_ItemGeneric != null)) {
      object.setData(data_ItemGeneric);
    }
    // The listener is pushed only when it appears or disappears; a different non-null listener
    // leaves the view holding the one it had, which matches how equals treats listeners.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
    if ((contentContext_GenericContentContext != null ? !contentContext_GenericContentContext.equals(that.contentContext_GenericContentContext) : that.contentContext_GenericContentContext != null)) {
      object.setContentContext(contentContext_GenericContentContext);
    }
  }

  @Override
  public void handlePostBind(final GenericContentLabelValueView object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after the bound listener and the final state check, once the setters above have reached
    // the view.
    object.onChanged();
  }

  @Override
  public void unbind(GenericContentLabelValueView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public GenericContentLabelValueViewModel_ data(GenericContent.Item.ItemGeneric data) {
    // Rejecting null here means a set bit always stands for a non-null value, so bind never passes
    // null to the view.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    // onMutation is called before the field changes, so the base model can check the change while
    // the old value is still in place.
    onMutation();
    this.data_ItemGeneric = data;
    return this;
  }

  public GenericContentLabelValueViewModel_ listener(GenericContentActionView.Listener listener) {
    if (listener == null) {
      throw new IllegalArgumentException("listener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public GenericContentLabelValueViewModel_ contentContext(GenericContentContext contentContext) {
    if (contentContext == null) {
      throw new IllegalArgumentException("contentContext cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.contentContext_GenericContentContext = contentContext;
    return this;
  }

  @Override
  public GenericContentLabelValueViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericContentLabelValueViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public GenericContentLabelValueViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Always throws, because buildView supplies the view and no layout resource exists for it.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenericContentLabelValueViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenericContentLabelValueViewModel_ that = (GenericContentLabelValueViewModel_) o;
    // Bound and unbound listeners count only by whether they are present, so two models that
    // differ only in listener instances are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((data_ItemGeneric != null ? !data_ItemGeneric.equals(that.data_ItemGeneric) : that.data_ItemGeneric != null)) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    if ((contentContext_GenericContentContext != null ? !contentContext_GenericContentContext.equals(that.contentContext_GenericContentContext) : that.contentContext_GenericContentContext != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add 1 or 0 to the hash, following the same presence-only rule as equals, so equal
    // models always hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_ItemGeneric != null ? data_ItemGeneric.hashCode() : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (contentContext_GenericContentContext != null ? contentContext_GenericContentContext.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GenericContentLabelValueViewModel_{" +
        "data_ItemGeneric=" + data_ItemGeneric +
        ", listener_Listener=" + listener_Listener +
        ", contentContext_GenericContentContext=" + contentContext_GenericContentContext +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every span of a grid, for example all 3 spans when the grid has 3, at
    // any position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
