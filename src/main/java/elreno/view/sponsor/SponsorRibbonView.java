/*
 * Shows a sponsor's logo loaded from its external image url and wires a tap to the sponsor link's
 * navigation. update is called with each new sponsor, and a null sponsor hides the ribbon without
 * touching the logo or the listener.
 */
package elreno.view.sponsor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.SponsorDescriptor;

import elreno.util.ViewDescriptorUtils;
import elreno.view.SimpleAssetImageView;

/**
 * A ribbon showing a sponsor's logo. A sponsor link with valid navigation makes the ribbon
 * clickable. Without a sponsor the ribbon hides.
 */
public class SponsorRibbonView extends LinearLayout {

    private final SimpleAssetImageView mLogo;

    public SponsorRibbonView(Context context) {
        this(context, null);
    }

    public SponsorRibbonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SponsorRibbonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.sponsor_ribbon_view, this);
        mLogo = findViewById(R.id.sponsorRibbonLogo);
    }

    public void update(SponsorDescriptor sponsor) {
        if (sponsor == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mLogo.loadExternalAsset(sponsor.imageUrl);
        // The listener is replaced on every non-null update, set to null when the link is not
        // valid navigation. This way a sponsor without a valid link does not keep the previous
        // sponsor's navigation.
        setOnClickListener(ViewDescriptorUtils.isValidNavigation(sponsor.link)
                ? ViewDescriptorUtils.generateNavigation(getContext(), sponsor.link) : null);
    }
}
