/*
 * Holds a flat table of named int identifiers in one final class whose only members are public
 * static final int constants. Each constant lies between 2131361793 and 2131363965, and no two
 * share a value. There are no methods and every field is fixed at compile time, so nothing here
 * changes at run time and no call order applies.
 */
package com.galrotro.android.dayofevent.transfer.accept;

/**
 * Every field is a compile-time constant, so Java copies each value into any class that reads it,
 * and a changed number here reaches those classes only when they are compiled again. No
 * constructor is declared, so Java supplies a public no-argument one, but an instance carries no
 * fields or methods of its own.
 */
public final class R$id {
  /**
   * From here to the last constant, the values rise strictly in the same order as the names sort
   * by character code. Uppercase names such as ANY, CA and US therefore come first. For example,
   * buttonTwo (2131362017) precedes button_add_tickets (2131362018) because 'T' sorts before '_',
   * and text_seat precedes textinput_counter because '_' sorts before 'i'.
   */
  public static final int ANY = 2131361793;
  
  /**
   * Each of these is a constant expression, so any of them can serve as a case label in a switch
   * over an int. Because all values are distinct, two such labels in one switch never collide. CA
   * and US differ here by 15 (2131361796 versus 2131361811), so neither can stand in for the
   * other.
   */
  public static final int CA = 2131361796;
  
  public static final int US = 2131361811;
  
  public static final int action0 = 2131361847;
  
  /**
   * The seven names from action_bar to action_bar_title take the consecutive values 2131361856
   * through 2131361862. The next name, action_container, skips to 2131361864, so the values here
   * are not a dense sequence. Code that steps from one value to the next would land on numbers no
   * name in this class holds.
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
  
  public static final int add = 2131361885;
  
  public static final int adjust_height = 2131361893;
  
  public static final int adjust_width = 2131361894;
  
  public static final int alertTitle = 2131361900;
  
  public static final int always = 2131361905;
  
  /**
   * The four android_pay names hold the consecutive values 2131361910 through 2131361913, in the
   * order the names sort.
   */
  public static final int android_pay = 2131361910;
  
  public static final int android_pay_dark = 2131361911;
  
  public static final int android_pay_light = 2131361912;
  
  public static final int android_pay_light_with_border = 2131361913;
  
  public static final int animation_background = 2131361915;
  
  public static final int arm_with_phone_layout = 2131361923;
  
  public static final int async = 2131361927;
  
  public static final int auto = 2131361931;
  
  public static final int background = 2131361943;
  
  /**
   * The barcode value 2131361954 sits apart from the zxing_ names at the end of the class, which
   * start at 2131363953. A check for one therefore never matches the other.
   */
  public static final int barcode = 2131361954;
  
  public static final int barrierButtonBottom = 2131361957;
  
  public static final int barrierButtonTop = 2131361958;
  
  public static final int beginning = 2131361964;
  
  public static final int blocking = 2131361966;
  
  public static final int book_now = 2131361968;
  
  public static final int border = 2131361969;
  
  public static final int bottom = 2131361970;
  
  public static final int bottomStrip = 2131361974;
  
  public static final int browser_actions_header_text = 2131361980;
  
  public static final int browser_actions_menu_item_icon = 2131361981;
  
  public static final int browser_actions_menu_item_text = 2131361982;
  
  public static final int browser_actions_menu_items = 2131361983;
  
  public static final int browser_actions_menu_view = 2131361984;
  
  /**
   * The name button and the names that start with it each hold a separate value. button is
   * 2131361985, buttonAddPaymentMethod is 2131361990 and buttonOne is 2131362007, so a shared
   * prefix never implies a shared or nearby number.
   */
  public static final int button = 2131361985;
  
  public static final int buttonAddPaymentMethod = 2131361990;
  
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
  
  public static final int cancel_action = 2131362040;
  
  public static final int center = 2131362069;
  
  public static final int centerCrop = 2131362070;
  
  public static final int checkbox = 2131362078;
  
