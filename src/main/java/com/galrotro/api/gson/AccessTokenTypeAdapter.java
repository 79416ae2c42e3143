/*
 * Converts an AccessToken to and from a bare JSON string holding only the token text.
 */
package com.galrotro.api.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.galrotro.api.model.auth.AccessToken;
import com.galrotro.java.util.SgTextUtils;

import java.io.IOException;

public class AccessTokenTypeAdapter extends TypeAdapter<AccessToken> {
    @Override
    public void write(JsonWriter out, AccessToken value) throws IOException {
        // Only the token string is written, so the JSON form is a plain string rather than an
        // object.
        out.value(value.getAccessTokenString());
    }

    @Override
    public AccessToken read(JsonReader in) throws IOException {
        String value = in.nextString();
        // An empty string is read as null rather than as a token with no text.
        if (!SgTextUtils.isEmpty(value)) {
            return new AccessToken(value);
        } else {
            return null;
        }
    }
}
