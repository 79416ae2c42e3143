/*
 * Concrete spinner adapter that shows text for each item, computed by one function for the
 * selected row and another for the drop-down rows. A Builder creates the instance through the
 * private constructor and fills in its data and optional colours and padding. Each styling field
 * left null keeps whatever the inflated layout already has. When the base adapter needs a new
 * holder, the matching create method inflates its layout and applies these settings once. The bind
 * methods then only set the text and, for the selected row, show the drop-down arrow while the
 * adapter is enabled.
 */
package com.galrotro.android.ui.adapter;

import android.database.DataSetObserver;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.adapter.viewholders.ViewHolderData;
import com.galrotro.java.util.Tuple2;

import java.util.List;

import rx.functions.Func1;

public class SimpleSpinnerAdapter<DataType> extends MaterialSpinnerAdapter<DataType, SimpleSpinnerAdapter.ViewHolderNormal, SimpleSpinnerAdapter.ViewHolderDropDown> {

    private Func1<DataType, String> normalTextFunction;
    private Func1<DataType, String> dropDownTextFunction;

    /**
     * Nullable on purpose: with null, the holder setters leave the layout's own value alone, and
     * for dropDownColor null clears any colour filter.
     */
    private Integer dropDownColor;
    private Integer normalTextColor;
    private Integer dropDownTextColor;

    private Integer textAppearance;

    private Integer paddingLeft;
    private Integer paddingTop;
    private Integer paddingRight;
    private Integer paddingBottom;

    /**
     * Private so that instances come only from Builder; both functions are called on every bind
     * with no null check.
     */
    private SimpleSpinnerAdapter(Func1<DataType, String> normalTextFunction, Func1<DataType, String> dropDownTextFunction) {
        this.normalTextFunction = normalTextFunction;
        this.dropDownTextFunction = dropDownTextFunction;
    }

    @Override
    public ViewHolderNormal onCreateNormalViewHolder(ViewGroup parent) {
        // Styling is applied once per inflated view rather than at each bind, so settings changed
        // after build reach only views created later.
        ViewHolderNormal viewHolderNormal = new ViewHolderNormal(parent);
        viewHolderNormal.setTextAppearance(textAppearance);
        viewHolderNormal.setTextColor(normalTextColor);
        viewHolderNormal.setDropDownColor(dropDownColor);
        syncPadding(viewHolderNormal.itemView);
        return viewHolderNormal;
    }

    @Override
    public ViewHolderDropDown onCreateDropDownViewHolder(ViewGroup parent) {
        ViewHolderDropDown viewHolderNormal = new ViewHolderDropDown(parent);
        viewHolderNormal.setTextAppearance(textAppearance);
        viewHolderNormal.setTextColor(dropDownTextColor);
        syncPadding(viewHolderNormal.itemView);
        return viewHolderNormal;
    }

    @Override
    public void onBindNormalViewHolder(ViewHolderNormal holder, int position) {
        String text = normalTextFunction.call(data.get(position));
        // The enabled flag travels with the text so the arrow hides while the adapter is disabled;
        // the notifyDataSetChanged in setEnabled causes this rebind.
        holder.bindData(Tuple2.create(text, enabled));
    }

    @Override
    public void onBindDropDownViewHolder(ViewHolderDropDown holder, int position) {
        String text = dropDownTextFunction.call(data.get(position));
        // Calls onBindData directly, which the outer class can reach because the holder is nested
        // inside it.
        holder.onBindData(text);
    }

    /**
     * Only sides with a configured value are replaced. For example, with just paddingRight set to
     * 16, the view keeps its inflated left, top and bottom padding and gets 16 on the right.
     */
    private void syncPadding(View view) {
        view.setPadding(
                paddingLeft == null ? view.getPaddingLeft() : paddingLeft,
                paddingTop == null ? view.getPaddingTop() : paddingTop,
                paddingRight == null ? view.getPaddingRight() : paddingRight,
                paddingBottom == null ? view.getPaddingBottom() : paddingBottom);
    }

