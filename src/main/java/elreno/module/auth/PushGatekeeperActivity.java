/*
 * Routes a deep link passed in the REDIRECT_DEEP_LINK extra to its screen inside the app, and
 * finishes itself on every path. A relaunch from recents just starts the app's launcher intent.
 * When this activity is the root of its task, the link is rewritten to the authenticated scheme
 * and resolved inside this package. If it resolves, the target's parent stack plus the
 * authenticated intent are started as a fresh back stack. If not, an error is shown and home
 * opens. When other activities sit below it, the redirect intent goes to the navigator instead.
 */
package elreno.module.auth;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.TaskStackBuilder;

import java.util.List;

import elreno.ElrenoConfig;
import elreno.module.main.ElrenoLogger;
import elreno.util.ElrenoNavigator;

public class PushGatekeeperActivity extends AppCompatActivity {

    public static final String REDIRECT_DEEP_LINK = "deepLinkRedirect";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This check comes before the extras are read, so a relaunch from recents starts the
        // launcher entry and does not route the stored deep link again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            // If the activity was launched from history (recents), just run the app
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(intent);
            finish();
            return;
        }

        // Without the deep link extra there is nothing to route, and the activity closes without
        // navigating.
        if (getIntent() == null || getIntent().getExtras() == null || !getIntent().getExtras().containsKey(REDIRECT_DEEP_LINK)) {
            finish();
            return;
        }

        String uri = getIntent().getExtras().getString(REDIRECT_DEEP_LINK);
        // Built before the task-root branch because both branches use it: wrapped in the
        // authenticated intent at the root, or navigated to directly otherwise.
        Intent redirectIntent  = ElrenoNavigator.generateInternalNavigationIntent(this, uri);

        // Being task root means nothing of the app is below this activity, so pressing back after
        // navigating would leave the app unless a parent stack is built here.
        if (isTaskRoot()) {
            // if this is the root of the task, launch the authenticated deep link schema
            Uri deepLinkUri = Uri.parse(uri).buildUpon().scheme(ElrenoConfig.getAuthenticatedDeepLinkScheme()).build();
            Intent authDeepLinkIntent = new Intent();
            authDeepLinkIntent.setData(deepLinkUri);
            authDeepLinkIntent.setPackage(this.getPackageName());

            PackageManager packageManager = getPackageManager();
            // The package set on the intent limits matches to this app's activities; when several
            // match, only the first is used.
            List resolveInfoList = packageManager.queryIntentActivities(authDeepLinkIntent, 0);
            if (!resolveInfoList.isEmpty()) {

                ResolveInfo resolveInfo = (ResolveInfo) resolveInfoList.get(0);
                android.content.ComponentName cn = new android.content.ComponentName(resolveInfo.activityInfo.applicationInfo.packageName,
                        resolveInfo.activityInfo.name);

                Intent authIntent = ElrenoNavigator.getAuthenticatedIntent(this, redirectIntent);
                // The parent stack comes from the manifest parent chain of the resolved activity,
                // and the authenticated intent is placed on top of it.
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this)
                        .addParentStack(cn)
                        .addNextIntent(authIntent);

                if (taskStackBuilder.getIntentCount() > 0) {
                    Intent[] intents = taskStackBuilder.getIntents();
                    for (Intent intent : intents) {
                        // Each intent in the stack, parents included, is retargeted before launch.
                        ElrenoNavigator.updateIntentTargetToCurrentApp(this, intent);
                    }
                }

                taskStackBuilder.startActivities();
            } else {
                // no activity handles the internal deep link schema, go to home with an error
                ElrenoLogger.showGenericError(this, "Unable to find right target, go to home with an error");
                Intent landingIntent = ElrenoNavigator.getHomeIntent(this);
                startActivity(landingIntent);
            }
            finish();
        } else {
            // Not the task root, so the app's existing back stack stays underneath and no parent
            // stack is built.
            ElrenoNavigator.navigateInternally(this, redirectIntent);
            finish();
        }
    }
}
