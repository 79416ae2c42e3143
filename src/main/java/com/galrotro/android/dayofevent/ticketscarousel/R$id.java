/*
 * Holds a flat table of named int constants, with no methods and no state that changes. Every
 * field is public, static and final with a literal initializer, so each is a compile-time
 * constant. The Java compiler copies such a value into any class that reads it, instead of loading
 * it from this class at run time. Callers therefore read values by name only, in any order. A
 * changed value reaches a caller only after that caller is compiled again, and a stale caller
 * keeps the old number without any error.
 */
package com.galrotro.android.dayofevent.ticketscarousel;

/**
 * The class is final and declares no constructor, so Java supplies an implicit public no-argument
 * one. It cannot be subclassed, and an instance carries nothing, because every member is static.
 * The name contains a dollar sign, which is a legal identifier character, so R$id is written out
 * exactly as shown wherever it is named.
 */
public final class R$id {
  /**
   * The literal 0x7f0a0037 equals 2131361847 in decimal, and that is the form a number takes when
   * it is printed as a plain int. Every value in this class lies between 0x7f0a0037 and
   * 0x7f0a087d, both below 0x80000000. So every constant is a positive int, and comparing, sorting
   * or printing them involves no sign surprises.
   */
  public static final int action0=0x7f0a0037;
  
  /**
   * Names run in ASCII order, and values rise in the same order. A name that merely extends a
   * shorter one comes after it. For example, action_bar is 0x7f0a0040 and
   * action_bar_activity_content is 0x7f0a0041. Because values only grow down the list, no two
   * fields in this class share a value.
   */
  public static final int action_bar=0x7f0a0040;
  
  public static final int action_bar_activity_content=0x7f0a0041;
  
  public static final int action_bar_container=0x7f0a0042;
  
  public static final int action_bar_root=0x7f0a0043;
  
  public static final int action_bar_spinner=0x7f0a0044;
  
  public static final int action_bar_subtitle=0x7f0a0045;
  
  public static final int action_bar_title=0x7f0a0046;
  
  public static final int action_container=0x7f0a0048;
  
  public static final int action_context_bar=0x7f0a0049;
  
  public static final int action_divider=0x7f0a004a;
  
  public static final int action_image=0x7f0a004f;
  
  public static final int action_menu_divider=0x7f0a0051;
  
  public static final int action_menu_presenter=0x7f0a0052;
  
  public static final int action_mode_bar=0x7f0a0053;
  
  public static final int action_mode_bar_stub=0x7f0a0054;
  
  public static final int action_mode_close_button=0x7f0a0055;
  
  public static final int action_text=0x7f0a0058;
  
  public static final int actions=0x7f0a0059;
  
  public static final int activity_chooser_view_content=0x7f0a005a;
  
  /**
   * Since the values are distinct constant expressions, any set of these fields can serve together
   * as case labels in one switch statement. Two labels with equal values would be rejected at
   * compile time, and the rising order rules that out for names taken from this class.
   */
  public static final int add=0x7f0a005d;
  
  public static final int adjust_height=0x7f0a0065;
  
  public static final int adjust_width=0x7f0a0066;
  
  public static final int alertTitle=0x7f0a006c;
  
  public static final int always=0x7f0a0071;
  
  /**
   * These four names share the android_pay prefix, and no other name here sorts between them.
   * Their values are therefore back to back, from 0x7f0a0076 through 0x7f0a0079, with a step of
   * exactly one.
   */
  public static final int android_pay=0x7f0a0076;
  
  public static final int android_pay_dark=0x7f0a0077;
  
  public static final int android_pay_light=0x7f0a0078;
  
  public static final int android_pay_light_with_border=0x7f0a0079;
  
  public static final int arm_with_phone_layout=0x7f0a0083;
  
  public static final int async=0x7f0a0087;
  
  public static final int auto=0x7f0a008b;
  
  public static final int background=0x7f0a0097;
  
  /**
   * Neighbouring names need not have neighbouring values. Here background is 0x7f0a0097 and
   * barcode is 0x7f0a00a2, a step of 0xb, or 11, with nothing in this class defined in between.
   * Code cannot find a constant by adding one to another; it must use the name.
   */
  public static final int barcode=0x7f0a00a2;
  
  public static final int barrierButtonBottom=0x7f0a00a5;
  
  public static final int barrierButtonTop=0x7f0a00a6;
  
  public static final int beginning=0x7f0a00ac;
  
