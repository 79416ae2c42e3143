/*
 * Compound form view for a postal address, with each field an EditText inside a TextInputLayout
 * from an inflated layout. init wires the children, a key handler that moves focus from the first
 * street line to the second, and a watcher that switches the postal code keyboard by country.
 * getAddress validates the fields into an Address and setAddress fills them. API errors reach the
 * matching field once registerForCheckoutErrors has built the controller. The loading flag is
 * saved and restored with the view's own state.
 */
package com.galrotro.android.sdk.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.ui.error.ApiErrorController;
import com.galrotro.android.ui.utilities.InputUtils;
import com.galrotro.android.ui.utilities.InvalidInputException;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorCategory;
import com.galrotro.api.model.error.ApiErrorParameter;

public class AddressView extends LinearLayout implements ApiErrorReceiver {
    public TextInputLayout address1Wrap;
    public GalroTroEditText address1;
    public TextInputLayout address2Wrap;
    public EditText address2;
    public TextInputLayout cityWrap;
    public EditText city;
    public TextInputLayout stateWrap;
    public EditText state;
    public TextInputLayout postalCodeWrap;
    public EditText postalCode;
    public TextInputLayout countryWrap;
    public EditText country;
    /**
     * The input fields that setLoading enables or disables together; their wrappers are not
     * included.
     */
    public View[] allViews;
    public Logger logger;

    /**
     * Holds the loading flag and, while saving, the superclass state; restore replaces it
     * wholesale.
     */
    private State mState = new State();
    /**
     * Null until registerForCheckoutErrors runs, and showError and resetError dereference it, so
     * registration must come first.
     */
    private ApiErrorController apiErrorController;

