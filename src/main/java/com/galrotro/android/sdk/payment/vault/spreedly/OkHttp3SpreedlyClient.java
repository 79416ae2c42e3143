/*
 * Adapts the cc.protea HttpClient interface onto OkHttp. execute translates the library's Request
 * into an OkHttp request, runs it synchronously, and copies the code, message, headers and body
 * back into a library Response. The OkHttp client is built once per instance with the provider's
 * SSL socket factory and trust manager.
 */
package com.galrotro.android.sdk.payment.vault.spreedly;

import cc.protea.util.http.HttpClient;
import cc.protea.util.http.Request;
import cc.protea.util.http.Response;

import com.galrotro.java.util.network.DefaultSslProvider;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class OkHttp3SpreedlyClient implements HttpClient
{
    private final OkHttpClient okHttpClient;

    public OkHttp3SpreedlyClient(DefaultSslProvider defaultSslProvider) {
        okHttpClient = new OkHttpClient.Builder()
                .sslSocketFactory(defaultSslProvider.getSslSocketFactory(), defaultSslProvider.getTrustManager())
                .build();
    }

    @Override
    public Response execute(Request request) throws IOException {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        final Map<String, List<String>> headers = request.getHeaders();
        // A body is built from the request's content type and body on every call, and it is handed
        // to method() whatever the HTTP verb.
        RequestBody body = RequestBody.create(MediaType.parse(request.getContentType()), request.getBody());

        if (!headers.isEmpty()) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                // Each value of a multi-valued header is added separately, so repeated headers are
                // kept.
                for (String value : entry.getValue()) {
                    builder.addHeader(entry.getKey(), value);
                }
            }
        }

        builder.method(request.getMethod(), body);

        okhttp3.Request okRequest = builder.build();
        // execute() blocks the calling thread until the response arrives.
        return fromOkResponse(okHttpClient.newCall(okRequest).execute());
    }

    private Response fromOkResponse(okhttp3.Response okResponse) {
        Response response = new Response();
        Headers headers = okResponse.headers();
        final Set<String> okHttpHeaders = headers.names();
        final HashMap<String, List<String>> responseHeaders = new HashMap<>(okHttpHeaders.size());

        response.setResponseCode(okResponse.code());
        response.setResponseMessage(okResponse.message());

        // headers.values returns every value for a name, so repeated response headers survive the
        // copy.
        for (final String headerName : okHttpHeaders) {
            responseHeaders.put(headerName, headers.values(headerName));
        }

        response.setHeaders(responseHeaders);

        // body().string() reads the whole body into memory. Its IOException is rethrown unchecked
        // because this helper declares no checked exceptions.
        try {
            response.setBody(okResponse.body().string());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        return response;
    }
}
