/*
 * Handles clicks on the home screen's file-type filter menu. Each recognised item relabels the
 * first tab of tabHomeFile and tvAll with the chosen type, toggles imgNotification, asks the
 * fragment to refilter through onFilterFile, then logs an analytics event and shows a toast under
 * the same key. The listener keeps no state of its own. The selection lives in HomeFragment's
 * companion field itemIdSelected, which is already updated when onFilterFile runs.
 */
package com.simple.pdf.reader.ui.home

import android.view.MenuItem
import android.view.View
import android.widget.TextView

import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.myinterface.OnPopupMenuItemClickListener
import com.simple.pdf.reader.utils.AppUtils
import android.view.LayoutInflater

/**
 * Holds the fragment whose binding it rewrites, so it must only be invoked while that fragment is
 * attached, because requireContext below throws otherwise.
 */
internal class FilterMenuItemClickListener(private val homeFragment: HomeFragment) : OnPopupMenuItemClickListener {

    override fun onClickItemPopupMenu(menuItem: MenuItem?) {
        // Stored before the when, so an id that matches no branch is still remembered; a null item
        // stores 0 and then falls through every branch, changing nothing else.
        HomeFragment.itemIdSelected = menuItem?.itemId ?: 0
        when (menuItem?.itemId) {
            R.id.menu_filter_pdf -> {
                // Each of the five type filters shows imgNotification and only the all-files
                // branch hides it, so the indicator is visible exactly when a specific type was
                // picked last.
                homeFragment.binding.imgNotification.visibility = View.VISIBLE
                // A fresh view is inflated on every click, with no parent, and replaces the tab's
                // previous custom view; the cast throws ClassCastException if the root of
                // item_tab_file is not a TextView.
                val tabFileView = LayoutInflater.from(homeFragment.requireContext()).inflate(R.layout.item_tab_file, null) as TextView
                tabFileView.text = "PDF"
                homeFragment.binding.tvAll.text = "PDF"
                // If the tab layout has no tab at index 0, getTabAt returns null and the tab label
                // is skipped, while tvAll has still been changed.
                val tabAt = homeFragment.binding.tabHomeFile.getTabAt(0)
                tabAt?.customView = tabFileView

                menuItem!!.isChecked = menuItem.isChecked

                // Called only after the selection id and both labels are set, so the fragment
                // already sees the new filter.
                homeFragment.onFilterFile()
                AppUtils.logEventFirebase("click_home_filter_pdf")
                // context is null once the fragment has detached, and then only the toast is
                // dropped; the Firebase event above is still logged.
                homeFragment.context?.let { Logger.showToast(it, "click_home_filter_pdf") }
            }

            R.id.menu_filter_doc -> {
                homeFragment.binding.imgNotification.visibility = View.VISIBLE
                val tabFileView = LayoutInflater.from(homeFragment.requireContext()).inflate(R.layout.item_tab_file, null) as TextView
                tabFileView.text = homeFragment.getString(R.string.vl_docx)
                homeFragment.binding.tvAll.text = homeFragment.getString(R.string.vl_docx)
                val tabAt = homeFragment.binding.tabHomeFile.getTabAt(0)
                tabAt?.customView = tabFileView

                menuItem!!.isChecked = menuItem.isChecked

                homeFragment.onFilterFile()
                AppUtils.logEventFirebase("click_home_filter_doc")
                homeFragment.context?.let { Logger.showToast(it, "click_home_filter_doc") }
            }

            R.id.menu_filter_excel -> {
                homeFragment.binding.imgNotification.visibility = View.VISIBLE
                val tabFileView = LayoutInflater.from(homeFragment.requireContext()).inflate(R.layout.item_tab_file, null) as TextView
                tabFileView.text = homeFragment.getString(R.string.vl_excel)
                homeFragment.binding.tvAll.text = homeFragment.getString(R.string.vl_excel)
                val tabAt = homeFragment.binding.tabHomeFile.getTabAt(0)
                tabAt?.customView = tabFileView

                menuItem!!.isChecked = menuItem.isChecked

                homeFragment.onFilterFile()
                AppUtils.logEventFirebase("click_home_filter_excel")
                homeFragment.context?.let { Logger.showToast(it, "click_home_filter_excel") }
            }

            R.id.menu_filter_powerpoint -> {
                homeFragment.binding.imgNotification.visibility = View.VISIBLE
                val tabFileView = LayoutInflater.from(homeFragment.requireContext()).inflate(R.layout.item_tab_file, null) as TextView
                tabFileView.text = homeFragment.getString(R.string.vl_ppt)
                homeFragment.binding.tvAll.text = homeFragment.getString(R.string.vl_ppt)
                val tabAt = homeFragment.binding.tabHomeFile.getTabAt(0)
                tabAt?.customView = tabFileView

                menuItem!!.isChecked = menuItem.isChecked

                homeFragment.onFilterFile()
                AppUtils.logEventFirebase("click_home_filter_powerpoint")
                homeFragment.context?.let { Logger.showToast(it, "click_home_filter_powerpoint") }
            }

            R.id.menu_filter_other -> {
                homeFragment.binding.imgNotification.visibility = View.VISIBLE
                val tabFileView = LayoutInflater.from(homeFragment.requireContext()).inflate(R.layout.item_tab_file, null) as TextView
                tabFileView.text = homeFragment.getString(R.string.vl_other)
                homeFragment.binding.tvAll.text = homeFragment.getString(R.string.vl_other)
                val tabAt = homeFragment.binding.tabHomeFile.getTabAt(0)
                tabAt?.customView = tabFileView

                menuItem!!.isChecked = menuItem.isChecked

                homeFragment.onFilterFile()
                AppUtils.logEventFirebase("click_home_filter_others")
                homeFragment.context?.let { Logger.showToast(it, "click_home_filter_others") }
            }

            // Clears the type filter with the same steps as the other branches, except that the
            // label comes from tt_all_file and imgNotification is hidden.
            R.id.menu_filter_all_file -> {
                homeFragment.binding.imgNotification.visibility = View.GONE
                val tabFileView = LayoutInflater.from(homeFragment.requireContext()).inflate(R.layout.item_tab_file, null) as TextView
                tabFileView.text = homeFragment.getString(R.string.tt_all_file)
                homeFragment.binding.tvAll.text = homeFragment.getString(R.string.tt_all_file)
                val tabAt = homeFragment.binding.tabHomeFile.getTabAt(0)
                tabAt?.customView = tabFileView

                menuItem!!.isChecked = menuItem.isChecked

                homeFragment.onFilterFile()
                AppUtils.logEventFirebase("click_home_filter_allfiles")
                homeFragment.context?.let { Logger.showToast(it, "click_home_filter_allfiles") }
            }
        }
    }
}
