/*
 * Checks the media headlines screen and how MediaUtil sends each kind of content to a viewer. One
 * test opens the feed by deep link, clicks its three rows in turn and inspects each intent the
 * activity starts; one mounts MediaRecyclerTabFragment alone with a feed key the backend doesn't
 * know; one calls MediaUtil.showMediaContent directly on a VideoContent changed step by step.
 * Robolectric records started activities, so each getNextStartedActivity call takes the next
 * recorded one.
 */
package elreno.module.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.fan360.BaseContent;
import com.sportinginnovations.fan360.VideoContent;
import com.sportinginnovations.fan360.VideoContentProvider;
import com.sportinginnovations.fan360.VideoUrlType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import elreno.Fan360Backend;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.module.media.domain.ContentObject;
import elreno.module.media.news.MediaRecyclerTabFragment;
import elreno.module.media.ooyala.MediaVideoOoyalaSDKActivity;

/** Media headlines: the feed's stories, galleries and videos, each opened by MediaUtil. */
@RunWith(RobolectricTestRunner.class)
public class NewMediaRecyclerActivityTest {

    private Fan360Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        // As the app's start does, before a screen asks for a service without a context.
        RetrofitFan360ServiceProvider.getInstance(backend.context);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void eachHeadlineOpensInTheScreenOfItsType() {
        NewMediaRecyclerActivity activity = Robolectric.buildActivity(NewMediaRecyclerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("elrenoauth://mediaHeadlines?orgId=elreno"))).setup().get();
        // The null check comes first because the list belongs to the tab's fragment; three rows
        // are expected: story, gallery and video, in that order.
        Fan360Backend.await(() -> activity.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildCount() == 3);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The tab strip's label: the tab's name in the config.
        assertEquals("Headlines", ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getPageTitle(0));

        // Each intent is read right after its click, so every intent matches the row just clicked.
        list.getChildAt(0).performClick();
        Intent story = shadowOf(activity).getNextStartedActivity();
        // The story's intent is fed to a real MediaContentViewActivity to prove it carries enough
        // for the title to show.
        Activity storyScreen = Robolectric.buildActivity(MediaContentViewActivity.class, story).setup().get();
        assertEquals("Elreno wins the opener 3-1", ((TextView) storyScreen.findViewById(R.id.mediaContentTitle)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals(MediaPhotoViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        list.getChildAt(2).performClick();
        Intent ooyala = shadowOf(activity).getNextStartedActivity();
        // The video row goes to the SDK player screen, with the content's embed code in the
        // embedCode extra.
        assertEquals(MediaVideoOoyalaSDKActivity.class.getName(), ooyala.getComponent().getClassName());
        assertEquals("hl-360", ooyala.getStringExtra("embedCode"));
    }

    @Test
    public void anUnknownFeedShowsThatThereIsNoMedia() {
        // A bare FragmentActivity hosts the fragment alone; newInstance takes the org, the feed
        // key and the tab title, and commitNow attaches it at once so its views exist for
        // findViewById.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MediaRecyclerTabFragment.newInstance("elreno", "podcasts", "Podcasts")).commitNow();
        View noData = activity.findViewById(R.id.noDataView);
        // The no-data view must become visible and carry the no-content string.
        Fan360Backend.await(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.media_no_content), ((TextView) noData).getText().toString());
    }

    @Test
    public void aVideoWithoutProviderOpensItsAndroidUrlAndOneWithoutUrlsOpensNothing() {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A fresh VideoContent has no URLs and no provider, so showMediaContent starts nothing.
        VideoContent video = new VideoContent();
        MediaUtil.showMediaContent(activity, video);
        assertNull(shadowOf(activity).getNextStartedActivity());

        video.videoUrl = Collections.singletonMap(VideoUrlType.ANDROID, "http://127.0.0.1/v.mp4");
        MediaUtil.showMediaContent(activity, video);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertEquals("video/*", player.getType());

        // Once a provider is set, the same content starts an intent with no MIME type, so it takes
        // another path than the plain video.
        video.contentProvider = VideoContentProvider.YOUTUBE;
        MediaUtil.showMediaContent(activity, video);
        assertNull(shadowOf(activity).getNextStartedActivity().getType());
        // A plain BaseContent maps to the STORY content type.
        assertEquals(ContentObject.ContentType.STORY, ContentObject.createContentObject(new BaseContent()).getContentType());
    }
}