  public static final int chronometer = 2131362086;
  
  public static final int classic = 2131362089;
  
  public static final int collapseActionView = 2131362096;
  
  public static final int container = 2131362144;
  
  public static final int content = 2131362145;
  
  public static final int contentPanel = 2131362147;
  
  public static final int coordinator = 2131362150;
  
  public static final int copy_image = 2131362152;
  
  public static final int currentPage = 2131362161;
  
  public static final int custom = 2131362167;
  
  public static final int customPanel = 2131362168;
  
  public static final int customTicketsImageView = 2131362169;
  
  public static final int dark = 2131362171;
  
  public static final int decor_content_parent = 2131362187;
  
  public static final int default_activity_button = 2131362193;
  
  public static final int design_bottom_sheet = 2131362198;
  
  public static final int design_menu_item_action_area = 2131362199;
  
  public static final int design_menu_item_action_area_stub = 2131362200;
  
  public static final int design_menu_item_text = 2131362201;
  
  public static final int design_navigation_view = 2131362202;
  
  public static final int disableHome = 2131362209;
  
  public static final int divider = 2131362213;
  
  public static final int donate_with = 2131362219;
  
  public static final int donate_with_google = 2131362220;
  
  public static final int dummyProgressSendButton = 2131362224;
  
  public static final int edit_query = 2131362228;
  
  public static final int end = 2131362235;
  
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
  
  public static final int fill = 2131362351;
  
  public static final int filled = 2131362354;
  
  public static final int filledBlue = 2131362355;
  
  public static final int filledBlueGrey = 2131362356;
  
  public static final int filledWhite = 2131362357;
  
  public static final int fitCenter = 2131362384;
  
  public static final int fitXY = 2131362386;
  
  public static final int fixed = 2131362387;
  
  public static final int forever = 2131362400;
  
  public static final int ghost_view = 2131362427;
  
  public static final int gone = 2131362432;
  
  public static final int googleMaterial2 = 2131362436;
  
  /**
   * The three google_wallet_ names hold 2131362437 through 2131362439 in a row. grayscale
   * (2131362440) and monochrome (2131362808) are separate constants from google_wallet_grayscale
   * and google_wallet_monochrome, so an equality test against one does not accept the other.
   */
  public static final int google_wallet_classic = 2131362437;
  
  public static final int google_wallet_grayscale = 2131362438;
  
  public static final int google_wallet_monochrome = 2131362439;
  
  public static final int grayscale = 2131362440;
  
  public static final int groupPaymentMethods = 2131362446;
  
  public static final int group_divider = 2131362447;
  
  public static final int guideline = 2131362449;
  
  public static final int guidelineCenter = 2131362450;
  
  /**
   * guidelineVertical (2131362452) and guideline_vertical (2131362454) are different constants
   * despite their similar names. An identifier compared against one of them will not match the
   * other.
   */
  public static final int guidelineVertical = 2131362452;
  
  public static final int guideline_horizontal = 2131362453;
  
  public static final int guideline_vertical = 2131362454;
  
  public static final int header_text = 2131362477;
  
  public static final int holo_dark = 2131362510;
  
  public static final int holo_light = 2131362511;
  
  public static final int home = 2131362512;
  
  public static final int homeAsUp = 2131362513;
  
  public static final int hybrid = 2131362526;
  
  public static final int icon = 2131362527;
  
  public static final int icon_group = 2131362529;
  
  public static final int icon_only = 2131362530;
  
  public static final int ifRoom = 2131362531;
  
  public static final int image = 2131362535;
  
  public static final int imageAction = 2131362536;
  
  public static final int imageActionTwo = 2131362537;
  
  public static final int imageDefault = 2131362542;
  
  public static final int imageError = 2131362545;
  
  /**
   * imageIcon (2131362548) and image_icon (2131362578) are likewise distinct values 30 apart, so
   * the choice of spelling decides which identifier is used.
   */
  public static final int imageIcon = 2131362548;
  
