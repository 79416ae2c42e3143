/*
 * Static helpers that open media content and format how long ago something was posted.
 * showMediaContent branches on the content type. Galleries go to the photo viewer, and stories go
 * to a content view activity with the content serialized as JSON. Videos open an external player,
 * the Ooyala activity or a YouTube view intent, and story and video first send an analytics event.
 * The showPhotoGallery variants start MediaPhotoViewActivity for a result with the photos under
 * PHOTOS_KEY, which generateGalleryUpdateIntent also uses for result intents.
 * socialElapsedSinceDate turns a past date into a short age label.
 */
package elreno.module.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.fragment.app.Fragment;

import com.sportinginnovations.fan360.BaseContent;
import com.sportinginnovations.fan360.GalleryContent;
import com.sportinginnovations.fan360.Photo;
import com.sportinginnovations.fan360.VideoContent;
import com.sportinginnovations.fan360.VideoContentProvider;
import com.sportinginnovations.fan360.VideoUrlType;
import com.sportinginnovations.elreno.core.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import elreno.domain.ElrenoGACategory;
import elreno.manager.FirebaseAnalyticsManager;
import elreno.module.media.domain.ContentObject;
import elreno.module.media.ooyala.MediaVideoOoyalaSDKActivity;
import elreno.util.JsonUtil;

public class MediaUtil {

    /**
     * One key for both the viewer launch intents and the result intent, so the sending and
     * receiving sides must agree on it.
     */
    public static final String PHOTOS_KEY = "photos";
    public static final int GALLERY_UPDATED = 20;

    public static Intent generateGalleryUpdateIntent(ArrayList<Photo> photoList) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(PHOTOS_KEY, photoList);
        return intent;
    }

    public static void showMediaContent(Activity activity, BaseContent content) {
        // Wraps raw content in a ContentObject and delegates to the overload below.
        showMediaContent(activity, ContentObject.createContentObject(content));
    }

    public static void showMediaContent(Activity activity, ContentObject contentObject) {
        // A null object or a null content type opens nothing and sends no analytics event.
        if (contentObject == null) {
            return;
        }

        if (contentObject.getContentType() == null) {
            return;
        }

        // Fetched before the switch even though the gallery case logs its own event inside
        // showGalleryContent.
        FirebaseAnalyticsManager analyticsManager =  FirebaseAnalyticsManager.getInstance(activity);

        switch (contentObject.getContentType()) {
            case GALLERY:
                showGalleryContent(activity, contentObject);
                break;

            case STORY:
                analyticsManager.sendGAEvent(activity, R.string.ga_open_news, ElrenoGACategory.MEDIA, contentObject.getName());
                // Passes the content as JSON, along with the type and the analytics screen name,
                // so the target activity can rebuild and track it.
                activity.startActivity(new Intent(activity, MediaContentViewActivity.class)
                                .putExtra("mediaContentJson", JsonUtil.toJson(contentObject.getContent()))
                                .putExtra("mediaType", contentObject.getContentType())
                                .putExtra("screenName", activity.getString(R.string.ga_screen_story))

                );

                break;
            case VIDEO:
                analyticsManager.sendGAEvent(activity, R.string.ga_open_video, ElrenoGACategory.MEDIA, contentObject.getName());
                // The cast assumes VIDEO content is a VideoContent; any other class would throw
                // ClassCastException.
                VideoContent videoContent = (VideoContent) contentObject.getContent();

                Map<VideoUrlType, String> videoUrls = videoContent.videoUrl;
                // With no URL map nothing is launched, but the open-video event has already been
                // sent.
                if (videoUrls == null) {
                    return;
                }

                String videoUrl = videoUrls.get(VideoUrlType.ANDROID);
                if (videoContent.contentProvider == null && !TextUtils.isEmpty(videoUrl)) {
                    Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                    videoIntent.setDataAndType(Uri.parse(videoUrl), "video/*");
                    activity.startActivity(videoIntent);
                }
                else if(videoContent.contentProvider != null) {
                    // Ooyala playback uses the embed and partner codes rather than a URL; YouTube
                    // opens the ANDROID URL with no MIME type; any other provider launches
                    // nothing.
                    switch(videoContent.contentProvider) {
                        case OOYALA:
                            activity.startActivity(new Intent(activity, MediaVideoOoyalaSDKActivity.class)
                                    .putExtra("embedCode", videoContent.embedCode)
                                    .putExtra("providerCode", videoContent.partnerCode));
                            break;

                        case YOUTUBE:
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                            break;
                    }
                }
                break;
        }
    }

    private static void showGalleryContent(Activity activity, ContentObject contentObject) {
        // Always opens the gallery at its first photo.
        showGalleryContent(activity, (GalleryContent) contentObject.getContent(), 0);
    }

    public static void showGalleryContent(Activity activity, GalleryContent gallery, int position) {
        FirebaseAnalyticsManager.getInstance(activity).sendGAEvent(activity, R.string.ga_open_gallery, ElrenoGACategory.MEDIA, gallery.name);
        ArrayList<Photo> photos = new ArrayList<>();
        // putParcelableArrayListExtra needs an ArrayList, so the gallery's photos are copied into
        // a new one.
        photos.addAll(gallery.photos);
        showPhotoGallery(activity, photos, gallery.name, position);
    }

    public static void showPhotoGallery(Activity activity, ArrayList<Photo> photoList, String name, int position) {
        // Activity callers that omit hideUp get false.
        showPhotoGallery(activity, photoList, name, position, false);
    }

    public static void showPhotoGallery(Activity activity, ArrayList<Photo> photoList, String name, int position,
                                        boolean hideUp) {

        // Both launchers use request code 0, so a caller's onActivityResult cannot tell them apart
        // by code.
        activity.startActivityForResult(new Intent(activity, MediaPhotoViewActivity.class)
                        .putExtra("galleryTitle", name)
                        .putParcelableArrayListExtra(MediaUtil.PHOTOS_KEY, photoList)
                        .putExtra("mCurrentIndex", position)
                        .putExtra("hideUp", hideUp),
                0
        );

    }

    public static void showPhotoGallery(Fragment fragment, ArrayList<Photo> photoList, String name, int position) {

        // The result is delivered to the fragment's onActivityResult; no hideUp extra is added
        // here.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), MediaPhotoViewActivity.class)
                        .putExtra("galleryTitle", name)
                        .putParcelableArrayListExtra(MediaUtil.PHOTOS_KEY, photoList)
                        .putExtra("mCurrentIndex", position),
                0
        );
    }

    /**
     * Whole units are truncated: 45 s gives "45s", 90 s gives "1m" and 7,200 s gives "2h". At
     * 86,400 s or more, the past date is formatted as month and day. A future date makes seconds
     * negative, which is below 60, so for example 30 s ahead gives "-30s". A null pastDate throws
     * NullPointerException.
     */
    public static String socialElapsedSinceDate(Date pastDate) {

        Date now = new Date();

        long diffInMillis = now.getTime() - pastDate.getTime();

        long seconds = diffInMillis / 1000;
        if (seconds < 60) {
            return Long.toString(seconds) + "s";
        }

        if (seconds >= 60 && seconds < 60*60) {
            long minutes = seconds / 60;
            return Long.toString(minutes) + "m";
        }

        if (seconds >= 60*60 && seconds < 60*60*24) {
            long hours = seconds / (60 * 60);
            return Long.toString(hours) + "h";
        }

        if (seconds >= 60*60*24) {

            return DateFormat.format("MMM dd", pastDate).toString();
        }

        return "";
    }
}
