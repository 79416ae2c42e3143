/*
 * Inflates the header layout into itself once, at construction. update only swaps the text, so one
 * instance can be rebound to any group's header.
 */
package elreno.module.brand.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sportinginnovations.elreno.core.R;

/**
 * A group's header in the sport picker.
 */
public class RelatedOrgHeaderRow extends FrameLayout {

    private final TextView mHeader;

    public RelatedOrgHeaderRow(Context context) {
        super(context);
        inflate(context, R.layout.related_org_header_row, this);
        mHeader = findViewById(R.id.relatedOrgHeader);
    }

    public void update(String header) {
        mHeader.setText(header);
    }
}