  public static final int imageLogoPrimary = 2131362550;
  
  public static final int imageLogoSecondary = 2131362551;
  
  public static final int imageMore = 2131362553;
  
  public static final int imageNavigation = 2131362554;
  
  public static final int imageSell = 2131362559;
  
  public static final int imageSellWrapper = 2131362560;
  
  public static final int imageSend = 2131362561;
  
  public static final int imageSendWrapper = 2131362562;
  
  public static final int image_drop_down = 2131362577;
  
  public static final int image_icon = 2131362578;
  
  public static final int info = 2131362581;
  
  public static final int invisible = 2131362618;
  
  public static final int italic = 2131362620;
  
  public static final int item_touch_helper_previous_elevation = 2131362622;
  
  public static final int label = 2131362629;
  
  public static final int labeled = 2131362630;
  
  public static final int largeCardBackgroundView = 2131362633;
  
  public static final int largeCardTextView = 2131362634;
  
  public static final int largeLabel = 2131362635;
  
  public static final int lastPage = 2131362637;
  
  public static final int layoutAppBar = 2131362642;
  
  public static final int layoutForegroundInner = 2131362652;
  
  public static final int layoutIcon = 2131362654;
  
  public static final int layoutInner = 2131362655;
  
  public static final int layoutPaymentHeader = 2131362657;
  
  public static final int layoutRoot = 2131362663;
  
  public static final int layoutTextAndButtons = 2131362665;
  
  public static final int layout_buttons = 2131362669;
  
  public static final int layout_container = 2131362670;
  
  public static final int left = 2131362678;
  
  public static final int light = 2131362697;
  
  public static final int line1 = 2131362700;
  
  public static final int line3 = 2131362701;
  
  public static final int listMode = 2131362710;
  
  public static final int list_item = 2131362712;
  
  public static final int loading = 2131362718;
  
  public static final int logo_only = 2131362730;
  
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
  
  public static final int navigation_header_container = 2131362859;
  
  public static final int never = 2131362861;
  
  public static final int none = 2131362894;
  
  public static final int normal = 2131362903;
  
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
  
  /**
   * The nine pcv__ names hold consecutive values from 2131362979 to 2131362987. percent follows at
   * 2131362989.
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
  
  public static final int pin = 2131363011;
  
  public static final int production = 2131363083;
  
  public static final int progress = 2131363108;
  
  /**
   * progressLoading (2131363114) and progress_loading (2131363120) are separate constants six
   * apart. progress_circular, progress_horizontal and the two progress_send_button_ names fill
   * 2131363118 through 2131363122.
   */
  public static final int progressLoading = 2131363114;
  
  public static final int progressSendButton = 2131363115;
  
  public static final int progress_circular = 2131363118;
  
  public static final int progress_horizontal = 2131363119;
  
  public static final int progress_loading = 2131363120;
  
  public static final int progress_send_button_progress = 2131363121;
  
  public static final int progress_send_button_text_label = 2131363122;
  
  public static final int radio = 2131363144;
  
  public static final int radioSelection = 2131363148;
  
  public static final int recyclerPaymentMethods = 2131363167;
  
  public static final int right = 2131363194;
  
  public static final int right_icon = 2131363211;
  
  public static final int right_side = 2131363212;
  
  public static final int sandbox = 2131363227;
  
  public static final int satellite = 2131363228;
  
  public static final int save_image_matrix = 2131363230;
  
  public static final int save_non_transition_alpha = 2131363231;
  
  public static final int save_scale_type = 2131363232;
  
  public static final int screen = 2131363250;
  
  public static final int scrollIndicatorDown = 2131363258;
  
  public static final int scrollIndicatorUp = 2131363259;
  
  public static final int scrollView = 2131363261;
  
  public static final int scroll_inner = 2131363262;
  
  public static final int scrollable = 2131363263;
  
  /**
   * The ten search_ names take the unbroken run 2131363268 to 2131363277. The five seatBar names
   * continue it directly, from 2131363278 to 2131363282.
   */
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
  
