/*
 * Epoxy model that places one full-width OrderStatusHeaderCardView in a list built by an
 * EpoxyController. Callers set attributes through fluent setters, each of which marks a bit in
 * assignedAttributes and calls onMutation before storing the value. addTo rejects the model unless
 * data, itemsToShow and itemsListener were set. bind pushes every attribute to the view; when
 * rebinding over a previous model of the same class, it pushes only values that differ. Listeners
 * are compared by null-ness alone, in bind, equals and hashCode alike.
 */
package com.galrotro.android.dayofevent.orderstatus.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent;
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus;
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer;

import java.util.BitSet;
import java.util.List;

public class OrderStatusHeaderCardViewModel_ extends EpoxyModel<OrderStatusHeaderCardView> implements GeneratedModel<OrderStatusHeaderCardView>, OrderStatusHeaderCardViewModelBuilder {
    /**
     * Bit index per attribute: 0 data, 1 itemsToShow, 2 showDetails, 3 showTitleAsMessage, 4
     * headerListener, 5 detailsListener, 6 itemsListener; addTo checks only bits 0, 1 and 6.
     */
    private final BitSet assignedAttributes = new BitSet(7);
    /**
     * Optional callbacks used by handlePostBind and unbind; null means no callback.
     */
    private OnModelBoundListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> onModelUnboundListener_epoxyGeneratedModel;
    private OrderStatus data;
    private List<? extends GenericContent.Item> itemsToShow;
    private boolean showDetails;
    private boolean showTitleAsMessage;
    private OrderStatusHeaderView.HeaderListener headerListener;
    private OrderStatusHeaderView.DetailsListener detailsListener;
    private GenericContentEpoxyTransformer.Listener itemsListener;

    /**
     * data, itemsToShow and itemsListener stay null here, which addTo rejects until their setters
     * are called.
     */
    public OrderStatusHeaderCardViewModel_() {
        super();
        this.showDetails = false;
        this.showTitleAsMessage = false;
        this.headerListener = null;
        this.detailsListener = null;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checks run in the order itemsToShow, data, itemsListener, so a model missing all three
        // fails with the setItemsToShow message.
        if (!assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for setItemsToShow");
        }
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
        if (!assignedAttributes.get(6)) {
            throw new IllegalStateException("A value is required for setItemsListener");
        }
    }