  public static final int blocking=0x7f0a00ae;
  
  public static final int book_now=0x7f0a00b0;
  
  public static final int border=0x7f0a00b1;
  
  public static final int bottom=0x7f0a00b2;
  
  public static final int bottomSpace=0x7f0a00b5;
  
  public static final int bottomStrip=0x7f0a00b6;
  
  public static final int browser_actions_header_text=0x7f0a00bc;
  
  public static final int browser_actions_menu_item_icon=0x7f0a00bd;
  
  public static final int browser_actions_menu_item_text=0x7f0a00be;
  
  public static final int browser_actions_menu_items=0x7f0a00bf;
  
  public static final int browser_actions_menu_view=0x7f0a00c0;
  
  public static final int button=0x7f0a00c1;
  
  /**
   * These lines show how ASCII order works. 'O' (0x4F) sorts before 'P' (0x50), which sorts before
   * 'T' (0x54), and the underscore (0x5F) sorts after all capitals but before lowercase letters.
   * That gives buttonOne, buttonPanel, buttonTwo, then button_add_tickets, with values 0xd7, 0xd8,
   * 0xe1 and 0xe2 in the low half.
   */
  public static final int buttonOne=0x7f0a00d7;
  
  public static final int buttonPanel=0x7f0a00d8;
  
  public static final int buttonTwo=0x7f0a00e1;
  
  public static final int button_add_tickets=0x7f0a00e2;
  
  public static final int button_bar=0x7f0a00e3;
  
  public static final int button_find_tickets=0x7f0a00e5;
  
  public static final int buyButton=0x7f0a00e8;
  
  public static final int buy_now=0x7f0a00e9;
  
  public static final int buy_with=0x7f0a00ea;
  
  public static final int buy_with_google=0x7f0a00eb;
  
  public static final int cancel_action=0x7f0a00f8;
  
  public static final int center=0x7f0a0115;
  
  public static final int centerCrop=0x7f0a0116;
  
  public static final int checkbox=0x7f0a011e;
  
  public static final int chronometer=0x7f0a0126;
  
  public static final int classic=0x7f0a0129;
  
  public static final int collapseActionView=0x7f0a0130;
  
  public static final int container=0x7f0a0160;
  
  public static final int content=0x7f0a0161;
  
  public static final int contentPanel=0x7f0a0163;
  
  public static final int coordinator=0x7f0a0166;
  
  public static final int copy_image=0x7f0a0168;
  
  public static final int currentPage=0x7f0a0171;
  
  public static final int custom=0x7f0a0177;
  
  public static final int customPanel=0x7f0a0178;
  
  public static final int customTicketsImageView=0x7f0a0179;
  
  public static final int dark=0x7f0a017b;
  
  public static final int date=0x7f0a017e;
  
  public static final int decor_content_parent=0x7f0a018b;
  
  public static final int default_activity_button=0x7f0a0191;
  
  public static final int design_bottom_sheet=0x7f0a0196;
  
  public static final int design_menu_item_action_area=0x7f0a0197;
  
  public static final int design_menu_item_action_area_stub=0x7f0a0198;
  
  public static final int design_menu_item_text=0x7f0a0199;
  
  public static final int design_navigation_view=0x7f0a019a;
  
  public static final int disableHome=0x7f0a01a1;
  
  public static final int divider=0x7f0a01a5;
  
  public static final int donate_with=0x7f0a01ab;
  
  public static final int donate_with_google=0x7f0a01ac;
  
  public static final int edit_query=0x7f0a01b4;
  
  public static final int end=0x7f0a01bb;
  
  public static final int end_padder=0x7f0a01c3;
  
  public static final int epoxy_model_group_child_container=0x7f0a01c7;
  
  /**
   * Names from every prefix group sit in this single class, and none are nested under the prefix.
   * Any of them is reached the same way, as R$id plus the field name.
   */
  public static final int epoxy_recycler_view_child_initial_size_id=0x7f0a01c8;
  
  public static final int epoxy_saved_view_style=0x7f0a01c9;
  
  public static final int epoxy_touch_helper_selection_status=0x7f0a01ca;
  
  public static final int error=0x7f0a01cb;
  
  public static final int error_network=0x7f0a01d5;
  
  public static final int error_title=0x7f0a01d8;
  
  public static final int error_unknown=0x7f0a01d9;
  
  public static final int eventInfo=0x7f0a01e3;
  
  public static final int expand_activities_button=0x7f0a0217;
  
