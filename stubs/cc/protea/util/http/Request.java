// Stand-in for the Spreedly Java client (cc.protea.spreedly), a card vault / billing service that is not
// served by a registry: only the members the SDK calls.
package cc.protea.util.http;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Request {
    private final String method;
    private final String url;
    private final String contentType;
    private final String body;
    private final Map<String, List<String>> headers = new HashMap<>();

    public Request(String method, String url, String contentType, String body) {
        this.method = method;
        this.url = url;
        this.contentType = contentType;
        this.body = body;
    }

    public String getMethod() { return method; }
    public String getUrl() { return url; }
    public String getContentType() { return contentType; }
    public String getBody() { return body; }
    public Map<String, List<String>> getHeaders() { return headers; }
}
