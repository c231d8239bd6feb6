/*
 * Event values that carry no payload. Because RxBus.listen filters by class, listening for
 * EventsBus::class.java receives all sixteen kinds, which are then told apart by value.
 */
package com.simple.pdf.reader.common

enum class EventsBus {
    RELOAD_ALL_FILE,
    RELOAD_ALL_FOLDER,
    RELOAD_WORD_FILE,
    RELOAD_EXCEL_FILE,
    RELOAD_POWER_POINT_FILE,
    RELOAD_THEME,
    RELOAD_RECENT,
    RELOAD_FAVORITE,
    RELOAD_FAVORITE_STAR,
    RELOAD_PURCHASE,
    PERMISSION_STORED_GRANTED,
    HIDE_TOOLBAR,
    HIDE_SHOW_TOOLBAR,
    SHOW_PROGRESS,
    HIDE_PROGRESS,
    CREATE_IMAGE_FILE
}
