package elreno.module.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.TabConfig;

import elreno.module.BaseModuleFragment;
import elreno.util.LocalizedStringUtil;
import elreno.util.ResourceUtil;

/**
 * The team's splash: its logo and the app's name. The launcher shows it while the app starts, and
 * the home shows it as a SPLASH tab, with the tab's name as its title.
 */
public class SplashViewFragment extends BaseModuleFragment implements ConfigurableTab {

    private TabConfig mTabConfig;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.splash_view_fragment, container, false);
        TextView title = view.findViewById(R.id.splashTitle);
        String name = mTabConfig != null ? LocalizedStringUtil.getString(getContext(), mTabConfig.name) : null;
        title.setText(name != null && !name.isEmpty() ? name : ResourceUtil.getBrandedStringByName(getContext(), "team_app_string"));
        return view;
    }

    @Override
    public void configureTab(TabConfig tabConfig) {
        mTabConfig = tabConfig;
    }
}
