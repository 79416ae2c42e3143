/*
 * RecyclerView adapter that makes one team view per followed-team descriptor, sized to wrap its
 * content. On each bind it copies the adapter's editable flag into the descriptor and then hands
 * that descriptor to the view's update.
 */
package elreno.view.described;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.FollowedTeamDescriptor;

import java.util.List;

import elreno.view.ElrenoRecyclerAdapter;

/**
 * One {@link MyTeamView} per followed team; the list's editable flag is handed to each team.
 */
public class MyTeamsAdapter extends ElrenoRecyclerAdapter<FollowedTeamDescriptor, MyTeamsAdapter.TeamHolder> {

    /**
     * One flag for the whole adapter: every team it binds gets the same value.
     */
    private final boolean mEditable;

    public MyTeamsAdapter(List<FollowedTeamDescriptor> teams, boolean editable) {
        super(teams);
        mEditable = editable;
    }

    @Override
    public TeamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyTeamView view = new MyTeamView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TeamHolder(view);
    }

    @Override
    public void onBindViewHolder(TeamHolder holder, int position) {
        final FollowedTeamDescriptor team = getItem(position);
        // The flag is written into the descriptor object itself before update, so update reads it
        // from the team, and the same object keeps this value afterwards.
        team.isEditable = mEditable;
        ((MyTeamView) holder.itemView).update(team);
    }

    /**
     * The holder only wraps the team view; binding casts itemView back to it.
     */
    static class TeamHolder extends RecyclerView.ViewHolder {
        TeamHolder(MyTeamView itemView) {
            super(itemView);
        }
    }
}
