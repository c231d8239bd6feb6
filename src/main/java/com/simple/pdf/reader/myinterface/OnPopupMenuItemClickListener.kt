package com.simple.pdf.reader.myinterface

import android.view.MenuItem

/**
 * Interface for handling click events from a PopupMenu.
 * This allows you to define a callback for when a menu item is clicked.
 */
interface OnPopupMenuItemClickListener {

    /**
     * Called when a menu item is clicked.
     *
     * This method is invoked when a user selects a menu item from a PopupMenu.
     *
     * @param menuItem The MenuItem that was clicked.
     */
    fun onClickItemPopupMenu(menuItem: MenuItem?)
}
