// Plain stand-in for the Ooyala player screen: Ooyala's Android SDK (a video player, a renderer)
// is served by no registry here. It shows which Ooyala video ("embedCode", of the partner
// "providerCode") would play, and plays nothing.
package elreno.module.media.ooyala;

import android.os.Bundle;
import android.widget.TextView;

import com.sportinginnovations.elreno.core.R;

import elreno.module.ModuleActivity;

public class MediaVideoOoyalaSDKActivity extends ModuleActivity {

    private String mEmbedCode;

    @Override
    public int getContentResourceID() {
        return R.layout.media_content_view_activity;
    }

    @Override
    public void parseExtras(Bundle extras) {
        super.parseExtras(extras);
        mEmbedCode = extras != null ? extras.getString("embedCode") : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.mediaContentTitle)).setText(getString(R.string.media_ooyala_video, mEmbedCode));
    }
}
