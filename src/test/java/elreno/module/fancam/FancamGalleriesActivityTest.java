/*
 * Loads FancamGalleriesActivity and waits for the org's galleries to come from the backend. It
 * then follows a tap on the only gallery into MediaPhotoViewActivity. The started intent is
 * checked for its target class and for its photos list under MediaUtil.PHOTOS_KEY. That intent is
 * then used to build the photo screen, and the caption shown there is read.
 */
package elreno.module.fancam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sportinginnovations.elreno.core.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import elreno.Fan360Backend;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.module.media.MediaPhotoViewActivity;
import elreno.module.media.MediaUtil;

/** The fancam galleries: the org's galleries listed; a tap opens a gallery's photos. */
@RunWith(RobolectricTestRunner.class)
public class FancamGalleriesActivityTest {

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
    public void aGalleryOfTheListOpensItsPhotos() {
        FancamGalleriesActivity activity = Robolectric.buildActivity(FancamGalleriesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list fills only after the backend answers, so the test waits for its single row
        // before reading the gallery name and photo count.
        Fan360Backend.await(() -> list.getChildCount() == 1);
        assertEquals("Opening night", ((TextView) list.getChildAt(0).findViewById(R.id.galleryName)).getText().toString());
        assertEquals("1 photo", ((TextView) list.getChildAt(0).findViewById(R.id.galleryPhotoCount)).getText().toString());

        list.getChildAt(0).performClick();
        // Under Robolectric the tap only records the intent, so the test takes it from the shadow
        // and builds the photo activity by hand below.
        Intent photos = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaPhotoViewActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(1, photos.getParcelableArrayListExtra(MediaUtil.PHOTOS_KEY).size());
        MediaPhotoViewActivity gallery = Robolectric.buildActivity(MediaPhotoViewActivity.class, photos).setup().get();
        assertEquals("Section 101", ((TextView) gallery.findViewById(R.id.photoCaption)).getText().toString());
    }
}
