/*
 * Fragment that shows the GalroTro wrapper layout and, each time it resumes, copies the GalroTro
 * OAuth access token into the signed-in account's aliases. Both onCreateView and updateAlias get
 * the GalroTro instance from GalrotroProvider. The account is written back through AccountManager
 * only when the current token string is not yet among its GALROTRO_TOKEN aliases.
 */
package elreno.module.galrotro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.sdk.GalroTro;
import com.sportinginnovations.elreno.fan360.account.Account;
import com.sportinginnovations.elreno.fan360.common.Alias;
import com.sportinginnovations.elreno.fan360.enums.AliasTypeCode;
import com.sportinginnovations.elreno.module.galrotro.R;

import elreno.java8.ElrenoStream;
import elreno.manager.AccountManager;
import elreno.module.BaseModuleFragment;
import elreno.module.galrotro.providers.GalrotroProvider;

public class ElrenoGalrotroFragmentWrapper extends BaseModuleFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Creates the shared GalroTro instance before the wrapper layout is inflated.
        GalrotroProvider.getInstance(inflater.getContext());
        return inflater.inflate(R.layout.galrotro_wrapper, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a token obtained while the fragment was not visible is picked
        // up when it returns.
        updateAlias();
    }

    private void updateAlias() {
        GalroTro galroTro = GalrotroProvider.getInstance(getContext());

        // Store the access token as an account alias if it isn't there yet
        if (galroTro.getOAuthClient().getGalroTroAccessToken() != null) {
            String accessToken = galroTro.getOAuthClient()
                    .getGalroTroAccessToken().getAccessTokenString();
            AccountManager manager = AccountManager.getInstance(requireContext());
            Account account = manager.getAccount();
            // With no signed-in account there is nothing to attach the token to, and the method
            // does nothing.
            if (account != null) {
                // Matches on the exact token string, so a different token is appended and earlier
                // token aliases stay in the list.
                boolean hasToken = ElrenoStream.of(account.getAliasesByType(AliasTypeCode.GALROTRO_TOKEN))
                        .filter(a -> accessToken.equals(a.value))
                        .findFirst()
                        .isPresent();
                if (!hasToken) {
                    // The alias is added to the account object in place and then saved. A resume
                    // that finds the token already stored skips updateAccount.
                    account.aliases.add(new Alias(accessToken, AliasTypeCode.GALROTRO_TOKEN));
                    manager.updateAccount(account);
                }
            }
        }
    }
}
