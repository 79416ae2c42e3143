/*
 * Holds the data for one image card and applies it to a GenericImageCardView inside an Epoxy list.
 * Chained setters record which attributes were set in a bit set and call onMutation before storing
 * the value. addTo refuses to add the model until listener, background, buttons and widget data
 * are all set. The full bind pushes all eight values to the view, while the diffing bind re-sends
 * only values that differ from the previous model. After either bind, handlePostBind notifies the
 * bound listener, re-checks that nothing changed, and tells the view to refresh.
 */
package com.galrotro.android.dayofevent.widgets.imagecard;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView;

import java.util.BitSet;

import kotlin.Pair;

/**
 * Generated file. Do not modify! */
public class GenericImageCardViewModel_ extends EpoxyModel<GenericImageCardView> implements GeneratedModel<GenericImageCardView>, GenericImageCardViewModelBuilder {
    /**
     * Bit index per attribute: 0 background, 1 headerText, 2 descriptionText, 3 logo, 4 buttons, 5
     * listener, 6 widgetData, 7 shouldSetBottomMargin. addTo checks only bits 0, 4, 5 and 6, so
     * the other four may stay unset.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);
    private OnModelBoundListener<GenericImageCardViewModel_, GenericImageCardView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<GenericImageCardViewModel_, GenericImageCardView> onModelUnboundListener_epoxyGeneratedModel;
    /**
     * Background, buttons, listener and widget data have no default value, and their setters
     * reject null, so once addTo passes, these four are non-null.
     */
    private WidgetsResponse.Widget.GenericImageCard.Data.Background background_Background;
    private String headerText_String = null;
    private String descriptionText_String = null;
    private GenericContent.Item.ItemImage logo_ItemImage = null;
    private Pair<GenericContent.Item.ItemAction, GenericContent.Item.ItemAction> buttons_Pair;
    private GenericImageCardView.Listener listener_Listener;
    private WidgetView.Companion.WidgetData widgetData_WidgetData;
    private boolean shouldSetBottomMargin_Boolean = false;