    public AddressView(Context context) {
        super(context);
        init(context);
    }

    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AddressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.sge_view_address, this);

        address1Wrap = findViewById(R.id.address1_wrap);
        address1 = findViewById(R.id.address1);
        address2Wrap = findViewById(R.id.address2_wrap);
        address2 = findViewById(R.id.address2);
        cityWrap = findViewById(R.id.city_wrap);
        city = findViewById(R.id.city);
        stateWrap = findViewById(R.id.state_wrap);
        state = findViewById(R.id.state);
        postalCodeWrap = findViewById(R.id.postal_code_wrap);
        postalCode = findViewById(R.id.postal_code);
        countryWrap = findViewById(R.id.country_wrap);
        country = findViewById(R.id.country);

        allViews = new View[] {
                address1,
                address2,
                city,
                state,
                country,
                postalCode,
        };

        // Tab or enter in the first address line moves focus to the second line
        address1.setOnKeyListener(new OnKeyListener() {
            // Set by a Tab or Enter key-down in the first line, so that only the matching key-up
            // moves focus.
            boolean capturing;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Tracing Enter in address1: ACTION_DOWN sets capturing and returns false, so the
                // field still sees it. The ACTION_UP then finds capturing true, focuses address2
                // and returns true, consuming it. Any other key-up clears capturing.
                if (address1.hasFocus() && (keyCode == KeyEvent.KEYCODE_TAB || keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (capturing && event.getAction() == KeyEvent.ACTION_UP) {
                        address2.requestFocus();
                        return true;
                    } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        capturing = true;
                    }
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    capturing = false;
                }
                return false;
            }
        });

        country.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an exact, case-sensitive "US" gives the postal code a numeric keyboard,
                // while "us" or any other text gives text input with capitals. This runs on every
                // edit, so typing "U" then "S" first sets text and then number.
                if (s != null && "US".equals(s.toString())) {
                    postalCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    postalCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Set this before registerForCheckoutErrors, which passes the current logger to the controller
     * it creates; later calls don't reach an existing controller.
     */
    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    /**
     * Besides hiding the country row, points the state field's down and forward focus at the
     * postal code so keyboard navigation skips the hidden field.
     */
    public void hideCountry() {
        countryWrap.setVisibility(GONE);
        state.setNextFocusDownId(R.id.postal_code);
        state.setNextFocusForwardId(R.id.postal_code);
    }

    private void setLoading(boolean loading) {
        // Acts only on a real change, so repeating the same value leaves the views untouched.
        if (mState.isLoading != loading) {
            mState.isLoading = loading;
            for (View v : allViews) {
                v.setEnabled(!loading);
            }
        }
    }

    /**
     * Copies each Address field into the matching input through setAddress; a null address throws.
     */
    public void setAddress1(Address address) {
        setAddress(
                address.address1,
                address.address2,
                address.city,
                address.state,
                address.postalCode,
                address.country
        );
    }

    /**
     * Fields are validated in this order, and if any call throws InvalidInputException, the later
     * fields are not read and no Address is returned. address2 and country are the only ones given
     * the extra false argument.
     */
    public Address getAddress() throws InvalidInputException {
        Address address = new Address();
        address.address1 = InputUtils.getAndValidate(address1Wrap, address1);
        address.address2 = InputUtils.getAndValidate(address2Wrap, address2, false);
        address.city = InputUtils.getAndValidate(cityWrap, city);
        address.state = InputUtils.getAndValidate(stateWrap, state);
        address.country = InputUtils.getAndValidate(countryWrap, country, false);
        address.postalCode = InputUtils.getAndValidate(postalCodeWrap, postalCode);
        return address;
    }

    /**
     * All arguments are positional Strings with postalCode before country, so swapping them fills
     * the wrong fields without any error.
     */
    public void setAddress(
            String address1,
            String address2,
            String city,
            String state,
            String postalCode,
            String country) {
        this.address1.setText(address1);
        this.address2.setText(address2);
        this.city.setText(city);
        this.state.setText(state);
        this.postalCode.setText(postalCode);
        this.country.setText(country);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The Parcelable must be the State this view returned from onSaveInstanceState, or the
        // cast fails; the nested superState goes back to the superclass.
        mState = (State) state;
        super.onRestoreInstanceState(mState.superState);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The superclass state is nested inside State so that both are saved together.
        mState.superState = super.onSaveInstanceState();
        return mState;
    }

    public void registerForCheckoutErrors(ApiErrorCategory apiErrorCategory) {
        // Each call builds a new controller, dropping any receivers registered before; the one
        // category applies to all six field mappings.
        apiErrorController = new ApiErrorController("AddressView", logger);
        apiErrorController.setParameterizedReceiver(apiErrorCategory, ApiErrorParameter.ADDRESS1, address1Wrap, address1);
        apiErrorController.setParameterizedReceiver(apiErrorCategory, ApiErrorParameter.ADDRESS2, address2Wrap, address2);
        apiErrorController.setParameterizedReceiver(apiErrorCategory, ApiErrorParameter.CITY, cityWrap, city);
        apiErrorController.setParameterizedReceiver(apiErrorCategory, ApiErrorParameter.STATE, stateWrap, state);
        apiErrorController.setParameterizedReceiver(apiErrorCategory, ApiErrorParameter.POSTAL_CODE, postalCodeWrap, postalCode);
        apiErrorController.setParameterizedReceiver(apiErrorCategory, ApiErrorParameter.COUNTRY, countryWrap, country);
    }

    @Override
    public void showError(ApiError error) {
        apiErrorController.showError(error);
    }

    @Override
    public void resetError() {
        apiErrorController.resetError();
    }

    /**
     * Parcel layout is one byte for isLoading (1 or 0), then superState, and the Parcel
     * constructor reads them back in that same order.
     */
    private static class State implements Parcelable {

        boolean isLoading;
        public Parcelable superState;

        public State() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.isLoading ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.superState, 0);
        }

        private State(Parcel in) {
            this.isLoading = in.readByte() != 0;
            this.superState = in.readParcelable(Parcelable.class.getClassLoader());
        }

        public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>() {
            @Override
            public State createFromParcel(Parcel source) {
                return new State(source);
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };
    }

    /**
     * Plain holder filled by getAddress and read by setAddress1; no field is checked here.
     */
    public static class Address {
        public String address1;
        public String address2;
        public String city;
        public String state;
        public String postalCode;
        public String country;
    }
}
