/*
 * Turns server-supplied view descriptors into Android objects: click listeners for navigable
 * descriptors, described views chosen by view type, sponsor ribbons and formatted date strings.
 * isValidButton and isValidNavigation check whether a descriptor's navigation type and value are
 * usable. generateNavigation builds a listener that, on each click, first logs a Firebase
 * "button_click" event through reportButtonClick and then hands an intent built by ElrenoNavigator
 * to the system or to internal navigation. generateDescribedViewForType maps each ViewType to a
 * new view instance, and generateDateTimeStringFromWrapper picks a DateFormatUtil or NewEventUtil
 * formatter from the wrapper's format and concrete class. The class keeps no mutable state; every
 * method is static.
 */
package elreno.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.common.util.CollectionUtils;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.BaseDateWrapper;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ButtonDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadata;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadataType;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.EventDateWrapper;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.Fan360DateFormat;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.NavigableDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.NavigationType;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.SocialDateWrapper;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.SponsorDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewType;

import java.util.Date;

import elreno.manager.FirebaseAnalyticsManager;
import elreno.module.main.ElrenoLogger;
import elreno.view.BannerComRowView;
import elreno.view.EndPageView;
import elreno.view.InfoCommRowView;
import elreno.view.PollCommRowView;
import elreno.view.SurveyCommRowView;
import elreno.view.described.AdvertisementView;
import elreno.view.described.ButtonBar;
import elreno.view.described.ButtonList;
import elreno.view.described.ButtonMatrix;
import elreno.view.described.DataTableView;
import elreno.view.described.DescribedView;
import elreno.view.described.EventCard;
import elreno.view.described.EventList;
import elreno.view.described.FancamScroller;
import elreno.view.described.FollowErrorView;
import elreno.view.described.FollowedScoreboardView;
import elreno.view.described.GenericBoxScoreCard;
import elreno.view.described.HeadToHeadView;
import elreno.view.described.InfoHeaderView;
import elreno.view.described.JournalMatchesScrollerView;
import elreno.view.described.JournalTicketView;
import elreno.view.described.LineupView;
import elreno.view.described.LoyaltyContainerView;
import elreno.view.described.MultiFeaturedCardView;
import elreno.view.described.MyTeamsView;
import elreno.view.described.NewsView;
import elreno.view.described.NonStatEventCardView;
import elreno.view.described.NonStatEventListView;
import elreno.view.described.NonStatsEventHeader;
import elreno.view.described.PersonHero;
import elreno.view.described.ProfileHero;
import elreno.view.described.RadioView;
import elreno.view.described.RosterScrollerView;
import elreno.view.described.ScoreboardView;
import elreno.view.described.SignInReminder;
import elreno.view.described.SimpleDataRowView;
import elreno.view.described.SoccerBoxScore;
import elreno.view.described.SoccerStatEventCardView;
import elreno.view.described.StatEventCardView;
import elreno.view.described.StatEventWithBoxScoreCardView;
import elreno.view.described.StatsEventHeader;
import elreno.view.described.TextDescription;
import elreno.view.described.TextExpander;
import elreno.view.described.TopStoriesView;
import elreno.view.described.TweetScroller;
import elreno.view.described.VenueHero;
import elreno.view.described.VideoScroller;
import elreno.view.described.loyalty.CheckInStatsView;
import elreno.view.described.loyalty.LoyaltyCardMissingView;
import elreno.view.described.loyalty.SkiDataLoyaltyView;
import elreno.view.sponsor.SponsorRibbonView;

/**
 * Utils to take view descriptors and generate the appropriate views/on clicks, implementing fallback strategies as necessary
 */

public class ViewDescriptorUtils {
    /**
     * Firebase event name and parameter key used by reportButtonClick; the other two parameter
     * keys are declared further down next to that method.
     */
    private static final String ANALYTICS_EVENT_BUTTON_CLICK = "button_click";
    private static final String ANALYTICS_BUTTON_NAVIGATION_TYPE = "navigation_type";

    /**
     * A button counts as valid only when it is non-null, its enabled flag is set and
     * isValidNavigation accepts it, so a disabled button with perfect navigation data is still
     * rejected.
     */
    public static boolean isValidButton(final ButtonDescriptor buttonDescriptor) {
        return (buttonDescriptor != null)
                && buttonDescriptor.enabled
                && isValidNavigation(buttonDescriptor);
    }

