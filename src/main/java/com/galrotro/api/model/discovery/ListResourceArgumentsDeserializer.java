/*
 * Gson calls deserialize for ListResourceArguments; each key of the object becomes a list of
 * texts, whether its value was scalar, array or null, and the map goes to the
 * ListResourceArguments constructor.
 */
package com.galrotro.api.model.discovery;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the "arguments" object of a list resource, whose values are a single value or an array,
 * into one list of texts per name.
 */
public class ListResourceArgumentsDeserializer implements JsonDeserializer<ListResourceArguments> {
    @Override
    public ListResourceArguments deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Map<String, List<String>> arguments = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            List<String> values = new ArrayList<>();
            JsonElement value = entry.getValue();
            // Example: {"ids":[4,null,"x"],"q":"rock","z":null} gives ids=["4","x"], q=["rock"]
            // and z=[]; numbers come through getAsString as their text and null items are dropped.
            if (value.isJsonArray()) {
                JsonArray array = value.getAsJsonArray();
                for (JsonElement item : array) {
                    // Items must be primitives: an object or nested array inside the array makes
                    // getAsString throw.
                    if (!item.isJsonNull()) values.add(item.getAsString());
                }
            } else if (!value.isJsonNull()) {
                values.add(value.getAsString());
            }
            arguments.put(entry.getKey(), values);
        }
        return new ListResourceArguments(arguments);
    }
}
