/*
 * Inflates a layout holding one text view and, on each init, puts the descriptor's message in it,
 * or hides itself for a null or invalid descriptor.
 */
package elreno.view.described;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.FollowErrorDescriptor;

/**
 * Shows why the fan's teams could not be followed or listed: the server's message.
 */
public class FollowErrorView extends DescribedView<FollowErrorDescriptor> {

    private final TextView mMessage;

    public FollowErrorView(Context context) {
        this(context, null);
    }

    public FollowErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view once, in the constructor, so the message view is
        // found once and reused on every init.
        getLayoutInflater().inflate(R.layout.follow_error_view, this);
        mMessage = findViewById(R.id.followErrorMessage);
    }

    @Override
    public void init(FollowErrorDescriptor descriptor) {
        if (descriptor == null || !descriptor.hasValidData()) {
            hideDescribedView();
            return;
        }
        showDescribedView();
        // The text is set only after the checks pass; a hidden view keeps whatever message it
        // showed before.
        mMessage.setText(descriptor.message);
    }
}