    /**
     * Returns false for a null descriptor, a null navigation type, APP_DRIVEN, and any type the
     * switch does not list. Callers can use this check to decide whether the listener from
     * generateNavigation is worth attaching.
     */
    public static boolean isValidNavigation(final NavigableDescriptor navigableDescriptor) {
        if (navigableDescriptor != null && navigableDescriptor.navigationType != null) {
            switch (navigableDescriptor.navigationType) {
                case INTERNAL_URL:
                    // Validity of internal targets is left entirely to ElrenoNavigator; no
                    // emptiness check is done here.
                    return ElrenoNavigator.isValidInternalNavigation(navigableDescriptor.navigationValue);
                case EXTERNAL_URL:
                    // The emptiness check comes first so that isValidExternalUrl is never handed a
                    // null or empty string.
                    return (!TextUtils.isEmpty(navigableDescriptor.navigationValue))
                            && isValidExternalUrl(navigableDescriptor.navigationValue);
                case EXTERNAL_DEEP_LINK:
                    // A deep link needs a store link plus at least one way to reach the app. For
                    // example, a deep link URL with a store link is valid, and so is a target
                    // package with a store link. A deep link URL with a target package but no
                    // store link is rejected.
                    DescriptorMetadata deepLinkUrlItem = navigableDescriptor.getMetadataforType(DescriptorMetadataType.ANDROID_DEEP_LINK);
                    DescriptorMetadata targetPackageItem = navigableDescriptor.getMetadataforType(DescriptorMetadataType.ANDROID_TARGET_PACKAGE);
                    DescriptorMetadata storeLinkItem = navigableDescriptor.getMetadataforType(DescriptorMetadataType.ANDROID_STORE_LINK);

                    // A metadata entry that is present but has an empty value counts the same as a
                    // missing one.
                    boolean hasDeepLinkUrl = deepLinkUrlItem != null && (!TextUtils.isEmpty(deepLinkUrlItem.value));
                    boolean hasTargetPackage = targetPackageItem != null && (!TextUtils.isEmpty(targetPackageItem.value));
                    boolean hasStoreLink = storeLinkItem != null && (!TextUtils.isEmpty(storeLinkItem.value));

                    return (hasDeepLinkUrl || hasTargetPackage) && hasStoreLink;

                case EMAIL_URL:
                    return (navigableDescriptor.navigationValue != null && navigableDescriptor
                            .navigationValue
                            .startsWith("mailto:"));
                case PHONE_URL:
                    // For example, "tel:555" returns true here. A phone value without that prefix
                    // still passes if it starts with "sms" or is a valid internal target, as
                    // checked in the SMS branch below.
                    if (navigableDescriptor.navigationValue == null) {
                        return false;
                    }
                    if (navigableDescriptor.navigationValue.startsWith("tel:")) {
                        return true;
                    }
                    // falls through to the sms check
                case SMS_URL:
                    if (navigableDescriptor.navigationValue == null) {
                        return false;
                    }
                    // The test is on "sms" with no colon, so both "sms:" and "smsto:" values pass.
                    // Anything else is handed to the internal-navigation check as a last chance.
                    if (navigableDescriptor.navigationValue.startsWith("sms")) {
                        return true;
                    }
                    return ElrenoNavigator.isValidInternalNavigation(navigableDescriptor.navigationValue);
                // App-driven navigation is never accepted by this check.
                case APP_DRIVEN:
                    return false;

            }
        }
        return false;
    }

    /**
     * Returns true whenever Uri.parse completes; only an exception from parsing makes it false. No
     * scheme or host is inspected, so any non-empty string that parses is accepted.
     */
    private static boolean isValidExternalUrl(final String navigationValue) {
        try {
            Uri.parse(navigationValue);
            // FIXME: figure out valid external url pattern
            return true;
        } catch (final Exception e) {
            return false;
        }
    }

