package elreno.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.RequestToken;
import twitter4j.conf.ConfigurationBuilder;

import elreno.module.auth.TwitterAuthorizeActivity;
import elreno.module.main.ElrenoLogger;
import elreno.module.main.FullWebViewActivity;
import elreno.setting.ElrenoSettings;

/**
 * Twitter sign-in through twitter4j's OAuth 1.0a client. Its OAuth endpoints are those of the
 * fan360 host (ElrenoSettings' core URL, path twitter/oauth/), which stands in for Twitter's. The
 * user authorizes the request token on the authorization page, shown by the app's own
 * TwitterAuthorizeActivity for request code REQUEST_CODE; the result (code REQUEST_CODE, extra
 * "access key" = the OAuth verifier) is turned into an access token with getTwitter() and
 * getRequestToken().
 */
public final class TwitterUtil {

    public static final int REQUEST_CODE = 42;
    public static final String CALLBACK_URL = "elreno://twitterCallback";
    private static final String CONSUMER_KEY = "elreno-android";
    private static final String CONSUMER_SECRET = "elreno-android-secret";

    private static Twitter sTwitter;
    private static RequestToken sRequestToken;

    private TwitterUtil() {
    }

    public static synchronized Twitter getTwitter() {
        return sTwitter;
    }

    /** The request token of the sign-in under way; null before one. */
    public static synchronized RequestToken getRequestToken() {
        return sRequestToken;
    }

    /**
     * A client with the app's own authorization (application-only), which reading a public
     * timeline needs; its REST API lies beside the OAuth endpoints. Runs off the main thread.
     */
    public static Twitter getApplicationTwitter(final Context context) throws TwitterException {
        final String base = ElrenoSettings.getInstance(context).getFan360CoreURL(context) + "twitter/";
        Twitter twitter = new TwitterFactory(new ConfigurationBuilder()
                .setApplicationOnlyAuthEnabled(true)
                .setOAuthConsumerKey(CONSUMER_KEY)
                .setOAuthConsumerSecret(CONSUMER_SECRET)
                .setOAuth2TokenURL(base + "oauth2/token")
                .setRestBaseURL(base + "1.1/")
                .build()).getInstance();
        twitter.getOAuth2Token();
        return twitter;
    }

    /** Gets a request token, then opens its authorization page for the activity's result. */
    public static void signInTwitter(final Activity activity) {
        final String base = ElrenoSettings.getInstance(activity).getFan360CoreURL(activity) + "twitter/oauth/";
        new AsyncTask<Void, Void, RequestToken>() {
            @Override
            protected RequestToken doInBackground(Void... params) {
                synchronized (TwitterUtil.class) {
                    sTwitter = new TwitterFactory(new ConfigurationBuilder()
                            .setOAuthConsumerKey(CONSUMER_KEY)
                            .setOAuthConsumerSecret(CONSUMER_SECRET)
                            .setOAuthRequestTokenURL(base + "request_token")
                            .setOAuthAuthorizationURL(base + "authorize")
                            .setOAuthAccessTokenURL(base + "access_token")
                            .build()).getInstance();
                    try {
                        sRequestToken = sTwitter.getOAuthRequestToken(CALLBACK_URL);
                    } catch (TwitterException e) {
                        sRequestToken = null;
                    }
                    return sRequestToken;
                }
            }

            @Override
            protected void onPostExecute(RequestToken token) {
                if (token == null) {
                    ElrenoLogger.showGenericError(activity, "Twitter request token not received");
                    return;
                }
                // RequestToken.getAuthorizationURL() names twitter4j's default host, not this configuration's
                activity.startActivityForResult(new Intent(activity, TwitterAuthorizeActivity.class).putExtra(
                        FullWebViewActivity.EXTERNAL_URL_KEY, base + "authorize?oauth_token=" + token.getToken()), REQUEST_CODE);
            }
        }.execute();
    }
}
