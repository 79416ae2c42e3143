/*
 * Screen offered in place of signing in, with branded header and body text and two choices. Create
 * opens the sign-in selection screen and leaves this activity in place. No records a skip-login
 * analytics event, marks the first launch as done in settings, and asks the authentication flow
 * manager to finish the flow.
 */
package elreno.module.auth;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.sportinginnovations.elreno.core.R;

import elreno.domain.ElrenoGACategory;
import elreno.manager.AuthenticationManager;
import elreno.manager.FirebaseAnalyticsManager;
import elreno.setting.ElrenoSettings;
import elreno.util.ResourceUtil;

public class SkipActivity extends AuthActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Button createButton = findViewById(R.id.skipCreateButton);
        final Button noButton = findViewById(R.id.skipNoButtn);

        final TextView headerText = findViewById(R.id.skipHeaderText);
        final TextView bodyText = findViewById(R.id.skipBodyText);

        // Both texts are resolved by resource name through ResourceUtil rather than by a generated
        // R.string id.
        headerText.setText(ResourceUtil.getBrandedStringByName(this, "skip_header_text"));
        bodyText.setText(ResourceUtil.getBrandedStringByName(this, "skip_body_text"));

        createButton.setOnClickListener(view -> {
            Intent intent = new Intent(SkipActivity.this, SignInSelectionActivity.class);
            startActivity(intent);
        });

        noButton.setOnClickListener(v -> {
            // The event is sent under the LOGIN category with a value of 0, before settings are
            // changed and the flow is finished.
            FirebaseAnalyticsManager.getInstance(this).sendGAEvent(this, R.string.ga_skip_login, ElrenoGACategory.LOGIN, 0);
            ElrenoSettings.getInstance(this).setApplicationFirstLaunch(false);
            AuthenticationManager.getInstance(SkipActivity.this).getAuthFlowManager().finishAuthenticationFlow(SkipActivity.this, true);
        });
    }

    @Override
    public int getContentResourceID() {
        return R.layout.activity_skip;
    }
}
