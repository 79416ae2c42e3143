/*
 * Shows a media item's headline. parseExtras decodes the JSON extra into a BaseContent. onCreate,
 * which reads the fields parseExtras sets, puts the item's name on screen and reports a screen to
 * analytics when a screen name came along.
 */
package elreno.module.media;

import android.os.Bundle;
import android.widget.TextView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.fan360.BaseContent;

import elreno.manager.FirebaseAnalyticsManager;
import elreno.module.ModuleActivity;
import elreno.util.JsonUtil;

/**
 * A media story, handed over as its JSON form ("mediaContentJson"): its headline.
 */
public class MediaContentViewActivity extends ModuleActivity {

    private BaseContent mContent;
    private String mScreenName;

    @Override
    public int getContentResourceID() {
        return R.layout.media_content_view_activity;
    }

    @Override
    public void parseExtras(Bundle extras) {
        super.parseExtras(extras);
        // The screen name is read only when the JSON extra is present; without that extra both
        // fields stay null.
        if (extras != null && extras.getString("mediaContentJson") != null) {
            mContent = JsonUtil.fromJson(extras.getString("mediaContentJson"), BaseContent.class);
            mScreenName = extras.getString("screenName");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.mediaContentTitle);
        // With no decoded content, the title falls back to the no-content string.
        title.setText(mContent != null ? mContent.name : getString(R.string.media_no_content));
        if (mScreenName != null) {
            FirebaseAnalyticsManager.getInstance(this).setFirebaseCurrentScreen(this, mScreenName);
        }
    }
}
