/*
 * Forwards the captured toolbar views, plus the clicked view, to NUIActivity.onSearchClick; the
 * argument order must match that method's parameters.
 */
package com.artifex.sonui.editor

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView

class NUIActivitySearchClickListener(
    val activity: NUIActivity,
    val toolbarBottom: LinearLayout,
    val searchBar: LinearLayout,
    val darkModeIcon: AppCompatImageView,
    val editIcon: AppCompatImageView,
    val goToPageIcon: AppCompatImageView,
    val printIcon: AppCompatImageView,
    val searchIcon: AppCompatImageView,
    val shareIcon: AppCompatImageView,
    val starIcon: AppCompatImageView
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The clicked view picks the mode: the search button opens the search bar, and any other
        // view, such as the close button, closes it and clears the query.
        NUIActivity.onSearchClick(
            this.activity,
            this.toolbarBottom,
            this.searchBar,
            this.darkModeIcon,
            this.editIcon,
            this.goToPageIcon,
            this.printIcon,
            this.searchIcon,
            this.shareIcon,
            this.starIcon,
            view
        )
    }
}
