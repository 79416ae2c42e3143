/*
 * Hosts the filtered schedule as a child fragment inside a plain container layout.
 */
package elreno.module.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sportinginnovations.elreno.core.R;

import elreno.module.BaseModuleFragment;
import elreno.module.filteredschedule.BaseFilteredScheduleFragment;

/**
 * The schedule tab: wraps the filtered schedule that {@link BaseFilteredScheduleFragment#newInstance()}
 * picks for the device's API level.
 */
public class ScheduleWrapperPickerFragment extends BaseModuleFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment_container, container, false);
        // When the view is recreated, the child fragment manager may already hold a restored
        // schedule. A new one is created only when none is found, so the restored instance and its
        // state are kept.
        if (getChildFragmentManager().findFragmentById(R.id.fragmentContainer) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, BaseFilteredScheduleFragment.newInstance())
                    .commit();
        }
        return view;
    }
}
