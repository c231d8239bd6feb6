package com.simple.pdf.reader;

public final class R {

    public static final class string {

        private string() {
        }

        public static int txt_i_love_ads = 2131886942;
        public static int txt_new_file = 2131886943;
        public static int txt_pdf_details = 2131886944;
        public static int txt_pdf_reader = 2131886945;
        public static int txt_pdf_reader_content = 2131886946;
        public static int txt_remove_ads = 2131886947;
        public static int view_article_attachments_error = 2131886950;
        public static int view_article_html_body = 2131886951;
        public static int view_article_seperator = 2131886952;
        public static int view_article_vote_prompt = 2131886953;
        public static int vl_content_rating_app = 2131886954;
        public static int vl_content_update_version_recommand = 2131886955;
        public static int vl_content_update_version_require = 2131886956;
        public static int vl_docx = 2131886957;
        public static int vl_excel = 2131886958;
        public static int vl_feedback_us = 2131886959;
        public static int vl_file_name = 2131886960;
        public static int vl_file_path = 2131886961;
        public static int vl_file_size = 2131886962;
        public static int vl_filter_all_file = 2131886963;
        public static int vl_filter_doc = 2131886964;
        public static int vl_filter_excel = 2131886965;
        public static int vl_filter_other = 2131886966;
        public static int vl_filter_pdf = 2131886967;
        public static int vl_filter_powerpoint = 2131886968;
        public static int vl_go_premium = 2131886969;
        public static int vl_go_premium_content = 2131886970;
        public static int vl_go_to_page = 2131886971;
        public static int vl_help_support = 2131886972;
        public static int vl_how_read_effectively = 2131886973;
        public static int vl_image_to_pdf = 2131886974;
        public static int vl_language = 2131886975;
        public static int vl_last_modified = 2131886976;
        public static int vl_need_more_review = 2131886977;
        public static int vl_note = 2131886978;
        public static int vl_order_date_created = 2131886979;
        public static int vl_order_file_name = 2131886980;
        public static int vl_order_location = 2131886981;
        public static int vl_order_recent = 2131886982;
        public static int vl_order_size = 2131886983;
        public static int vl_other = 2131886984;
        public static int vl_ppt = 2131886985;
        public static int vl_privacy = 2131886986;
        public static int vl_rate_us = 2131886987;
        public static int vl_read_policy = 2131886988;
        public static int vl_request_store_permission_content = 2131886989;
        public static int vl_setting_permission = 2131886990;
        public static int vl_share = 2131886991;
        public static int vl_share_document = 2131886992;
        public static int vl_share_document_content = 2131886993;
        public static int vl_size_image = 2131886994;
        public static int vl_version_name = 2131886995;
        public static int zendesk_no_connectivity_error = 2131886998;
        public static int zendesk_retry_button_label = 2131886999;
        public static int zs_general_contact_us_button_label_accessibility = 2131887000;
        public static int zs_general_referrer_logo_label_accessibility = 2131887001;
        public static int zs_help_center_content_loaded_accessibility = 2131887002;
        public static int zs_help_center_search_loaded_accessibility = 2131887003;
        public static int zs_request_announce_comment_created_accessibility = 2131887004;
        public static int zs_request_announce_comment_failed_accessibility = 2131887005;
        public static int zs_request_announce_comments_loaded_accessibility = 2131887006;
        public static int zs_request_attachment_carousel_attachment_accessibility = 2131887007;
        public static int zs_request_attachment_carousel_remove_attachment_accessibility = 2131887008;
        public static int zs_request_attachment_indicator_accessibility = 2131887009;
        public static int zs_request_attachment_indicator_n_attachments_selected_accessibility = 2131887010;
        public static int zs_request_attachment_indicator_no_attachments_selected_accessibility = 2131887011;
        public static int zs_request_attachment_indicator_one_attachments_selected_accessibility = 2131887012;
        public static int zs_request_contact_option_leave_a_message = 2131887013;
        public static int zs_request_list_content_load_failed_accessibility = 2131887014;
        public static int zs_request_list_content_loaded_accessibility = 2131887015;
        public static int zs_request_list_content_loaded_empty_accessibility = 2131887016;
        public static int zs_request_list_content_loading_accessibility = 2131887017;
        public static int zs_request_message_agent_file_accessibility = 2131887018;
        public static int zs_request_message_agent_image_accessibility = 2131887019;
        public static int zs_request_message_agent_sent_accessibility = 2131887020;
        public static int zs_request_message_agent_text_accessibility = 2131887021;
        public static int zs_request_message_user_error_accessibility = 2131887022;
        public static int zs_request_message_user_file_accessibility = 2131887023;
        public static int zs_request_message_user_image_accessibility = 2131887024;
        public static int zs_request_message_user_sent_accessibility = 2131887025;
        public static int zs_request_message_user_text_accessibility = 2131887026;
        public static int zs_request_toolbar_accessibility = 2131887027;
        public static int zs_view_article_error = 2131887028;
        public static int zs_view_article_loaded_accessibility = 2131887029;
        public static int zs_view_article_loading_title = 2131887030;
        public static int zs_view_article_vote_no_accessibility = 2131887031;
        public static int zs_view_article_vote_no_remove_accessibility = 2131887032;
        public static int zs_view_article_vote_yes_accessibility = 2131887033;
        public static int zs_view_article_vote_yes_remove_accessibility = 2131887034;
        public static int zs_view_article_voted_failed_accessibility_announce = 2131887035;
        public static int zs_view_article_voted_no_accessibility_announce = 2131887036;
        public static int zs_view_article_voted_yes_accessibility_announce = 2131887037;
        public static int zui_attachment_indicator_accessibility = 2131887038;
        public static int zui_attachment_indicator_n_attachments_selected_accessibility = 2131887039;
        public static int zui_attachment_indicator_no_attachments_selected_accessibility = 2131887040;
        public static int zui_attachment_indicator_one_attachments_selected_accessibility = 2131887041;
        public static int zui_bot_label = 2131887042;
        public static int zui_button_label_no = 2131887043;
        public static int zui_button_label_yes = 2131887044;
        public static int zui_cell_text_suggested_article_header = 2131887045;
        public static int zui_cell_text_suggested_articles_header = 2131887046;
        public static int zui_failed_message_copy = 2131887047;
        public static int zui_failed_message_delete = 2131887048;
        public static int zui_failed_message_retry = 2131887049;
        public static int zui_hint_type_message = 2131887050;
        public static int zui_hint_write_a_message = 2131887051;
        public static int zui_label_dialog_delete_btn = 2131887052;
        public static int zui_label_dialog_retry_btn = 2131887053;
        public static int zui_label_failed = 2131887054;
        public static int zui_label_reconnecting = 2131887055;
        public static int zui_label_retry_now = 2131887056;
        public static int zui_label_send = 2131887057;
        public static int zui_label_sent = 2131887058;
        public static int zui_label_tap_retry = 2131887059;
        public static int zui_retry_button_label = 2131887060;
    }

