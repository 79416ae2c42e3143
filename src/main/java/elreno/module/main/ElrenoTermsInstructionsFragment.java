/*
 * Reuses the instruction page's argument bundle and view filling, but with a terms layout, and
 * adds a read-more string id. With a nonzero id, the text is capped at COLLAPSED_LINES lines until
 * the link is tapped. With 0, the link is hidden and the text is shown in full.
 */
package elreno.module.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sportinginnovations.elreno.core.R;

/**
 * The last page of an onboarding pager: the terms' title and text, the text cut to a few lines
 * until its "read more" link is tapped.
 */
public class ElrenoTermsInstructionsFragment extends ElrenoInstructionsFragment {

    private static final String READ_MORE_KEY = "readMore";
    private static final int COLLAPSED_LINES = 4;

    public static ElrenoTermsInstructionsFragment getInstance(int titleId, int textId, int readMoreId) {
        ElrenoTermsInstructionsFragment fragment = new ElrenoTermsInstructionsFragment();
        // The image id is 0, so the base class leaves any image view as the layout sets it.
        Bundle args = arguments(0, titleId, textId);
        args.putInt(READ_MORE_KEY, readMoreId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.elreno_terms_instructions_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        TextView text = view.findViewById(R.id.instructionsText);
        TextView readMore = view.findViewById(R.id.instructionsReadMore);
        // Missing arguments act like a read-more id of 0.
        int readMoreId = getArguments() != null ? getArguments().getInt(READ_MORE_KEY) : 0;
        if (readMoreId == 0) {
            readMore.setVisibility(View.GONE);
        } else {
            // The cap is set again on each onCreateView, so a recreated view starts collapsed.
            text.setMaxLines(COLLAPSED_LINES);
            readMore.setText(readMoreId);
            readMore.setOnClickListener(v -> {
                // Integer.MAX_VALUE lifts the line limit, and the link is hidden because it has no
                // further use.
                text.setMaxLines(Integer.MAX_VALUE);
                readMore.setVisibility(View.GONE);
            });
        }
        return view;
    }
}
