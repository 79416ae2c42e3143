/*
 * Inflates a row with a team logo, name and score. init fills the row from a team descriptor, and
 * clear empties it so it can show another team.
 */
package elreno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.VersusMetadata;

/**
 * One team's row of a stat event: logo, name and score (or record when there is no score).
 */
public class EventTeamStatsRowView extends LinearLayout {

    private final SimpleAssetImageView mIcon;
    private final TextView mName;
    private final TextView mScore;

    public EventTeamStatsRowView(Context context) {
        this(context, null);
    }

    public EventTeamStatsRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventTeamStatsRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.event_team_stats_row_view, this);
        mIcon = findViewById(R.id.teamStatsIcon);
        mName = findViewById(R.id.teamStatsName);
        mScore = findViewById(R.id.teamStatsScore);
        // Retaining keeps the previous logo visible until the new one has loaded.
        mIcon.setRetainImage(true);
    }

    public void init(VersusMetadata.TeamDescriptor team) {
        if (team == null) {
            // A null team leaves the row showing whatever it showed before.
            return;
        }
        mName.setText(team.team);
        // When no score is set, the record text is shown instead.
        mScore.setText(team.score != null ? team.score : team.record);
        mIcon.loadAsset(team.icon);
    }

    public void clear() {
        mName.setText(null);
        mScore.setText(null);
        // Also resets the image view's result flag.
        mIcon.clearImageDrawable();
    }
}
