package elreno.view.described.loyalty;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.account.Account;
import com.sportinginnovations.elreno.fan360.common.Email;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;
import com.sportinginnovations.elreno.fan360.enums.EmailStatusTypeCode;

import elreno.manager.AccountManager;
import elreno.module.dimension.card.ResendVerificationDialogFragment;
import elreno.module.dimension.card.VerificationNeedEmailDialog;
import elreno.view.described.DescribedView;

/**
 * Described view of the LOYALTY_CARD_MISSING type.
 * Its descriptor carries no fields of its own, so the view shows while the descriptor has valid
 * data and hides otherwise. A loyalty card comes with a verified email: a tap asks a signed-in
 * user without an email for one, and one whose email is not verified to have it sent again.
 */
public class LoyaltyCardMissingView extends DescribedView<ViewDescriptor> {

    public LoyaltyCardMissingView(Context context) {
        this(context, null);
    }

    public LoyaltyCardMissingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoyaltyCardMissingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.loyalty_card_missing_view, this);
        setOnClickListener(v -> askForVerifiedEmail());
    }

    private void askForVerifiedEmail() {
        final Account account = AccountManager.getInstance(getContext()).getAccount();
        if (account == null || !(getContext() instanceof FragmentActivity)) {
            return;
        }
        final Email email = account.getPreferredEmail();
        final DialogFragment dialog;
        if (email == null) {
            dialog = VerificationNeedEmailDialog.newInstance();
        } else if (email.status == null || email.status.key != EmailStatusTypeCode.VERIFIED) {
            dialog = ResendVerificationDialogFragment.newInstance();
        } else {
            return;
        }
        dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "verification");
    }
}
