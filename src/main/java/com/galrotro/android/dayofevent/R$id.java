/*
 * Holds a fixed table of Android view and resource identifiers as public static final int
 * constants, so other code can refer to each number by name instead of repeating it. There are no
 * methods and no mutable state. Each field is a compile-time constant, so javac copies its value
 * into every class that reads it, and a changed number here reaches those classes only after they
 * are recompiled too. The values rise strictly from the first field to the last, from 2131361793
 * to 2131363965, so no two fields in the table share a number.
 */
package com.galrotro.android.dayofevent;

/**
 * The class is final and declares no constructor, so the compiler supplies a public no-argument
 * one, and the class can never be extended. Only its static fields carry meaning. The binary name
 * R$id is the same one a nested class id inside a class R of this package would get, so both would
 * map to one R$id.class file and cannot coexist in a single build.
 */
public final class R$id {

    /**
     * ANY, CA and US are the only uppercase names and hold the three smallest values, 2131361793,
     * 2131361796 and 2131361811. Java identifiers are case-sensitive, so a reader must use these
     * exact spellings. Because every field is a constant variable, any of them can serve as a case
     * label in a switch over an int id, and javac rejects two labels with the same value, which
     * the strictly rising numbers rule out.
     */
    public static final int ANY = 2131361793;
    public static final int CA = 2131361796;
    public static final int US = 2131361811;
    public static final int action0 = 2131361847;
    /**
     * Fields that share a prefix are not always numbered without gaps. action_container
     * (2131361864), action_context_bar (2131361865) and action_divider (2131361866) are adjacent,
     * but action_image follows at 2131361871. Code must look each one up by name rather than step
     * through a range of numbers.
     */
    public static final int action_bar = 2131361856;
    public static final int action_bar_activity_content = 2131361857;
    public static final int action_bar_container = 2131361858;
    public static final int action_bar_root = 2131361859;
    public static final int action_bar_spinner = 2131361860;
    public static final int action_bar_subtitle = 2131361861;
    public static final int action_bar_title = 2131361862;
    public static final int action_container = 2131361864;
    public static final int action_context_bar = 2131361865;
    public static final int action_divider = 2131361866;
    public static final int action_image = 2131361871;
    public static final int action_menu_divider = 2131361873;
    public static final int action_menu_presenter = 2131361874;
    public static final int action_mode_bar = 2131361875;
    public static final int action_mode_bar_stub = 2131361876;
    public static final int action_mode_close_button = 2131361877;
    public static final int action_text = 2131361880;
    public static final int actions = 2131361881;
    public static final int activity_chooser_view_content = 2131361882;
    public static final int adHocInfo = 2131361883;
    public static final int adHocInfoText = 2131361884;
    public static final int add = 2131361885;
    public static final int adjust_height = 2131361893;
    public static final int adjust_width = 2131361894;
    public static final int alertBody = 2131361896;
    public static final int alertHeader = 2131361897;
    public static final int alertProgressBar = 2131361898;
    public static final int alertText = 2131361899;
    public static final int alertTitle = 2131361900;
    public static final int alertView = 2131361901;
    /**
     * always, never and ifRoom are plain id ints, not the MenuItem show-as-action flags, which are
     * 2, 0 and 1. Here always is 2131361905 and never is 2131362861. Passing one of these to
     * setShowAsAction would not request the behaviour its name suggests.
     */
    public static final int always = 2131361905;
    public static final int android_pay = 2131361910;
    public static final int android_pay_dark = 2131361911;
    public static final int android_pay_light = 2131361912;
    public static final int android_pay_light_with_border = 2131361913;
    public static final int animation_background = 2131361915;
    public static final int arm_with_phone_layout = 2131361923;
    public static final int arrivalTimeText = 2131361924;
    public static final int arrow = 2131361925;
    public static final int async = 2131361927;
    public static final int attribution = 2131361928;
    public static final int attributionView = 2131361929;
    public static final int auto = 2131361931;
    public static final int backButton = 2131361942;
    public static final int background = 2131361943;
    public static final int backgroundContainer = 2131361944;
    public static final int bannerBackground = 2131361947;
    public static final int bannerIcon = 2131361949;
    public static final int bannerImage = 2131361950;
    public static final int bannerText = 2131361951;
    public static final int bannerView = 2131361952;
    public static final int barcode = 2131361954;
    public static final int barrier = 2131361956;
    public static final int barrierButtonBottom = 2131361957;
    public static final int barrierButtonTop = 2131361958;
    public static final int barrierDivider = 2131361959;
    public static final int barrierIconAndTemp = 2131361960;
    public static final int barrierSectionBottom = 2131361961;
    public static final int beginning = 2131361964;
    public static final int blocking = 2131361966;
    public static final int body = 2131361967;
    public static final int book_now = 2131361968;
    public static final int border = 2131361969;
    /**
     * bottom, left, right, top and center are id values, not Gravity constants. Gravity.BOTTOM is
     * 80, while bottom here is 2131361970, so handing these fields to a gravity setter would set
     * arbitrary bits instead of an alignment.
     */
    public static final int bottom = 2131361970;
    public static final int bottomSpace = 2131361973;
    public static final int bottomStrip = 2131361974;
    public static final int bottomText = 2131361975;
    public static final int bottom_to_top = 2131361976;
    public static final int browser_actions_header_text = 2131361980;
    public static final int browser_actions_menu_item_icon = 2131361981;
    public static final int browser_actions_menu_item_text = 2131361982;
    public static final int browser_actions_menu_items = 2131361983;
    public static final int browser_actions_menu_view = 2131361984;
    /**
     * button, button1 and button2 happen to be consecutive (2131361985, 2131361986, 2131361987),
     * so button1 + 1 equals button2 only for the current numbering. Any code that derives one id
     * from another by arithmetic breaks as soon as the numbers shift, so each field should be
     * referenced directly.
     */
    public static final int button = 2131361985;
    public static final int button1 = 2131361986;
    public static final int button2 = 2131361987;
    public static final int buttonAccept = 2131361988;
    public static final int buttonAction = 2131361989;
    public static final int buttonAddPaymentMethod = 2131361990;
    public static final int buttonCancel = 2131361992;
    public static final int buttonDecline = 2131361993;
    public static final int buttonEdit = 2131361994;
    public static final int buttonFirst = 2131361995;
    public static final int buttonList = 2131361996;
    public static final int buttonLyft = 2131362000;
    public static final int buttonOne = 2131362007;
    public static final int buttonPanel = 2131362008;
    public static final int buttonRetry = 2131362012;
    public static final int buttonSecond = 2131362013;
    public static final int buttonTwo = 2131362017;
    public static final int button_add_tickets = 2131362018;
    public static final int button_bar = 2131362019;
    public static final int button_find_tickets = 2131362021;
    public static final int buyButton = 2131362024;
    public static final int buy_now = 2131362025;
    public static final int buy_with = 2131362026;
    public static final int buy_with_google = 2131362027;
    public static final int calendarEmail = 2131362029;
    public static final int calendarTitle = 2131362030;
    public static final int cancelBtn = 2131362038;
    public static final int cancel_action = 2131362040;
    public static final int carButton = 2131362042;
    public static final int cardHeader = 2131362051;
    public static final int cardRoot = 2131362059;
    public static final int cardView = 2131362060;
    public static final int center = 2131362069;
    /**
     * centerCrop, fitCenter and fitXY are ints, while ImageView.ScaleType is an enum. These fields
     * cannot be passed where a ScaleType is expected, and comparing them with one does not
     * compile.
     */
    public static final int centerCrop = 2131362070;
    public static final int chains = 2131362074;
    public static final int checkbox = 2131362078;
    public static final int chevron = 2131362080;
    public static final int chronometer = 2131362086;
    public static final int classic = 2131362089;
    public static final int codesDivider = 2131362095;
    public static final int collapseActionView = 2131362096;
    public static final int compassView = 2131362137;
    public static final int constraint_layout = 2131362143;
    public static final int container = 2131362144;
    public static final int content = 2131362145;
    public static final int contentPanel = 2131362147;
    public static final int coordinator = 2131362150;
    public static final int coordinatorLayout = 2131362151;
    public static final int copy_image = 2131362152;
    public static final int cost_container = 2131362155;
    public static final int cost_text = 2131362156;
    public static final int currentPage = 2131362161;
    public static final int custom = 2131362167;
    public static final int customPanel = 2131362168;
    public static final int customTicketsImageView = 2131362169;
    public static final int dark = 2131362171;
    public static final int data = 2131362172;
    public static final int date = 2131362174;
    public static final int decor_content_parent = 2131362187;
    public static final int default_activity_button = 2131362193;
    public static final int description = 2131362196;
    public static final int descriptionLayout = 2131362197;
    public static final int design_bottom_sheet = 2131362198;
    public static final int design_menu_item_action_area = 2131362199;
    public static final int design_menu_item_action_area_stub = 2131362200;
    public static final int design_menu_item_text = 2131362201;
    public static final int design_navigation_view = 2131362202;
    public static final int destinationTimes = 2131362203;
    public static final int dimensions = 2131362207;
    public static final int direct = 2131362208;
    public static final int disableHome = 2131362209;
    public static final int distanceRemainingText = 2131362212;
    public static final int divider = 2131362213;
    public static final int donate_with = 2131362219;
    public static final int donate_with_google = 2131362220;
    public static final int dot = 2131362221;
    public static final int dummyProgressSendButton = 2131362224;
    public static final int editPrice = 2131362226;
    public static final int edit_query = 2131362228;
    public static final int end = 2131362235;
    public static final int endNavigationBtn = 2131362239;
    public static final int end_padder = 2131362243;
    /**
     * The four epoxy_ fields occupy the unbroken run 2131362247 to 2131362250, one number apart,
     * unlike most prefix groups in this table.
     */
    public static final int epoxy_model_group_child_container = 2131362247;
    public static final int epoxy_recycler_view_child_initial_size_id = 2131362248;
    public static final int epoxy_saved_view_style = 2131362249;
    public static final int epoxy_touch_helper_selection_status = 2131362250;
    public static final int error = 2131362251;
    public static final int errorPayoutMethod = 2131362255;
    public static final int errorPrice = 2131362256;
    public static final int errorQuantitySeatSelection = 2131362258;
    public static final int errorRecipient = 2131362259;
    public static final int errorRecoupmentMethod = 2131362260;
    public static final int error_network = 2131362261;
    public static final int error_splits = 2131362262;
    public static final int error_title = 2131362264;
    public static final int error_unknown = 2131362265;
    public static final int eventInfo = 2131362275;
    public static final int eventTicketMsv = 2131362285;
    public static final int events = 2131362294;
    public static final int expand_activities_button = 2131362327;
    public static final int expanded_menu = 2131362328;
    public static final int extraInstructionContentLayout = 2131362329;
    public static final int feedbackFab = 2131362345;
    public static final int feedbackImage = 2131362346;
    public static final int feedbackItems = 2131362347;
    public static final int feedbackLayout = 2131362348;
    public static final int feedbackProgress = 2131362349;
    public static final int feedbackText = 2131362350;
    public static final int fill = 2131362351;
    public static final int filled = 2131362354;
    public static final int filledBlue = 2131362355;
    public static final int filledBlueGrey = 2131362356;
    public static final int filledWhite = 2131362357;
    public static final int firstItemBody = 2131362371;
    public static final int firstItemGroup = 2131362372;
    public static final int firstItemHeader = 2131362373;
    public static final int fitCenter = 2131362384;
    public static final int fitXY = 2131362386;
    public static final int fixed = 2131362387;
    public static final int forever = 2131362400;
    public static final int fragmentRoot = 2131362405;
    public static final int frameOverlay = 2131362407;
    public static final int getARideText = 2131362424;
    public static final int getDirections = 2131362425;
    public static final int get_ride_label = 2131362426;
    public static final int ghost_view = 2131362427;
    /**
     * gone, invisible and visible are ids, not the View visibility values GONE (8), INVISIBLE (4)
     * and VISIBLE (0). Passing gone, which is 2131362432, to setVisibility would not hide a view.
     */
    public static final int gone = 2131362432;
    public static final int googleMaterial2 = 2131362436;
    public static final int google_wallet_classic = 2131362437;
    public static final int google_wallet_grayscale = 2131362438;
    public static final int google_wallet_monochrome = 2131362439;
    public static final int grayscale = 2131362440;
    public static final int groupAdditionalInfo = 2131362441;
    public static final int groupHeader = 2131362443;
    public static final int groupPaymentMethods = 2131362446;
    public static final int group_divider = 2131362447;
    public static final int guideline = 2131362449;
    public static final int guidelineCenter = 2131362450;
    public static final int guidelineMeridian = 2131362451;
    public static final int guidelineVertical = 2131362452;
    /**
     * guideline_vertical (2131362454) and guidelineVertical (2131362452) differ only in spelling
     * style, but they hold different numbers. Looking up a view with the wrong one finds a
     * different view or none at all.
     */
    public static final int guideline_horizontal = 2131362453;
    public static final int guideline_vertical = 2131362454;
    public static final int header = 2131362463;
    public static final int headerArrow = 2131362464;
    public static final int headerDescription = 2131362467;
    public static final int headerLayout = 2131362469;
    public static final int headerPrimary = 2131362472;
    public static final int headerSecondary = 2131362474;
    public static final int headerText = 2131362475;
    public static final int headerTitle = 2131362476;
    /**
     * header_text is 2131362477 while headerText is 2131362475. The underscore and camel-case
     * spellings are separate ids and are not interchangeable.
     */
    public static final int header_text = 2131362477;
    public static final int headline = 2131362478;
    public static final int headlineText = 2131362479;
    public static final int holo_dark = 2131362510;
    public static final int holo_light = 2131362511;
    public static final int home = 2131362512;
    public static final int homeAsUp = 2131362513;
    public static final int hybrid = 2131362526;
    public static final int icon = 2131362527;
    public static final int iconBg = 2131362528;
    public static final int icon_group = 2131362529;
    public static final int icon_only = 2131362530;
    public static final int ifRoom = 2131362531;
    public static final int image = 2131362535;
    public static final int imageAction = 2131362536;
    public static final int imageActionTwo = 2131362537;
    public static final int imageBarcode = 2131362538;
    public static final int imageCar = 2131362539;
    public static final int imageClose = 2131362540;
    public static final int imageContacts = 2131362541;
    public static final int imageDefault = 2131362542;
    public static final int imageDetails = 2131362543;
    public static final int imageDismiss = 2131362544;
    public static final int imageError = 2131362545;
    public static final int imageEvent = 2131362546;
    public static final int imageHeader = 2131362547;
    public static final int imageIcon = 2131362548;
    public static final int imageInfo = 2131362549;
    public static final int imageLogoPrimary = 2131362550;
    public static final int imageLogoSecondary = 2131362551;
    public static final int imageLyft = 2131362552;
    public static final int imageMore = 2131362553;
    public static final int imageNavigation = 2131362554;
    public static final int imagePayoutMethod = 2131362555;
    public static final int imagePrint = 2131362557;
    public static final int imageRecoupmentMethod = 2131362558;
    public static final int imageSell = 2131362559;
    public static final int imageSellWrapper = 2131362560;
    public static final int imageSend = 2131362561;
    public static final int imageSendWrapper = 2131362562;
    public static final int imageSplits = 2131362563;
    public static final int imageStatus = 2131362564;
    public static final int imageTransit = 2131362565;
    public static final int imageUser = 2131362566;
    public static final int imageWalking = 2131362575;
    public static final int image_drop_down = 2131362577;
    public static final int image_icon = 2131362578;
    public static final int info = 2131362581;
    public static final int infoButton = 2131362582;
    public static final int infowindow_description = 2131362586;
    public static final int infowindow_title = 2131362587;
    public static final int instructionLayout = 2131362598;
    public static final int instructionLayoutText = 2131362599;
    public static final int instructionListLayout = 2131362600;
    public static final int instructionManeuverLayout = 2131362601;
    public static final int instructionView = 2131362602;
    public static final int instructionViewLayout = 2131362603;
    public static final int invisible = 2131362618;
    public static final int italic = 2131362620;
    public static final int item_touch_helper_previous_elevation = 2131362622;
    public static final int keyline = 2131362628;
    public static final int label = 2131362629;
    public static final int labeled = 2131362630;
    public static final int largeCardBackgroundView = 2131362633;
    public static final int largeCardTextView = 2131362634;
    public static final int largeLabel = 2131362635;
    public static final int lastPage = 2131362637;
    public static final int layoutAppBar = 2131362642;
    public static final int layoutBottomSheet = 2131362643;
    public static final int layoutCalendarItem = 2131362644;
    public static final int layoutConstraint = 2131362645;
    public static final int layoutContactSupportFragmentContainer = 2131362646;
    public static final int layoutContactSupportSelectOptionFragmentContainer = 2131362647;
    public static final int layoutCoordinator = 2131362649;
    public static final int layoutCoordinatorInner = 2131362650;
    public static final int layoutEditPrice = 2131362651;
    public static final int layoutForegroundInner = 2131362652;
    public static final int layoutHeader = 2131362653;
    public static final int layoutIcon = 2131362654;
    public static final int layoutInner = 2131362655;
    public static final int layoutLineItems = 2131362656;
    public static final int layoutPaymentHeader = 2131362657;
    public static final int layoutPayoutMethod = 2131362658;
    public static final int layoutPrice = 2131362659;
    public static final int layoutProgress = 2131362660;
    public static final int layoutProgressQuantitySeatSelection = 2131362661;
    public static final int layoutRecoupmentMethod = 2131362662;
    public static final int layoutRoot = 2131362663;
    public static final int layoutSplits = 2131362664;
    public static final int layoutTextAndButtons = 2131362665;
    public static final int layoutTicketGroup = 2131362666;
    public static final int layoutUser = 2131362667;
    public static final int layout_anchor_splits = 2131362668;
    public static final int layout_buttons = 2131362669;
    public static final int layout_container = 2131362670;
    public static final int layout_coordinator = 2131362671;
    public static final int left = 2131362678;
    public static final int left_to_right = 2131362694;
    public static final int light = 2131362697;
    public static final int line1 = 2131362700;
    public static final int line3 = 2131362701;
    public static final int lineItemsList = 2131362702;
    public static final int line_items_divider = 2131362703;
    public static final int linear = 2131362704;
    public static final int listMode = 2131362710;
    public static final int listTickets = 2131362711;
    public static final int list_item = 2131362712;
    public static final int loading = 2131362718;
    public static final int loadingQuantitySeatSelection = 2131362720;
    public static final int loadingRecoupmentMethod = 2131362721;
    public static final int logoView = 2131362729;
    public static final int logo_only = 2131362730;
    public static final int lyftHotPink = 2131362751;
    public static final int lyftIcon = 2131362752;
    public static final int lyftLauncher = 2131362753;
    public static final int lyftMulberryDark = 2131362754;
    public static final int lyftMulberryLight = 2131362755;
    public static final int lyftMultiColor = 2131362756;
    public static final int lyftView = 2131362757;
    public static final int lyft_icon = 2131362758;
    public static final int maneuverImage = 2131362763;
    public static final int maneuverView = 2131362764;
    public static final int map = 2131362767;
    public static final int mapFrame = 2131362768;
    public static final int markerViewContainer = 2131362771;
    public static final int masked = 2131362772;
    /**
     * match_parent here is the id 2131362774, not ViewGroup.LayoutParams.MATCH_PARENT, which is
     * -1. Using this field as a width or height would request a size of over two billion pixels
     * instead of filling the parent.
     */
    public static final int match_parent = 2131362774;
    public static final int material = 2131362776;
    public static final int media_actions = 2131362784;
    public static final int menu_delist = 2131362792;
    public static final int message = 2131362799;
    public static final int middle = 2131362803;
    public static final int mini = 2131362805;
    public static final int monochrome = 2131362808;
    public static final int msv2_state_error = 2131362821;
    public static final int msv2_state_loading = 2131362822;
    public static final int msv2_tag_animation = 2131362823;
    public static final int mtrl_child_content_container = 2131362832;
    public static final int mtrl_internal_children_alpha_tag = 2131362833;
    public static final int multiStateView = 2131362844;
    public static final int multiply = 2131362846;
    public static final int navigationLayout = 2131362856;
    public static final int navigationMapView = 2131362857;
    public static final int navigationView = 2131362858;
    public static final int navigation_header_container = 2131362859;
    public static final int never = 2131362861;
    public static final int none = 2131362894;
    public static final int normal = 2131362903;
    public static final int notificationArrivalText = 2131362904;
    public static final int notificationDistanceText = 2131362906;
    public static final int notificationInstructionText = 2131362909;
    public static final int notification_background = 2131362911;
    public static final int notification_main_column = 2131362912;
    public static final int notification_main_column_container = 2131362913;
    public static final int numberText = 2131362916;
    public static final int of = 2131362917;
    public static final int otherPartners = 2131362949;
    public static final int outline = 2131362951;
    public static final int outlineWhite = 2131362952;
    public static final int outlineWhiteToFilledBlue = 2131362953;
    public static final int outlineWhiteToOutlineBlue = 2131362954;
    public static final int packed = 2131362957;
    public static final int pageIndicator = 2131362960;
    public static final int pager = 2131362961;
    public static final int pagerIndicator = 2131362963;
    public static final int parallax = 2131362965;
    public static final int parent = 2131362966;
    public static final int parentPanel = 2131362967;
    public static final int parent_matrix = 2131362968;
    public static final int partnerBottomSheet = 2131362970;
    public static final int partnerCodesList = 2131362971;
    public static final int passCard = 2131362972;
    public static final int passImage = 2131362973;
    public static final int passes = 2131362974;
    /**
     * The pcv__ fields contain a double underscore as part of each identifier. A reference spelled
     * with one underscore, such as pcv_card_number, does not resolve against this class.
     */
    public static final int pcv__card_expiration_month = 2131362979;
    public static final int pcv__card_expiration_year = 2131362980;
    public static final int pcv__card_icon = 2131362981;
    public static final int pcv__card_icon_animating_in = 2131362982;
    public static final int pcv__card_number = 2131362983;
    public static final int pcv__card_part = 2131362984;
    public static final int pcv__card_postal_code = 2131362985;
    public static final int pcv__card_verification = 2131362986;
    public static final int pcv__view_switcher = 2131362987;
    public static final int percent = 2131362989;
    public static final int permissionsButton = 2131362990;
    public static final int pin = 2131363011;
    public static final int price = 2131363079;
    public static final int priceText = 2131363080;
    public static final int prime_time_icon = 2131363081;
    public static final int production = 2131363083;
    public static final int progress = 2131363108;
    public static final int progressAccept = 2131363109;
    public static final int progressCancel = 2131363110;
    public static final int progressDecline = 2131363111;
    public static final int progressListing = 2131363113;
    public static final int progressLoading = 2131363114;
    public static final int progressSendButton = 2131363115;
    public static final int progress_circular = 2131363118;
    public static final int progress_horizontal = 2131363119;
    /**
     * progress_loading (2131363120) and progressLoading (2131363114) are distinct ids. The same
     * holds for progress_circular and progress_horizontal against the camel-case progress names
     * above them.
     */
    public static final int progress_loading = 2131363120;
    public static final int progress_send_button_progress = 2131363121;
    public static final int progress_send_button_text_label = 2131363122;
    public static final int quantity = 2131363127;
    public static final int quantitySelectionLayout = 2131363128;
    public static final int quantitySpinner = 2131363129;
    /**
     * quantity_selection_layout is 2131363130 and quantitySelectionLayout is 2131363128. Code that
     * inflates one layout must use the spelling that layout declares, or a lookup returns nothing.
     */
    public static final int quantity_selection_layout = 2131363130;
    public static final int radial = 2131363142;
    public static final int radio = 2131363144;
    public static final int radioSelection = 2131363148;
    public static final int recenterBtn = 2131363152;
    public static final int recoupment_frame = 2131363153;
    public static final int recycler = 2131363157;
    public static final int recyclerActions = 2131363158;
    public static final int recyclerCalendarList = 2131363159;
    public static final int recyclerEventTickets = 2131363162;
    public static final int recyclerImportantItems = 2131363163;
    public static final int recyclerItems = 2131363164;
    public static final int recyclerOptions = 2131363165;
    public static final int recyclerOrderStatuses = 2131363166;
    public static final int recyclerPaymentMethods = 2131363167;
    public static final int recyclerTickets = 2131363169;
    public static final int recyclerView = 2131363170;
    /**
     * recycler (2131363157), recyclerView (2131363170) and recycler_view (2131363173) are three
     * separate ids, so a list found by one of them is never found by the others.
     */
    public static final int recycler_view = 2131363173;
    public static final int relativeLayout = 2131363177;
    public static final int rerouteLayout = 2131363184;
    public static final int rerouteProgressBar = 2131363185;
    public static final int restart = 2131363187;
    public static final int reverse = 2131363190;
    public static final int ridetype_eta_text = 2131363193;
    public static final int right = 2131363194;
    public static final int right_icon = 2131363211;
    public static final int right_side = 2131363212;
    public static final int right_to_left = 2131363213;
    public static final int routeInfoBottomSheetView = 2131363216;
    public static final int routeOverviewBtn = 2131363217;
    public static final int rowGroup = 2131363220;
    public static final int rowHeaderText = 2131363221;
    public static final int rowImage = 2131363222;
    public static final int rowNumberText = 2131363223;
    public static final int rowSeatDivider = 2131363224;
    public static final int rvInstructions = 2131363225;
    public static final int rvTurnLanes = 2131363226;
    public static final int sandbox = 2131363227;
    public static final int satellite = 2131363228;
    public static final int save_image_matrix = 2131363230;
    public static final int save_non_transition_alpha = 2131363231;
    public static final int save_scale_type = 2131363232;
    public static final int screen = 2131363250;
    public static final int screenshot = 2131363254;
    public static final int screenshotView = 2131363255;
    public static final int scrollContent = 2131363257;
    public static final int scrollIndicatorDown = 2131363258;
    public static final int scrollIndicatorUp = 2131363259;
    public static final int scrollInner = 2131363260;
    public static final int scrollView = 2131363261;
    /**
     * scroll_inner (2131363262) and scrollInner (2131363260) name different ids even though only
     * the word separator differs.
     */
    public static final int scroll_inner = 2131363262;
    public static final int scrollable = 2131363263;
    public static final int search_badge = 2131363268;
    public static final int search_bar = 2131363269;
    public static final int search_button = 2131363270;
    public static final int search_close_btn = 2131363271;
    public static final int search_edit_frame = 2131363272;
    public static final int search_go_btn = 2131363273;
    public static final int search_mag_icon = 2131363274;
    public static final int search_plate = 2131363275;
    public static final int search_src_text = 2131363276;
    public static final int search_voice_btn = 2131363277;
    public static final int seatBar = 2131363278;
    public static final int seatBarBackground = 2131363279;
    public static final int seatBarIcon = 2131363280;
    public static final int seatBarInnerConstraints = 2131363281;
    public static final int seatBarText = 2131363282;
    public static final int seatGroup = 2131363283;
    public static final int seatHeaderText = 2131363284;
    public static final int seatNumberText = 2131363285;
    public static final int galrotro_bottomsheet = 2131363293;
    public static final int seatsLayout = 2131363295;
    public static final int seatsSpinner = 2131363296;
    public static final int secondItemBody = 2131363301;
    public static final int secondItemGroup = 2131363302;
    public static final int secondItemHeader = 2131363303;
    public static final int secondaryActionsContainer = 2131363309;
    public static final int secondaryLink = 2131363310;
    /**
     * Each of the four section groups holds five ids (base, Icon, IconText, Temp, Time), but by
     * value the groups run Four, One, Three, Two rather than in counting order. Offsets between
     * groups therefore do not work: sectionOne (2131363320) + 5 gives 2131363325, which is
     * sectionRowDivider, not sectionTwo at 2131363331.
     */
    public static final int sectionFour = 2131363312;
    public static final int sectionFourIcon = 2131363313;
    public static final int sectionFourIconText = 2131363314;
    public static final int sectionFourTemp = 2131363315;
    public static final int sectionFourTime = 2131363316;
    public static final int sectionGroup = 2131363317;
    public static final int sectionHeaderText = 2131363318;
    public static final int sectionNumberText = 2131363319;
    public static final int sectionOne = 2131363320;
    public static final int sectionOneIcon = 2131363321;
    public static final int sectionOneIconText = 2131363322;
    public static final int sectionOneTemp = 2131363323;
    public static final int sectionOneTime = 2131363324;
    public static final int sectionRowDivider = 2131363325;
    public static final int sectionThree = 2131363326;
    public static final int sectionThreeIcon = 2131363327;
    public static final int sectionThreeIconText = 2131363328;
    public static final int sectionThreeTemp = 2131363329;
    public static final int sectionThreeTime = 2131363330;
    public static final int sectionTwo = 2131363331;
    public static final int sectionTwoIcon = 2131363332;
    public static final int sectionTwoIconText = 2131363333;
    public static final int sectionTwoTemp = 2131363334;
    public static final int sectionTwoTime = 2131363335;
    public static final int secureEntryGroup = 2131363336;
    public static final int select_dialog_listview = 2131363341;
    public static final int selected = 2131363342;
    public static final int selectionDetails = 2131363343;
    public static final int sellGroup = 2131363345;
    public static final int sendGroup = 2131363347;
    public static final int sgButtonLyft = 2131363354;
    public static final int sg_fragment_container = 2131363355;
    public static final int sg_material_spinner_view_holder = 2131363356;
    public static final int sg_menu_delete = 2131363357;
    public static final int sg_menu_edit = 2131363358;
    public static final int sg_menu_set_as_default = 2131363359;
    public static final int sg_tag_image = 2131363360;
    public static final int sg_tag_image_alpha_animator = 2131363361;
    public static final int sheetShadow = 2131363382;
    public static final int shimmerFrame = 2131363383;
    public static final int shortcut = 2131363387;
    public static final int showCustom = 2131363398;
    public static final int showHome = 2131363401;
    public static final int showTitle = 2131363403;
    public static final int slide = 2131363437;
    public static final int smallLabel = 2131363439;
    public static final int snackbarParent = 2131363441;
    public static final int snackbar_action = 2131363442;
    public static final int snackbar_text = 2131363443;
    public static final int sortDivider = 2131363453;
    public static final int soundFab = 2131363454;
    public static final int soundLayout = 2131363455;
    public static final int soundText = 2131363456;
    public static final int spaceHeaderBottom = 2131363461;
    public static final int spaceTextSecondary = 2131363462;
    public static final int space_inset = 2131363463;
    public static final int space_inset_copy = 2131363464;
    public static final int spacer = 2131363465;
    public static final int split_action_bar = 2131363474;
    public static final int splitsSpinner = 2131363475;
    public static final int spread = 2131363484;
    public static final int spread_inside = 2131363485;
    /**
     * src_atop, src_in and src_over are ints, whereas PorterDuff.Mode is an enum, so these fields
     * cannot stand in for a blend mode.
     */
    public static final int src_atop = 2131363486;
    public static final int src_in = 2131363487;
    public static final int src_over = 2131363488;
    public static final int standard = 2131363489;
    public static final int start = 2131363490;
    public static final int state_text = 2131363508;
    public static final int state_text_two = 2131363509;
    public static final int status_bar_latest_event_content = 2131363515;
    public static final int stepDistanceText = 2131363516;
    public static final int stepPrimaryText = 2131363517;
    public static final int stepSecondaryText = 2131363518;
    public static final int stretch = 2131363520;
    public static final int strict_sandbox = 2131363521;
    public static final int subTitle = 2131363524;
    public static final int submenuarrow = 2131363526;
    public static final int submit_area = 2131363527;
    public static final int subtitle = 2131363528;
    public static final int summaryBottomSheet = 2131363529;
    public static final int summaryContentLayout = 2131363530;
    public static final int summaryPeekContent = 2131363531;
    public static final int summaryPeekLayout = 2131363532;
    public static final int swipeRefresh = 2131363542;
    public static final int tabMode = 2131363551;
    /**
     * A View.setTag(int, Object) key must be an id from the application's resources, or the
     * platform throws IllegalArgumentException. Any of these tag_ fields, if used that way, keeps
     * its own slot because the three values (2131363561 to 2131363563) differ.
     */
    public static final int tag_transition_group = 2131363561;
    public static final int tag_unhandled_key_event_manager = 2131363562;
    public static final int tag_unhandled_key_listeners = 2131363563;
    public static final int tap_to_retry = 2131363565;
    public static final int terrain = 2131363594;
    /**
     * test, sandbox, strict_sandbox and production are ids in the same number space as the view
     * ids, not boolean switches. Telling them apart works only by comparing with == against these
     * exact fields.
     */
    public static final int test = 2131363595;
    public static final int text = 2131363598;
    public static final int text2 = 2131363600;
    public static final int textAdditionalInfo = 2131363601;
    public static final int textBarcode = 2131363602;
    public static final int textCar = 2131363604;
    public static final int textData = 2131363605;
    public static final int textDatetime = 2131363606;
    public static final int textDescription = 2131363607;
    public static final int textDetail = 2131363609;
    public static final int textError = 2131363612;
    public static final int textEventDatetime = 2131363613;
    public static final int textEventInfo = 2131363614;
    public static final int textEventTitlePrimary = 2131363615;
    public static final int textEventTitleSecondary = 2131363616;
    public static final int textFileName = 2131363619;
    public static final int textHeader = 2131363620;
    public static final int textInfo = 2131363621;
    public static final int textLabel = 2131363622;
    public static final int textLabelPayout = 2131363623;
    public static final int textLabelPrice = 2131363624;
    public static final int textLabelQuantity = 2131363625;
    public static final int textLabelRecoupment = 2131363626;
    public static final int textLabelSeats = 2131363627;
    public static final int textLastFour = 2131363628;
    public static final int textMessage = 2131363629;
    public static final int textMessagePrimary = 2131363630;
    public static final int textMessageSecondary = 2131363631;
    public static final int textName = 2131363632;
    public static final int textNameAndExpiry = 2131363633;
    public static final int textPaymentMethod = 2131363634;
    public static final int textPaymentName = 2131363635;
    public static final int textPayoutMethod = 2131363636;
    public static final int textPrefixRecipient = 2131363637;
    public static final int textPrice = 2131363638;
    public static final int textPriceExplanation = 2131363639;
    public static final int textPricePerTicket = 2131363640;
    public static final int textPricePerTicketPrefix = 2131363641;
    public static final int textPriceTotal = 2131363642;
    public static final int textPriceTotalPrefix = 2131363643;
    public static final int textPrimary = 2131363644;
    public static final int textRecommendedSuffix = 2131363645;
    public static final int textRecoupmentMethod = 2131363646;
    public static final int textSearch = 2131363647;
    public static final int textSecondary = 2131363648;
    public static final int textSell = 2131363649;
    public static final int textSend = 2131363650;
    public static final int textSetting = 2131363651;
    public static final int textSpacerNoButtons = 2131363652;
    public static final int textSpacerNoTitle = 2131363653;
    public static final int textStatus = 2131363655;
    public static final int textSubtitle = 2131363656;
    public static final int textSubtitleCopy = 2131363657;
    public static final int textSummary = 2131363658;
    public static final int textTempPrimary = 2131363659;
    public static final int textTempSecondary = 2131363660;
    public static final int textTicketInfo = 2131363661;
    public static final int textTitle = 2131363662;
    public static final int textTitleCopy = 2131363663;
    public static final int textTitlePrimary = 2131363664;
    public static final int textTitleSecondary = 2131363665;
    public static final int textToolbarTitle = 2131363666;
    public static final int textTransit = 2131363667;
    public static final int textUseRecommended = 2131363668;
    public static final int textUser = 2131363669;
    public static final int textValue = 2131363670;
    public static final int textWalking = 2131363671;
    public static final int text_code = 2131363673;
    public static final int text_description = 2131363675;
    public static final int text_item = 2131363679;
    public static final int text_label_payout = 2131363680;
    public static final int text_label_quantity = 2131363681;
    public static final int text_label_seats = 2131363682;
    public static final int text_label_splits = 2131363683;
    public static final int text_seat = 2131363689;
    public static final int textinput_counter = 2131363695;
    public static final int textinput_error = 2131363696;
    public static final int textinput_helper_text = 2131363697;
    public static final int thenManeuverView = 2131363700;
    public static final int thenStepLayout = 2131363701;
    public static final int thenStepText = 2131363702;
    public static final int ticketImage = 2131363710;
    public static final int ticketInfo = 2131363711;
    public static final int ticketLabelsRecycler = 2131363712;
    public static final int ticketSquircle = 2131363727;
    public static final int ticketText = 2131363728;
    public static final int tickets = 2131363729;
    public static final int ticketsHeaderView = 2131363731;
    public static final int ticketsRecycler = 2131363732;
    public static final int time = 2131363733;
    public static final int timeEstimate = 2131363734;
    public static final int timeRemainingText = 2131363736;
    public static final int title = 2131363742;
    public static final int titleDividerNoCustom = 2131363743;
    public static final int title_template = 2131363744;
    public static final int toggle = 2131363745;
    /**
     * tool_bar (2131363746) and toolbar (2131363747) are adjacent but distinct ids. A lookup must
     * use whichever one the layout declares.
     */
    public static final int tool_bar = 2131363746;
    public static final int toolbar = 2131363747;
    public static final int top = 2131363749;
    public static final int topContent = 2131363751;
    public static final int topPanel = 2131363761;
    public static final int topText = 2131363763;
    public static final int top_to_bottom = 2131363764;
    public static final int touch_outside = 2131363771;
    public static final int trackButton = 2131363772;
    public static final int transferRecycler = 2131363773;
    public static final int transitButton = 2131363774;
    public static final int transition_current_scene = 2131363775;
    public static final int transition_layout_save = 2131363776;
    public static final int transition_position = 2131363777;
    public static final int transition_scene_layoutid_cache = 2131363778;
    public static final int transition_transform = 2131363779;
    public static final int turnLaneLayout = 2131363780;
    public static final int turnLaneView = 2131363781;
    public static final int uniform = 2131363815;
    public static final int unlabeled = 2131363817;
    public static final int up = 2131363820;
    public static final int useLogo = 2131363834;
    public static final int user_image = 2131363837;
    public static final int user_image_no_info = 2131363838;
    public static final int view = 2131363875;
    public static final int viewBackground = 2131363876;
    public static final int viewClickTarget = 2131363877;
    /**
     * viewDivider (2131363878) and view_divider (2131363902), and viewDividerBottom (2131363879)
     * and view_divider_bottom (2131363903), are two pairs of distinct ids. Swapping the spelling
     * swaps the view that is found.
     */
    public static final int viewDivider = 2131363878;
    public static final int viewDividerBottom = 2131363879;
    public static final int viewDividerOpen = 2131363880;
    public static final int viewDummy = 2131363881;
    public static final int viewHeaderBackground = 2131363882;
    public static final int viewKeyline = 2131363883;
    public static final int viewKeylineBottom = 2131363884;
    public static final int viewKeylineTop = 2131363885;
    public static final int viewMore = 2131363886;
    public static final int viewOption = 2131363887;
    public static final int viewOverlay = 2131363888;
    public static final int viewRain = 2131363891;
    public static final int viewSellSendBar = 2131363892;
    public static final int viewTargetSell = 2131363893;
    public static final int viewTargetSend = 2131363894;
    public static final int viewTempDivider = 2131363895;
    public static final int viewTicket = 2131363896;
    public static final int viewTicketGroupHeader = 2131363897;
    public static final int viewTicketInfo = 2131363898;
    public static final int viewUser = 2131363899;
    /**
     * view_background (2131363900) is a different id from viewBackground (2131363876). The same
     * split holds for view_ticket_info (2131363911) against viewTicketInfo (2131363898).
     */
    public static final int view_background = 2131363900;
    public static final int view_container = 2131363901;
    public static final int view_divider = 2131363902;
    public static final int view_divider_bottom = 2131363903;
    public static final int view_divider_line_items = 2131363904;
    public static final int view_divider_payment_methods = 2131363905;
    public static final int view_guide = 2131363907;
    public static final int view_icon_background_navigation = 2131363908;
    /**
     * view_model_state_saving_id is an ordinary id constant like the rest. The _id suffix does not
     * change its type or how it is compared.
     */
    public static final int view_model_state_saving_id = 2131363909;
    public static final int view_offset_helper = 2131363910;
    public static final int view_ticket_info = 2131363911;
    public static final int visible = 2131363912;
    public static final int walkingButton = 2131363915;
    public static final int waynameText = 2131363916;
    public static final int wide = 2131363938;
    public static final int withText = 2131363944;
    public static final int wrap = 2131363945;
    /**
     * wrap_content here is the id 2131363946, not ViewGroup.LayoutParams.WRAP_CONTENT, which is
     * -2. Using it as a dimension would not size a view to its content.
     */
    public static final int wrap_content = 2131363946;
    public static final int wrapper_payment_method = 2131363947;
    /**
     * The thirteen zxing_ fields fill the unbroken run 2131363953 to 2131363965, so each value in
     * that range belongs to exactly one of them. The spelling zxing_prewiew_size_ready must be
     * used as written.
     */
    public static final int zxing_back_button = 2131363953;
    public static final int zxing_barcode_scanner = 2131363954;
    public static final int zxing_barcode_surface = 2131363955;
    public static final int zxing_camera_closed = 2131363956;
    public static final int zxing_camera_error = 2131363957;
    public static final int zxing_decode = 2131363958;
    public static final int zxing_decode_failed = 2131363959;
    public static final int zxing_decode_succeeded = 2131363960;
    public static final int zxing_possible_result_points = 2131363961;
    public static final int zxing_preview_failed = 2131363962;
    public static final int zxing_prewiew_size_ready = 2131363963;
    public static final int zxing_status_view = 2131363964;
    /**
     * zxing_viewfinder_view holds the largest value in the table. Every value is positive, so none
     * collides with View.NO_ID (-1), the value a view returns when it has no id.
     */
    public static final int zxing_viewfinder_view = 2131363965;
}
