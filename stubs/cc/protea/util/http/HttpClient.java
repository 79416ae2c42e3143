// Stand-in for the Spreedly Java client (cc.protea.spreedly), a card vault / billing service that is not
// served by a registry: only the members the SDK calls.
package cc.protea.util.http;

import java.io.IOException;

/** Sends one request; the SDK implements it over OkHttp (OkHttp3SpreedlyClient). */
public interface HttpClient {
    Response execute(Request request) throws IOException;
}