    public static final class style {

        private style() {
        }

        public static int AdTheme = 2131951617;
        public static int AlertDialogStyle = 2131951620;
        public static int AppBottomSheetDialogTheme = 2131951630;
        public static int AppModalStyle = 2131951631;
        public static int Button_Cancel_Dialog_Page = 2131951909;
        public static int Button_Confirm_All = 2131951910;
        public static int Button_Confirm_Dialog = 2131951911;
        public static int Button_Confirm_Dialog_Page = 2131951912;
        public static int Button_Deny_All = 2131951913;
        public static int CustomBottomSheetDialogTheme = 2131951917;
        public static int CustomBottomSheetStyle = 2131951918;
        public static int FullScreenDialog = 2131951925;
        public static int FullscreenDialogStyle = 2131951926;
        public static int GalleryCustomTabText = 2131951927;
        public static int Image_Next_Nav = 2131951928;
        public static int Line_Menu_Nav = 2131951929;
        public static int MyPopupTheme = 2131951950;
        public static int MyThemeRed = 2131951951;
        public static int MyThemeWhite = 2131951952;
        public static int NegativeButtonStyle = 2131951953;
        public static int PositiveButtonStyle = 2131951970;
        public static int ProgressBarStyle = 2131952002;
        public static int Sodk_Page_Number_Background = 2131952087;
        public static int SplashTheme = 2131952088;
        public static int Style_Tab_Layout = 2131952089;
        public static int Text_All_Caps_False = 2131952215;
        public static int Text_Content_All = 2131952216;
        public static int Text_Dialog_Create_file = 2131952217;
        public static int Text_Menu_Nav = 2131952218;
        public static int Text_Title_Dialog = 2131952219;
        public static int Text_Title_Nav = 2131952220;
        public static int Text_Value_Dialog = 2131952221;
        public static int Theme_NoWiredStrapInNavigationBar = 2131952328;
        public static int Theme_SimplePDFReader = 2131952329;
        public static int Theme_SimplePDFReader_AdAttribution = 2131952330;
        public static int Theme_SimplePDFReader_AppBarOverlay = 2131952331;
        public static int Theme_SimplePDFReader_NoActionBar = 2131952332;
        public static int Theme_SimplePDFReader_PopupOverlay = 2131952333;
        public static int Theme_Transparent = 2131952334;
        public static int anim_open_dialog = 2131952837;
        public static int circle = 2131952838;
        public static int imagepicker_BaseTheme = 2131952839;
        public static int imagepicker_CameraTheme = 2131952840;
        public static int imagepicker_ImagePickerTheme = 2131952841;
        public static int imagepicker_TextMedium = 2131952842;
        public static int imagepicker_TextSmall = 2131952843;
        public static int imagepicker_ToolbarMenuText = 2131952844;
        public static int imagepicker_ToolbarTitleText = 2131952845;
        public static int pdf_style_floating_button = 2131952846;
        public static int sodk_ZenTheme = 2131952847;
        public static int sodk_app_base_theme = 2131952848;
        public static int sodk_cert_detail_description = 2131952849;
        public static int sodk_cert_detail_heading = 2131952850;
        public static int sodk_cert_detail_subheading = 2131952851;
        public static int sodk_cert_detail_title = 2131952852;
        public static int sodk_dialog_button = 2131952853;
        public static int sodk_dialog_panel = 2131952854;
        public static int sodk_dialog_panel_border = 2131952855;
        public static int sodk_dialog_separator = 2131952856;
        public static int sodk_dialog_style = 2131952857;
        public static int sodk_dialog_theme = 2131952858;
        public static int sodk_editor_alert_button_style = 2131952859;
        public static int sodk_editor_alert_dialog_style = 2131952860;
        public static int sodk_editor_alert_edit_text_style = 2131952861;
        public static int sodk_editor_cellinc_button = 2131952862;
        public static int sodk_editor_dialog_title_style = 2131952863;
        public static int sodk_editor_font_color_button = 2131952864;
        public static int sodk_editor_font_formula_text_box_style = 2131952865;
        public static int sodk_editor_note_editor_textview_style = 2131952866;
        public static int sodk_editor_page_menu_divider_style = 2131952867;
        public static int sodk_editor_page_menu_item_style = 2131952868;
        public static int sodk_editor_page_menu_style = 2131952869;
        public static int sodk_editor_pdf_toc_text_box_style = 2131952870;
        public static int sodk_editor_shape_dialog_title_style = 2131952871;
        public static int sodk_editor_toolbar_button = 2131952872;
        public static int sodk_editor_toolbar_button_no_text = 2131952873;
        public static int sodk_editor_toolbar_divider = 2131952874;
        public static int sodk_editor_toolbar_font_button_no_text = 2131952875;
        public static int sodk_editor_wheel_checkbox_label_style = 2131952876;
        public static int sodk_editor_wheel_checkbox_style = 2131952877;
        public static int sodk_editor_wheel_plus_style = 2131952878;
        public static int sodk_editor_wheel_title_style = 2131952879;
        public static int sodk_explorer_header_text = 2131952880;
        public static int sodk_sidebar_section_text = 2131952881;
        public static int sodk_sidebar_text = 2131952882;
        public static int sodk_sort_button = 2131952883;
        public static int sodk_splash_theme = 2131952884;
        public static int sodk_support_button = 2131952885;
        public static int sodk_support_text = 2131952886;
    }

