package elreno.module.favorites;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.FollowedTeamDescriptor;

import java.util.Objects;

/**
 * Rows of the team search: the same team by id; the same content while its name, logo and follow
 * state are unchanged.
 */
public class FollowedTeamItemCallback extends DiffUtil.ItemCallback<FollowedTeamDescriptor> {

    @Override
    public boolean areItemsTheSame(@NonNull FollowedTeamDescriptor oldItem, @NonNull FollowedTeamDescriptor newItem) {
        return Objects.equals(oldItem.id, newItem.id);
    }

    @Override
    public boolean areContentsTheSame(@NonNull FollowedTeamDescriptor oldItem, @NonNull FollowedTeamDescriptor newItem) {
        return Objects.equals(oldItem.name, newItem.name) && Objects.equals(oldItem.logo, newItem.logo)
                && oldItem.followed == newItem.followed && Objects.equals(oldItem.followsString, newItem.followsString);
    }
}