    /**
     * Returns null for a null descriptor, a null navigation type, APP_DRIVEN, or any type without
     * a case, so callers must handle a null listener. Each listener captures the context and
     * descriptor and reads them only when clicked. It does not check isValidNavigation again; that
     * check is the caller's job.
     */
    public static View.OnClickListener generateNavigation(final Context context,
                                                          final NavigableDescriptor navigableDescriptor) {
        if (navigableDescriptor != null && navigableDescriptor.navigationType != null) {
            switch (navigableDescriptor.navigationType) {
                case INTERNAL_URL:
                    return (view) -> {
                        // The click is reported before the value is checked, so even an empty
                        // internal target that only shows the oops error is logged as a button
                        // click.
                        reportButtonClick(context, navigableDescriptor);
                        if (TextUtils.isEmpty(navigableDescriptor.navigationValue)) {
                            ElrenoLogger.showOopsError(context);
                        } else {
                            // Internal targets go through ElrenoNavigator.navigateInternally
                            // rather than context.startActivity. The analytics hook handleGA runs
                            // only after navigation has been started.
                            final Intent navigationIntent = ElrenoNavigator.generateIntent(context,
                                    navigableDescriptor);
                            ElrenoNavigator.navigateInternally(context, navigationIntent);
                            ElrenoNavigator.handleGA(context, navigableDescriptor);
                        }
                    };
                case EXTERNAL_URL:
                    return (view) -> {
                        reportButtonClick(context, navigableDescriptor);
                        // An empty external URL shows the oops error and starts nothing, and
                        // handleGA is skipped.
                        if (TextUtils.isEmpty(navigableDescriptor.navigationValue)) {
                            ElrenoLogger.showOopsError(context);
                        } else {
                            final Intent navigationIntent = ElrenoNavigator.generateIntent(context,
                                    navigableDescriptor);
                            context.startActivity(navigationIntent);
                            ElrenoNavigator.handleGA(context, navigableDescriptor);
                        }
                    };
                case EXTERNAL_DEEP_LINK:
                    // Deep-link, email and SMS listeners start the generated intent with no
                    // emptiness check and no try block. Any exception from startActivity reaches
                    // the click handler, and handleGA does not run.
                    return (view) -> {
                        reportButtonClick(context, navigableDescriptor);
                        final Intent navigationIntent = ElrenoNavigator.generateIntent(context,
                                navigableDescriptor);
                        context.startActivity(navigationIntent);
                        ElrenoNavigator.handleGA(context, navigableDescriptor);
                    };
                case EMAIL_URL:
                    return (view) -> {
                        reportButtonClick(context, navigableDescriptor);
                        final Intent navigationIntent = ElrenoNavigator.generateIntent(context,
                                navigableDescriptor);
                        context.startActivity(navigationIntent);
                        ElrenoNavigator.handleGA(context, navigableDescriptor);
                    };
                case PHONE_URL:
                    return (view) -> {
                        reportButtonClick(context, navigableDescriptor);
                        final Intent navigationIntent = ElrenoNavigator.generateIntent(context,
                                navigableDescriptor);
                        // Only the phone listener catches failures from startActivity; it shows a
                        // generic error instead. handleGA sits inside the try, so it runs only
                        // when the activity starts without throwing.
                        try {
                            context.startActivity(navigationIntent);
                            ElrenoNavigator.handleGA(context, navigableDescriptor);
                        }catch(final Exception e){
                            ElrenoLogger.showGenericError(context,e);
                        }
                    };
                case SMS_URL:
                    return (view) -> {
                        reportButtonClick(context, navigableDescriptor);
                        final Intent navigationIntent = ElrenoNavigator.generateIntent(context,
                                navigableDescriptor);
                        context.startActivity(navigationIntent);
                        ElrenoNavigator.handleGA(context, navigableDescriptor);
                    };
            }
        }

        return null;
    }

    /**
     * Keys for the click event bundle, shared with the constants at the top of the class.
     */
    private static final String ANALYTICS_BUTTON_NAVIGATION_VALUE = "navigation_value";
    private static final String ANALYTICS_BUTTON_NAME = "name";

    /**
     * Builds and sends one analytics event per click. It calls name() on navigationType without a
     * null check; the listeners that call it are only created after that field was checked to be
     * non-null.
     */
    private static void reportButtonClick(final Context context,
                                           NavigableDescriptor navigableDescriptor) {
        Bundle args = new Bundle();

        args.putString(ANALYTICS_BUTTON_NAVIGATION_TYPE, navigableDescriptor.navigationType.name());
        args.putString(ANALYTICS_BUTTON_NAVIGATION_VALUE, navigableDescriptor.navigationValue);

        // Each metadata entry with a non-null type is added under its type's toString() as the
        // key. Entries with a null type are skipped, and a later entry with the same type
        // overwrites an earlier one in the bundle.
        if (!CollectionUtils.isEmpty(navigableDescriptor.metaData)) {
            for (DescriptorMetadata desMetadata : navigableDescriptor.metaData) {
                if (desMetadata.type != null) {
                    args.putString(desMetadata.type.toString(), desMetadata.value);
                }
            }
        }
        // The name is resolved to a localized string and put last, so it wins over any metadata
        // entry whose key is also "name".
        args.putString(ANALYTICS_BUTTON_NAME,
                LocalizedStringUtil.getString(context, navigableDescriptor.name));
        FirebaseAnalyticsManager.getInstance(context).sendFirebaseEvent(ANALYTICS_EVENT_BUTTON_CLICK, args);
    }

