/*
 * Builds and caches one Moshi instance with two additions: an adapter pair that writes and parses
 * dates in a single pattern with a zone offset, and a factory for ViewDescriptor. The factory
 * reads each JSON object first as a generic tree, looks at its "type" field, and then parses the
 * tree with the adapter of the matching subclass. toJson and fromJson are shortcuts over that
 * shared instance.
 */
package elreno.util;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.BaseCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ButtonMatrixDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.FollowErrorDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ImageListDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.InfoCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.LoyaltyContainerDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.MultiFeaturedCardDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.MyTeamsDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.PollCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.RadioDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.SurveyCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewType;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ToJson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import elreno.module.filteredschedule.ScheduleEntryDescriptor;

/**
 * The one Moshi of the app: the fan360 models in their JSON form, dates as fan360 writes them
 * (yyyy-MM-dd'T'HH:mm:ssZ).
 */
public final class JsonUtil {

    /**
     * Z is a numeric zone offset such as -0500, so each written time keeps its offset.
     */
    private static final String FAN360_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    private static Moshi sMoshi;

    private JsonUtil() {
    }

    static final class DateAdapter {
        /**
         * SimpleDateFormat keeps parsing state in the instance, so both methods are synchronized
         * on the one adapter that the shared Moshi holds.
         */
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
                // Moshi's read path propagates an IOException, and JsonUtil.fromJson turns it into
                // an IllegalArgumentException.
                throw new IOException(e);
            }
        }
    }

    /**
     * A page's descriptors come as one list of ViewDescriptor; each is read as the descriptor class
     * that the view of its type shows (plain ViewDescriptor for the types with no fields of their
     * own).
     */
    static final class ViewDescriptorFactory implements JsonAdapter.Factory {

        /**
         * Several types share one class: BUTTON_BAR, BUTTON_MATRIX and BUTTON_LIST all read as
         * ButtonMatrixDescriptor, and the six event card types all read as
         * ScheduleEntryDescriptor; null and unlisted types fall back to ViewDescriptor.
         */
        static Class<? extends ViewDescriptor> descriptorClassFor(final ViewType type) {
            if (type == null) {
                return ViewDescriptor.class;
            }
            switch (type) {
                case BUTTON_BAR:
                case BUTTON_MATRIX:
                case BUTTON_LIST:
                    return ButtonMatrixDescriptor.class;
                case INFO_COMM_ROW:
                    return InfoCommRowDescriptor.class;
                case POLL_COMM_ROW:
                    return PollCommRowDescriptor.class;
                case SURVEY_COMM_ROW:
                    return SurveyCommRowDescriptor.class;
                case BANNER_COMM_ROW:
                    return BaseCommRowDescriptor.class;
                case RADIO:
                    return RadioDescriptor.class;
                case NON_STAT_EVENT_CARD:
                case STAT_EVENT_CARD:
                case NCAA_FOOTBALL_STAT_EVENT_CARD:
                case NCAA_BASEBALL_STAT_EVENT_CARD:
                case NCAA_BASKETBALL_STAT_EVENT_CARD:
                case SOCCER_STAT_EVENT_CARD:
                    return ScheduleEntryDescriptor.class;
                case LOYALTY_CARD_SMALL:
                    return LoyaltyContainerDescriptor.class;
                case IMAGE_WIDGET:
                    return ImageListDescriptor.class;
                case FOLLOW_ERROR:
                    return FollowErrorDescriptor.class;
                case MULTI_FEATURED_CARD:
                    return MultiFeaturedCardDescriptor.class;
                case MY_TEAMS:
                    return MyTeamsDescriptor.class;
                default:
                    return ViewDescriptor.class;
            }
        }

        @Override
        public JsonAdapter<?> create(final Type type, final Set<? extends Annotation> annotations, final Moshi moshi) {
            // The factory takes over only the unannotated ViewDescriptor type itself. Subclasses
            // go to Moshi's other adapters, so the subclass adapter requested below never comes
            // back into this factory.
            if (type != ViewDescriptor.class || !annotations.isEmpty()) {
                return null;
            }
            // nextAdapter skips this factory and gives the normal class adapter; calling
            // moshi.adapter(ViewDescriptor.class) here would return this same adapter and recurse.
            final JsonAdapter<ViewDescriptor> plain = moshi.nextAdapter(this, ViewDescriptor.class, annotations);
            final JsonAdapter<ViewType> types = moshi.adapter(ViewType.class);
            return new JsonAdapter<ViewDescriptor>() {
                @Override
                public ViewDescriptor fromJson(final JsonReader reader) throws IOException {
                    // Reading the whole object as maps and lists first lets the type field be
                    // found wherever it sits in the object; the chosen adapter then parses that
                    // same tree.
                    final Object value = reader.readJsonValue();
                    final Object typeName = value instanceof Map ? ((Map<?, ?>) value).get("type") : null;
                    ViewType viewType = null;
                    if (typeName != null) {
                        try {
                            // The type string goes through ViewType's own adapter, so it is
                            // matched to the enum the same way the descriptor's field is.
                            viewType = types.fromJsonValue(typeName);
                        } catch (JsonDataException e) {
                            // A type this app doesn't know, such as a newer one: a plain
                            // descriptor without it.
                            ((Map<?, ?>) value).remove("type");
                        }
                    }
                    // For example, {"type":"RADIO",...} gives RADIO and is parsed as a
                    // RadioDescriptor. A missing type, an unknown type removed above, or a value
                    // that is not an object gives null, which is handled by the plain adapter.
                    final Class<? extends ViewDescriptor> descriptorClass = descriptorClassFor(viewType);
                    return descriptorClass == ViewDescriptor.class ? plain.fromJsonValue(value)
                            : moshi.adapter(descriptorClass).fromJsonValue(value);
                }

                @SuppressWarnings("unchecked")
                @Override
                public void toJson(final JsonWriter writer, final ViewDescriptor value) throws IOException {
                    // Writing uses the adapter of the object's runtime class, so subclass fields
                    // are written too; null and plain descriptors go to the plain adapter.
                    if (value == null || value.getClass() == ViewDescriptor.class) {
                        plain.toJson(writer, value);
                    } else {
                        moshi.adapter((Class<ViewDescriptor>) value.getClass()).toJson(writer, value);
                    }
                }
            };
        }
    }

    /**
     * The instance is built lazily under the class lock, so concurrent first callers share one
     * instance. Moshi consults added adapters before its built-in ones, so dates and descriptors
     * always take these paths.
     */
    public static synchronized Moshi getMoshi() {
        if (sMoshi == null) {
            sMoshi = new Moshi.Builder().add(new DateAdapter()).add(new ViewDescriptorFactory()).build();
        }
        return sMoshi;
    }

    @SuppressWarnings("unchecked")
    public static String toJson(final Object value) {
        // The adapter is chosen by the runtime class of value, so a subclass is written with its
        // own fields; a null value throws NullPointerException at getClass().
        return getMoshi().adapter((Class<Object>) value.getClass()).toJson(value);
    }

    /** Throws on JSON that does not parse; gives null for "null". */
    public static <T> T fromJson(final String json, final Class<T> type) {
        try {
            // Malformed JSON and unparsable dates arrive as IOException and are wrapped.
            // JsonDataException, which Moshi throws for JSON of the wrong shape, is unchecked and
            // passes through as it is.
            return getMoshi().adapter(type).fromJson(json);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
