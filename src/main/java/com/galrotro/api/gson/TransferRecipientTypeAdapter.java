/*
 * Picks the concrete TransferRecipient subtype when Gson reads or writes a recipient. Reading
 * looks at which keys the JSON object has, and writing checks the runtime class. Each branch
 * passes the element back to the context along with the concrete class, so the normal field
 * mapping of that class does the actual conversion.
 */
package com.galrotro.api.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galrotro.api.model.SgUser;
import com.galrotro.api.model.transfers.TransferRecipient;
import com.galrotro.api.model.transfers.TransferRecipientEmail;
import com.galrotro.api.model.transfers.TransferRecipientPhone;
import com.galrotro.api.model.transfers.TransferRecipientUnknown;

import java.lang.reflect.Type;

public class TransferRecipientTypeAdapter implements JsonDeserializer<TransferRecipient>, JsonSerializer<TransferRecipient> {
    @Override
    public TransferRecipient deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsJsonObject throws if the element is not an object, such as a bare string or an
        // array.
        JsonObject jsonObject = json.getAsJsonObject();
        // Keys are checked in this order, so an object with both email and mobile_phone becomes an
        // email recipient, and uuid decides only when neither of those is present.
        if(jsonObject.has("email")) {
            return context.deserialize(json, TransferRecipientEmail.class);
        } else if(jsonObject.has("mobile_phone")) {
            return context.deserialize(json, TransferRecipientPhone.class);
        } else if (jsonObject.has("uuid")) {
            return context.deserialize(json, TransferRecipientUnknown.class);
        }
        // Any object with none of the three keys is read as an SgUser.
        return context.deserialize(json, SgUser.class);
    }

    @Override
    public JsonElement serialize(TransferRecipient src, Type typeOfSrc, JsonSerializationContext context) {
        if(src instanceof TransferRecipientEmail) {
            return context.serialize(src, TransferRecipientEmail.class);
        } else if(src instanceof TransferRecipientPhone) {
            return context.serialize(src, TransferRecipientPhone.class);
        } else if (src instanceof TransferRecipientUnknown) {
            return context.serialize(src, TransferRecipientUnknown.class);
        }
        // Any recipient that is not one of the three checked subtypes is written with SgUser's
        // field mapping.
        return context.serialize(src, SgUser.class);
    }
}
