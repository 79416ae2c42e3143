/*
 * Long-press handler that runs an autofocus-then-capture sequence on an android.hardware.Camera. A
 * long click switches to auto focus mode, pops in the focus indicator and starts autoFocus. A
 * temporary touch listener then follows the rest of the gesture. The picture is taken as soon as
 * focus succeeds, or on the next focus callback after the finger lifts, because lifting marks
 * focus as finished. Dragging outside the inset view bounds turns into a cancel that stops
 * focusing, hides the indicator and switches to continuous picture focus when the camera supports
 * it.
 */
package elreno.module.fancam;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public class FancamAutoFocusClickListener implements View.OnLongClickListener {
    private final Camera mCamera;
    private final View mCameraFocusIndicator;
    /**
     * May be null; the focus callback then only hides the indicator.
     */
    private final TakePictureCallback mCallback;

    public interface TakePictureCallback{
        void takePicture();
    }

    /**
     * Counts consecutive failed focus attempts within one press; it is reset by beginAutoFocus and
     * by the cancel branch.
     */
    private int mFailedFocuses;

    private static final int ARBITRARY_AUTOFOCUS_LIMIT = 5;
    /**
     * Set true by a successful focus, by lifting the finger, or by a cancel. Once true, a failed
     * focus callback is handled as a success.
     */
    private boolean focusFinished;
    /**
     * Computed lazily from the first touch event and then reused for every later press, so it
     * keeps the view size from that first measurement.
     */
    private Rect rect;
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // Example: the user lifts the finger during the second attempt and that attempt fails.
            // focusFinished is already true, so the indicator fades out and takePicture runs
            // anyway.
            if (success || focusFinished) {
                mCameraFocusIndicator.animate().alpha(0.0f).start();
                focusFinished = true;
                if (mCallback != null){
                    mCallback.takePicture();
                }
            } else {
                ++mFailedFocuses;
                // The counter is reset at the start of each press and on the cancel path. Past 5
                // failures, the sixth counts as success and the picture is still
                // taken.
                if (mFailedFocuses > ARBITRARY_AUTOFOCUS_LIMIT) {
                    onAutoFocus(true, camera);
                } else {
                    mCameraFocusIndicator.setAlpha(1.0f);
                    PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
                    PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);
                    ObjectAnimator.ofPropertyValuesHolder(mCameraFocusIndicator, scaleX, scaleY).start();
                    // Retries with this same callback, so each retry comes back here.
                    mCamera.autoFocus(this);
                }
            }
        }
    };

    public FancamAutoFocusClickListener(Camera camera, View cameraFocusIndicator, TakePictureCallback callback) {
        mCamera = camera;
        mCameraFocusIndicator = cameraFocusIndicator;
        mCallback = callback;
    }

    /**
     * Resets the per-press state first, so counts and flags from an earlier press do not carry
     * over.
     */
    private void beginAutoFocus() {
        focusFinished = false;
        mFailedFocuses = 0;
        mCameraFocusIndicator.setAlpha(1.0f);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);
        ObjectAnimator.ofPropertyValuesHolder(mCameraFocusIndicator, scaleX, scaleY).start();
        mCamera.autoFocus(autoFocusCallback);
    }

    @Override
    public boolean onLongClick(View view) {
        // The same Parameters object is captured by the touch listener and reused in the cancel
        // branch to change the focus mode.
        final Camera.Parameters params = mCamera.getParameters();
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        mCamera.setParameters(params);

        beginAutoFocus();

        // Installed only after the long click and removed again on UP or CANCEL, so ordinary
        // touches before a long press are not intercepted.
        view.setOnTouchListener((v, event) -> {
            if(rect == null) {
                rect = new Rect();
                v.getDrawingRect(rect);
                // Shrinks the allowed area by 30 px at the bottom, left and right; the top is
                // untouched. Example: a drawing rect of 0..1080 by 0..600 becomes 30..1050 by
                // 0..570.
                rect.bottom -= 30;
                rect.left += 30;
                rect.right -= 30;
            }
            // A move outside the inset area is rewritten as CANCEL and redispatched to the view,
            // which leads into the cancel branch below.
            if(event.getAction() == MotionEvent.ACTION_MOVE && !rect.contains((int)event.getX(), (int)event.getY())) {
                event.setAction(MotionEvent.ACTION_CANCEL);
                v.dispatchTouchEvent(event);
                return true;
            }
            switch(event.getAction()) {
                case MotionEvent.ACTION_UP: {
                    // Focus is not cancelled here. The pending focus callback sees focusFinished
                    // and takes the picture even if that attempt failed.
                    focusFinished = true;
                    v.performClick();
                    v.setOnTouchListener(null);
                }

                return true;

                case MotionEvent.ACTION_CANCEL: {
                    v.setOnTouchListener(null);
                    // Skipped when focus already finished, so a completed capture is not followed
                    // by cancelAutoFocus or by hiding the indicator.
                    if(!focusFinished) {
                        focusFinished = true;
                        mCamera.cancelAutoFocus();
                        mFailedFocuses = 0;
                        mCameraFocusIndicator.setAlpha(0.0f);
                    }
                    boolean continuousFocusSupported = false;
                    List<String> supportedModes = params.getSupportedFocusModes();
                    for(String mode : supportedModes) {
                        if(mode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                            continuousFocusSupported = true;
                            break;
                        }
                    }
                    // Falls back to continuous picture focus only if the camera lists that mode;
                    // otherwise the auto mode set on long click stays.
                    if(continuousFocusSupported) {
                        params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                        mCamera.setParameters(params);
                    }
                    return true;
                }

                // Returning false leaves DOWN and in-bounds MOVE events to the view's own
                // handling.
                default: return false;
            }
        });

        return true;
    }
}
