/*
 * Holds a fixed table of named int constants and nothing else; the class has no behaviour beyond
 * an empty constructor and a static initializer. Most fields are constant variables whose values
 * sit in their own declarations, so the Java compiler copies each value into every class that
 * reads it. Eight fields are declared blank and are assigned in the static block, so their values
 * are read from this class at run time. No method here combines, checks or looks up values, so
 * callers only ever read a field by its exact name.
 */
package com.galrotro.android.dayofevent.widgets;

/**
 * Declared final, so no class can extend it to add or shadow fields, and every member is public
 * and static, so readers write R$id.name without an instance. The first value, action0 at
 * 2131361847, and the last, zxing_viewfinder_view at 2131363965, are 2118 apart, and every value
 * lies between them. All of them are well below Integer.MAX_VALUE of 2147483647, so each fits an
 * int without overflow.
 */
public final class R$id {
    /**
     * Each field initialized in its declaration is a constant variable. Code elsewhere that reads
     * action0 has 2131361847 copied into its own class file when it is compiled. Changing a number
     * here therefore reaches a reader only after that reader is recompiled too.
     */
    public static final int action0 = 2131361847;
    public static final int action_bar = 2131361856;
    public static final int action_bar_activity_content = 2131361857;
    public static final int action_bar_container = 2131361858;
    public static final int action_bar_root = 2131361859;
    public static final int action_bar_spinner = 2131361860;
    public static final int action_bar_subtitle = 2131361861;
    public static final int action_bar_title = 2131361862;
    /**
     * Values are not consecutive: action_bar_title is 2131361862 and the next field,
     * action_container, is 2131361864, and no field holds 2131361863. No id here can be computed
     * by adding an offset to another, so each must be read by its own name.
     */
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
    public static final int add = 2131361885;
    public static final int adjust_height = 2131361893;
    public static final int adjust_width = 2131361894;
    public static final int alertProgressBar = 2131361898;
    public static final int alertText = 2131361899;
    public static final int alertTitle = 2131361900;
    public static final int alertView = 2131361901;
    public static final int always = 2131361905;
    public static final int android_pay = 2131361910;
    public static final int android_pay_dark = 2131361911;
    public static final int android_pay_light = 2131361912;
    public static final int android_pay_light_with_border = 2131361913;
    public static final int arm_with_phone_layout = 2131361923;
    public static final int arrivalTimeText = 2131361924;
    public static final int async = 2131361927;
    public static final int attributionView = 2131361929;
    public static final int auto = 2131361931;
    public static final int background = 2131361943;
    public static final int barcode = 2131361954;
    public static final int barrier = 2131361956;
    public static final int barrierButtonBottom = 2131361957;
    public static final int barrierButtonTop = 2131361958;
    public static final int beginning = 2131361964;
    public static final int blocking = 2131361966;
    public static final int book_now = 2131361968;
    public static final int border = 2131361969;
    public static final int bottom = 2131361970;
    public static final int bottomStrip = 2131361974;
    public static final int bottom_to_top = 2131361976;
    public static final int browser_actions_header_text = 2131361980;
    public static final int browser_actions_menu_item_icon = 2131361981;
    public static final int browser_actions_menu_item_text = 2131361982;
    public static final int browser_actions_menu_items = 2131361983;
    public static final int browser_actions_menu_view = 2131361984;
    /**
     * button is a constant variable at 2131361985, while the two fields after it are blank finals
     * that get the next two numbers from the static block. Reading button does not trigger
     * initialization of R$id, but reading button1 or button2 does.
     */
    public static final int button = 2131361985;
    /**
     * Blank final with no value in its declaration, so it is not a constant variable and readers
     * fetch it from this class at run time. Its only assignment is in the static block, where it
     * gets 2131361986. The compiler requires exactly one assignment during static initialization,
     * so deleting that line or adding a second one is a compile error.
     */
    public static final int button1;
    /**
     * Also assigned only in the static block, to 2131361987, one above button1. The first read of
     * button2 from another class causes R$id to be initialized, and that initialization runs the
     * static block before the value is returned.
     */
    public static final int button2;
    public static final int buttonLyft = 2131362000;
    public static final int buttonOne = 2131362007;
    public static final int buttonPanel = 2131362008;
    public static final int buttonTwo = 2131362017;
    public static final int button_add_tickets = 2131362018;
    public static final int button_bar = 2131362019;
    public static final int button_find_tickets = 2131362021;
    public static final int buyButton = 2131362024;
    public static final int buy_now = 2131362025;
    public static final int buy_with = 2131362026;
    public static final int buy_with_google = 2131362027;
    public static final int cancelBtn = 2131362038;
    public static final int cancel_action = 2131362040;
    public static final int carButton = 2131362042;
    public static final int cardView = 2131362060;
    public static final int center = 2131362069;
    public static final int centerCrop = 2131362070;
    public static final int chains = 2131362074;
    public static final int checkbox = 2131362078;
    public static final int chevron = 2131362080;
    public static final int chronometer = 2131362086;
    public static final int classic = 2131362089;
    public static final int collapseActionView = 2131362096;
    public static final int compassView = 2131362137;
    public static final int container = 2131362144;
    public static final int content = 2131362145;
    public static final int contentPanel = 2131362147;
    public static final int coordinator = 2131362150;
    public static final int copy_image = 2131362152;
    public static final int cost_container = 2131362155;
    public static final int cost_text = 2131362156;
    public static final int currentPage = 2131362161;
    public static final int custom = 2131362167;
    public static final int customPanel = 2131362168;
    public static final int customTicketsImageView = 2131362169;
    public static final int dark = 2131362171;
    public static final int decor_content_parent = 2131362187;
    public static final int default_activity_button = 2131362193;
    /**
     * Blank final set to 2131362196 in the static block. That value falls between
     * default_activity_button (2131362193) and design_bottom_sheet (2131362198), so the ascending
     * run of neighbouring values holds here even though the number is written further down.
     */
    public static final int description;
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
    public static final int edit_query = 2131362228;
    public static final int end = 2131362235;
    public static final int endNavigationBtn = 2131362239;
    public static final int end_padder = 2131362243;
    public static final int epoxy_model_group_child_container = 2131362247;
    public static final int epoxy_recycler_view_child_initial_size_id = 2131362248;
    public static final int epoxy_saved_view_style = 2131362249;
    public static final int epoxy_touch_helper_selection_status = 2131362250;
    public static final int error = 2131362251;
    public static final int error_network = 2131362261;
    public static final int error_title = 2131362264;
    public static final int error_unknown = 2131362265;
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
    public static final int fitCenter = 2131362384;
    public static final int fitXY = 2131362386;
    public static final int fixed = 2131362387;
    public static final int forever = 2131362400;
    public static final int frameOverlay = 2131362407;
    public static final int getARideText = 2131362424;
    public static final int getDirections = 2131362425;
    public static final int get_ride_label = 2131362426;
    public static final int ghost_view = 2131362427;
    public static final int gone = 2131362432;
    public static final int googleMaterial2 = 2131362436;
    public static final int google_wallet_classic = 2131362437;
    public static final int google_wallet_grayscale = 2131362438;
    public static final int google_wallet_monochrome = 2131362439;
    public static final int grayscale = 2131362440;
    public static final int group_divider = 2131362447;
    public static final int guideline = 2131362449;
    /**
     * Declaration order and numeric order part here. guideline_horizontal and guideline_vertical
     * (2131362453, 2131362454) are written before guidelineCenter, guidelineMeridian and
     * guidelineVertical (2131362450 to 2131362452), yet they hold larger values. The order of
     * source lines has no effect on constant values, so moving these lines changes nothing for
     * readers.
     */
    public static final int guideline_horizontal = 2131362453;
    public static final int guideline_vertical = 2131362454;
    public static final int guidelineCenter = 2131362450;
    public static final int guidelineMeridian = 2131362451;
    /**
     * guidelineVertical (2131362452) and guideline_vertical (2131362454) are separate fields with
     * different values. A reader that uses one spelling gets nothing from the other, so the two
     * names are not interchangeable.
     */
    public static final int guidelineVertical = 2131362452;
    /**
     * Blank final set to 2131362463 in the static block. That is below headerPrimary's 2131362472
     * on the next line, so the values still rise in declaration order at this point.
     */
    public static final int header;
    public static final int headerPrimary = 2131362472;
    public static final int headerSecondary = 2131362474;
    public static final int header_text = 2131362477;
    /**
     * Blank final set to 2131362478 in the static block, one more than header_text (2131362477)
     * just above it.
     */
    public static final int headline;
    public static final int holo_dark = 2131362510;
    public static final int holo_light = 2131362511;
    public static final int home = 2131362512;
    public static final int homeAsUp = 2131362513;
    public static final int hybrid = 2131362526;
    /**
     * Blank final set to 2131362527 in the static block, two below icon_group (2131362529) on the
     * following line. Like the other seven blank finals, its value is not inlined into readers.
     */
    public static final int icon;
    public static final int icon_group = 2131362529;
    public static final int icon_only = 2131362530;
    public static final int ifRoom = 2131362531;
    public static final int image = 2131362535;
    public static final int imageAction = 2131362536;
    public static final int imageActionTwo = 2131362537;
    public static final int imageCar = 2131362539;
    public static final int imageError = 2131362545;
    public static final int imageLogoPrimary = 2131362550;
    public static final int imageLogoSecondary = 2131362551;
    public static final int imageLyft = 2131362552;
    public static final int imageNavigation = 2131362554;
    public static final int imageSell = 2131362559;
    public static final int imageSellWrapper = 2131362560;
    public static final int imageSend = 2131362561;
    public static final int imageSendWrapper = 2131362562;
    public static final int imageTransit = 2131362565;
    public static final int imageWalking = 2131362575;
    public static final int image_drop_down = 2131362577;
    public static final int image_icon = 2131362578;
    public static final int info = 2131362581;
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
    public static final int label = 2131362629;
    public static final int labeled = 2131362630;
    public static final int largeCardBackgroundView = 2131362633;
    public static final int largeCardTextView = 2131362634;
    public static final int largeLabel = 2131362635;
    public static final int lastPage = 2131362637;
    /**
     * Blank final set to 2131362645 in the static block. That value lies between lastPage
     * (2131362637) above and layoutIcon (2131362654) below.
     */
    public static final int layoutConstraint;
    public static final int layoutIcon = 2131362654;
    public static final int layoutTextAndButtons = 2131362665;
    public static final int layout_buttons = 2131362669;
    public static final int layout_container = 2131362670;
    public static final int left = 2131362678;
    public static final int left_to_right = 2131362694;
    public static final int light = 2131362697;
    public static final int line1 = 2131362700;
    /**
     * line1 is 2131362700 and line3 is 2131362701, so these two fields hold adjacent numbers. The
     * digit in a name does not track the size of its value.
     */
    public static final int line3 = 2131362701;
    public static final int linear = 2131362704;
    public static final int listMode = 2131362710;
    public static final int list_item = 2131362712;
    public static final int loading = 2131362718;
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
    public static final int match_parent = 2131362774;
    public static final int material = 2131362776;
    public static final int media_actions = 2131362784;
    public static final int message = 2131362799;
    public static final int middle = 2131362803;
    public static final int mini = 2131362805;
    public static final int monochrome = 2131362808;
    public static final int msv2_state_error = 2131362821;
    public static final int msv2_state_loading = 2131362822;
    public static final int msv2_tag_animation = 2131362823;
    public static final int mtrl_child_content_container = 2131362832;
    public static final int mtrl_internal_children_alpha_tag = 2131362833;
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
    public static final int of = 2131362917;
    public static final int outline = 2131362951;
    public static final int outlineWhite = 2131362952;
    public static final int outlineWhiteToFilledBlue = 2131362953;
    public static final int outlineWhiteToOutlineBlue = 2131362954;
    public static final int packed = 2131362957;
    public static final int parallax = 2131362965;
    public static final int parent = 2131362966;
    public static final int parentPanel = 2131362967;
    public static final int parent_matrix = 2131362968;
    public static final int percent = 2131362989;
    public static final int permissionsButton = 2131362990;
    public static final int pin = 2131363011;
    public static final int priceText = 2131363080;
    public static final int prime_time_icon = 2131363081;
    public static final int production = 2131363083;
    public static final int progressLoading = 2131363114;
    public static final int progress_circular = 2131363118;
    public static final int progress_horizontal = 2131363119;
    /**
     * progressLoading (2131363114) and progress_loading (2131363120) are distinct fields six
     * apart. Editing one value leaves the other untouched, and each reader gets whichever field
     * its exact name selects.
     */
    public static final int progress_loading = 2131363120;
    public static final int progress_send_button_progress = 2131363121;
    public static final int progress_send_button_text_label = 2131363122;
    public static final int radial = 2131363142;
    public static final int radio = 2131363144;
    public static final int recenterBtn = 2131363152;
    /**
     * Blank final set to 2131363170 in the static block, the last of the eight such fields there.
     * Its value sits between recenterBtn (2131363152) above and relativeLayout (2131363177) below.
     */
    public static final int recyclerView;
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
    public static final int rvInstructions = 2131363225;
    public static final int rvTurnLanes = 2131363226;
    public static final int sandbox = 2131363227;
    public static final int satellite = 2131363228;
    public static final int save_image_matrix = 2131363230;
    public static final int save_non_transition_alpha = 2131363231;
    public static final int save_scale_type = 2131363232;
    public static final int screen = 2131363250;
    public static final int screenshotView = 2131363255;
    public static final int scrollIndicatorDown = 2131363258;
    public static final int scrollIndicatorUp = 2131363259;
    public static final int scrollView = 2131363261;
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
    public static final int select_dialog_listview = 2131363341;
    public static final int selected = 2131363342;
    public static final int selectionDetails = 2131363343;
    public static final int sellGroup = 2131363345;
    public static final int sendGroup = 2131363347;
    public static final int sgButtonLyft = 2131363354;
    public static final int sg_fragment_container = 2131363355;
    public static final int sg_material_spinner_view_holder = 2131363356;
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
    public static final int snackbar_action = 2131363442;
    public static final int snackbar_text = 2131363443;
    public static final int sortDivider = 2131363453;
    public static final int soundFab = 2131363454;
    public static final int soundLayout = 2131363455;
    public static final int soundText = 2131363456;
    public static final int space_inset = 2131363463;
    public static final int space_inset_copy = 2131363464;
    public static final int spacer = 2131363465;
    public static final int split_action_bar = 2131363474;
    public static final int spread = 2131363484;
    public static final int spread_inside = 2131363485;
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
    public static final int submenuarrow = 2131363526;
    public static final int submit_area = 2131363527;
    public static final int summaryBottomSheet = 2131363529;
    public static final int summaryContentLayout = 2131363530;
    public static final int summaryPeekContent = 2131363531;
    public static final int summaryPeekLayout = 2131363532;
    public static final int tabMode = 2131363551;
    public static final int tag_transition_group = 2131363561;
    public static final int tag_unhandled_key_event_manager = 2131363562;
    public static final int tag_unhandled_key_listeners = 2131363563;
    public static final int tap_to_retry = 2131363565;
    public static final int terrain = 2131363594;
    public static final int test = 2131363595;
    public static final int text = 2131363598;
    /**
     * text is 2131363598 and text2 is 2131363600, two apart. As elsewhere in the table, a numeric
     * suffix in a name does not mean the value is one more than the unsuffixed field's.
     */
    public static final int text2 = 2131363600;
    public static final int textCar = 2131363604;
    public static final int textDatetime = 2131363606;
    public static final int textDescription = 2131363607;
    public static final int textError = 2131363612;
    public static final int textHeader = 2131363620;
    public static final int textInfo = 2131363621;
    public static final int textLabel = 2131363622;
    public static final int textMessage = 2131363629;
    public static final int textSell = 2131363649;
    public static final int textSend = 2131363650;
    public static final int textSpacerNoButtons = 2131363652;
    public static final int textSpacerNoTitle = 2131363653;
    public static final int textSubtitle = 2131363656;
    public static final int textSubtitleCopy = 2131363657;
    public static final int textTitle = 2131363662;
    public static final int textTitleCopy = 2131363663;
    public static final int textTitlePrimary = 2131363664;
    public static final int textTitleSecondary = 2131363665;
    public static final int textToolbarTitle = 2131363666;
    public static final int textTransit = 2131363667;
    public static final int textValue = 2131363670;
    public static final int textWalking = 2131363671;
    public static final int text_code = 2131363673;
    public static final int text_item = 2131363679;
    public static final int text_seat = 2131363689;
    public static final int textinput_counter = 2131363695;
    public static final int textinput_error = 2131363696;
    public static final int textinput_helper_text = 2131363697;
    public static final int thenManeuverView = 2131363700;
    public static final int thenStepLayout = 2131363701;
    public static final int thenStepText = 2131363702;
    public static final int tickets = 2131363729;
    public static final int time = 2131363733;
    public static final int timeEstimate = 2131363734;
    public static final int timeRemainingText = 2131363736;
    public static final int title = 2131363742;
    public static final int titleDividerNoCustom = 2131363743;
    public static final int title_template = 2131363744;
    public static final int tool_bar = 2131363746;
    public static final int top = 2131363749;
    public static final int topPanel = 2131363761;
    public static final int top_to_bottom = 2131363764;
    public static final int touch_outside = 2131363771;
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
    public static final int viewDivider = 2131363878;
    public static final int viewKeyline = 2131363883;
    public static final int viewTargetSell = 2131363893;
    public static final int viewTargetSend = 2131363894;
    public static final int view_model_state_saving_id = 2131363909;
    public static final int view_offset_helper = 2131363910;
    public static final int visible = 2131363912;
    public static final int walkingButton = 2131363915;
    public static final int waynameText = 2131363916;
    public static final int wide = 2131363938;
    public static final int withText = 2131363944;
    public static final int wrap = 2131363945;
    public static final int wrap_content = 2131363946;
    /**
     * The thirteen fields from here to the end share a prefix and hold consecutive values,
     * 2131363953 through 2131363965, each one above the last. A steady step of one is unusual in
     * this table, so it cannot be relied on in general.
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
     * Last declared field, with the largest value, 2131363965. Constant variables like this one
     * are initialized before the static block runs, so none of them can ever be observed as 0,
     * even by code running during initialization.
     */
    public static final int zxing_viewfinder_view = 2131363965;

    /**
     * Public no-argument constructor with an empty body. Every field is static, so an instance
     * holds no state, and no value here needs an instance to be read.
     */
    public R$id() {
    }

    static {
        // Runs once, when R$id is first initialized, and gives each of the eight blank finals its
        // only value. The assignments run in the order written, but none of them reads another
        // field, so their order does not change any result.
        button1 = 2131361986;
        button2 = 2131361987;
        description = 2131362196;
        header = 2131362463;
        headline = 2131362478;
        icon = 2131362527;
        layoutConstraint = 2131362645;
        // After this assignment each blank final has been set exactly once, as the compiler
        // checks. Any read of these fields through the class after initialization completes sees
        // these values.
        recyclerView = 2131363170;
    }
}