  /**
   * The seven sg_ names hold the consecutive values 2131363355 through 2131363361, ending with
   * sg_tag_image_alpha_animator.
   */
  public static final int sg_fragment_container = 2131363355;
  
  public static final int sg_material_spinner_view_holder = 2131363356;
  
  public static final int sg_menu_delete = 2131363357;
  
  public static final int sg_menu_edit = 2131363358;
  
  public static final int sg_menu_set_as_default = 2131363359;
  
  public static final int sg_tag_image = 2131363360;
  
  public static final int sg_tag_image_alpha_animator = 2131363361;
  
  public static final int shortcut = 2131363387;
  
  public static final int showCustom = 2131363398;
  
  public static final int showHome = 2131363401;
  
  public static final int showTitle = 2131363403;
  
  public static final int slide = 2131363437;
  
  public static final int smallLabel = 2131363439;
  
  public static final int snackbar_action = 2131363442;
  
  public static final int snackbar_text = 2131363443;
  
  public static final int sortDivider = 2131363453;
  
  public static final int space_inset = 2131363463;
  
  public static final int space_inset_copy = 2131363464;
  
  public static final int spacer = 2131363465;
  
  public static final int split_action_bar = 2131363474;
  
  public static final int spread = 2131363484;
  
  public static final int spread_inside = 2131363485;
  
  /**
   * src_atop, src_in and src_over hold 2131363486 to 2131363488. standard (2131363489) and start
   * (2131363490) follow without a gap.
   */
  public static final int src_atop = 2131363486;
  
  public static final int src_in = 2131363487;
  
  public static final int src_over = 2131363488;
  
  public static final int standard = 2131363489;
  
  public static final int start = 2131363490;
  
  public static final int state_text = 2131363508;
  
  public static final int state_text_two = 2131363509;
  
  public static final int status_bar_latest_event_content = 2131363515;
  
  public static final int stretch = 2131363520;
  
  public static final int strict_sandbox = 2131363521;
  
  public static final int submenuarrow = 2131363526;
  
  public static final int submit_area = 2131363527;
  
  public static final int tabMode = 2131363551;
  
  /**
   * The three tag_ names hold 2131363561 through 2131363563. tap_to_retry is 2131363565, so the
   * value between them belongs to no name here.
   */
  public static final int tag_transition_group = 2131363561;
  
  public static final int tag_unhandled_key_event_manager = 2131363562;
  
  public static final int tag_unhandled_key_listeners = 2131363563;
  
  public static final int tap_to_retry = 2131363565;
  
  public static final int terrain = 2131363594;
  
  public static final int test = 2131363595;
  
  public static final int text = 2131363598;
  
  /**
   * text (2131363598) and text2 (2131363600) are two apart, not adjacent. Any arithmetic from one
   * to the other does not yield a constant declared in this class.
   */
  public static final int text2 = 2131363600;
  
  public static final int textDatetime = 2131363606;
  
  public static final int textError = 2131363612;
  
  public static final int textInfo = 2131363621;
  
  public static final int textLastFour = 2131363628;
  
  public static final int textMessage = 2131363629;
  
  public static final int textNameAndExpiry = 2131363633;
  
  public static final int textPaymentMethod = 2131363634;
  
  public static final int textPaymentName = 2131363635;
  
  public static final int textPricePerTicket = 2131363640;
  
  public static final int textPricePerTicketPrefix = 2131363641;
  
  public static final int textPriceTotal = 2131363642;
  
  public static final int textPriceTotalPrefix = 2131363643;
  
  public static final int textSell = 2131363649;
  
  public static final int textSend = 2131363650;
  
  public static final int textSetting = 2131363651;
  
  public static final int textSpacerNoButtons = 2131363652;
  
  public static final int textSpacerNoTitle = 2131363653;
  
  public static final int textSubtitle = 2131363656;
  
  public static final int textSubtitleCopy = 2131363657;
  
