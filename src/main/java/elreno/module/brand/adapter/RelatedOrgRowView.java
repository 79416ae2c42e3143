/*
 * Inflates the row layout into itself once and keeps its logo and name views. update rebinds both
 * from a RelatedOrg, so a reused row shows the new org's externally loaded logo and its name.
 */
package elreno.module.brand.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.organization.RelatedOrg;

import elreno.view.SimpleAssetImageView;

/**
 * A related org's row in the sport picker: its logo and name.
 */
public class RelatedOrgRowView extends LinearLayout {

    private final SimpleAssetImageView mLogo;
    private final TextView mName;

    public RelatedOrgRowView(Context context) {
        super(context);
        inflate(context, R.layout.related_org_row_view, this);
        mLogo = findViewById(R.id.relatedOrgLogo);
        mName = findViewById(R.id.relatedOrgName);
    }

    /**
     * relatedOrg must not be null, since its fields are read directly.
     */
    public void update(RelatedOrg relatedOrg) {
        mLogo.loadExternalAsset(relatedOrg.logo);
        mName.setText(relatedOrg.name);
    }
}
