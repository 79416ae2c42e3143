/*
 * Base holder for every history row: the constructor keeps the signed-in user and finds the
 * avatar, summary and info views that each history layout shares. It then asks the SDK UI
 * component to fill the image loader and crash reporter, so subclasses can use all of these from
 * their bind methods.
 */
package com.galrotro.android.sdk.ui.adapter.viewholder.history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.dagger.SdkUiComponentManager;
import com.galrotro.android.ui.view.UserAvatarView;
import com.galrotro.api.model.AuthUser;
import com.sebchlan.picassocompat.PicassoCompat;

import javax.inject.Inject;

public abstract class SdkViewHolderHistory extends RecyclerView.ViewHolder {

    protected AuthUser authUser;

    UserAvatarView userAvatarView;

    TextView textSummary;

    TextView textInfo;

    @Inject PicassoCompat picasso;
    @Inject CrashReporter crashReporter;

    public SdkViewHolderHistory(View itemView, AuthUser authUser) {
        super(itemView);

        this.authUser = authUser;

        userAvatarView = itemView.findViewById(R.id.user);
        textSummary = itemView.findViewById(R.id.text_summary);
        textInfo = itemView.findViewById(R.id.text_history);

        // Injection runs last, after the views are found; picasso and crashReporter stay null
        // until this call returns.
        SdkUiComponentManager.getSdkUiComponent().inject(this);
    }
}