    /**
     * Delegates to the type-based factory using the descriptor's own type. T is chosen by the
     * caller and the cast is unchecked, so a mismatch between T and the view built for that type
     * only shows up as a ClassCastException where the result is assigned.
     */
    public static <S extends ViewDescriptor, T extends DescribedView<S>> T generateDescribedViewForDescriptor(final Context context,
                                                                                                              final S viewDescriptor) {
        if (viewDescriptor != null) {
            return generateDescribedViewForType(context, viewDescriptor.type);
        }
        return null;
    }

    /**
     * Returns a fresh, unbound view for each known type, and null for a null type or any ViewType
     * without a case. The cast to T is unchecked, so callers must ask for a type that matches what
     * the case below creates.
     */
    public static <T extends DescribedView<?>> T generateDescribedViewForType(final Context context,
                                                                              final ViewType viewType) {
        if (viewType != null) {
            T result = null;
            switch (viewType)
            {
                case NEWS:
                    result = (T) new NewsView(context);
                    break;
                case JOURNAL_TICKET:
                    result = (T) new JournalTicketView(context);
                    break;
                case MY_MATCHES:
                    result = (T) new JournalMatchesScrollerView(context);
                    break;
                case MY_MATCHES_STATS:
                    result = (T) new CheckInStatsView(context);
                    break;
                case BUTTON_BAR:
                    result = (T) new ButtonBar(context);
                    break;
                case BUTTON_MATRIX:
                    result = (T) new ButtonMatrix(context);
                    break;
                case STATS_HERO:
                    result = (T) new StatsEventHeader(context);
                    break;
                case TEXT_DESCRIPTION:
                    result = (T) new TextDescription(context);
                    break;
                case ROSTER:
                    result = (T) new RosterScrollerView(context);
                    break;
                case NON_STATS_HERO:
                    result = (T) new NonStatsEventHeader(context);
                    break;
                case TWITTER_WIDGET:
                    result = (T) new TweetScroller(context);
                    break;
                case FANCAM_WIDGET:
                    result = (T) new FancamScroller(context);
                    break;
                case SCOREBOARD:
                    result = (T) new ScoreboardView(context);
                    break;
                case TOP_STORIES:
                    result = (T) new TopStoriesView(context);
                    break;
                case INFO_COMM_ROW:
                    result = (T) new InfoCommRowView(context);
                    break;
                case SURVEY_COMM_ROW:
                    result = (T) new SurveyCommRowView(context);
                    break;
                case POLL_COMM_ROW:
                    result = (T) new PollCommRowView(context);
                    break;
                case BANNER_COMM_ROW:
                    result = (T) new BannerComRowView(context);
                    break;
                case RADIO:
                    result = (T) new RadioView(context);
                    break;
                case EVENT_LIST:
                    result = (T) new EventList(context);
                    break;
                case NON_STAT_EVENT_CARD:
                    // Event card types wrap a shared EventCard container and pass the class of the
                    // inner card view to use.
                    result = (T) new EventCard<>(context, NonStatEventCardView.class);
                    break;
                case END_OF_PAGE:
                    result = (T) new EndPageView(context);
                    break;
                case STAT_EVENT_CARD:
                    result = (T) new EventCard<>(context, StatEventCardView.class);
                    break;
                case NCAA_FOOTBALL_STAT_EVENT_CARD:
                    // The three NCAA stat card types all use the same box-score card view class.
                    result = (T) new EventCard<>(context, StatEventWithBoxScoreCardView.class);
                    break;
                case NCAA_BASEBALL_STAT_EVENT_CARD:
                    result = (T) new EventCard<>(context, StatEventWithBoxScoreCardView.class);
                    break;
                case NCAA_BASKETBALL_STAT_EVENT_CARD:
                    result = (T) new EventCard<>(context, StatEventWithBoxScoreCardView.class);
                    break;
                case SOCCER_STAT_EVENT_CARD:
                    result = (T) new EventCard<>(context, SoccerStatEventCardView.class);
                    break;
                case SKI_DATA_LOYALTY_CARD:
                    result = (T) new SkiDataLoyaltyView(context);
                    break;
                case LOYALTY_CARD_SMALL:
                    result = (T) new LoyaltyContainerView(context);
                    break;
                case LINE_SCORE:
                    result = (T) new GenericBoxScoreCard(context);
                    break;
                case SOCCER_BOX_SCORE:
                    result = (T) new SoccerBoxScore(context);
                    break;
                case IMAGE_WIDGET:
                    result = (T) new AdvertisementView(context);
                    break;
                case VENUE_HERO:
                    result = (T) new VenueHero(context);
                    break;
                case NON_STAT_SCOREBOARD:
                    result = (T) new NonStatEventListView(context);
                    break;
                case HEAD_TO_HEAD:
                    result = (T) new HeadToHeadView(context);
                    break;
                case VIDEO_WIDGET:
                    result = (T) new VideoScroller(context);
                    break;
                case PERSON_HERO:
                    result = (T) new PersonHero(context);
                    break;
                case DATA_TABLE:
                    result = (T) new DataTableView(context);
                    break;
                case DATA_ROW:
                    result = (T) new SimpleDataRowView(context);
                    break;
                case BUTTON_LIST:
                    result = (T) new ButtonList(context);
                    break;
                case INFO_HEADER:
                    result = (T) new InfoHeaderView(context);
                    break;
                case TEXT_EXPANDER:
                    result = (T) new TextExpander(context);
                    break;
                case SIGN_IN_REMINDER:
                    result = (T) new SignInReminder(context);
                    break;
                case LINEUP:
                    result = (T) new LineupView(context);
                    break;
                case LOYALTY_CARD_MISSING:
                    result = (T) new LoyaltyCardMissingView(context);
                    break;
                case PROFILE_HERO:
                    result = (T) new ProfileHero(context);
                    break;
                case DESCRIPTION_ONLY:
                    // The value stored here is whatever isDescriptionOnly() returns when called on
                    // a new TextDescription, not the constructor result directly.
                    result = (T) new TextDescription(context).isDescriptionOnly();
                    break;
                case FOLLOWED_SCOREBOARD:
                    result = (T) new FollowedScoreboardView(context);
                    break;
                case FOLLOW_ERROR:
                    result = (T) new FollowErrorView(context);
                    break;
                case MULTI_FEATURED_CARD:
                    result =  (T) new MultiFeaturedCardView(context);
                    break;
                case MY_TEAMS:
                    result =  (T) new MyTeamsView(context);
                    break;
            }
            return result;
        }
        return null;
    }