  public static final int expanded_menu=0x7f0a0218;
  
  public static final int fill=0x7f0a022f;
  
  public static final int filled=0x7f0a0232;
  
  public static final int filledBlue=0x7f0a0233;
  
  public static final int filledBlueGrey=0x7f0a0234;
  
  public static final int filledWhite=0x7f0a0235;
  
  public static final int fitCenter=0x7f0a0250;
  
  public static final int fitXY=0x7f0a0252;
  
  public static final int fixed=0x7f0a0253;
  
  public static final int forever=0x7f0a0260;
  
  public static final int ghost_view=0x7f0a027b;
  
  public static final int gone=0x7f0a0280;
  
  public static final int googleMaterial2=0x7f0a0284;
  
  public static final int google_wallet_classic=0x7f0a0285;
  
  public static final int google_wallet_grayscale=0x7f0a0286;
  
  public static final int google_wallet_monochrome=0x7f0a0287;
  
  public static final int grayscale=0x7f0a0288;
  
  public static final int groupAdditionalInfo=0x7f0a0289;
  
  public static final int groupHeader=0x7f0a028b;
  
  public static final int group_divider=0x7f0a028f;
  
  public static final int guideline=0x7f0a0291;
  
  public static final int guidelineCenter=0x7f0a0292;
  
  public static final int guidelineVertical=0x7f0a0294;
  
  public static final int guideline_horizontal=0x7f0a0295;
  
  public static final int guideline_vertical=0x7f0a0296;
  
  public static final int header_text=0x7f0a02ad;
  
  public static final int holo_dark=0x7f0a02ce;
  
  public static final int holo_light=0x7f0a02cf;
  
  public static final int home=0x7f0a02d0;
  
  public static final int homeAsUp=0x7f0a02d1;
  
  public static final int hybrid=0x7f0a02de;
  
  public static final int icon=0x7f0a02df;
  
  public static final int icon_group=0x7f0a02e1;
  
  public static final int icon_only=0x7f0a02e2;
  
  public static final int ifRoom=0x7f0a02e3;
  
  public static final int image=0x7f0a02e7;
  
  public static final int imageAction=0x7f0a02e8;
  
  public static final int imageActionTwo=0x7f0a02e9;
  
  public static final int imageBarcode=0x7f0a02ea;
  
  public static final int imageError=0x7f0a02f1;
  
  public static final int imageHeader=0x7f0a02f3;
  
  public static final int imageInfo=0x7f0a02f5;
  
  public static final int imageLogoPrimary=0x7f0a02f6;
  
  public static final int imageLogoSecondary=0x7f0a02f7;
  
  public static final int imageNavigation=0x7f0a02fa;
  
  public static final int imageSell=0x7f0a02ff;
  
  public static final int imageSellWrapper=0x7f0a0300;
  
  public static final int imageSend=0x7f0a0301;
  
  public static final int imageSendWrapper=0x7f0a0302;
  
  public static final int image_drop_down=0x7f0a0311;
  
  public static final int image_icon=0x7f0a0312;
  
  public static final int info=0x7f0a0315;
  
  public static final int invisible=0x7f0a033a;
  
  public static final int italic=0x7f0a033c;
  
  public static final int item_touch_helper_previous_elevation=0x7f0a033e;
  
  public static final int keyline=0x7f0a0344;
  
  public static final int label=0x7f0a0345;
  
  public static final int labeled=0x7f0a0346;
  
  public static final int largeCardBackgroundView=0x7f0a0349;
  
  public static final int largeCardTextView=0x7f0a034a;
  
  public static final int largeLabel=0x7f0a034b;
  
  public static final int lastPage=0x7f0a034d;
  
  public static final int layoutConstraint=0x7f0a0355;
  
  public static final int layoutIcon=0x7f0a035e;
  
  public static final int layoutTextAndButtons=0x7f0a0369;
  
  public static final int layout_buttons=0x7f0a036d;
  
  public static final int layout_container=0x7f0a036e;
  
  public static final int left=0x7f0a0376;
  
  public static final int light=0x7f0a0389;
  
  /**
   * line1 is 0x7f0a038c and line3 is 0x7f0a038d, a step of one. No field named line2 is declared
   * in this class, so only these two exist here.
   */
  public static final int line1=0x7f0a038c;
  
  public static final int line3=0x7f0a038d;
  
  public static final int listMode=0x7f0a0396;
  
  public static final int list_item=0x7f0a0398;
  
  public static final int loading=0x7f0a039e;
  
