/*
 * Builds one button for each seat key of the LightUpConfig given to newInstance, inside the
 * layout's seat container. The config travels as a Parcelable in the fragment arguments, so it is
 * rebuilt when the fragment is recreated.
 */
package elreno.module.lightUp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.sportinginnovations.elreno.core.R;

/**
 * Lists the config's seat keys; a tap hands the key to the activity's {@link OnSeatSelectedListener}.
 */
public class LightUpPickerFragment extends Fragment {

    public static LightUpPickerFragment newInstance(LightUpConfig config) {
        LightUpPickerFragment fragment = new LightUpPickerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(LightUpActivity.CONFIG_KEY, config);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.light_up_picker_media, container, false);
        LinearLayout seats = v.findViewById(R.id.lightUpSeats);
        // requireArguments throws if no arguments were set, so this fragment must be made through
        // newInstance. A null config would fail at getColors.
        LightUpConfig config = requireArguments().getParcelable(LightUpActivity.CONFIG_KEY);
        for (LightUpColor color : config.getColors()) {
            Button seat = new Button(getContext());
            seat.setText(color.getKey());
            seat.setOnClickListener(button -> {
                // The activity is checked at tap time. If it does not implement
                // OnSeatSelectedListener, the tap does nothing.
                if (getActivity() instanceof OnSeatSelectedListener) {
                    ((OnSeatSelectedListener) getActivity()).onSeatSelected(color.getKey());
                }
            });
            seats.addView(seat);
        }
        return v;
    }
}
