/*
 * Maps view-identifier names to fixed int values, with one public static final int per name and no
 * methods or mutable state. Most fields get their value where they are declared, which makes them
 * compile-time constants that other classes copy in when they are compiled. The rest are declared
 * blank, and each gets its value exactly once in the static initializer at the end, so callers
 * read those from this class at run time. Values rise strictly from each declared field to the
 * next, from 2131361793 for ANY to 2131363965 for zxing_viewfinder_view, so no two fields share a
 * value.
 */
package com.galrotro.android.sdk.ui;

/**
 * The class is final and every member is static, so it cannot be subclassed and holds nothing per
 * instance. The dollar sign is an ordinary identifier character in Java, so callers name the class
 * as R$id, for example R$id.ANY.
 */
public final class R$id {
    /**
     * ANY, CA and US are initialised inline with a constant expression, which makes them constant
     * variables. A class that reads R$id.ANY has 2131361793 inlined when it is compiled, so
     * changing the value here does not reach that class until it is rebuilt. Such fields can also
     * serve as switch case labels and annotation element values.
     */
    public static final int ANY = 2131361793;
    /**
     * The step from ANY at 2131361793 to CA at 2131361796 is three, and the step from CA to US at
     * 2131361811 is fifteen. Neighbouring fields are therefore not spaced by one, and no value can
     * be derived from another by adding a fixed offset.
     */
    public static final int CA = 2131361796;
    public static final int US = 2131361811;
    /**
     * account_number is a blank final: it has no initializer here and gets 2131361845 in the
     * static block. That puts it between US at 2131361811 and action0 at 2131361847, in the same
     * rising order as the inline fields. Because it is not a constant variable, reading it makes
     * the JVM initialise R$id first. It cannot appear as a switch case label or an annotation
     * element value, so code that branches on it must use if/else comparisons.
     */
    public static final int account_number;
    /**
     * account_number_wrap is 2131361846, one above account_number. Most name and _wrap pairs sit
     * at consecutive values in the same way, for example city at 2131362087 and city_wrap at
     * 2131362088. email and email_wrap differ by three, at 2131362229 and 2131362232. state and
     * state_wrap also differ by three, with the inline state_text and state_text_two taking the
     * two values between them.
     */
    public static final int account_number_wrap;
    public static final int action0 = 2131361847;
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
    /**
     * action_header keeps its slot in the listing among inline fields even though its value comes
     * later from the static block. Its value, 2131361870, falls between action_divider at
     * 2131361866 and action_image at 2131361871, so the rising order holds across both kinds of
     * initialisation.
     */
    public static final int action_header;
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
    /**
     * add_payment at 2131361887, followed by address through address2_wrap at 2131361888 to
     * 2131361892, forms a run of six blank finals with consecutive values. The static block
     * assigns them in the same order they are declared here.
     */
    public static final int add_payment;
    public static final int address;
    public static final int address1;
    public static final int address1_wrap;
    public static final int address2;
    public static final int address2_wrap;
    public static final int adjust_height = 2131361893;
    public static final int adjust_width = 2131361894;
    public static final int alertTitle = 2131361900;
    public static final int alignBounds = 2131361902;
    public static final int alignMargins = 2131361903;
    public static final int always = 2131361905;
    public static final int am_label = 2131361907;
    public static final int ampm_layout = 2131361908;
    public static final int android_pay = 2131361910;
    public static final int android_pay_dark = 2131361911;
    public static final int android_pay_light = 2131361912;
    public static final int android_pay_light_with_border = 2131361913;
    public static final int animator = 2131361916;
    public static final int async = 2131361927;
    public static final int attributionView = 2131361929;
    public static final int auto = 2131361931;
    public static final int bank_submit;
    public static final int beginning = 2131361964;
    /**
     * billingAddress is a blank final at 2131361965, squeezed between the inline beginning at
     * 2131361964 and blocking at 2131361966. Its value is fixed only once the class initialises,
     * while its two neighbours are fixed when callers compile.
     */
    public static final int billingAddress;
    public static final int blocking = 2131361966;
    public static final int body = 2131361967;
    public static final int book_now = 2131361968;
    public static final int bottom = 2131361970;
    public static final int browser_actions_header_text = 2131361980;
    public static final int browser_actions_menu_item_icon = 2131361981;
    public static final int browser_actions_menu_item_text = 2131361982;
    public static final int browser_actions_menu_items = 2131361983;
    public static final int browser_actions_menu_view = 2131361984;
    public static final int buttonNegative = 2131362004;
    public static final int buttonNegativeDP = 2131362005;
    public static final int buttonNegativeTP = 2131362006;
    public static final int buttonOne = 2131362007;
    public static final int buttonPanel = 2131362008;
    public static final int buttonPositive = 2131362009;
    public static final int buttonPositiveDP = 2131362010;
    public static final int buttonPositiveTP = 2131362011;
    public static final int buttonSwitcher = 2131362014;
    public static final int buttonSwitcherDP = 2131362015;
    public static final int buttonSwitcherTP = 2131362016;
    public static final int buttonTwo = 2131362017;
    public static final int button_bar = 2131362019;
    public static final int button_email = 2131362020;
    public static final int button_layout = 2131362022;
    public static final int button_phone = 2131362023;
    public static final int buyButton = 2131362024;
    public static final int buy_now = 2131362025;
    public static final int buy_with = 2131362026;
    public static final int buy_with_google = 2131362027;
    public static final int calendarEmail = 2131362029;
    public static final int calendarTitle = 2131362030;
    /**
     * cancelButton at 2131362039 and cancel_button at 2131362041 are separate blank finals with
     * different values, and the inline cancel_action at 2131362040 lies between them. The two
     * spellings are not interchangeable, because a comparison against one never matches the other.
     */
    public static final int cancelButton;
    public static final int cancel_action = 2131362040;
    public static final int cancel_button;
    public static final int card_icon;
    /**
     * card_last_four_digits is 2131362062, and the later last_four is 2131362638. These are
     * distinct ints despite the related names, so code that expects one will not match the other.
     */
    public static final int card_last_four_digits;
    public static final int card_name_and_expiration;
    public static final int center = 2131362069;
    public static final int centerCrop = 2131362070;
    public static final int center_horizontal = 2131362072;
    public static final int center_vertical = 2131362073;
    public static final int checkbox = 2131362078;
    public static final int chronometer = 2131362086;
    public static final int city;
    public static final int city_wrap;
    public static final int classic = 2131362089;
    public static final int clip_horizontal = 2131362091;
    public static final int clip_vertical = 2131362092;
    public static final int collapseActionView = 2131362096;
    public static final int compassView = 2131362137;
    public static final int container = 2131362144;
    /**
     * content is a blank final at 2131362145, while contentPanel at 2131362147 and container at
     * 2131362144 are inline. A switch over ids may list contentPanel or container as case labels,
     * but content must be tested with an explicit comparison.
     */
    public static final int content;
    public static final int contentPanel = 2131362147;
    public static final int continue_button;
    public static final int coordinator = 2131362150;
    public static final int copy_image = 2131362152;
    public static final int country;
    public static final int country_wrap;
    public static final int creditCard;
    public static final int creditCardWrap;
    public static final int custom = 2131362167;
    public static final int customPanel = 2131362168;
    public static final int dark = 2131362171;
    public static final int datePicker = 2131362175;
    public static final int date_of_birth;
    public static final int date_of_birth_wrap;
    public static final int date_only_picker = 2131362178;
    public static final int date_picker_day_picker = 2131362180;
    public static final int date_picker_header = 2131362181;
    public static final int date_picker_header_date = 2131362182;
    public static final int date_picker_header_year = 2131362183;
    public static final int date_picker_year_picker = 2131362184;
    public static final int decor_content_parent = 2131362187;
    public static final int default_activity_button = 2131362193;
    public static final int delete_progress;
    public static final int design_bottom_sheet = 2131362198;
    public static final int design_menu_item_action_area = 2131362199;
    public static final int design_menu_item_action_area_stub = 2131362200;
    public static final int design_menu_item_text = 2131362201;
    public static final int design_navigation_view = 2131362202;
    public static final int disableHome = 2131362209;
    public static final int divider = 2131362213;
    public static final int donate_with = 2131362219;
    public static final int donate_with_google = 2131362220;
    public static final int edit_query = 2131362228;
    public static final int email;
    public static final int email_wrap;
    public static final int end = 2131362235;
    public static final int endCount = 2131362236;
    public static final int endDate = 2131362237;
    public static final int endGroup = 2131362238;
    public static final int endSpinner = 2131362241;
    public static final int end_padder = 2131362243;
    public static final int epoxy_model_group_child_container = 2131362247;
    public static final int epoxy_recycler_view_child_initial_size_id = 2131362248;
    public static final int epoxy_saved_view_style = 2131362249;
    public static final int epoxy_touch_helper_selection_status = 2131362250;
    /**
     * error at 2131362251, error_text at 2131362263 and error_title at 2131362264 come from the
     * static block. error_network at 2131362261 and error_unknown at 2131362265 are inline. The
     * five error names therefore mix both kinds of initialisation, even though their values
     * interleave in one ascending run.
     */
    public static final int error;
    public static final int error_network = 2131362261;
    public static final int error_text;
    public static final int error_title;
    public static final int error_unknown = 2131362265;
    public static final int expand_activities_button = 2131362327;
    public static final int expanded_menu = 2131362328;
    public static final int fill = 2131362351;
    public static final int fill_horizontal = 2131362352;
    public static final int fill_vertical = 2131362353;
    public static final int filled = 2131362354;
    public static final int filledBlue = 2131362355;
    public static final int filledBlueGrey = 2131362356;
    public static final int filledWhite = 2131362357;
    public static final int first_name;
    public static final int first_name_wrap;
    public static final int fitCenter = 2131362384;
    public static final int fitXY = 2131362386;
    public static final int fixed = 2131362387;
    public static final int forever = 2131362400;
    public static final int freqSpinner = 2131362408;
    public static final int freqSpinnerHolder = 2131362409;
    public static final int ghost_view = 2131362427;
    public static final int gone = 2131362432;
    public static final int googleMaterial2 = 2131362436;
    public static final int google_wallet_classic = 2131362437;
    public static final int google_wallet_grayscale = 2131362438;
    public static final int google_wallet_monochrome = 2131362439;
    public static final int grayscale = 2131362440;
    public static final int group_divider = 2131362447;
    public static final int header_text = 2131362477;
    public static final int holo_dark = 2131362510;
    public static final int holo_light = 2131362511;
    public static final int home = 2131362512;
    public static final int homeAsUp = 2131362513;
    public static final int horizontal = 2131362522;
    public static final int hours = 2131362525;
    public static final int hybrid = 2131362526;
    public static final int icon = 2131362527;
    public static final int icon_group = 2131362529;
    public static final int icon_only = 2131362530;
    public static final int ifRoom = 2131362531;
    public static final int image = 2131362535;
    public static final int imageAction = 2131362536;
    public static final int imageActionTwo = 2131362537;
    public static final int imageError = 2131362545;
    public static final int imageNavigation = 2131362554;
    public static final int imageViewNegative = 2131362567;
    public static final int imageViewNegativeDP = 2131362568;
    public static final int imageViewNegativeTP = 2131362569;
    public static final int imageViewPositive = 2131362572;
    public static final int imageViewPositiveDP = 2131362573;
    public static final int imageViewPositiveTP = 2131362574;
    public static final int image_action;
    public static final int image_drop_down = 2131362577;
    public static final int image_icon = 2131362578;
    public static final int image_print;
    public static final int image_ticket_indicator;
    public static final int info = 2131362581;
    public static final int infowindow_description = 2131362586;
    public static final int infowindow_title = 2131362587;
    /**
     * input_digit_1 through input_digit_6 hold 2131362590 to 2131362595, one apart in digit order,
     * and input_display follows at 2131362596. Computing input_digit_1 + 2 gives 2131362592, the
     * value of input_digit_3. That works only because the static block assigns these values one
     * apart; nothing in the language links the fields.
     */
    public static final int input_digit_1;
    public static final int input_digit_2;
    public static final int input_digit_3;
    public static final int input_digit_4;
    public static final int input_digit_5;
    public static final int input_digit_6;
    public static final int input_display;
    public static final int interval = 2131362614;
    public static final int intervalGroup = 2131362615;
    public static final int intervalPostText = 2131362616;
    public static final int intervalPreText = 2131362617;
    public static final int invisible = 2131362618;
    /**
     * is_default at 2131362619, menu_set_as_default at 2131362796 and setAsDefault at 2131363350
     * are three distinct blank finals. Each holds its own int, so each must be referenced by its
     * exact name.
     */
    public static final int is_default;
    public static final int italic = 2131362620;
    public static final int item_options;
    public static final int item_touch_helper_previous_elevation = 2131362622;
    public static final int ivRecurrenceOptionsDP = 2131362624;
    public static final int ivRecurrenceOptionsTP = 2131362625;
    public static final int iv_header_date_reset = 2131362626;
    public static final int labeled = 2131362630;
    public static final int largeLabel = 2131362635;
    public static final int last_four;
    public static final int last_name;
    public static final int last_name_wrap;
    public static final int layoutCalendarItem = 2131362644;
    public static final int layoutIcon = 2131362654;
    public static final int layoutTextAndButtons = 2131362665;
    public static final int layout_buttons = 2131362669;
    public static final int layout_container = 2131362670;
    public static final int layout_coordinator;
    public static final int layout_details = 2131362672;
    public static final int layout_inner;
    public static final int layout_payment;
    public static final int layout_recoupment_method;
    public static final int layout_root;
    public static final int layout_ticket_group;
    public static final int left = 2131362678;
    public static final int light = 2131362697;
    public static final int line1 = 2131362700;
    public static final int line3 = 2131362701;
    public static final int listMode = 2131362710;
    public static final int list_item = 2131362712;
    public static final int llMainContentHolder = 2131362714;
    public static final int llRecurrenceOptionsMenu = 2131362715;
    public static final int ll_header_date_range_cont = 2131362716;
    public static final int ll_header_date_single_cont = 2131362717;
    public static final int loading = 2131362718;
    /**
     * loadingView is a blank final at 2131362722, while loading at 2131362718, progressLoading at
     * 2131363114 and progress_loading at 2131363120 are inline constants. All four hold different
     * ints.
     */
    public static final int loadingView;
    public static final int logoView = 2131362729;
    public static final int logo_only = 2131362730;
    public static final int markerViewContainer = 2131362771;
    public static final int masked = 2131362772;
    public static final int match_parent = 2131362774;
    public static final int material = 2131362776;
    public static final int media_actions = 2131362784;
    public static final int menu_delete;
    public static final int menu_edit;
    public static final int menu_resend;
    public static final int menu_set_as_default;
    public static final int message = 2131362799;
    public static final int middle = 2131362803;
    public static final int mini = 2131362805;
    public static final int minutes = 2131362806;
    public static final int monochrome = 2131362808;
    public static final int monthGroup = 2131362809;
    public static final int month_text_view = 2131362815;
    public static final int month_view = 2131362817;
    /**
     * msv at 2131362820, multi_state_view at 2131362845 and multistateview at 2131362849 are three
     * distinct blank finals whose names differ only in spelling. The inline msv2_state_error,
     * msv2_state_loading and msv2_tag_animation, at 2131362821 to 2131362823, sit directly above
     * msv in value.
     */
    public static final int msv;
    public static final int msv2_state_error = 2131362821;
    public static final int msv2_state_loading = 2131362822;
    public static final int msv2_tag_animation = 2131362823;
    public static final int mtrl_child_content_container = 2131362832;
    public static final int mtrl_internal_children_alpha_tag = 2131362833;
    public static final int multi_state_view;
    public static final int multiply = 2131362846;
    public static final int multistateview;
    public static final int navigation_header_container = 2131362859;
    public static final int never = 2131362861;
    public static final int next = 2131362874;
    public static final int none = 2131362894;
    public static final int normal = 2131362903;
    public static final int notification_background = 2131362911;
    public static final int notification_main_column = 2131362912;
    public static final int notification_main_column_container = 2131362913;
    public static final int options = 2131362943;
    public static final int outline = 2131362951;
    public static final int outlineWhite = 2131362952;
    public static final int outlineWhiteToFilledBlue = 2131362953;
    public static final int outlineWhiteToOutlineBlue = 2131362954;
    public static final int packed = 2131362957;
    /**
     * pager at 2131362961 and pager_root at 2131362964 are blank finals three apart. They are
     * separate values, not an offset pair that one could compute from the other.
     */
    public static final int pager;
    public static final int pager_root;
    public static final int parallax = 2131362965;
    public static final int parent = 2131362966;
    public static final int parentPanel = 2131362967;
    public static final int parent_matrix = 2131362968;
    public static final int payout_explain = 2131362977;
    public static final int payout_faq;
    /**
     * The nine pcv__ fields run with no gaps from 2131362979 to 2131362987, all inline. They
     * follow payout_faq, a blank final at 2131362978, so a value set at class initialisation and a
     * compile-time constant sit one apart here.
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
    public static final int phone_number;
    public static final int phone_number_wrap;
    public static final int phone_verification_view_container = 2131363000;
    public static final int pin = 2131363011;
    public static final int pm_label = 2131363055;
    public static final int postEndCount = 2131363070;
    public static final int postal_code;
    public static final int postal_code_wrap;
    public static final int prev = 2131363073;
    public static final int production = 2131363083;
    /**
     * progress at 2131363108 and progress_action at 2131363116 are blank finals. The inline
     * progressLoading at 2131363114 and progress_circular at 2131363118 fall between and around
     * them in the same ascending order.
     */
    public static final int progress;
    public static final int progressLoading = 2131363114;
    public static final int progress_action;
    public static final int progress_circular = 2131363118;
    public static final int progress_horizontal = 2131363119;
    public static final int progress_loading = 2131363120;
    public static final int progress_send_button_progress = 2131363121;
    public static final int progress_send_button_text_label = 2131363122;
    public static final int purchase_button;
    public static final int radial_picker = 2131363143;
    public static final int radio;
    public static final int recoupment_frame;
    public static final int recoupment_text;
    public static final int recurrenceOptionCreator = 2131363155;
    public static final int recurrence_picker = 2131363156;
    public static final int recyclerCalendarList = 2131363159;
    public static final int recycler_transactions;
    public static final int recycler_view;
    public static final int redp_day_picker = 2131363174;
    public static final int redp_decision_button_layout = 2131363175;
    public static final int redp_view_pager = 2131363176;
    public static final int repeatMonthlyByNthDayOfMonth = 2131363179;
    public static final int repeatMonthlyByNthDayOfTheWeek = 2131363180;
    public static final int repeat_option_picker = 2131363181;
    public static final int right = 2131363194;
    public static final int right_icon = 2131363211;
    public static final int right_side = 2131363212;
    public static final int roc_decision_button_layout = 2131363214;
    public static final int routing_number;
    public static final int routing_number_wrap;
    public static final int sandbox = 2131363227;
    public static final int satellite = 2131363228;
    public static final int saveButton;
    public static final int save_image_matrix = 2131363230;
    public static final int save_non_transition_alpha = 2131363231;
    public static final int save_scale_type = 2131363232;
    public static final int screen = 2131363250;
    public static final int scrollIndicatorDown = 2131363258;
    public static final int scrollIndicatorUp = 2131363259;
    public static final int scrollView = 2131363261;
    public static final int scrollable = 2131363263;
    public static final int sdp_view_pager = 2131363264;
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
    /**
     * galrotro_sign_in is declared between seatBarText and sectionErrorView rather than among the
     * names starting with g. Its static-block value, 2131363294, also falls between theirs at
     * 2131363282 and 2131363311, so the numeric order follows the position in the listing, not the
     * spelling.
     */
    public static final int galrotro_sign_in;
    public static final int sectionErrorView;
    public static final int select_dialog_listview = 2131363341;
    public static final int selected = 2131363342;
    public static final int selectionDetails = 2131363343;
    public static final int separator = 2131363349;
    public static final int setAsDefault;
    public static final int sg_fragment_container;
    public static final int sg_material_spinner_view_holder = 2131363356;
    public static final int sg_tag_image = 2131363360;
    public static final int sg_tag_image_alpha_animator = 2131363361;
    /**
     * The twenty sge_ fields run with no gaps from 2131363362 to 2131363381, all inline. They are
     * distinct from the blank-final address1, city, country, first_name, last_name and state
     * fields that carry similar names without the prefix. For example, sge_city is 2131363366
     * while city is 2131362087.
     */
    public static final int sge_address1 = 2131363362;
    public static final int sge_address1_wrap = 2131363363;
    public static final int sge_address2 = 2131363364;
    public static final int sge_address2_wrap = 2131363365;
    public static final int sge_city = 2131363366;
    public static final int sge_city_wrap = 2131363367;
    public static final int sge_country = 2131363368;
    public static final int sge_country_wrap = 2131363369;
    public static final int sge_first_name = 2131363370;
    public static final int sge_first_name_wrap = 2131363371;
    public static final int sge_item_country = 2131363372;
    public static final int sge_item_state = 2131363373;
    public static final int sge_item_state_abbrev = 2131363374;
    public static final int sge_last_name = 2131363375;
    public static final int sge_last_name_wrap = 2131363376;
    public static final int sge_name_container = 2131363377;
    public static final int sge_state = 2131363378;
    public static final int sge_state_wrap = 2131363379;
    public static final int sge_zip = 2131363380;
    public static final int sge_zip_wrap = 2131363381;
    public static final int shortcut = 2131363387;
    public static final int showCustom = 2131363398;
    public static final int showHome = 2131363401;
    public static final int showTitle = 2131363403;
    public static final int slide = 2131363437;
    public static final int smallLabel = 2131363439;
    public static final int snackbar_action = 2131363442;
    public static final int snackbar_text = 2131363443;
    public static final int spButton = 2131363457;
    public static final int spIcon = 2131363458;
    public static final int spMediumFormat = 2131363459;
    public static final int spShortFormat = 2131363460;
    public static final int space_inset = 2131363463;
    public static final int space_inset_copy = 2131363464;
    public static final int spacer = 2131363465;
    public static final int spinner_item = 2131363467;
    public static final int split_action_bar = 2131363474;
    public static final int spread = 2131363484;
    public static final int spread_inside = 2131363485;
    public static final int src_atop = 2131363486;
    public static final int src_in = 2131363487;
    public static final int src_over = 2131363488;
    public static final int standard = 2131363489;
    public static final int start = 2131363490;
    /**
     * state at 2131363507 and state_wrap at 2131363510 are blank finals. The inline state_text at
     * 2131363508 and state_text_two at 2131363509 sit between them.
     */
    public static final int state;
    public static final int state_text = 2131363508;
    public static final int state_text_two = 2131363509;
    public static final int state_wrap;
    public static final int status_bar_latest_event_content = 2131363515;
    public static final int stretch = 2131363520;
    public static final int strict_sandbox = 2131363521;
    public static final int sublime_picker = 2131363525;
    public static final int submenuarrow = 2131363526;
    public static final int submit_area = 2131363527;
    public static final int svRecurrenceOptionsMenu = 2131363541;
    public static final int tabMode = 2131363551;
    public static final int tag_transition_group = 2131363561;
    public static final int tag_unhandled_key_event_manager = 2131363562;
    public static final int tag_unhandled_key_listeners = 2131363563;
    public static final int tap_to_retry;
    public static final int terrain = 2131363594;
    public static final int test = 2131363595;
    public static final int text = 2131363598;
    public static final int text2 = 2131363600;
    public static final int textError = 2131363612;
    public static final int textHeader = 2131363620;
    public static final int textMessage = 2131363629;
    public static final int textSpacerNoButtons = 2131363652;
    public static final int textSpacerNoTitle = 2131363653;
    public static final int textSubtitle = 2131363656;
    public static final int textSubtitleCopy = 2131363657;
    public static final int textTitle = 2131363662;
    public static final int textTitleCopy = 2131363663;
    public static final int textToolbarTitle = 2131363666;
    /**
     * text_action through text_title are mostly blank finals assigned values from 2131363672 to
     * 2131363694. Inline text_code at 2131363673, text_description at 2131363675, text_item at
     * 2131363679 and text_seat at 2131363689 are interleaved in the same range. Any switch over
     * these ids can therefore use only those four as case labels.
     */
    public static final int text_action;
    public static final int text_code = 2131363673;
    public static final int text_contact;
    public static final int text_description = 2131363675;
    public static final int text_history;
    public static final int text_item = 2131363679;
    public static final int text_market;
    public static final int text_order_number;
    public static final int text_payment;
    public static final int text_payment_info;
    public static final int text_phone;
    public static final int text_seat = 2131363689;
    public static final int text_setting;
    public static final int text_summary;
    public static final int text_ticket_info;
    public static final int text_ticket_quantity;
    public static final int text_title;
    public static final int textinput_counter = 2131363695;
    public static final int textinput_error = 2131363696;
    public static final int textinput_helper_text = 2131363697;
    public static final int time = 2131363733;
    public static final int timePicker = 2131363735;
    public static final int time_header = 2131363737;
    public static final int time_layout = 2131363738;
    public static final int title = 2131363742;
    public static final int titleDividerNoCustom = 2131363743;
    public static final int title_template = 2131363744;
    public static final int tool_bar = 2131363746;
    /**
     * toolbar, a blank final at 2131363747, sits one above the inline tool_bar at 2131363746. The
     * two names differ only by an underscore but never compare equal.
     */
    public static final int toolbar;
    public static final int top = 2131363749;
    public static final int topPanel = 2131363761;
    public static final int touch_outside = 2131363771;
    public static final int transition_current_scene = 2131363775;
    public static final int transition_layout_save = 2131363776;
    public static final int transition_position = 2131363777;
    public static final int transition_scene_layoutid_cache = 2131363778;
    public static final int transition_transform = 2131363779;
    public static final int tvChosenCustomOption = 2131363782;
    public static final int tvCustom = 2131363783;
    public static final int tvDaily = 2131363784;
    public static final int tvDoesNotRepeat = 2131363785;
    public static final int tvHeading = 2131363786;
    public static final int tvMonthly = 2131363787;
    public static final int tvWeekly = 2131363788;
    public static final int tvYearly = 2131363789;
    public static final int tv_header_date_end = 2131363790;
    public static final int tv_header_date_start = 2131363791;
    public static final int uniform = 2131363815;
    public static final int unlabeled = 2131363817;
    public static final int up = 2131363820;
    public static final int useLogo = 2131363834;
    public static final int user;
    public static final int user_image = 2131363837;
    public static final int user_image_no_info = 2131363838;
    public static final int verification_code;
    public static final int verification_message;
    public static final int verify;
    public static final int vertical = 2131363855;
    public static final int viewDivider = 2131363878;
    /**
     * view_divider is a blank final at 2131363902, distinct from the inline viewDivider at
     * 2131363878. It is one below view_divider_bottom at 2131363903, and view_divider_top at
     * 2131363906 lies a little further on.
     */
    public static final int view_divider;
    public static final int view_divider_bottom = 2131363903;
    public static final int view_divider_top = 2131363906;
    public static final int view_model_state_saving_id = 2131363909;
    public static final int view_offset_helper = 2131363910;
    public static final int view_ticket_info;
    public static final int visible = 2131363912;
    public static final int weekGroup = 2131363924;
    public static final int weekGroup2 = 2131363925;
    /**
     * week_day_1 through week_day_8 are eight inline constants at consecutive values from
     * 2131363927 to 2131363934. They directly follow weekGroup at 2131363924 and weekGroup2 at
     * 2131363925, after a gap of two.
     */
    public static final int week_day_1 = 2131363927;
    public static final int week_day_2 = 2131363928;
    public static final int week_day_3 = 2131363929;
    public static final int week_day_4 = 2131363930;
    public static final int week_day_5 = 2131363931;
    public static final int week_day_6 = 2131363932;
    public static final int week_day_7 = 2131363933;
    public static final int week_day_8 = 2131363934;
    public static final int wide = 2131363938;
    public static final int withText = 2131363944;
    public static final int wrap = 2131363945;
    public static final int wrap_content = 2131363946;
    /**
     * The thirteen zxing_ fields fill 2131363953 through 2131363965 without gaps. They end with
     * zxing_viewfinder_view, the largest value in the class.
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
    public static final int zxing_viewfinder_view = 2131363965;

    /**
     * The public no-argument constructor allows instantiation, but an instance adds nothing. Every
     * field is static, so reading ANY through an instance gives the same 2131361793 as R$id.ANY.
     */
    public R$id() {
    }