    @SuppressWarnings("unused")
    public int indexOf(DataType dataType) {
        return data.indexOf(dataType);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
    }

    public static class ViewHolderDropDown extends ViewHolderData<String> {

        /**
         * Field initializers run after the super constructor has set itemView, so this lookup sees
         * the inflated layout.
         */
        private TextView textItem = itemView.findViewById(R.id.text_item);

        public ViewHolderDropDown(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_item_spinner_drop_down, parent, false));
        }

        @Override
        protected void onBindData(String text) {
            textItem.setText(text);
        }

        public void setTextAppearance(@StyleRes Integer textAppearance) {
            if (textAppearance != null) {
                TextViewCompat.setTextAppearance(textItem, textAppearance);
            }
        }

        public void setTextColor(@ColorInt Integer textColor) {
            if (textColor != null) {
                textItem.setTextColor(textColor);
            }
        }
    }

    public static class ViewHolderNormal extends ViewHolderData<Tuple2<String, Boolean>> {

        private TextView textItem = itemView.findViewById(R.id.text_item);
        private ImageView imageDropDown = itemView.findViewById(R.id.image_drop_down);

        public ViewHolderNormal(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_item_spinner_selection, parent, false));
        }

        @Override
        protected void onBindData(Tuple2<String, Boolean> data) {
            textItem.setText(data.first);
            imageDropDown.setVisibility(data.second ? View.VISIBLE : View.GONE);
        }

        public void setTextAppearance(@StyleRes Integer textAppearance) {
            if (textAppearance != null) {
                TextViewCompat.setTextAppearance(textItem, textAppearance);
            }
        }

        /**
         * SRC_IN paints the colour over the arrow's opaque pixels; null removes any earlier tint
         * so the drawable shows its own colours.
         */
        public void setDropDownColor(Integer dropDownColor) {
            if (dropDownColor == null) {
                imageDropDown.clearColorFilter();
            }
            else {
                imageDropDown.setColorFilter(dropDownColor, PorterDuff.Mode.SRC_IN);
            }
        }

        public void setTextColor(@ColorInt Integer textColor) {
            if (textColor != null) {
                textItem.setTextColor(textColor);
            }
        }


    }

    public static class Builder<DataType> {

        private SimpleSpinnerAdapter<DataType> simpleSpinnerAdapter;

        /**
         * One function serves both the selected row and the drop-down rows.
         */
        public Builder(Func1<DataType, String> textFunction) {
            this(textFunction, textFunction);
        }

        public Builder(Func1<DataType, String> normalTextFunction, Func1<DataType, String> dropDownTextFunction) {
            // The adapter is created at once and each setter writes straight into it. build
            // therefore returns this same instance every time, and setters called afterwards still
            // change it.
            simpleSpinnerAdapter = new SimpleSpinnerAdapter<>(normalTextFunction, dropDownTextFunction);
        }

        public Builder<DataType> setData(List<DataType> data) {
            // Appends without notifyDataSetChanged; calling it twice keeps the items of both
            // lists.
            simpleSpinnerAdapter.data.addAll(data);
            return this;
        }

        /**
         * The value is in pixels and goes straight to View.setPadding when each holder is created.
         */
        public Builder<DataType> setPaddingRight(int paddingRight) {
            simpleSpinnerAdapter.paddingRight = paddingRight;
            return this;
        }

        public Builder<DataType> setDropDownColor(int dropDownColor) {
            simpleSpinnerAdapter.dropDownColor = dropDownColor;
            return this;
        }

        public Builder<DataType> setNormalTextColor(@ColorInt int color) {
            simpleSpinnerAdapter.normalTextColor = color;
            return this;
        }

        public Builder<DataType> setDropDownTextColor(@ColorInt int color) {
            simpleSpinnerAdapter.dropDownTextColor = color;
            return this;
        }

        public SimpleSpinnerAdapter<DataType> build() {
            return simpleSpinnerAdapter;
        }
    }

}
