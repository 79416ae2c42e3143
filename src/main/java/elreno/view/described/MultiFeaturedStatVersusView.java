/*
 * Two-row team matchup, upper and lower, where each row has a name, an icon, a record/score text
 * and a winner marker. init binds only names and icons. One of three handle methods then styles
 * the rows for the game's phase: pre-game shows a formatted record in grey, live shows bold black
 * scores for both teams, and post-game bolds the winner's row, greys the other and shows its
 * winner icon. Each handler sets only some attributes, so a row's final look also depends on which
 * handlers ran before.
 */
package elreno.view.described;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.VersusViewDescriptor;

import elreno.view.SimpleAssetImageView;

public class MultiFeaturedStatVersusView extends DescribedView<VersusViewDescriptor> {

    private TextView upperTeamName;
    private TextView lowerTeamName;

    private TextView upperTeamRecord;
    private TextView lowerTeamRecord;

    private SimpleAssetImageView upperTeamIcon;
    private SimpleAssetImageView lowerTeamIcon;

    private ImageView upperTeamWinnerIcon;
    private ImageView lowerTeamWinnerIcon;

    public MultiFeaturedStatVersusView(Context context) {
        this(context, null);
    }

    public MultiFeaturedStatVersusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiFeaturedStatVersusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.versus_two_team_view, this);
        upperTeamName = findViewById(R.id.upperTeamName);
        lowerTeamName = findViewById(R.id.lowerTeamName);

        upperTeamRecord = findViewById(R.id.upperTeamRecord);
        lowerTeamRecord = findViewById(R.id.lowerTeamRecord);

        upperTeamIcon = findViewById(R.id.upperTeamIcon);
        lowerTeamIcon = findViewById(R.id.lowerTeamIcon);

        upperTeamWinnerIcon = findViewById(R.id.upperTeamWinnerIcon);
        lowerTeamWinnerIcon = findViewById(R.id.lowerTeamWinnerIcon);
    }

    @Override
    public void init(VersusViewDescriptor descriptor) {
        // The descriptor must have non-null upperTeam and lowerTeam. Record and score text are
        // left to the handle methods.
        upperTeamName.setText(descriptor.upperTeam.team);
        upperTeamIcon.loadAsset(descriptor.upperTeam.icon);
        upperTeamIcon.setRetainImage(true);

        lowerTeamName.setText(descriptor.lowerTeam.team);
        lowerTeamIcon.loadAsset(descriptor.lowerTeam.icon);
        lowerTeamIcon.setRetainImage(true);
    }

    /**
     * Live phase: both rows get the same visible, bold black name and score. Winner icons are not
     * touched and keep whatever visibility they had.
     */
    public void handleEventLive(VersusViewDescriptor statVersusDescriptor) {
        upperTeamRecord.setVisibility(VISIBLE);
        lowerTeamRecord.setVisibility(VISIBLE);
        upperTeamName.setTypeface(Typeface.DEFAULT_BOLD);
        upperTeamName.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        upperTeamRecord.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        // The score goes into the record view. The same TextView shows the record before the game
        // and the score during and after it.
        upperTeamRecord.setText(statVersusDescriptor.upperTeam.score);
        upperTeamRecord.setTypeface(Typeface.DEFAULT_BOLD);

        lowerTeamName.setTypeface(Typeface.DEFAULT_BOLD);
        lowerTeamName.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        lowerTeamRecord.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        lowerTeamRecord.setText(statVersusDescriptor.lowerTeam.score);
        lowerTeamRecord.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Post-game phase: upperTeam.winner is checked first, so if both flags are true the upper row
     * is styled as the winner. If neither flag is set, both rows are bold black and both winner
     * icons are hidden.
     */
    public void handlePostGameEvent(VersusViewDescriptor statVersusDescriptor) {
        upperTeamRecord.setVisibility(VISIBLE);
        lowerTeamRecord.setVisibility(VISIBLE);
        if (statVersusDescriptor.upperTeam.winner) {
            upperTeamName.setTypeface(Typeface.DEFAULT_BOLD);
            upperTeamName.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
            upperTeamRecord.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
            upperTeamRecord.setText(statVersusDescriptor.upperTeam.score);
            upperTeamRecord.setTypeface(Typeface.DEFAULT_BOLD);
            upperTeamWinnerIcon.setVisibility(VISIBLE);

            // Losing row: default weight and dark_grey_disabled color for both the name and the
            // score.
            lowerTeamName.setTypeface(Typeface.DEFAULT);
            lowerTeamName.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey_disabled));
            lowerTeamRecord.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey_disabled));
            lowerTeamRecord.setText(statVersusDescriptor.lowerTeam.score);
            lowerTeamRecord.setTypeface(Typeface.DEFAULT);
            lowerTeamWinnerIcon.setVisibility(GONE);
        } else if (statVersusDescriptor.lowerTeam.winner) {
            upperTeamName.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey_disabled));
            upperTeamName.setTypeface(Typeface.DEFAULT);
            upperTeamRecord.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey_disabled));
            upperTeamRecord.setText(statVersusDescriptor.upperTeam.score);
            upperTeamRecord.setTypeface(Typeface.DEFAULT);
            upperTeamWinnerIcon.setVisibility(GONE);

            lowerTeamName.setTypeface(Typeface.DEFAULT_BOLD);
            lowerTeamName.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
            lowerTeamRecord.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
            lowerTeamRecord.setText(statVersusDescriptor.lowerTeam.score);
            lowerTeamRecord.setTypeface(Typeface.DEFAULT_BOLD);
            lowerTeamWinnerIcon.setVisibility(VISIBLE);
        } else {
            upperTeamName.setTypeface(Typeface.DEFAULT_BOLD);
            upperTeamName.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
            upperTeamRecord.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
            upperTeamRecord.setText(statVersusDescriptor.upperTeam.score);
            upperTeamRecord.setTypeface(Typeface.DEFAULT_BOLD);
            upperTeamWinnerIcon.setVisibility(GONE);

            lowerTeamName.setTypeface(Typeface.DEFAULT_BOLD);
            lowerTeamName.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
            lowerTeamRecord.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
            lowerTeamRecord.setText(statVersusDescriptor.lowerTeam.score);
            lowerTeamRecord.setTypeface(Typeface.DEFAULT_BOLD);
            lowerTeamWinnerIcon.setVisibility(GONE);
        }
    }

    /**
     * Pre-game phase: names are bold and records grey. Name colors and winner icons are not
     * changed here.
     */
    public void handlePreGameEvent(VersusViewDescriptor statVersusDescriptor) {
        upperTeamName.setTypeface(Typeface.DEFAULT_BOLD);
        upperTeamRecord.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey_disabled));
        if (statVersusDescriptor.upperTeam.record != null) {
            // The raw record string is passed as the format argument of team_record_format.
            upperTeamRecord.setText(getContext().getString(R.string.team_record_format, statVersusDescriptor.upperTeam.record));
            upperTeamRecord.setVisibility(VISIBLE);
            upperTeamRecord.setTypeface(Typeface.DEFAULT);
        } else {
            // A null record makes the view INVISIBLE rather than GONE, so it still keeps its space
            // in the layout.
            upperTeamRecord.setVisibility(INVISIBLE);
        }

        lowerTeamName.setTypeface(Typeface.DEFAULT_BOLD);
        lowerTeamRecord.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey_disabled));
        if (statVersusDescriptor.lowerTeam.record != null) {
            lowerTeamRecord.setText(getContext().getString(R.string.team_record_format, statVersusDescriptor.lowerTeam.record));
            lowerTeamRecord.setVisibility(VISIBLE);
            lowerTeamRecord.setTypeface(Typeface.DEFAULT);
        } else {
            lowerTeamRecord.setVisibility(INVISIBLE);
        }
    }
}
