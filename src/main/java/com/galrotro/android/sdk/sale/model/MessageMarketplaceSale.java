package com.galrotro.android.sdk.sale.model;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a marketplace sale id that Gson reads from the JSON key marketplace_sale_id; toString
 * wraps it in single quotes, so a null id prints as 'null'.
 */
public class MessageMarketplaceSale {
    @SerializedName("marketplace_sale_id")
    public String marketplaceSaleId;

    @Override
    public String toString() {
        return "MessageMarketplaceSale{" +
                "marketplaceSaleId='" + marketplaceSaleId + '\'' +
                '}';
    }
}