    static {
        // The static initializer gives each blank final declared above its single value. Java
        // requires every blank static final to be definitely assigned exactly once here, so adding
        // a blank field without a matching line below, or assigning one twice, fails compilation.
        // These lines run once, when R$id is first initialised. That happens on the first read of
        // any field assigned here, but not on a read of an inline constant such as ANY.
        account_number = 2131361845;
        account_number_wrap = 2131361846;
        action_header = 2131361870;
        add_payment = 2131361887;
        address = 2131361888;
        address1 = 2131361889;
        address1_wrap = 2131361890;
        address2 = 2131361891;
        address2_wrap = 2131361892;
        bank_submit = 2131361946;
        // The assignments keep the declaration order, so a value can be checked against its
        // neighbours. For example, billingAddress gets 2131361965, bank_submit above it gets
        // 2131361946, and cancelButton below it gets 2131362039, matching the positions of those
        // three declarations.
        billingAddress = 2131361965;
        cancelButton = 2131362039;
        cancel_button = 2131362041;
        card_icon = 2131362061;
        card_last_four_digits = 2131362062;
        card_name_and_expiration = 2131362063;
        city = 2131362087;
        city_wrap = 2131362088;
        content = 2131362145;
        continue_button = 2131362149;
        country = 2131362157;
        country_wrap = 2131362158;
        creditCard = 2131362159;
        creditCardWrap = 2131362160;
        date_of_birth = 2131362176;
        date_of_birth_wrap = 2131362177;
        delete_progress = 2131362194;
        email = 2131362229;
        email_wrap = 2131362232;
        error = 2131362251;
        error_text = 2131362263;
        error_title = 2131362264;
        first_name = 2131362381;
        first_name_wrap = 2131362382;
        image_action = 2131362576;
        image_print = 2131362579;
        image_ticket_indicator = 2131362580;
        // The six input_digit values are assigned consecutively here, one per line, from
        // 2131362590 to 2131362595. Changing any one of them breaks the one-apart spacing that
        // arithmetic over these fields would rely on.
        input_digit_1 = 2131362590;
        input_digit_2 = 2131362591;
        input_digit_3 = 2131362592;
        input_digit_4 = 2131362593;
        input_digit_5 = 2131362594;
        input_digit_6 = 2131362595;
        input_display = 2131362596;
        is_default = 2131362619;
        item_options = 2131362621;
        last_four = 2131362638;
        last_name = 2131362639;
        last_name_wrap = 2131362640;
        layout_coordinator = 2131362671;
        layout_inner = 2131362673;
        layout_payment = 2131362674;
        layout_recoupment_method = 2131362675;
        layout_root = 2131362676;
        layout_ticket_group = 2131362677;
        loadingView = 2131362722;
        menu_delete = 2131362791;
        menu_edit = 2131362794;
        menu_resend = 2131362795;
        menu_set_as_default = 2131362796;
        // msv, multi_state_view and multistateview receive 2131362820, 2131362845 and 2131362849
        // in that order. The values are far enough apart that the inline fields declared between
        // them keep unique values.
        msv = 2131362820;
        multi_state_view = 2131362845;
        multistateview = 2131362849;
        pager = 2131362961;
        pager_root = 2131362964;
        payout_faq = 2131362978;
        phone_number = 2131362998;
        phone_number_wrap = 2131362999;
        postal_code = 2131363071;
        postal_code_wrap = 2131363072;
        progress = 2131363108;
        progress_action = 2131363116;
        purchase_button = 2131363125;
        radio = 2131363144;
        recoupment_frame = 2131363153;
        recoupment_text = 2131363154;
        recycler_transactions = 2131363172;
        recycler_view = 2131363173;
        routing_number = 2131363218;
        routing_number_wrap = 2131363219;
        saveButton = 2131363229;
        // galrotro_sign_in is assigned between saveButton at 2131363229 and sectionErrorView at
        // 2131363311, matching where it is declared. Its value, 2131363294, is larger than the
        // inline seatBarText at 2131363282 and smaller than the inline select_dialog_listview at
        // 2131363341.
        galrotro_sign_in = 2131363294;
        sectionErrorView = 2131363311;
        setAsDefault = 2131363350;
        sg_fragment_container = 2131363355;
        state = 2131363507;
        state_wrap = 2131363510;
        tap_to_retry = 2131363565;
        text_action = 2131363672;
        text_contact = 2131363674;
        text_history = 2131363676;
        text_market = 2131363684;
        text_order_number = 2131363685;
        text_payment = 2131363686;
        text_payment_info = 2131363687;
        text_phone = 2131363688;
        text_setting = 2131363690;
        text_summary = 2131363691;
        text_ticket_info = 2131363692;
        text_ticket_quantity = 2131363693;
        text_title = 2131363694;
        // toolbar gets 2131363747 here, one above the inline tool_bar at 2131363746 and two below
        // the inline top at 2131363749. Reading toolbar triggers class initialisation; reading
        // tool_bar does not.
        toolbar = 2131363747;
        user = 2131363835;
        verification_code = 2131363847;
        verification_message = 2131363848;
        verify = 2131363849;
        view_divider = 2131363902;
        // view_ticket_info at 2131363911 is the last value assigned here and the largest among the
        // blank finals. Inline fields from visible at 2131363912 onward continue above it, so no
        // value set in this block repeats an inline one.
        view_ticket_info = 2131363911;
    }
}