    public static final class styleable {

        private styleable() {
        }

        public static int BubbleNavigationConstraintView_bnc_mode = 0;
        public static int BubbleToggleView_bt_active = 0;
        public static int BubbleToggleView_bt_colorActive = 1;
        public static int BubbleToggleView_bt_colorInactive = 2;
        public static int BubbleToggleView_bt_duration = 3;
        public static int BubbleToggleView_bt_icon = 4;
        public static int BubbleToggleView_bt_iconHeight = 5;
        public static int BubbleToggleView_bt_iconWidth = 6;
        public static int BubbleToggleView_bt_icon_inactive = 7;
        public static int BubbleToggleView_bt_padding = 8;
        public static int BubbleToggleView_bt_shape = 9;
        public static int BubbleToggleView_bt_shapeColor = 10;
        public static int BubbleToggleView_bt_showShapeAlways = 11;
        public static int BubbleToggleView_bt_title = 12;
        public static int BubbleToggleView_bt_titlePadding = 13;
        public static int BubbleToggleView_bt_titleSize = 14;
        public static int BubbleToggleView_position = 15;
        public static int PdfColor_background_confirm_dialog = 0;
        public static int PdfColor_color_icon_menu = 1;
        public static int PdfColor_color_icon_primary = 2;
        public static int PdfColor_color_primary = 3;
        public static int PdfColor_color_text_button = 4;
        public static int PdfColor_color_text_primary = 5;
        public static int SmileRating_angryColor = 0;
        public static int SmileRating_drawingColor = 1;
        public static int SmileRating_isIndicator = 2;
        public static int SmileRating_normalColor = 3;
        public static int SmileRating_placeHolderBackgroundColor = 4;
        public static int SmileRating_placeHolderSmileColor = 5;
        public static int SmileRating_showLine = 6;
        public static int SmileRating_textNonSelectionColor = 7;
        public static int SmileRating_textSelectionColor = 8;
        public static int[] BubbleNavigationConstraintView = {
                2130903171
        };
        public static int[] BubbleToggleView = {
                2130903195, 2130903196, 2130903197, 2130903198, 2130903199, 2130903200, 2130903201, 2130903202,
                2130903203, 2130903204, 2130903205, 2130903206, 2130903207, 2130903208, 2130903209, 2130904088
        };
        public static int[] PdfColor = {
                2130903135, 2130903393, 2130903394, 2130903395, 2130903396, 2130903397
        };
        public static int[] SmileRating = {
                2130903100, 2130903510, 2130903698, 2130904028, 2130904076, 2130904077, 2130904197, 2130904387,
                2130904392
        };
    }

    public static final class xml {

        private xml() {
        }

        public static int backup_rules = 2132082688;
        public static int belvedere_attachment_storage_v2 = 2132082689;
        public static int data_extraction_rules = 2132082691;
        public static int pdf_appwidget_info = 2132082696;
        public static int provider_paths = 2132082697;
        public static int splits0 = 2132082698;
    }
}
