/*
 * Lists event names as enum constants written in their exact lowercase form, so a constant's
 * name() yields the event string directly and renaming a constant changes that string. Constants
 * are grouped by screen or flow, and parallel groups keep their members in matching order.
 * Inserting a constant shifts the ordinal of every constant after it, which matters to any code
 * that stores or compares ordinals.
 */
package com.simple.pdf.reader.common

enum class KeyEventFirebase {
    click_home_tab_allfiles,
    click_home_tab_star,
    click_home_folder_main,
    click_home_button_filter,
    click_home_button_sort,
    click_home_button_morefile,
    click_home_filter_allfiles,
    click_home_filter_pdf,
    click_home_filter_doc,
    click_home_filter_excel,
    click_home_filter_powerpoint,
    click_home_filter_others,
    click_home_sort_recent,
    click_home_sort_date_created,
    click_home_sort_filename,
    click_home_sort_size,
    click_home_morefile_share,
    click_home_morefile_rename,
    click_home_morefile_details,
    click_home_morefile_delete,
    click_home_markstar,
    click_home_unmarkstar,
    click_leftmenu_remove_ad,
    click_leftmenu_language,
    click_leftmenu_helpsupport,
    click_leftmenu_rateus,
    click_leftmenu_share,
    click_leftmenu_privacy,
    click_leftmenu_feedbackus,
    open_file_success_from_otherapp,
    open_file_failed_from_otherapp,
    open_file_success_from_home,
    open_file_failed_from_home,
    open_file_from_other_app,
    open_file_from_my_app,
    click_home_menu_main,
    click_home_search_active_form,
    click_home_search_after_input,
    click_home_close_search,
    click_home_clear_text,

    /**
     * Each file kind has four buckets, always ordered below20, below40, below50, 50plus. The six
     * kinds run file, pdf, doc, excel, powerpoint, other, the same order as AppConfig's FILTER_
     * codes 0 to 5.
     */
    list_file_below20,
    list_file_below40,
    list_file_below50,
    list_file_50plus,

    list_pdf_below20,
    list_pdf_below40,
    list_pdf_below50,
    list_pdf_50plus,

    list_doc_below20,
    list_doc_below40,
    list_doc_below50,
    list_doc_50plus,

    list_excel_below20,
    list_excel_below40,
    list_excel_below50,
    list_excel_50plus,

    list_powerpoint_below20,
    list_powerpoint_below40,
    list_powerpoint_below50,
    list_powerpoint_50plus,

    list_other_below20,
    list_other_below40,
    list_other_below50,
    list_other_50plus,

    language_firsttime_screen,
    language_firsttime_choose_language,
    choose_language_click_continue,
    language_firsttime_click_next,

    click_home_button_add,
    click_popuphome_docx,
    click_popuphome_excel,
    click_popuphome_ppt,
    click_popuphome_note,

    click_save_wordexcel,
    click_discard_wordexcel,

    click_convert_to_pdf,
    click_file_welcome,

    /**
     * The firsttime and gsc groups each hold six steps in the same order: screen, allow, later,
     * accept, deny, back. Since name() returns identifiers exactly as spelled, the spellings must
     * be kept as they are.
     */
    grantfile_sc_firsttime,
    grantfile_form_click_allow_firsttime,
    grantfile_form_click_later_firsttime,
    grantfile_form_accept_permiss_firsttime,
    grantfile_form_deny_permission_firsttime,
    grantfile_back_firsttime,

    grantfile_sc,
    grantfile_form_click_allow_gsc,
    grantfile_form_click_later_gsc,
    grantfile_form_accept_permission_gsc,
    grantfile_form_deny_permission_gsc,
    grantfile_back_gsc,

    grantfile_home_no_permission_display,
    grantfile_home_no_permission_click_allow,
    grantfile_home_no_permiss_click_accept,
    grantfile_home_no_permission_deny,

    click_accept_pushnotification,
    click_deny_pushnotification,
    show_form_permission_pushnotification

}
