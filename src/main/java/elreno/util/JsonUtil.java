package elreno.util;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ToJson;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The one Moshi of the app: the fan360 models in their JSON form, dates as fan360 writes them
 * (yyyy-MM-dd'T'HH:mm:ssZ).
 */
public final class JsonUtil {

    private static final String FAN360_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    private static Moshi sMoshi;

    private JsonUtil() {
    }

    static final class DateAdapter {
        private final SimpleDateFormat mFormat = new SimpleDateFormat(FAN360_DATE_FORMAT, Locale.US);

        @ToJson
        synchronized String toJson(final Date date) {
            return mFormat.format(date);
        }

        @FromJson
        synchronized Date fromJson(final String value) throws IOException {
            try {
                return mFormat.parse(value);
            } catch (ParseException e) {
                throw new IOException(e);
            }
        }
    }

    public static synchronized Moshi getMoshi() {
        if (sMoshi == null) {
            sMoshi = new Moshi.Builder().add(new DateAdapter()).build();
        }
        return sMoshi;
    }

    @SuppressWarnings("unchecked")
    public static String toJson(final Object value) {
        return getMoshi().adapter((Class<Object>) value.getClass()).toJson(value);
    }

    /** Throws on JSON that does not parse; gives null for "null". */
    public static <T> T fromJson(final String json, final Class<T> type) {
        try {
            return getMoshi().adapter(type).fromJson(json);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
