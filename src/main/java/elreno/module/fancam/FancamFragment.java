/*
 * Runs a picture flow on the legacy Camera API. onResume checks the camera permission and opens
 * the camera, and the surface callbacks supply the preview holder; startPreview runs only once
 * both the camera and the holder exist, whichever arrives last. takePicture hands the shot to
 * onPictureTaken, which saves the bytes to a file and replaces the button with the picture and its
 * share and retake actions. mCamera, mTakingPicture and mPicture gate each other: no shot is taken
 * while one is in flight or while a picture is kept, and onPause releases the camera each time.
 */
package elreno.module.fancam;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.sportinginnovations.elreno.core.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import elreno.module.BaseModuleFragment;

/**
 * The fan camera: the back camera's preview; the button or a volume key takes a picture, a long
 * press focuses first (FancamAutoFocusClickListener). The picture is kept under files/fancam and
 * can be shared with the event's share text, or dropped to take another.
 */
public class FancamFragment extends BaseModuleFragment implements FancamActivity.OnVolumeButtonClickedListener,
        FancamAutoFocusClickListener.TakePictureCallback, SurfaceHolder.Callback, Camera.PictureCallback {

    private static final String EVENT_ID_KEY = "eventId";
    private static final String EVENT_NAME_KEY = "eventName";
    private static final String VENUE_ID_KEY = "venueId";
    private static final String ORG_ID_KEY = "orgId";
    private static final String SHARE_TEXT_KEY = "shareText";
    /**
     * Request code that onRequestPermissionsResult checks to recognise this permission's answer.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 1046;

    private String mEventName;
    private String mShareText;

    private Camera mCamera;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Set while a shot is in flight, so a second button or volume press before onPictureTaken is
     * ignored.
     */
    private boolean mTakingPicture;
    /** The camera permission is asked for once a visit; the prompt pauses and resumes the screen. */
    private boolean mPermissionAsked;
    /**
     * The saved picture while it is shown. While it is non-null, no new shot can be taken until
     * retake clears it.
     */
    private File mPicture;

    private SurfaceView mPreview;
    private View mFocusIndicator;
    private TextView mMessage;
    private ImageView mCapturedPhoto;
    private Button mTakePictureButton;
    private View mPictureActions;

    public static FancamFragment newInstance(String eventId, String eventName, String venueId, String orgId, String shareText) {
        FancamFragment fragment = new FancamFragment();
        Bundle args = new Bundle();
        args.putString(EVENT_ID_KEY, eventId);
        args.putString(EVENT_NAME_KEY, eventName);
        args.putString(VENUE_ID_KEY, venueId);
        args.putString(ORG_ID_KEY, orgId);
        args.putString(SHARE_TEXT_KEY, shareText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void parseArguments(Bundle arguments) {
        super.parseArguments(arguments);
        if (arguments != null) {
            mEventName = arguments.getString(EVENT_NAME_KEY);
            mShareText = arguments.getString(SHARE_TEXT_KEY);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fancam_fragment, container, false);
        mPreview = view.findViewById(R.id.cameraPreview);
        mFocusIndicator = view.findViewById(R.id.cameraFocusIndicator);
        mMessage = view.findViewById(R.id.fancamMessage);
        mCapturedPhoto = view.findViewById(R.id.capturedPhoto);
        mTakePictureButton = view.findViewById(R.id.takePictureButton);
        mPictureActions = view.findViewById(R.id.pictureActions);
        TextView eventName = view.findViewById(R.id.fancamEventName);
        eventName.setText(mEventName);
        // An empty or missing event name hides the label instead of leaving a blank line.
        eventName.setVisibility(TextUtils.isEmpty(mEventName) ? View.GONE : View.VISIBLE);
        // The preview can only start once surfaceCreated has supplied the holder.
        mPreview.getHolder().addCallback(this);
        mTakePictureButton.setOnClickListener(v -> takePicture());
        view.findViewById(R.id.sharePictureButton).setOnClickListener(v -> sharePicture());
        view.findViewById(R.id.retakePictureButton).setOnClickListener(v -> retake());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the camera on every resume where permission is granted, since onPause released it.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            // On the first visit the permission text is shown and the permission is asked for
            // once. On later resumes without permission, such as when the prompt closes after a
            // refusal, only the refused text is shown.
            showMessage(mPermissionAsked ? R.string.fancam_camera_refused : R.string.fancam_camera_permission);
            if (!mPermissionAsked) {
                mPermissionAsked = true;
                requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When permission is granted, the camera may open here or in the onResume that follows.
        // openCamera returns early if the camera is already open, so it is never opened twice.
        if (requestCode == CAMERA_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && isResumed()) {
            openCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears mTakingPicture as well, so a shot still pending at release cannot block shots
        // after the camera is opened again.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            mTakingPicture = false;
        }
    }

    private void openCamera() {
        // If a camera is already open, it is kept rather than opened again.
        if (mCamera != null) {
            return;
        }
        try {
            // Camera.open() with no id opens the first back-facing camera and returns null when
            // there is none. It throws when it cannot connect. Both cases end in the no-camera
            // message.
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            showMessage(R.string.fancam_no_camera);
            return;
        }
        mMessage.setVisibility(View.GONE);
        mTakePictureButton.setEnabled(true);
        Camera.Parameters params = mCamera.getParameters();
        List<String> focusModes = params.getSupportedFocusModes();
        // Continuous picture focus is used only when the device lists it. Otherwise the camera
        // keeps its default mode, and focusing relies on the long press.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            mCamera.setParameters(params);
        }
        // A new listener is bound to each newly opened camera, since the previous camera was
        // released.
        mPreview.setOnLongClickListener(new FancamAutoFocusClickListener(mCamera, mFocusIndicator, this));
        startPreview();
    }

    private void startPreview() {
        // Called from both openCamera and surfaceCreated. Whichever runs first returns here, and
        // the second one starts the preview.
        if (mCamera == null || mSurfaceHolder == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(mSurfaceHolder);
            mCamera.startPreview();
        } catch (IOException e) {
            showMessage(R.string.fancam_no_camera);
        }
    }

    /**
     * Every message also disables the take-picture button. Only openCamera enables it again.
     */
    private void showMessage(int messageId) {
        mMessage.setText(messageId);
        mMessage.setVisibility(View.VISIBLE);
        mTakePictureButton.setEnabled(false);
    }

    @Override
    public void onVolumeButtonClicked() {
        takePicture();
    }

    @Override
    public void takePicture() {
        // Also refuses while a picture is shown, so the user must share or retake first.
        if (mCamera == null || mTakingPicture || mPicture != null) {
            return;
        }
        mTakingPicture = true;
        // Only the JPEG callback is given, with no shutter or raw callbacks, so onPictureTaken
        // receives the JPEG bytes.
        mCamera.takePicture(null, null, this);
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        mTakingPicture = false;
        // Saved under the app's internal files/fancam folder, the path FancamFileProvider shares.
        // The current time in milliseconds gives each shot its own file name.
        File folder = new File(requireContext().getFilesDir(), "fancam");
        File picture = new File(folder, "fancam_" + System.currentTimeMillis() + ".jpg");
        try {
            // The result of mkdirs is not checked. A folder that could not be made shows up as an
            // IOException when the stream opens.
            folder.mkdirs();
            try (FileOutputStream out = new FileOutputStream(picture)) {
                // With null data an empty file is still written and kept as the picture, but no
                // image is shown.
                out.write(data == null ? new byte[0] : data);
            }
        } catch (IOException e) {
            // After a failed write no picture is kept and the button stays disabled until the
            // camera opens again on a later resume.
            showMessage(R.string.fancam_picture_failed);
            return;
        }
        mPicture = picture;
        if (data != null) {
            mCapturedPhoto.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
        }
        mCapturedPhoto.setVisibility(View.VISIBLE);
        mPictureActions.setVisibility(View.VISIBLE);
        mTakePictureButton.setVisibility(View.GONE);
    }

    /**
     * The legacy camera stops its preview after taking a picture, so retake starts it again.
     */
    private void retake() {
        mPicture = null;
        mCapturedPhoto.setVisibility(View.GONE);
        mPictureActions.setVisibility(View.GONE);
        mTakePictureButton.setVisibility(View.VISIBLE);
        startPreview();
    }

    private void sharePicture() {
        if (mPicture == null) {
            return;
        }
        // The authority, the package name plus .fancam.fileprovider, must be the one the
        // FileProvider is declared with; otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fancam.fileprovider", mPicture);
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Share text is added only when there is some.
        if (!TextUtils.isEmpty(mShareText)) {
            share.putExtra(Intent.EXTRA_TEXT, mShareText);
        }
        // A chooser lets the user pick the receiving app on each share.
        startActivity(Intent.createChooser(share, getString(R.string.fancam_share)));
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        mSurfaceHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Only the holder is dropped; startPreview then waits for the next surfaceCreated.
        mSurfaceHolder = null;
    }
}