    /**
     * Always builds a new ribbon and passes the descriptor to update, including a null descriptor;
     * null handling is up to SponsorRibbonView.
     */
    public static View generateSponsorRibbon(final Context context,
                                             final SponsorDescriptor sponsorDescriptor) {
        final SponsorRibbonView sponsorRibbonView = new SponsorRibbonView(context);
        sponsorRibbonView.update(sponsorDescriptor);
        return sponsorRibbonView;
    }

    /**
     * Returns null when the wrapper or its format is null. Which formatter runs depends on both
     * the format and whether the wrapper is a SocialDateWrapper or an EventDateWrapper.
     */
    public static String generateDateTimeStringFromWrapper(final Context context,
                                                           final BaseDateWrapper dateTimeWrapper) {
        if ((dateTimeWrapper != null) && (dateTimeWrapper.format != null)) {
            // formats that can't be served by the wrapper fall through to the next one
            switch (dateTimeWrapper.format) {
                // ONLY_MONTH, ONLY_YEAR and LONG_DATE end in a break, so a wrapper of the wrong
                // class, or a LONG_DATE wrapper with a null date, returns null instead of trying
                // other formats.
                case ONLY_MONTH:
                    if (dateTimeWrapper instanceof SocialDateWrapper) {
                        return DateFormatUtil.getMonthAbbrev(context,
                                ((SocialDateWrapper) dateTimeWrapper).date);
                    }
                    break;
                case ONLY_YEAR:
                    if (dateTimeWrapper instanceof SocialDateWrapper) {
                        return DateFormatUtil.getYear(context,
                                ((SocialDateWrapper) dateTimeWrapper).date);
                    }
                    break;
                case LONG_DATE:
                    if (dateTimeWrapper instanceof SocialDateWrapper) {
                        final SocialDateWrapper socialDateWrapper = (SocialDateWrapper) dateTimeWrapper;
                        if (socialDateWrapper.date != null) {
                            return DateFormatUtil.getLongDate(context, socialDateWrapper.date);
                        }
                    }
                    break;
                // From here down to ONLY_DAY the cases have no break. For example, SHORT_DATE on a
                // SocialDateWrapper with a non-null date skips both event cases and returns the
                // BASE_SHORT_DATE short date.
                case SHORT_DATE:
                    if (dateTimeWrapper instanceof EventDateWrapper) {
                        final EventDateWrapper eventWrapper = (EventDateWrapper) dateTimeWrapper;
                        return NewEventUtil.getEventShortDateString(context,
                                eventWrapper.startDateTime,
                                eventWrapper.displayEndTime,
                                eventWrapper.startDate,
                                eventWrapper.multiDay);
                    }
                // LONG_DATE_TIME on an EventDateWrapper returns the medium date-time string. On a
                // SocialDateWrapper it continues downward and the first social case that accepts
                // it produces the result.
                case LONG_DATE_TIME:
                    if (dateTimeWrapper instanceof EventDateWrapper) {
                        final EventDateWrapper eventWrapper = (EventDateWrapper) dateTimeWrapper;
                        return NewEventUtil.getEventMediumDateTimeString(context,
                                eventWrapper.startDateTime,
                                eventWrapper.displayEndTime,
                                eventWrapper.startDate,
                                eventWrapper.multiDay);
                    }
                // The base short and long date cases skip a null date. For example,
                // BASE_SHORT_DATE on a SocialDateWrapper with a null date passes both and reaches
                // MEDIUM_TIME, which is called with that null date.
                case BASE_SHORT_DATE:
                    if (dateTimeWrapper instanceof SocialDateWrapper) {
                        final Date baseDate = ((SocialDateWrapper) dateTimeWrapper).date;
                        if (baseDate != null) {
                            return DateFormatUtil.getShortDate(context,
                                    baseDate);
                        }
                    }
                case BASE_LONG_DATE_TIME:
                    if (dateTimeWrapper instanceof SocialDateWrapper) {
                        final Date baseDate = ((SocialDateWrapper) dateTimeWrapper).date;
                        if (baseDate != null) {
                            return DateFormatUtil.getMediumDate(context,
                                    baseDate);
                        }
                    }
                // MEDIUM_TIME does not check the date for null; any SocialDateWrapper that reaches
                // this case returns here.
                case MEDIUM_TIME:
                    if (dateTimeWrapper instanceof SocialDateWrapper) {
                        return NewEventUtil.getEventMediumTimeString(context,
                                ((SocialDateWrapper) dateTimeWrapper).date);
                    }
                // Event wrappers whose format is MEDIUM_TIME or earlier in the no-break run land
                // here when no earlier event case matched. For example, BASE_SHORT_DATE on an
                // EventDateWrapper returns this full date-time string.
                case FULL_DATE_TIME:
                    if (dateTimeWrapper instanceof EventDateWrapper) {
                        final EventDateWrapper eventWrapper = (EventDateWrapper) dateTimeWrapper;
                        return NewEventUtil.getEventLongDateTimeString(context,
                                eventWrapper.startDateTime,
                                eventWrapper.displayEndTime,
                                eventWrapper.startDate,
                                eventWrapper.multiDay);
                    }
                case FULL_START_DATE_TIME:
                    if (dateTimeWrapper instanceof EventDateWrapper) {
                        final EventDateWrapper eventWrapper =
                                ((EventDateWrapper) dateTimeWrapper);
                        // Prefers the exact start date-time and uses the plain start date only
                        // when startDateTime is null.
                        return DateFormatUtil.getLongDateTimeNormal(context,
                                eventWrapper.startDateTime != null ?
                                        eventWrapper.startDateTime :
                                        eventWrapper.startDate);
                    }
                // Only SocialDateWrapper values get a day number here. An EventDateWrapper cannot
                // reach this case from above, because FULL_DATE_TIME returns first, so ONLY_DAY on
                // an event wrapper hits the break and returns null.
                case ONLY_DAY:
                    if (dateTimeWrapper instanceof SocialDateWrapper) {
                        return DateFormatUtil.getDayNumber(context,
                                ((SocialDateWrapper) dateTimeWrapper).date);
                    }
                    break;
            }
        }
        return null;
    }
}
