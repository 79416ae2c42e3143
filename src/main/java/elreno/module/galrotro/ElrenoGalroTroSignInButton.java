/*
 * Sign-in button that keeps the GalroTro SDK button's look but sets its own padding, typeface and
 * a pressed highlight, and sends clicks to an internal deep link. The one- and two-argument
 * constructors chain to the three-argument one. That constructor builds the new background from
 * whatever background the superclass has already set up.
 */
package elreno.module.galrotro;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import com.galrotro.android.sdk.oauth.GalroTroSignInButton;
import com.sportinginnovations.elreno.module.galrotro.R;

import elreno.util.ElrenoNavigator;

public class ElrenoGalroTroSignInButton extends GalroTroSignInButton {
    public ElrenoGalroTroSignInButton(Context context) {
        this(context, null);
    }

    public ElrenoGalroTroSignInButton(final Context context, AttributeSet attrs) {
        // With no style given, the loginButtonStyle theme attribute supplies the defaults.
        this(context, attrs, R.attr.loginButtonStyle);
    }

    public ElrenoGalroTroSignInButton(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = getResources().getDimensionPixelSize(R.dimen.sign_in_button_padding);
        setPadding(padding, padding, padding, padding);
        setTypeface(Typeface.DEFAULT);
        setBackground(getButtonBackground());

        // Replaces the SDK's click handling. Sign-in always goes through GalroTroSignInActivity.
        setOnClickListener(v ->
            ElrenoNavigator.navigateInternally(context,
                    ElrenoNavigator.generateInternalNavigationIntent(context,
                            ElrenoNavigator.getDeepLinkForPath(GalroTroSignInActivity.SEAT_GEEK_SIGN_IN_DEEP_LINK))));
    }

    /**
     * Wraps the current background in a state list. The pressed state shows a copy tinted with the
     * touch highlight color, and every other state shows the original.
     */
    private Drawable getButtonBackground () {
        StateListDrawable result = new StateListDrawable();
        Drawable background = getBackground();

        // A drawable without constant state can't be copied, so it is returned unchanged and shows
        // no pressed tint.
        if (background.getConstantState() == null) {
            return background;
        }

        // mutate() keeps the tint from reaching other drawables that share the same constant
        // state.
        Drawable pressed = background.getConstantState().newDrawable().mutate();

        pressed.setTint(getResources().getColor(R.color.default_touch_highlight));
        // SRC_ATOP paints the tint only over the drawable's opaque pixels, keeping its shape.
        pressed.setTintMode(PorterDuff.Mode.SRC_ATOP);

        result.addState(new int[]{android.R.attr.state_pressed}, pressed);
        // The empty state set matches every state, so it must come after the pressed entry; a
        // state list uses the first match.
        result.addState(new int[]{}, background);
        result.setExitFadeDuration(getResources()
                .getInteger(android.R.integer.config_shortAnimTime));
        return result;
    }
}
