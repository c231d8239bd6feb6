package com.simple.pdf.reader.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.simple.pdf.reader.R
import com.simple.pdf.reader.databinding.ItemTabFileBinding

/**
 * Pages of the home screen's file tabs, in the order they are added, each with its title.
 */
class TabFileAdapter(
    private val mContext: Context,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    override fun getItem(position: Int): Fragment = mFragmentList[position]

    override fun getCount(): Int = mFragmentList.size

    override fun getPageTitle(position: Int): CharSequence = mFragmentTitleList[position]

    /**
     * The custom view of the tab at position, showing its title; the tab at selectedPosition is
     * drawn in the primary colour.
     */
    fun getTabView(position: Int, selectedPosition: Int, parent: ViewGroup): View {
        val binding = ItemTabFileBinding.inflate(LayoutInflater.from(mContext), parent, false)
        binding.vlItemTabName.text = mFragmentTitleList[position]
        binding.vlItemTabName.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (position == selectedPosition) R.color.color_primary else R.color.darkmode_primary
            )
        )
        return binding.root
    }
}
