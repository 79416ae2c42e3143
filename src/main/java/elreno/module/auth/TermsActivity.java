/*
 * Displays terms text and records the user's acceptance. Tapping agree stores acceptance in
 * settings, sets RESULT_OK and finishes, so a caller that started this screen for a result is told
 * of the agreement. The terms are fetched asynchronously from the config service for the
 * configured organization. The agree button is enabled and progress hidden after either the server
 * terms or a local fallback is shown. The fallback builds a sentence with two clickable links that
 * open the terms and privacy URLs through ACTION_VIEW.
 */
package elreno.module.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.ConfigTypeCode;
import com.sportinginnovations.elreno.fan360.config.ConfigWrapper;
import com.sportinginnovations.elreno.fan360.config.TermsConfig;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.ElrenoConfig;
import elreno.service.retrofit.RetrofitConfigService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.setting.ElrenoSettings;
import elreno.util.ResourceUtil;

public class TermsActivity extends AuthActivity {

    /**
     * Request code for starting this screen for a result; the activity answers with RESULT_OK only
     * from the agree button.
     */
    public static final int TERMS_REQUEST = 1;

    private Button mAgreeBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Retrofit callback is delivered on the main thread after onCreate returns, so
        // mAgreeBtn is already assigned when the callbacks touch it.
        initTermsText();

        mAgreeBtn = findViewById(R.id.agreeButtonTerms);
        mAgreeBtn.setOnClickListener(v -> {

            ElrenoSettings.getInstance(TermsActivity.this).setHasAcceptedTerms(true);
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public int getContentResourceID() {
        return R.layout.activity_terms;
    }

    private void initTermsText() {
        final TextView headerText = findViewById(R.id.termsHeaderText);
        final TextView termsDesc = findViewById(R.id.termsDescText);

        // The null checks let the layout omit either text view without crashing; the fetch still
        // runs and still enables the button.
        if (termsDesc != null) {
            // LinkMovementMethod is what makes the ClickableSpans in the fallback text respond to
            // taps.
            termsDesc.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (headerText != null) {
            headerText.setText(ResourceUtil.getBrandedStringByName(this, "terms_header_text"));
        }

        showProgress();

        RetrofitConfigService accountService = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitConfigService.class);

        Call<List<ConfigWrapper<TermsConfig>>> termsConfigCall = accountService.getTermsConfig(ElrenoConfig.organizationMnemonic());
        termsConfigCall.enqueue(new Callback<List<ConfigWrapper<TermsConfig>>>() {
            @Override
            public void onResponse(Call<List<ConfigWrapper<TermsConfig>>> call, Response<List<ConfigWrapper<TermsConfig>>> response) {
                if (response.isSuccessful()) {
                    TermsConfig termsConfig = null;
                    // Every wrapper is scanned, and those missing a type or key are skipped; if
                    // several are TERMS_OF_SERVICE, the last one wins.
                    for (ConfigWrapper<TermsConfig> configWrapper : response.body()) {
                        if (configWrapper.typeCd != null && configWrapper.typeCd.key != null) {
                            if (configWrapper.typeCd.key == ConfigTypeCode.TERMS_OF_SERVICE) {
                                termsConfig = configWrapper.config;
                            }
                        }
                    }

                    // A response with no terms entry, or an entry whose terms field is null, falls
                    // back to the local text exactly as a failure does.
                    if (termsConfig == null || termsConfig.terms == null) {
                        setLocalConfigValues();
                        return;
                    }

                    if (termsConfig.terms != null) {
                        if (termsDesc != null) {
                            // The server terms are HTML markup, so they are rendered through
                            // Html.fromHtml rather than set as plain text.
                            termsDesc.setText(Html.fromHtml(termsConfig.terms));
                        }

                        mAgreeBtn.setEnabled(true);
                        hideProgress();
                    }

                } else {
                    // Non-2xx responses reuse onFailure with a null throwable, so they also end in
                    // the local fallback text.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<List<ConfigWrapper<TermsConfig>>> call, Throwable t) {

                setLocalConfigValues();
            }

            // Builds the two link strings, colours them with the theme's text colour, joins them
            // into one sentence, then enables agree and hides progress, the same finishing steps
            // as the server path.
            private void setLocalConfigValues() {
                SpannableString termsOfService = new SpannableString(getString(R.string.app_terms_link));
                ClickableSpan span1 = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(getString(R.string.si_terms_link)));
                        startActivity(intent);
                    }
                };
                // The click span covers the whole string, from index 0 to its length, so the
                // entire link text is tappable.
                termsOfService.setSpan(span1, 0, termsOfService.length(), 0);
                TypedValue value = new TypedValue();
                // The theme attribute resolves to a colour resource id, which is then used for the
                // foreground colour of both links.
                getTheme().resolveAttribute(R.attr.clientThemeTextColor, value, true);
                termsOfService.setSpan(new ForegroundColorSpan(getResources().getColor(value.resourceId)), 0, termsOfService.length(), 0);

                SpannableString privacyPolicy = new SpannableString(getString(R.string.app_privacy_link));
                ClickableSpan span2 = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(getString(R.string.si_privacy_link)));
                        startActivity(intent);
                    }
                };
                privacyPolicy.setSpan(span2, 0, privacyPolicy.length(), 0);
                privacyPolicy.setSpan(new ForegroundColorSpan(getResources().getColor(value.resourceId)), 0, privacyPolicy.length(), 0);


                // The sentence is the formatted terms string with the branded app name inserted,
                // followed by " ", the terms link, " and ", the privacy link and ".".
                CharSequence termsText = TextUtils.concat(
                        getResources().getString(R.string.sign_in_screen_terms, ResourceUtil.getBrandedStringByName(getBaseContext(), "team_app_string")),
                        " ", termsOfService, " and ", privacyPolicy, ".");

                if (termsDesc != null) {
                    // BufferType.SPANNABLE keeps the click and colour spans attached to the
                    // displayed text.
                    termsDesc.setText(termsText, TextView.BufferType.SPANNABLE);
                }

                mAgreeBtn.setEnabled(true);
                hideProgress();
            }
        });


    }


}
