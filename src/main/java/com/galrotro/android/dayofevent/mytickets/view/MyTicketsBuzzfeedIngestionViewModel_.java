/*
 * Item model that shows an ingestion view, created in code, inside an Epoxy list. Chained setters
 * store required ingestion data, an optional listener and optional bind hooks. addTo rejects a
 * model whose data was never given. Binding pushes the listener and data into the view, or, after
 * a previous model of this class, only those that changed; the bound hook and the view's onChanged
 * follow.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion;

import java.util.BitSet;

/**
 * Item model for a MyTicketsBuzzfeedIngestionView, written by hand in the form of the Epoxy-generated models beside it.
 * Bit 0 marks listener and bit 1 data; only data is required.
 */
public class MyTicketsBuzzfeedIngestionViewModel_ extends EpoxyModel<MyTicketsBuzzfeedIngestionView>
    implements GeneratedModel<MyTicketsBuzzfeedIngestionView>, MyTicketsBuzzfeedIngestionViewModelBuilder {
  /**
   * Invoked from handlePostBind; equals and hashCode only note whether it is set.
   */
  private OnModelBoundListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Bits set by the setters are never cleared, so once data is given the requirement in addTo
   * stays met.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private MyTicketsEpoxyTransformer.Listener listener_Listener = null;
  private MyTicketsBuzzfeedContentIngestion data_MyTicketsBuzzfeedContentIngestion;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // A model carrying only a listener still fails here because bit 1 is clear.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected MyTicketsBuzzfeedIngestionView buildView(ViewGroup parent) {
    MyTicketsBuzzfeedIngestionView v = new MyTicketsBuzzfeedIngestionView(parent.getContext());
    // Full parent width and content height, since no layout resource supplies the params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MyTicketsBuzzfeedIngestionView object,
      final int position) {
    // Catches a setter called after addTo by comparing with the state recorded at add time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MyTicketsBuzzfeedIngestionView object) {
    super.bind(object);
    object.setListener(listener_Listener);
    object.setData(data_MyTicketsBuzzfeedContentIngestion);
  }

  @Override
  public void bind(MyTicketsBuzzfeedIngestionView object, EpoxyModel previousModel) {
    // Without a same-class previous model there is nothing to compare, so every value is set.
    if (!(previousModel instanceof MyTicketsBuzzfeedIngestionViewModel_)) {
      bind(object);
      return;
    }
    MyTicketsBuzzfeedIngestionViewModel_ that = (MyTicketsBuzzfeedIngestionViewModel_) previousModel;
    super.bind(object);

    // A change from one non-null listener to another is not pushed; only gaining or losing a
    // listener re-sets it.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
    // Equal data, even as a distinct object, leaves the view's current data in place.
    if ((data_MyTicketsBuzzfeedContentIngestion != null ? !data_MyTicketsBuzzfeedContentIngestion.equals(that.data_MyTicketsBuzzfeedContentIngestion) : that.data_MyTicketsBuzzfeedContentIngestion != null)) {
      object.setData(data_MyTicketsBuzzfeedContentIngestion);
    }
  }

  @Override
  public void handlePostBind(final MyTicketsBuzzfeedIngestionView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound hook, so a hook that changes this model fails here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // onChanged runs after either bind path, even when no setter was called.
    object.onChanged();
  }

  @Override
  public void unbind(MyTicketsBuzzfeedIngestionView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public MyTicketsBuzzfeedIngestionViewModel_ onBind(OnModelBoundListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public MyTicketsBuzzfeedIngestionViewModel_ onUnbind(OnModelUnboundListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public MyTicketsBuzzfeedIngestionViewModel_ listener(MyTicketsEpoxyTransformer.Listener listener) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public MyTicketsBuzzfeedIngestionViewModel_ data(MyTicketsBuzzfeedContentIngestion data) {
    // The null check comes first, so bit 1 can only be set together with non-null data.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.onMutation();
    this.data_MyTicketsBuzzfeedContentIngestion = data;
    return this;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ id(CharSequence key1, CharSequence... keyN) {
    super.id(key1, keyN);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The view is built only in buildView, so there is no layout to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MyTicketsBuzzfeedIngestionViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MyTicketsBuzzfeedIngestionViewModel_ that = (MyTicketsBuzzfeedIngestionViewModel_) o;
    // Hooks and listener match on presence alone, consistent with hashCode.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    if (data_MyTicketsBuzzfeedContentIngestion != null ? !data_MyTicketsBuzzfeedContentIngestion.equals(that.data_MyTicketsBuzzfeedContentIngestion) : that.data_MyTicketsBuzzfeedContentIngestion != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With a base hash of 0 and only the bound hook and listener set, the running value goes 1,
    // 31, 962, then 29822 plus the data's hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (data_MyTicketsBuzzfeedContentIngestion != null ? data_MyTicketsBuzzfeedContentIngestion.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MyTicketsBuzzfeedIngestionViewModel_{"
        + "listener_Listener=" + listener_Listener + ", " + "data_MyTicketsBuzzfeedContentIngestion=" + data_MyTicketsBuzzfeedContentIngestion
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item spans every column of a grid row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance reports the fixed view type 0.
    return 0;
  }
}