    @Override
    protected OrderStatusHeaderCardView buildView(ViewGroup parent) {
        // The view is built in code with MATCH_PARENT width and WRAP_CONTENT height, which is why
        // getDefaultLayout throws.
        OrderStatusHeaderCardView v = new OrderStatusHeaderCardView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
                              final OrderStatusHeaderCardView object, final int position) {
        // Throws if any attribute was changed after the model was added to the controller and
        // before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(OrderStatusHeaderCardView view) {
        // A full bind pushes all seven values whether or not they changed; null header or details
        // listeners are passed through as null.
        super.bind(view);
        view.setItemsToShow(itemsToShow);
        view.setShowDetails(showDetails);
        view.setData(data);
        view.setItemsListener(itemsListener);
        view.setHeaderListener(headerListener);
        view.setShowTitleAsMessage(showTitleAsMessage);
        view.setDetailsListener(detailsListener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bind(OrderStatusHeaderCardView view, EpoxyModel previousModel) {
        // Also taken when previousModel is null, since instanceof is false for null, so the view
        // gets a full bind.
        if (!(previousModel instanceof OrderStatusHeaderCardViewModel_)) {
            bind(view);
            return;
        }
        OrderStatusHeaderCardViewModel_ that = (OrderStatusHeaderCardViewModel_) previousModel;
        super.bind(view);
        // Null-safe equality: the setter runs only if exactly one side is null or the lists are
        // not equal, so an equal list leaves the view untouched.
        if ((itemsToShow != null ? !itemsToShow.equals(that.itemsToShow) : that.itemsToShow != null)) {
            view.setItemsToShow(itemsToShow);
        }
        if (showDetails != that.showDetails) {
            view.setShowDetails(showDetails);
        }
        if ((data != null ? !data.equals(that.data) : that.data != null)) {
            view.setData(data);
        }
        // Only a change between null and non-null calls the setter; swapping one non-null listener
        // for a different non-null one leaves the view holding the earlier listener.
        if ((itemsListener == null) != (that.itemsListener == null)) {
            view.setItemsListener(itemsListener);
        }
        if ((headerListener == null) != (that.headerListener == null)) {
            view.setHeaderListener(headerListener);
        }
        if (showTitleAsMessage != that.showTitleAsMessage) {
            view.setShowTitleAsMessage(showTitleAsMessage);
        }
        if ((detailsListener == null) != (that.detailsListener == null)) {
            view.setDetailsListener(detailsListener);
        }
    }

    @Override
    public void handlePostBind(OrderStatusHeaderCardView view, int position) {
        // The bound callback runs first, then the change check, and view.onChanged() is called
        // last, after every setter.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        view.onChanged();
    }

    @Override
    public void unbind(OrderStatusHeaderCardView view) {
        // The unbound callback runs after super.unbind has handled the view.
        super.unbind(view);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the whole row; with 3 spans per row this returns 3.
        return totalSpanCount;
    }

    public OrderStatusHeaderCardViewModel_ data(OrderStatus data) {
        // data is required; null is refused before any state changes.
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        assignedAttributes.set(0);
        // onMutation runs before the field is written, so if it throws, the model keeps its old
        // value.
        onMutation();
        this.data = data;
        return this;
    }

    public OrderStatusHeaderCardViewModel_ itemsToShow(List<? extends GenericContent.Item> itemsToShow) {
        if (itemsToShow == null) {
            throw new IllegalArgumentException("itemsToShow cannot be null");
        }
        assignedAttributes.set(1);
        onMutation();
        this.itemsToShow = itemsToShow;
        return this;
    }

    /**
     * Booleans need no null check; the bit is set even when the value is false, the same as the
     * default.
     */
    public OrderStatusHeaderCardViewModel_ showDetails(boolean showDetails) {
        assignedAttributes.set(2);
        onMutation();
        this.showDetails = showDetails;
        return this;
    }

    public OrderStatusHeaderCardViewModel_ showTitleAsMessage(boolean showTitleAsMessage) {
        assignedAttributes.set(3);
        onMutation();
        this.showTitleAsMessage = showTitleAsMessage;
        return this;
    }

    /**
     * Unlike itemsListener, header and details listeners accept null.
     */
    public OrderStatusHeaderCardViewModel_ headerListener(OrderStatusHeaderView.HeaderListener headerListener) {
        assignedAttributes.set(4);
        onMutation();
        this.headerListener = headerListener;
        return this;
    }

    public OrderStatusHeaderCardViewModel_ detailsListener(OrderStatusHeaderView.DetailsListener detailsListener) {
        assignedAttributes.set(5);
        onMutation();
        this.detailsListener = detailsListener;
        return this;
    }

    public OrderStatusHeaderCardViewModel_ itemsListener(GenericContentEpoxyTransformer.Listener itemsListener) {
        // itemsListener is required non-null, matching the check on bit 6 in addTo.
        if (itemsListener == null) {
            throw new IllegalArgumentException("itemsListener cannot be null");
        }
        assignedAttributes.set(6);
        onMutation();
        this.itemsListener = itemsListener;
        return this;
    }

    @Override
    public OrderStatusHeaderCardViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public OrderStatusHeaderCardViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Always throws because buildView creates the view without a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Listeners count only by null-ness, so two models differing just in which non-null
        // listener they hold are equal.
        if (o == this) return true;
        if (!(o instanceof OrderStatusHeaderCardViewModel_)) return false;
        if (!super.equals(o)) return false;
        OrderStatusHeaderCardViewModel_ that = (OrderStatusHeaderCardViewModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        if (itemsToShow != null ? !itemsToShow.equals(that.itemsToShow) : that.itemsToShow != null)
            return false;
        if (showDetails != that.showDetails) return false;
        if (showTitleAsMessage != that.showTitleAsMessage) return false;
        if ((headerListener == null) != (that.headerListener == null)) return false;
        if ((detailsListener == null) != (that.detailsListener == null)) return false;
        if ((itemsListener == null) != (that.itemsListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Each listener adds 1 or 0 to the hash, keeping hashCode consistent with equals: models
        // that differ only in non-null listeners hash the same.
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (data != null ? data.hashCode() : 0);
        _result = 31 * _result + (itemsToShow != null ? itemsToShow.hashCode() : 0);
        _result = 31 * _result + (showDetails ? 1 : 0);
        _result = 31 * _result + (showTitleAsMessage ? 1 : 0);
        _result = 31 * _result + (headerListener != null ? 1 : 0);
        _result = 31 * _result + (detailsListener != null ? 1 : 0);
        _result = 31 * _result + (itemsListener != null ? 1 : 0);
        return _result;
    }

    @Override
    public String toString() {
        // Listeners are printed through their own toString, and the base model's string is
        // appended after the closing brace.
        return "OrderStatusHeaderCardViewModel_{" +
                "data_OrderStatus=" + data +
                ", itemsToShow_List=" + itemsToShow +
                ", showDetails_Boolean=" + showDetails +
                ", showTitleAsMessage_Boolean=" + showTitleAsMessage +
                ", headerListener_HeaderListener=" + headerListener +
                ", detailsListener_DetailsListener=" + detailsListener +
                ", itemsListener_Listener=" + itemsListener +
                "}" + super.toString();
    }
}
