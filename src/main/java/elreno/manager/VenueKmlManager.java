/*
 * Keeps one shared store of venue map placemarks that fills in the background. initKmlManager
 * records the map and category, clears earlier placemarks and queues a Retrofit download of the
 * map's kmlUrl. parseKml turns the response into placemarks, which are stored, and the outcome is
 * posted to the listener on the main looper. Until then isKmlInitialized is false and
 * getPlacemarks returns null. The location manager is only held here for callers and plays no part
 * in the download.
 */
package elreno.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.sportinginnovations.elreno.fan360.googlemaps.ElrenoGoogleMap;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.service.retrofit.RetrofitMediaService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;

/**
 * Holds the venue map's KML, downloaded from the map's kmlUrl: the placemarks of its category (the
 * KML folder of that name, or all of them without one), kept for the map screen across its
 * recreations, with the location manager the map screen shares.
 */
public class VenueKmlManager {

    /**
     * Called once per download, on the main thread. False covers an HTTP error, an empty body, a
     * parse failure and a network failure alike.
     */
    public interface OnKmlDownloadResponseListener {
        void onKmlDownloadResponse(boolean success);
    }

    /** A KML placemark: one point for a marker, or the outer ring of a polygon. */
    public static class Placemark {
        public String name;
        /**
         * KML gives longitude before latitude, and the parser swaps them into LatLng. Only the
         * first coordinates element of a placemark fills this list.
         */
        public final List<LatLng> points = new ArrayList<>();
    }

    private static VenueKmlManager sInstance;

    private ElrenoGoogleMap mElrenoGoogleMap;
    private String mCategoryName;
    /**
     * Null before the first download and while a new one runs. An empty list means the download
     * worked but no placemark matched.
     */
    private List<Placemark> mPlacemarks;
    private OnKmlDownloadResponseListener mKmlDownloadListener;
    private GoogleMapsLocalLocationManager mLocationManager;

    public static synchronized VenueKmlManager getInstance() {
        if (sInstance == null) {
            sInstance = new VenueKmlManager();
        }
        return sInstance;
    }

    /**
     * Downloads the map's KML and keeps the placemarks of the category; the download listener
     * hears on the main thread whether that worked.
     */
    public void initKmlManager(ElrenoGoogleMap elrenoGoogleMap, Context context, String categoryName) {
        mElrenoGoogleMap = elrenoGoogleMap;
        mCategoryName = categoryName;
        // Cleared first, so isKmlInitialized stays false until this download's own result is
        // stored.
        mPlacemarks = null;
        RetrofitFan360ServiceProvider.getRetrofitServiceForClass(context, RetrofitMediaService.class)
                .getPlaylistContent(elrenoGoogleMap.kmlUrl)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        List<Placemark> placemarks = null;
                        if (response.isSuccessful() && response.body() != null) {
                            try {
                                // The category comes from the parameter captured here, not from
                                // mCategoryName. Malformed XML, a tuple without a latitude or a
                                // non-numeric value all throw and end as a null result.
                                placemarks = parseKml(response.body().string(), categoryName);
                            } catch (Exception e) {
                                placemarks = null;
                            }
                        }
                        mPlacemarks = placemarks;
                        report(placemarks != null);
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        report(false);
                    }
                });
    }

    private void report(boolean success) {
        // The listener is read when the result arrives, so one set during the download still hears
        // it. With none set, the result is only stored.
        OnKmlDownloadResponseListener listener = mKmlDownloadListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onKmlDownloadResponse(success));
        }
    }

    /**
     * The placemarks of a KML document with their names and coordinates ("longitude,latitude[,
     * altitude]" tuples), those of the folder named categoryName alone when it is not null.
     */
    static List<Placemark> parseKml(String kml, String categoryName) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(kml));
        List<Placemark> placemarks = new ArrayList<>();
        List<String> folders = new ArrayList<>();
        Placemark placemark = null;
        // Holds the tag of the latest start tag. A name counts as a folder's only when it comes
        // directly after the Folder start tag.
        String parent = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                if (tag.equals("Folder")) {
                    // Folders form a stack. Each is pushed here with no name yet and popped at its
                    // end tag, so nested folders keep separate entries.
                    folders.add(null);
                } else if (tag.equals("Placemark")) {
                    placemark = new Placemark();
                } else if (tag.equals("name")) {
                    String name = parser.nextText().trim();
                    if (placemark != null) {
                        placemark.name = name;
                    } else if (!folders.isEmpty() && "Folder".equals(parent)) {
                        folders.set(folders.size() - 1, name);
                    }
                } else if (tag.equals("coordinates") && placemark != null && placemark.points.isEmpty()) {
                    for (String tuple : parser.nextText().trim().split("\\s+")) {
                        String[] values = tuple.split(",");
                        // For the tuple "-97.5,35.4,0", values is {"-97.5","35.4","0"}, which
                        // gives LatLng(35.4, -97.5); the altitude is dropped.
                        placemark.points.add(new LatLng(Double.parseDouble(values[1]), Double.parseDouble(values[0])));
                    }
                }
                parent = tag;
            } else if (event == XmlPullParser.END_TAG) {
                if (parser.getName().equals("Folder")) {
                    folders.remove(folders.size() - 1);
                } else if (parser.getName().equals("Placemark")) {
                    // A placemark is kept when it has points and, if a category is set, some
                    // folder on the stack has that name. So a placemark in a subfolder of the
                    // category still counts.
                    if (!placemark.points.isEmpty() && (categoryName == null || folders.contains(categoryName))) {
                        placemarks.add(placemark);
                    }
                    placemark = null;
                }
            }
        }
        return placemarks;
    }

    public boolean isKmlInitialized() {
        return mPlacemarks != null;
    }

    public List<Placemark> getPlacemarks() {
        return mPlacemarks;
    }

    public void setKmlDownloadListener(OnKmlDownloadResponseListener kmlDownloadListener) {
        mKmlDownloadListener = kmlDownloadListener;
    }

    public GoogleMapsLocalLocationManager getLocationManager() {
        return mLocationManager;
    }

    public void setLocationManager(GoogleMapsLocalLocationManager locationManager) {
        mLocationManager = locationManager;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public ElrenoGoogleMap getElrenoGoogleMap() {
        return mElrenoGoogleMap;
    }
}