  public static final int logo_only=0x7f0a03aa;
  
  public static final int masked=0x7f0a03d4;
  
  public static final int match_parent=0x7f0a03d6;
  
  public static final int material=0x7f0a03d8;
  
  public static final int media_actions=0x7f0a03e0;
  
  public static final int message=0x7f0a03ef;
  
  public static final int middle=0x7f0a03f3;
  
  public static final int mini=0x7f0a03f5;
  
  public static final int monochrome=0x7f0a03f8;
  
  public static final int msv2_state_error=0x7f0a0405;
  
  public static final int msv2_state_loading=0x7f0a0406;
  
  public static final int msv2_tag_animation=0x7f0a0407;
  
  public static final int mtrl_child_content_container=0x7f0a0410;
  
  public static final int mtrl_internal_children_alpha_tag=0x7f0a0411;
  
  public static final int multiply=0x7f0a041e;
  
  public static final int navigation_header_container=0x7f0a042b;
  
  public static final int never=0x7f0a042d;
  
  public static final int none=0x7f0a044e;
  
  public static final int normal=0x7f0a0457;
  
  public static final int notification_background=0x7f0a045f;
  
  public static final int notification_main_column=0x7f0a0460;
  
  public static final int notification_main_column_container=0x7f0a0461;
  
  /**
   * Every field's value is set by a literal, so no field depends on another. Reordering these
   * declarations changes no value, and neither does adding or removing one. Only editing a literal
   * alters what callers receive, and even then only after they are compiled again.
   */
  public static final int of=0x7f0a0465;
  
  public static final int outline=0x7f0a0487;
  
  public static final int outlineWhite=0x7f0a0488;
  
  public static final int outlineWhiteToFilledBlue=0x7f0a0489;
  
  public static final int outlineWhiteToOutlineBlue=0x7f0a048a;
  
  public static final int packed=0x7f0a048d;
  
  public static final int parallax=0x7f0a0495;
  
  public static final int parent=0x7f0a0496;
  
  public static final int parentPanel=0x7f0a0497;
  
  public static final int parent_matrix=0x7f0a0498;
  
  public static final int percent=0x7f0a04ad;
  
  public static final int pin=0x7f0a04c3;
  
  public static final int production=0x7f0a050b;
  
  public static final int progressLoading=0x7f0a052a;
  
  public static final int progress_circular=0x7f0a052e;
  
  public static final int progress_horizontal=0x7f0a052f;
  
  public static final int progress_loading=0x7f0a0530;
  
  public static final int progress_send_button_progress=0x7f0a0531;
  
  public static final int progress_send_button_text_label=0x7f0a0532;
  
  public static final int radio=0x7f0a0548;
  
  public static final int recycler=0x7f0a0555;
  
  /**
   * recycler is 0x7f0a0555 and recyclerTickets is 0x7f0a0561, a gap of 12. The shorter name comes
   * first because it is a prefix of the longer one, which keeps the rule that values rise with the
   * ASCII order of names.
   */
  public static final int recyclerTickets=0x7f0a0561;
  
  public static final int right=0x7f0a057a;
  
  public static final int right_icon=0x7f0a058b;
  
  public static final int right_side=0x7f0a058c;
  
  public static final int sandbox=0x7f0a059b;
  
  public static final int satellite=0x7f0a059c;
  
  public static final int save_image_matrix=0x7f0a059e;
  
  public static final int save_non_transition_alpha=0x7f0a059f;
  
  public static final int save_scale_type=0x7f0a05a0;
  
  public static final int screen=0x7f0a05b2;
  
  public static final int scrollIndicatorDown=0x7f0a05ba;
  
  public static final int scrollIndicatorUp=0x7f0a05bb;
  
  public static final int scrollInner=0x7f0a05bc;
  
  public static final int scrollView=0x7f0a05bd;
  
  public static final int scrollable=0x7f0a05bf;
  
  public static final int search_badge=0x7f0a05c4;
  
  public static final int search_bar=0x7f0a05c5;
  
  public static final int search_button=0x7f0a05c6;
  
  public static final int search_close_btn=0x7f0a05c7;
  
  public static final int search_edit_frame=0x7f0a05c8;
  
  public static final int search_go_btn=0x7f0a05c9;
  
  public static final int search_mag_icon=0x7f0a05ca;
  
  public static final int search_plate=0x7f0a05cb;
  
  public static final int search_src_text=0x7f0a05cc;
  