    /**
     * The required values are checked in the order listener, background, buttons, widget data, and
     * the first one missing throws IllegalStateException. For example, a model with only
     * background and buttons set fails with "A value is required for setListener".
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
            throw new IllegalStateException("A value is required for setListener");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setBackground");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
            throw new IllegalStateException("A value is required for setButtons");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
            throw new IllegalStateException("A value is required for setWidgetData");
        }
    }

    /**
     * The view is built in code at full width and content height. MarginLayoutParams gives it
     * margin fields that plain LayoutParams lacks.
     */
    @Override
    protected GenericImageCardView buildView(ViewGroup parent) {
        GenericImageCardView v = new GenericImageCardView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Fails if any setter ran between addTo and this bind, using the model state captured when it
     * was added.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final GenericImageCardView object,
            final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(GenericImageCardView object) {
        // Every value is passed on, including a null header, description or logo, so the view also
        // receives cleared values.
        super.bind(object);
        object.setLogo(logo_ItemImage);
        object.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
        object.setListener(listener_Listener);
        object.setDescriptionText(descriptionText_String);
        object.setBackground(background_Background);
        object.setButtons(buttons_Pair);
        object.setWidgetData(widgetData_WidgetData);
        object.setHeaderText(headerText_String);
    }

    /**
     * When the previous model is of another type, nothing can be compared and the full bind runs.
     * Otherwise each field is re-sent only if it differs. For example, header "A" followed by "A"
     * skips setHeaderText, while "A" followed by "B" calls it.
     */
    @Override
    public void bind(GenericImageCardView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof GenericImageCardViewModel_)) {
            bind(object);
            return;
        }
        GenericImageCardViewModel_ that = (GenericImageCardViewModel_) previousModel;
        super.bind(object);
        if (logo_ItemImage != null ? !logo_ItemImage.equals(that.logo_ItemImage) : that.logo_ItemImage != null) {
            object.setLogo(logo_ItemImage);
        }
        if (shouldSetBottomMargin_Boolean != that.shouldSetBottomMargin_Boolean) {
            object.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
        }
        // Listeners are compared only by whether they are null. A new non-null listener that
        // replaces another non-null one is therefore not passed to the view on this path.
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            object.setListener(listener_Listener);
        }
        if (descriptionText_String != null ? !descriptionText_String.equals(that.descriptionText_String) : that.descriptionText_String != null) {
            object.setDescriptionText(descriptionText_String);
        }
        if (background_Background != null ? !background_Background.equals(that.background_Background) : that.background_Background != null) {
            object.setBackground(background_Background);
        }
        if (buttons_Pair != null ? !buttons_Pair.equals(that.buttons_Pair) : that.buttons_Pair != null) {
            object.setButtons(buttons_Pair);
        }
        if (widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null) {
            object.setWidgetData(widgetData_WidgetData);
        }
        if (headerText_String != null ? !headerText_String.equals(that.headerText_String) : that.headerText_String != null) {
            object.setHeaderText(headerText_String);
        }
    }

    /**
     * The bound listener runs before the state check, so a listener that mutates the model
     * triggers the "changed during the bind call" failure. onChanged is called last, after all
     * setters have run.
     */
    @Override
    public void handlePostBind(final GenericImageCardView object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.onChanged();
    }

    @Override
    public void unbind(GenericImageCardView object) {
        // The base unbind runs before the optional unbound listener is notified.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * Each setter validates its argument first, so a rejected null leaves the bit and the field
     * untouched. It then marks the bit and calls onMutation before writing the field. Each setter
     * returns this for chaining.
     */
    public GenericImageCardViewModel_ background(
            WidgetsResponse.Widget.GenericImageCard.Data.Background background) {
        if (background == null) {
            throw new IllegalArgumentException("background cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.background_Background = background;
        return this;
    }

    /**
     * Null is accepted and still marks bit 1. Null is also the default, so passing null has the
     * same effect as never calling the setter.
     */
    public GenericImageCardViewModel_ headerText(String headerText) {
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.headerText_String = headerText;
        return this;
    }

    public GenericImageCardViewModel_ descriptionText(String descriptionText) {
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.descriptionText_String = descriptionText;
        return this;
    }

    /**
     * Logo is optional. Null is stored as is and passed to setLogo on bind.
     */
    public GenericImageCardViewModel_ logo(GenericContent.Item.ItemImage logo) {
        assignedAttributes_epoxyGeneratedModel.set(3);
        onMutation();
        this.logo_ItemImage = logo;
        return this;
    }

    public GenericImageCardViewModel_ buttons(
            Pair<GenericContent.Item.ItemAction, GenericContent.Item.ItemAction> buttons) {
        if (buttons == null) {
            throw new IllegalArgumentException("buttons cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(4);
        onMutation();
        this.buttons_Pair = buttons;
        return this;
    }

    public GenericImageCardViewModel_ listener(GenericImageCardView.Listener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(5);
        onMutation();
        this.listener_Listener = listener;
        return this;
    }

    public GenericImageCardViewModel_ widgetData(
            WidgetView.Companion.WidgetData widgetData) {
        if (widgetData == null) {
            throw new IllegalArgumentException("widgetData cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(6);
        onMutation();
        this.widgetData_WidgetData = widgetData;
        return this;
    }

    /**
     * Defaults to false, so the view gets false unless this is called.
     */
    public GenericImageCardViewModel_ shouldSetBottomMargin(boolean shouldSetBottomMargin) {
        assignedAttributes_epoxyGeneratedModel.set(7);
        onMutation();
        this.shouldSetBottomMargin_Boolean = shouldSetBottomMargin;
        return this;
    }

    /**
     * Overrides only narrow the return type so id calls can be chained with the setters.
     */
    @Override
    public GenericImageCardViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GenericImageCardViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    /**
     * Always throws, because buildView creates the view directly and no layout resource is used.
     */
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * The same fields as the diffing bind are compared, plus whether the bound and unbound
     * listeners are present. Listeners count only by presence, so two models that differ only in
     * which non-null listener they hold are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GenericImageCardViewModel_)) return false;
        if (!super.equals(o)) return false;

        GenericImageCardViewModel_ that = (GenericImageCardViewModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (background_Background != null ? !background_Background.equals(that.background_Background) : that.background_Background != null) {
            return false;
        }
        if (headerText_String != null ? !headerText_String.equals(that.headerText_String) : that.headerText_String != null) {
            return false;
        }
        if (descriptionText_String != null ? !descriptionText_String.equals(that.descriptionText_String) : that.descriptionText_String != null) {
            return false;
        }
        if (logo_ItemImage != null ? !logo_ItemImage.equals(that.logo_ItemImage) : that.logo_ItemImage != null) {
            return false;
        }
        if (buttons_Pair != null ? !buttons_Pair.equals(that.buttons_Pair) : that.buttons_Pair != null) {
            return false;
        }
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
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

    /**
     * Mixes the same fields as equals in the same order with the factor 31. Listeners add 1 or 0,
     * so objects that are equal also produce equal hashes.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (background_Background != null ? background_Background.hashCode() : 0);
        result = 31 * result + (headerText_String != null ? headerText_String.hashCode() : 0);
        result = 31 * result + (descriptionText_String != null ? descriptionText_String.hashCode() : 0);
        result = 31 * result + (logo_ItemImage != null ? logo_ItemImage.hashCode() : 0);
        result = 31 * result + (buttons_Pair != null ? buttons_Pair.hashCode() : 0);
        result = 31 * result + (listener_Listener != null ? 1 : 0);
        result = 31 * result + (widgetData_WidgetData != null ? widgetData_WidgetData.hashCode() : 0);
        result = 31 * result + (shouldSetBottomMargin_Boolean ? 1 : 0);
        return result;
    }

    /**
     * The bound and unbound listeners are left out. The base model's string is appended after the
     * closing brace.
     */
    @Override
    public String toString() {
        return "GenericImageCardViewModel_{" +
                "background_Background=" + background_Background +
                ", headerText_String=" + headerText_String +
                ", descriptionText_String=" + descriptionText_String +
                ", logo_ItemImage=" + logo_ItemImage +
                ", buttons_Pair=" + buttons_Pair +
                ", listener_Listener=" + listener_Listener +
                ", widgetData_WidgetData=" + widgetData_WidgetData +
                ", shouldSetBottomMargin_Boolean=" + shouldSetBottomMargin_Boolean +
                "}" + super.toString();
    }

    /**
     * Returns the full span count, so the card takes a whole row in a grid. For example, with 3
     * spans it uses all 3.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Every instance reports view type 0, whatever its data.
     */
    @Override
    protected int getViewType() {
        return 0;
    }
}
