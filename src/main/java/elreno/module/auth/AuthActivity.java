package elreno.module.auth;

import elreno.module.ElrenoActivity;

/**
 * Base of the sign-in, sign-up, skip and terms screens: the app's screens that run before the
 * user is authenticated.
 */
public abstract class AuthActivity extends ElrenoActivity {
}