  public static final int search_voice_btn=0x7f0a05cd;
  
  public static final int seatBar=0x7f0a05ce;
  
  public static final int seatBarBackground=0x7f0a05cf;
  
  public static final int seatBarIcon=0x7f0a05d0;
  
  public static final int seatBarInnerConstraints=0x7f0a05d1;
  
  public static final int seatBarText=0x7f0a05d2;
  
  /**
   * Here the gap is wider. seatBarText is 0x7f0a05d2 and secureEntryGroup is 0x7f0a0608, a
   * difference of 0x36, or 54. These two are still adjacent in this class, because no name sorts
   * between them.
   */
  public static final int secureEntryGroup=0x7f0a0608;
  
  public static final int select_dialog_listview=0x7f0a060d;
  
  public static final int selected=0x7f0a060e;
  
  public static final int selectionDetails=0x7f0a060f;
  
  public static final int sellGroup=0x7f0a0611;
  
  public static final int sendGroup=0x7f0a0613;
  
  public static final int sg_fragment_container=0x7f0a061b;
  
  public static final int sg_material_spinner_view_holder=0x7f0a061c;
  
  public static final int sg_tag_image=0x7f0a0620;
  
  public static final int sg_tag_image_alpha_animator=0x7f0a0621;
  
  public static final int shortcut=0x7f0a063b;
  
  public static final int showCustom=0x7f0a0646;
  
  public static final int showHome=0x7f0a0649;
  
  public static final int showTitle=0x7f0a064b;
  
  public static final int slide=0x7f0a066d;
  
  public static final int smallLabel=0x7f0a066f;
  
  public static final int snackbar_action=0x7f0a0672;
  
  public static final int snackbar_text=0x7f0a0673;
  
  public static final int sortDivider=0x7f0a067d;
  
  public static final int spaceHeaderBottom=0x7f0a0685;
  
  public static final int space_inset=0x7f0a0687;
  
  public static final int space_inset_copy=0x7f0a0688;
  
  public static final int spacer=0x7f0a0689;
  
  public static final int split_action_bar=0x7f0a0692;
  
  public static final int spread=0x7f0a069c;
  
  public static final int spread_inside=0x7f0a069d;
  
  public static final int src_atop=0x7f0a069e;
  
  public static final int src_in=0x7f0a069f;
  
  public static final int src_over=0x7f0a06a0;
  
  public static final int standard=0x7f0a06a1;
  
  public static final int start=0x7f0a06a2;
  
  public static final int state_text=0x7f0a06b4;
  
  public static final int state_text_two=0x7f0a06b5;
  
  public static final int status_bar_latest_event_content=0x7f0a06bb;
  
  public static final int stretch=0x7f0a06c0;
  
  public static final int strict_sandbox=0x7f0a06c1;
  
  public static final int submenuarrow=0x7f0a06c6;
  
  public static final int submit_area=0x7f0a06c7;
  
  public static final int tabMode=0x7f0a06df;
  
  public static final int tag_transition_group=0x7f0a06e9;
  
  public static final int tag_unhandled_key_event_manager=0x7f0a06ea;
  
  public static final int tag_unhandled_key_listeners=0x7f0a06eb;
  
  public static final int tap_to_retry=0x7f0a06ed;
  
  public static final int terrain=0x7f0a070a;
  
  public static final int test=0x7f0a070b;
  
  /**
   * text is 0x7f0a070e and text2 is 0x7f0a0710. The digit '2' (0x32) sorts before any letter, so
   * text2 comes ahead of textAdditionalInfo at 0x7f0a0711.
   */
  public static final int text=0x7f0a070e;
  
  public static final int text2=0x7f0a0710;
  
  public static final int textAdditionalInfo=0x7f0a0711;
  
  public static final int textBarcode=0x7f0a0712;
  
  public static final int textDatetime=0x7f0a0716;
  
  public static final int textError=0x7f0a071c;
  
  public static final int textHeader=0x7f0a0724;
  
  public static final int textInfo=0x7f0a0725;
  
  public static final int textMessage=0x7f0a072d;
  
  public static final int textSell=0x7f0a0741;
  
  public static final int textSend=0x7f0a0742;
  
  public static final int textSpacerNoButtons=0x7f0a0744;
  
  public static final int textSpacerNoTitle=0x7f0a0745;
  
  public static final int textSubtitle=0x7f0a0748;
  
  public static final int textSubtitleCopy=0x7f0a0749;
  
  public static final int textTitle=0x7f0a074e;
  
