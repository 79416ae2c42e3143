package elreno.module.video;

/**
 * Told the video's width/height ratio once the player knows it.
 */
public interface VideoMeasuredCallback {
    void onVideoMeasured(float widthHeightRatio);
}
