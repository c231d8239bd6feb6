/*
 * Handles clicks on the home screen's sort menu. Each menu id maps to one AppConfig ORDER_FILE
 * constant, which is passed to HomeFragment.onOrderFile, followed by an analytics event and a
 * toast with the same key. The chosen id is kept in the fragment's companion field
 * itemIdOrderSelected rather than here.
 */
package com.simple.pdf.reader.ui.home

import android.view.MenuItem

import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.AppConfig
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.myinterface.OnPopupMenuItemClickListener
import com.simple.pdf.reader.utils.AppUtils

internal class OrderMenuItemClickListener(private val homeFragment: HomeFragment) : OnPopupMenuItemClickListener {

    override fun onClickItemPopupMenu(menuItem: MenuItem?) {
        // Recorded before matching, so an unknown id is still stored, and a null item stores 0
        // while no branch runs.
        HomeFragment.itemIdOrderSelected = menuItem?.itemId ?: 0
        when (menuItem?.itemId) {
            R.id.menu_order_recent -> {
                menuItem!!.isChecked = menuItem.isChecked
                // Only the constant differs between branches; onOrderFile applies the order it
                // stands for, not this listener.
                homeFragment.onOrderFile(AppConfig.ORDER_FILE_RECENT)
                AppUtils.logEventFirebase("click_home_sort_recent")
                homeFragment.context?.let { Logger.showToast(it, "click_home_sort_recent") }
            }

            R.id.menu_order_date_created -> {
                menuItem!!.isChecked = menuItem.isChecked
                homeFragment.onOrderFile(AppConfig.ORDER_FILE_DATE_CREATED)
                AppUtils.logEventFirebase("click_home_sort_date_created")
                homeFragment.context?.let { Logger.showToast(it, "click_home_sort_date_created") }
            }

            R.id.menu_order_file_name -> {
                menuItem!!.isChecked = menuItem.isChecked
                homeFragment.onOrderFile(AppConfig.ORDER_FILE_NAME)
                AppUtils.logEventFirebase("click_home_sort_filename")
                homeFragment.context?.let { Logger.showToast(it, "click_home_sort_filename") }
            }

            R.id.menu_order_size -> {
                menuItem!!.isChecked = menuItem.isChecked
                homeFragment.onOrderFile(AppConfig.ORDER_FILE_SIZE)
                AppUtils.logEventFirebase("click_home_sort_size")
                homeFragment.context?.let { Logger.showToast(it, "click_home_sort_size") }
            }
        }
    }
}