  public static final int textTitleCopy=0x7f0a074f;
  
  public static final int textTitlePrimary=0x7f0a0750;
  
  public static final int textTitleSecondary=0x7f0a0751;
  
  public static final int textToolbarTitle=0x7f0a0752;
  
  /**
   * Lowercase names joined by underscores, such as text_code, follow every camel-case name that
   * starts with text. The underscore sorts after the capital letters that begin the camel-case
   * parts, and the values follow that order: textToolbarTitle is 0x752 and text_code is 0x759 in
   * the low half.
   */
  public static final int text_code=0x7f0a0759;
  
  public static final int text_item=0x7f0a075f;
  
  public static final int text_seat=0x7f0a0769;
  
  public static final int textinput_counter=0x7f0a076f;
  
  public static final int textinput_error=0x7f0a0770;
  
  public static final int textinput_helper_text=0x7f0a0771;
  
  public static final int tickets=0x7f0a0791;
  
  public static final int time=0x7f0a0795;
  
  public static final int title=0x7f0a079e;
  
  public static final int titleDividerNoCustom=0x7f0a079f;
  
  public static final int title_template=0x7f0a07a0;
  
  public static final int toggle=0x7f0a07a1;
  
  public static final int tool_bar=0x7f0a07a2;
  
  public static final int top=0x7f0a07a5;
  
  public static final int topPanel=0x7f0a07b1;
  
  public static final int touch_outside=0x7f0a07bb;
  
  public static final int transition_current_scene=0x7f0a07bf;
  
  public static final int transition_layout_save=0x7f0a07c0;
  
  public static final int transition_position=0x7f0a07c1;
  
  public static final int transition_scene_layoutid_cache=0x7f0a07c2;
  
  public static final int transition_transform=0x7f0a07c3;
  
  public static final int uniform=0x7f0a07e7;
  
  public static final int unlabeled=0x7f0a07e9;
  
  public static final int up=0x7f0a07ec;
  
  public static final int useLogo=0x7f0a07fa;
  
  public static final int user_image=0x7f0a07fd;
  
  public static final int user_image_no_info=0x7f0a07fe;
  
  public static final int viewBackground=0x7f0a0824;
  
  public static final int viewDivider=0x7f0a0826;
  
  public static final int viewDividerBottom=0x7f0a0827;
  
  public static final int viewHeaderBackground=0x7f0a082a;
  
  public static final int viewSellSendBar=0x7f0a0834;
  
  public static final int viewTargetSell=0x7f0a0835;
  
  public static final int viewTargetSend=0x7f0a0836;
  
  /**
   * In view_model_state_saving_id, the underscore after view puts it after viewTargetSend (0x836).
   * Its value, 0x845, is larger, as the ordering rule requires.
   */
  public static final int view_model_state_saving_id=0x7f0a0845;
  
  public static final int view_offset_helper=0x7f0a0846;
  
  public static final int visible=0x7f0a0848;
  
  public static final int wide=0x7f0a0862;
  
  public static final int withText=0x7f0a0868;
  
  public static final int wrap=0x7f0a0869;
  
  public static final int wrap_content=0x7f0a086a;
  
  /**
   * This block of names shares the zxing_ prefix. Their values mostly step by one, from 0x7f0a0871
   * through 0x7f0a087d, because nothing else sorts among them.
   */
  public static final int zxing_back_button=0x7f0a0871;
  
  public static final int zxing_barcode_scanner=0x7f0a0872;
  
  public static final int zxing_barcode_surface=0x7f0a0873;
  
  public static final int zxing_camera_closed=0x7f0a0874;
  
  public static final int zxing_camera_error=0x7f0a0875;
  
  public static final int zxing_decode=0x7f0a0876;
  
  public static final int zxing_decode_failed=0x7f0a0877;
  
  public static final int zxing_decode_succeeded=0x7f0a0878;
  
  public static final int zxing_possible_result_points=0x7f0a0879;
  
  public static final int zxing_preview_failed=0x7f0a087a;
  
  public static final int zxing_prewiew_size_ready=0x7f0a087b;
  
  public static final int zxing_status_view=0x7f0a087c;
  
  /**
   * This is the last and largest value, 0x7f0a087d, which is 2131363965 in decimal. It lies 2118
   * above the first field's value, yet the class declares 367 fields. Most values in that range
   * are therefore not defined here.
   */
  public static final int zxing_viewfinder_view=0x7f0a087d;
}
