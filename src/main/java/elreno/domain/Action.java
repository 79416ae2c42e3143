/*
 * Represents a UI action as a label, optional info text and a click listener. The label is either
 * a literal string or a string resource id; each constructor sets one of them and leaves the other
 * null or 0. The static factory builds such an action from an info-communication row's extra
 * navigation. Its label is the localized name of the extra action, its info is the link-preview
 * metadata, and its click either reports that the card has expired or runs the optional callback,
 * sends an analytics event and navigates.
 */
package elreno.domain;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadata;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadataType;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.InfoCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.NavigableDescriptor;

import java.util.Date;
import java.util.concurrent.Callable;

import elreno.manager.FirebaseAnalyticsManager;
import elreno.util.CallableInvoker;
import elreno.util.LocalizedStringUtil;
import elreno.util.ViewDescriptorUtils;
import elreno.view.googleCard.ExpirableCommunicationCardView;

/**
 * Represents a clickable action with a name and optional info text.
 */
public class Action {
    private String mName;
    /**
     * 0 means no resource id; actions built from a String keep 0 here, and callers then need
     * getName instead.
     */
    private int mNameResId = 0;
    /**
     * Stays null when the action is built by either two-argument constructor.
     */
    private String mInfo;
    private OnClickListener mListener;

    public Action(int nameResId, OnClickListener clickListener) {
        mNameResId = nameResId;
        mListener = clickListener;
    }

    public Action(int nameResId, String info, OnClickListener clickListener) {
        mNameResId = nameResId;
        mInfo = info;
        mListener = clickListener;
    }

    public Action(String name, OnClickListener clickListener) {
        mName = name;
        mListener = clickListener;
    }

    public Action(String name, String info, OnClickListener clickListener) {
        mName = name;
        mInfo = info;
        mListener = clickListener;
    }

    public String getName() {
        return mName;
    }

    public int getNameResId() {
        return mNameResId;
    }

    public String getInfo() {
        return mInfo;
    }

    public OnClickListener getClickAction() {
        return mListener;
    }

    /**
     * Returns null when message is null, has no extra action, or its extra action fails
     * isValidNavigation; otherwise returns a name-and-info action whose listener captures all four
     * arguments.
     */
    public static Action getInfoMessageAction(final Context context,
                                              final ExpirableCommunicationCardView.CommunicationCardExpiredCallback expiredCallback,
                                              final InfoCommRowDescriptor message,
                                              final Callable<Boolean> callback) {
        if (message != null) {
            NavigableDescriptor extraAction = message.extraAction;
            if (extraAction != null && ViewDescriptorUtils.isValidNavigation(extraAction)) {
                DescriptorMetadata linkPreviewData = message.extraAction.getMetadataforType(DescriptorMetadataType.LINK_PREVIEW);
                // A missing link preview yields empty info text rather than null.
                final String linkBrief = linkPreviewData != null ? linkPreviewData.value : "";

                return new Action(LocalizedStringUtil.getString(context, message.extraAction.name), linkBrief, new OnClickListener() {
                    // Built on the first click and reused after that, so generateNavigation runs
                    // at most once for each action.
                    private OnClickListener viewDescriptorClick;

                    @Override
                    public void onClick(View v) {
                        // Expiry is checked only when an expired callback is supplied, and
                        // message.expirationDate is then dereferenced. An expired card skips the
                        // callback, the analytics event and the navigation.
                        if ((expiredCallback != null) && (message.expirationDate.before(new Date()))) {
                            expiredCallback.cardHasExpired(message);
                        } else {
                            if (callback != null) {
                                // The callback runs before the analytics event and the navigation.
                                CallableInvoker.invoke(callback);
                            }
                            FirebaseAnalyticsManager.getInstance(context).sendGAEvent(context,
                                    R.string.ga_follow_link, ElrenoGACategory.COMMUNICATION, 0);
                            if (viewDescriptorClick == null) {
                                viewDescriptorClick = ViewDescriptorUtils.generateNavigation(context, message.extraAction);
                            }
                            viewDescriptorClick.onClick(v);
                        }
                    }
                });
            }
        }
        return null;
    }
}