  /**
   * Pairs such as textTitle and textTitleCopy (2131363662 and 2131363663), or textSubtitle and
   * textSubtitleCopy (2131363656 and 2131363657), are adjacent values. They are still distinct
   * identifiers, each matching only itself.
   */
  public static final int textTitle = 2131363662;
  
  public static final int textTitleCopy = 2131363663;
  
  public static final int textTitlePrimary = 2131363664;
  
  public static final int textTitleSecondary = 2131363665;
  
  public static final int textToolbarTitle = 2131363666;
  
  public static final int text_code = 2131363673;
  
  public static final int text_description = 2131363675;
  
  public static final int text_item = 2131363679;
  
  public static final int text_seat = 2131363689;
  
  public static final int textinput_counter = 2131363695;
  
  public static final int textinput_error = 2131363696;
  
  public static final int textinput_helper_text = 2131363697;
  
  public static final int tickets = 2131363729;
  
  public static final int time = 2131363733;
  
  public static final int title = 2131363742;
  
  public static final int titleDividerNoCustom = 2131363743;
  
  public static final int title_template = 2131363744;
  
  public static final int tool_bar = 2131363746;
  
  public static final int top = 2131363749;
  
  public static final int topPanel = 2131363761;
  
  public static final int touch_outside = 2131363771;
  
  /**
   * The five transition_ names hold the unbroken run 2131363775 through 2131363779.
   */
  public static final int transition_current_scene = 2131363775;
  
  public static final int transition_layout_save = 2131363776;
  
  public static final int transition_position = 2131363777;
  
  public static final int transition_scene_layoutid_cache = 2131363778;
  
  public static final int transition_transform = 2131363779;
  
  public static final int uniform = 2131363815;
  
  public static final int unlabeled = 2131363817;
  
  public static final int up = 2131363820;
  
  public static final int useLogo = 2131363834;
  
  public static final int user_image = 2131363837;
  
  public static final int user_image_no_info = 2131363838;
  
  /**
   * viewBackground (2131363876) and view_background (2131363900) are different constants, as are
   * viewDivider (2131363878) and view_divider (2131363902). Each spelling must be matched exactly.
   */
  public static final int viewBackground = 2131363876;
  
  public static final int viewDivider = 2131363878;
  
  public static final int viewOverlay = 2131363888;
  
  public static final int viewTargetSell = 2131363893;
  
  public static final int viewTargetSend = 2131363894;
  
  public static final int viewTicketGroupHeader = 2131363897;
  
  public static final int view_background = 2131363900;
  
  /**
   * view_background through view_divider_payment_methods take the six consecutive values
   * 2131363900 to 2131363905.
   */
  public static final int view_container = 2131363901;
  
  public static final int view_divider = 2131363902;
  
  public static final int view_divider_bottom = 2131363903;
  
  public static final int view_divider_line_items = 2131363904;
  
  public static final int view_divider_payment_methods = 2131363905;
  
  public static final int view_guide = 2131363907;
  
  public static final int view_model_state_saving_id = 2131363909;
  
  public static final int view_offset_helper = 2131363910;
  
  public static final int visible = 2131363912;
  
  public static final int wide = 2131363938;
  
  public static final int withText = 2131363944;
  
  public static final int wrap = 2131363945;
  
  public static final int wrap_content = 2131363946;
  
  public static final int wrapper_payment_method = 2131363947;
  
  /**
   * The thirteen zxing_ names hold the consecutive values 2131363953 through 2131363965. The last
   * of them, zxing_viewfinder_view, is the largest value in the class, 2172 above ANY at the
   * start.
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
  
  /**
   * This name is used exactly as spelled. Its value 2131363963 sits between zxing_preview_failed
   * and zxing_status_view in the ascending sequence.
   */
  public static final int zxing_prewiew_size_ready = 2131363963;
  
  public static final int zxing_status_view = 2131363964;
  
  public static final int zxing_viewfinder_view = 2131363965;
}
