/*
 * Builds one onboarding page from three resource ids stored in its arguments. getInstance packs
 * the ids with arguments(), and onCreateView inflates getLayoutResource() and fills the image,
 * title and text views. A subclass can reuse arguments() and override getLayoutResource to show
 * another layout that has the same view ids.
 */
package elreno.module.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sportinginnovations.elreno.core.R;

import elreno.module.BaseModuleFragment;

/**
 * One page of an onboarding pager: an image, a title and a text, each given as a resource id (0
 * leaves it out).
 */
public class ElrenoInstructionsFragment extends BaseModuleFragment {

    public interface OnInstructionsCompletedListener {
        void onInstructionsCompleted();
    }

    protected static final String IMAGE_KEY = "image";
    protected static final String TITLE_KEY = "title";
    protected static final String TEXT_KEY = "text";

    public static ElrenoInstructionsFragment getInstance(int imageId, int titleId, int textId) {
        ElrenoInstructionsFragment fragment = new ElrenoInstructionsFragment();
        fragment.setArguments(arguments(imageId, titleId, textId));
        return fragment;
    }

    /**
     * Shared with subclasses so they can add their own keys to the same bundle.
     */
    protected static Bundle arguments(int imageId, int titleId, int textId) {
        Bundle args = new Bundle();
        args.putInt(IMAGE_KEY, imageId);
        args.putInt(TITLE_KEY, titleId);
        args.putInt(TEXT_KEY, textId);
        return args;
    }

    protected int getLayoutResource() {
        return R.layout.elreno_instructions_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        // Without arguments, an empty bundle gives 0 for every key, so all three views keep what
        // the layout sets.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ImageView image = view.findViewById(R.id.instructionsImage);
        // The image view may be missing from a subclass's layout, so it is null-checked. The title
        // and text views are not checked, so every layout must have both.
        if (image != null && args.getInt(IMAGE_KEY) != 0) {
            image.setImageResource(args.getInt(IMAGE_KEY));
        }
        setText(view.findViewById(R.id.instructionsTitle), args.getInt(TITLE_KEY));
        setText(view.findViewById(R.id.instructionsText), args.getInt(TEXT_KEY));
        return view;
    }

    /**
     * The 0 check matters because setText with resource id 0 throws, since no resource has that
     * id.
     */
    private static void setText(TextView view, int textId) {
        if (textId != 0) {
            view.setText(textId);
        }
    }
}
