/*
 * Gathers the app's fixed values in one object: language codes, integer codes for sorting,
 * filtering, ad loading, consent and permission requests, theme names, string keys, help URLs and
 * ad unit identifiers. Every member is a const val, so Kotlin inlines each value into the code
 * that uses it. Integer codes from different groups overlap. FILTER_PDF, TYPE_FILTER_FILE,
 * TYPE_LOAD_AD_SPLASH and GDPR_OK_ALL all equal 1, so a stored number has meaning only together
 * with its group.
 */
package com.simple.pdf.reader.common

object AppConfig {

    /**
     * These are ISO 639-1 language codes. ID_LANGUAGE_INDIA holds "hi", the Hindi code, and
     * ID_LANGUAGE_INDONESIA holds "in", the legacy Indonesian code that java.util.Locale has long
     * reported in place of "id".
     */
    const val ID_LANGUAGE_ENGLISH = "en"
    const val ID_LANGUAGE_CHINA = "zh"
    const val ID_LANGUAGE_JAPAN = "ja"
    const val ID_LANGUAGE_INDIA = "hi"
    const val ID_LANGUAGE_INDONESIA = "in"
    const val ID_LANGUAGE_SPAIN = "es"
    const val ID_LANGUAGE_PORTUGAL = "pt"
    const val ID_LANGUAGE_FRANCE = "fr"
    const val ID_LANGUAGE_NETHERLANDS = "nl"
    const val ID_LANGUAGE_GERMANY = "de"
    const val ID_LANGUAGE_KOREA = "ko"

    const val ORDER_FILE_RECENT = 0
    const val ORDER_FILE_DATE_CREATED = 1
    const val ORDER_FILE_LOCATION = 2
    const val ORDER_FILE_NAME = 3
    const val ORDER_FILE_SIZE = 4


    const val TYPE_LOAD_AD_SPLASH = 1
    const val TYPE_LOAD_AD_FILE = 2

    /**
     * Values equal the constant names except THEME_WHITE and THEME_RED, which leave out the THEME_
     * prefix.
     */
    const val THEME_WHITE = "WHITE"
    const val THEME_RED = "RED"
    const val THEME_3 = "THEME_3"
    const val THEME_4 = "THEME_4"
    const val THEME_5 = "THEME_5"
    const val THEME_6 = "THEME_6"
    const val THEME_7 = "THEME_7"

    // event firebase join param
    const val KEY_PARAM_FB_STATUS = "status"
    const val KEY_PARAM_FB_OPEN_SOURCE = "open_source"


    const val URL_PRIVACY_POLICY = "https://help.example/policy"

    const val URL_HOW_READ_EFFECTIVELY = "https://help.example/how-to-read-effectively"
    const val URL_SUPPORT = "https://help.example/help-support"

    const val MAX_COUNT_RATE_US = 14

    /**
     * TYPE_FILTER is a String key, while TYPE_FILTER_FILE and TYPE_FILTER_FOLDER are Int codes, so
     * the shared prefix does not make them one group.
     */
    const val TYPE_FILTER = "type_filter"
    const val TYPE_FILTER_FILE = 1
    const val TYPE_FILTER_FOLDER = 2

    const val KEY_FB_DELETE = "delete"
    const val KEY_FB_SAVE = "save"
    const val KEY_FB_A_Z = "a-z"
    const val KEY_FB_DATE = "date"
    const val KEY_FB_SIZE = "size"
    const val KEY_FB_LIST = "list"
    const val KEY_FB_GRID = "grid"
    const val KEY_FB_ON = "on"
    const val KEY_FB_OFF = "off"
    const val KEY_FB_PAGE_BY_PAGE = "page-by-page"
    /**
     * This is the only KEY_FB_ value that contains a space.
     */
    const val KEY_FB_CONTINUOUS = "continuous pages"
    const val KEY_FB_CLICK_SHORT_CUT = "click_short_cut"
    const val KEY_FB_CLICK_SUGGEST_APP = "click_suggest_app"
    const val KEY_FB_CLICK_LIST_FILE = "click_list_file"

    const val TYPE_ORDER = "type_order"
    const val TYPE_FILTER_STAR = "type_filter_star"
    const val TYPE_ORDER_STAR = "type_order_star"

    const val KEY_FB_BOOKMARK = "bookmarked"
    const val KEY_FB_UN_BOOKMARK = "unbookmarked"

    const val TYPE_SCREEN_SHOW_ADS = "TYPE_SCREEN_SHOW_ADS"
    const val TYPE_SCREEN_FROM_SPLASH = "TYPE_SCREEN_FROM_SPLASH"
    const val TYPE_SCREEN_DROPBOX = "TYPE_SCREEN_DROPBOX"
    const val TYPE_SCREEN_DETAIL = "TYPE_SCREEN_DETAIL"

    const val FILTER_ALL_FILE = 0
    const val FILTER_PDF = 1
    const val FILTER_DOC = 2
    const val FILTER_EXCEL = 3
    const val FILTER_POWERPOINT = 4
    const val FILTER_OTHER = 5


    const val GDPR_OK_ALL = 1
    const val GDPR_OK_PART = 2
    const val GDPR_DENY_ALL = 3

    /**
     * These codes are Long to match GlobalConstants.typePermission, whose default 0L equals
     * TYPE_REQUEST_PERMISSION_0.
     */
    const val TYPE_REQUEST_PERMISSION_0 = 0L
    const val TYPE_REQUEST_PERMISSION_1 = 1L
    const val TYPE_REQUEST_PERMISSION_2 = 2L

    const val DELAY_TIME_RETRY_ADS = 3000L


    // ads
    const val ID_BANNER_TOP = "YOUR_AD_UNIT_ID_BANNER_TOP"

    const val ID_ADS_NATIVE = "YOUR_AD_UNIT_ID_NATIVE"

    const val ID_ADS_NATIVE_HOME = "YOUR_AD_UNIT_ID_NATIVE_HOME"
    const val ID_ADS_NATIVE_EXIT = "YOUR_AD_UNIT_ID_NATIVE_EXIT"

    const val ID_ADS_NATIVE_LANGUAGE = "YOUR_AD_UNIT_ID_NATIVE_LANGUAGE"


    const val ID_ADS_BANNER_READ_PDF = "YOUR_AD_UNIT_ID_BANNER_READ_PDF"


    const val ID_ADS_INTER_SPLASH = "YOUR_AD_UNIT_ID_INTER_SPLASH"
    const val ID_ADS_INTER_OPEN_FILE = "YOUR_AD_UNIT_ID_INTER_OPEN_FILE"

    const val ID_ADS_INTER_OPEN_APP_FROM_OTHER = "YOUR_AD_UNIT_ID_INTER_OPEN_APP_FROM_OTHER"
    const val ID_ADS_OPEN_RESUME = "YOUR_AD_UNIT_ID_OPEN_RESUME"


}
