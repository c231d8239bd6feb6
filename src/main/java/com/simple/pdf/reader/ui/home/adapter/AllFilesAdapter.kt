/*
 * Shows document files in a RecyclerView, either as one flat list or grouped under folder-name
 * header rows. The caller loads data with updateData, which fills lstData and then runs
 * updateOrderData. That method orders the list by the order id held in HomeFragment, picks a file
 * for FileUtility.mNotification and refreshes the view. When the order is by folder location,
 * orderByLocation builds mFileOrderLocation, a mixed list of folder-name Strings and files, and
 * getItemCount, getItemViewType and onBindViewHolder read from it instead of mFileFilterList.
 * Search results replace mFileFilterList, and row taps go to OnItemClickListener.
 */
package com.simple.pdf.reader.ui.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.AppConfig
import com.simple.pdf.reader.common.MultiClickPreventer
import com.simple.pdf.reader.common.gone
import com.simple.pdf.reader.common.inflate
import com.simple.pdf.reader.common.visible
import com.simple.pdf.reader.databinding.ItemViewAllFilesBinding
import com.simple.pdf.reader.databinding.ItemViewFolderNameBinding
import com.simple.pdf.reader.ui.home.HomeFragment
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.simple.pdf.reader.utils.AppUtils
import com.simple.pdf.reader.utils.FileUtility
import com.simple.pdf.reader.utils.SharePreferenceUtils
import java.util.Locale

/**
 * lstData is the full source that search filters from. mContext may be null, so every use of it is
 * guarded or passed on as nullable.
 */
class AllFilesAdapter(
    val mContext: Context?,
    private var lstData: ArrayList<MyFilesModel>,
    private val onItemClickListener: OnItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Copied from HomeFragment in updateOrderData, and then read by every view callback. It stays
     * fixed until the next updateOrderData call, even if HomeFragment's value changes first.
     */
    private var mOrderId: Int = 0
    /**
     * The list shown in flat mode. It starts as the same object as lstData, so a change through
     * one name shows through the other until search or updateData assigns a new list.
     */
    var mFileFilterList = ArrayList<MyFilesModel>()
    /**
     * Filled only in location mode. It holds a folder-name String before the first file of each
     * folder, then the MyFilesModel rows, such as ["Docs", a, b, "Download", c].
     */
    var mFileOrderLocation = ArrayList<Any>()
    private var isBookmark = false

    init {
        mFileFilterList = lstData
    }

    /**
     * Because mFileFilterList may be this same list, clearing it also empties what flat mode
     * shows.
     */
    fun clearData() {
        lstData.clear()
        notifyDataSetChanged()
    }

    /**
     * Rebuilds lstData from mlstData and then reorders it. A file accepted by the welcome check
     * goes first, and only the first such file is kept. A null mlstData leaves the list empty.
     */
    fun updateData(mlstData: ArrayList<MyFilesModel>?, orderId: Int, filterId: Int) {
        lstData.clear()
        // Clears the shown rows before the list is rebuilt below.
        notifyDataSetChanged()

        var listWelFile: List<MyFilesModel> = listOf()
        try {
            listWelFile = mlstData?.filter { FileUtility.checkFileWelcome(it.name) } ?: arrayListOf()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (listWelFile.isNotEmpty()) {
                lstData.add(listWelFile.first())
            }
        } catch (e: Exception) {
        }

        try {
            lstData.addAll(mlstData?.filter {
                FileUtility.checkNotFileWelcome(it.name)
            } ?: arrayListOf())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Makes the displayed list the same object as lstData again, which undoes any earlier
        // search result.
        mFileFilterList = lstData

        updateOrderData()
    }

    /**
     * The bookmark flag is stored before the shared rebuild runs.
     */
    fun updateData(
        mlstData: ArrayList<MyFilesModel>?,
        orderId: Int,
        filterId: Int,
        isBookmark: Boolean,
    ) {
        this.isBookmark = isBookmark
        updateData(mlstData, orderId, filterId)
    }

    /**
     * Each case reorders mFileFilterList in place. No case matches an unknown order id, so the
     * current order is kept.
     */
    fun updateOrderData() {
        mOrderId = HomeFragment.itemIdOrderSelected
        when (HomeFragment.itemIdOrderSelected) {
            R.id.menu_order_recent -> {
                mContext?.let { context ->
                    val utils = SharePreferenceUtils(context)
                    val lstRecent = utils.recentFile
                    val lstRecentNew = FileUtility.filterFileType(lstRecent, HomeFragment.itemIdSelected)
                    val lstFavorite = utils.favoriteFile
                    if (lstRecentNew.isNotEmpty()) {
                        // Walks the recents from last to first and moves each one to index 0, so
                        // the first recent ends on top. With recents [X, Y], Y moves first, then
                        // X, giving [X, Y, ...]. Recents not in the shown list are skipped, and
                        // each file that is moved gets its bookmark flag from the favorites.
                        for (index in lstRecentNew.size - 1 downTo 0) {
                            val documentFile = lstRecentNew[index]
                            if (mFileFilterList.contains(documentFile)) {
                                val pos = mFileFilterList.indexOf(documentFile)
                                mFileFilterList.removeAt(pos)
                                documentFile.isBookmark = lstFavorite.contains(documentFile)
                                mFileFilterList.add(0, documentFile)
                            }
                        }
                    }
                }
            }

            R.id.menu_order_date_created -> {
                // Newest lastModified first. A null time counts as 0, so those files sort last.
                mFileFilterList.sortWith { o1, o2 ->
                    (o2.lastModified ?: 0L).compareTo((o1?.lastModified ?: 0L))
                }
            }

            // order by folder location
            AppConfig.ORDER_FILE_LOCATION -> {
                orderByLocation()
            }

            R.id.menu_order_file_name -> {
                // Ascending by trimmed, lowercased name. A null name compares as the empty string
                // and sorts first.
                mFileFilterList.sortWith { o1, o2 ->
                    (o1?.name?.lowercase(Locale.ROOT)
                        ?.trim() ?: "").compareTo((o2?.name?.lowercase(Locale.ROOT)?.trim() ?: ""))
                }
            }

            R.id.menu_order_size -> {
                // Ascending by length, and files of equal length are ordered by name.
                mFileFilterList.sortWith(compareBy<MyFilesModel> { it.length }.thenBy { it.name })
            }
        }

        // After sorting, the first welcome file is pinned back to the top, because the sorts above
        // can move it.
        val listTmp = arrayListOf<MyFilesModel>()
        val listWelFile = mFileFilterList.filter { FileUtility.checkFileWelcome(it.name) }
        if (listWelFile.isNotEmpty()) {
            listTmp.add(listWelFile.first())
        }


        listTmp.addAll(mFileFilterList.filter { FileUtility.checkNotFileWelcome(it.name) })

        mFileFilterList.clear()
        mFileFilterList.addAll(listTmp)

        // Picks the file for FileUtility.mNotification. A file counts as unfinished when oldPage +
        // 1 != totalPage. So oldPage 4 with totalPage 5 is finished, while null for both gives 1
        // != 0, which counts as unfinished.
        if (mFileFilterList.size > 1) {
            val recentFile = SharePreferenceUtils(mContext).recentFile
            val unfinishedRecentFiles = recentFile.filter {
                (it.oldPage ?: 0) + 1 != (it.totalPage ?: 0)
            }
            // A recent unfinished file takes priority, and its oldPage is set to 1 on the stored
            // object.
            if (unfinishedRecentFiles.isNotEmpty()) {
                FileUtility.mNotification = unfinishedRecentFiles.first()
                FileUtility.mNotification!!.oldPage = 1
            } else {
                val unfinishedFiles =
                    mFileFilterList.filter {
                        (it.oldPage ?: 0) + 1 != (it.totalPage ?: 0)
                    }
                // With no unfinished recents, the second unfinished file in the shown list is
                // used, so it needs at least two.
                if (unfinishedFiles.size > 1) {
                    FileUtility.mNotification = unfinishedFiles[1]
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Counts the files in each folder into file.count, sorts mFileFilterList by the model's own
     * ordering, and then flattens it into headers and rows. Any exception leaves
     * mFileOrderLocation partly built.
     */
    private fun orderByLocation() {
        try {
            mFileOrderLocation.clear()
            val listName = arrayListOf<String>()
            mFileFilterList.forEach {
                it.folderName?.let { name -> listName.add(name) }
            }

            // toSet keeps the first-seen order, so each index in listName still matches the count
            // array.
            val listNameUnique = listName.toSet()

            listName.clear()
            listName.addAll(listNameUnique)

            val count = IntArray(listName.size)

            mFileFilterList.forEach {
                // Looks up the file's folder index, so two files in "Docs" give that slot a count
                // of 2.
                count[listName.indexOf(it.folderName)] += 1
            }

            mFileFilterList.forEach { file ->
                count.forEachIndexed { index, folderCount ->
                    if (index == listName.indexOf(file.folderName)) {
                        file.count = folderCount
                    }
                }
            }

            mFileFilterList.sort()
            mFileFilterList.forEach {
                // A folder's header is added only before its first file. A null folder name falls
                // under the "" header.
                if ((it.folderName ?: "").let { mFileOrderLocation.contains(it) }) {
                    mFileOrderLocation.add(it)
                } else {
                    mFileOrderLocation.add(it.folderName ?: "")
                    mFileOrderLocation.add(it)
                }
            }


        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * In location mode the row type comes from the entry type: a String is a folder header, and
     * anything else is a file.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mOrderId) {
            AppConfig.ORDER_FILE_LOCATION -> {
                if (mFileOrderLocation[position] is String) {
                    TYPE_VIEW_ORDER_LOCATION
                } else {
                    TYPE_VIEW_FILE
                }
            }

            else -> {
                TYPE_VIEW_FILE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_VIEW_ORDER_LOCATION -> {
                FolderNameItemView(parent.inflate(R.layout.item_view_folder_name))
            }

            else -> {
                MyFilesItemView(parent.inflate(R.layout.item_view_all_files))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the adapter position from the holder. If the item has been removed, NO_POSITION is
        // returned and the row is left unbound.
        val currentPosition = holder.bindingAdapterPosition
        if (currentPosition == RecyclerView.NO_POSITION) return

        try {
            if (holder is MyFilesItemView) {
                when (mOrderId) {
                    AppConfig.ORDER_FILE_LOCATION -> {
                        // The safe cast gives null for a header entry, and bind then does nothing.
                        holder.bind(mFileOrderLocation[currentPosition] as? MyFilesModel)
                    }

                    else -> {
                        holder.bind(mFileFilterList[currentPosition])
                    }
                }
            } else if (holder is FolderNameItemView) {
                holder.bind(mFileOrderLocation[currentPosition] as? String)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Must match the list that onBindViewHolder reads for the same mode, or positions go out of
     * range.
     */
    override fun getItemCount(): Int {
        return when (mOrderId) {
            AppConfig.ORDER_FILE_LOCATION -> mFileOrderLocation.size
            else -> mFileFilterList.size
        }
    }

    /**
     * Matches on the lowercased extension, so "PDF" and "pdf" get the same icon. Any unlisted or
     * empty extension gets the generic icon.
     */
    private fun setIconFile(imageView: ImageView, strExtension: String) {
        when (strExtension.lowercase()) {
            "pdf" -> imageView.setImageResource(R.drawable.ic_pdf_file)
            "doc", "docb", "docx", "dotx" -> imageView.setImageResource(R.drawable.ic_doc_file)
            "txt" -> imageView.setImageResource(R.drawable.ic_txt_file)
            "ppt", "pptx" -> imageView.setImageResource(R.drawable.ic_ppt_file)
            "xls", "xlsb", "xlt", "xlm" -> imageView.setImageResource(R.drawable.ic_xls_file)
            "xlsx" -> imageView.setImageResource(R.drawable.ic_xlsx)
            else -> {
                imageView.setImageResource(R.drawable.ic_other_file)
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charSearch = constraint.toString()
                // An empty query restores the full lstData. Otherwise the match is a substring of
                // the accent-stripped, lowercased name. This runs on a worker thread, so the result
                // is only handed to publishResults, which shows it on the UI thread.
                val lstSearch = if (charSearch.isEmpty()) {
                    // This returns lstData itself, not a copy, so a cleared query makes
                    // mFileFilterList the same object as lstData again.
                    lstData
                } else {
                    val lstFiltered: MutableList<MyFilesModel> = mutableListOf()
                    for (row in lstData) {
                        if ((AppUtils.removeAccent(row.name ?: "") ?: "").lowercase()
                                .contains((AppUtils.removeAccent(charSearch) ?: "").lowercase())
                        ) {
                            lstFiltered.add(row)
                        }
                    }
                    // mutableListOf creates a java.util.ArrayList on the JVM, so this cast
                    // succeeds.
                    lstFiltered as ArrayList<MyFilesModel>
                }
                val filterResults = FilterResults()
                filterResults.values = lstSearch
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                val lstResult = filterResults?.values as? ArrayList<MyFilesModel>
                // The result replaces the shown list, and an empty one tells the listener there is
                // nothing to show. The folder view reads mFileOrderLocation, so it is rebuilt from
                // the result.
                if (lstResult != null) mFileFilterList = lstResult
                if (mOrderId == AppConfig.ORDER_FILE_LOCATION) orderByLocation()
                // A null or empty result reports empty data to the listener, and anything else
                // reports that there is data.
                if (!lstResult.isNullOrEmpty()) {
                    onItemClickListener.onSearchFile(false)
                } else {
                    onItemClickListener.onSearchFile(true)
                }
                notifyDataSetChanged()
            }
        }
    }

    inner class MyFilesItemView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Fills one file row. A null model leaves the recycled view unchanged, and an exception
         * while binding is only logged.
         */
        fun bind(mData: MyFilesModel?) {
            mData?.let {
                try {
                    val binding = ItemViewAllFilesBinding.bind(itemView)

                    // The extension is hidden only when a dot follows at least one character and
                    // the extension is known. "report.pdf" shows "report", while ".pdf" or a null
                    // name is shown as is.
                    val dotIndex: Int = it.name?.lastIndexOf('.') ?: 0
                    if (dotIndex > 0 &&
                        FileUtility.listExtension.contains(it.extensionName)
                    ) {
                        binding.vlItemFileName.text = it.name?.substring(0, dotIndex)
                    } else {
                        binding.vlItemFileName.text = it.name
                    }

                    // Only an explicit false hides the star and menu. A null isPermission shows
                    // them.
                    if (it.isPermission == false) {
                        binding.apply {
                            imvItemStar.visibility = View.INVISIBLE
                            imvItemMore.visibility = View.INVISIBLE
                        }
                    } else {
                        binding.apply {
                            imvItemStar.visibility = View.VISIBLE
                            imvItemMore.visibility = View.VISIBLE
                        }
                    }

                    // Reading progress comes from the stored recent-file record, not from the
                    // row's own model.
                    val recentFile: MyFilesModel =
                        FileUtility.getRecentFile(it, SharePreferenceUtils(mContext))
                    val oldPage: Int = recentFile.oldPage ?: 0
                    val totalPage: Int = recentFile.totalPage ?: 0

                    if (totalPage > 0) {
                        // oldPage is zero-based. oldPage 9 of 10 gives 100%. oldPage 0 of 250
                        // gives 0.4, which truncates to 0 and is shown as 1%.
                        val oldPercent = ((oldPage + 1).toFloat() / totalPage * 100).toInt()
                        val currentPercent = if (oldPercent != 0) oldPercent else 1
                        binding.vlItemDate.text = "$currentPercent%"
                        binding.vlItemDate.visible()
                        binding.imvNewItem.gone()

                        mContext?.let { context ->
                            if (currentPercent == 100) {
                                binding.vlItemDate.setTextColor(
                                    ContextCompat.getColor(
                                        context, R.color.color_green
                                    )
                                )
                            } else {
                                binding.vlItemDate.setTextColor(
                                    ContextCompat.getColor(
                                        context, R.color.color_blue
                                    )
                                )
                            }
                        }
                    } else {
                        // With no page total the file counts as not yet opened, so the "new"
                        // marker replaces the percentage.
                        binding.vlItemDate.gone()
                        binding.imvNewItem.visible()
                    }

                    setIconFile(binding.imvItemFile, it.extensionName ?: "")
                    binding.vlItemFileSize.text =
                        FileUtility.convertFileSize(it.length ?: 0L)

                    if (it.isBookmark) {
                        binding.imvItemStar.setImageResource(R.drawable.ic_star_file)
                    } else {
                        binding.imvItemStar.setImageResource(R.drawable.ic_star_empty)
                    }

                    //click
                    binding.llItemMyFile.setOnClickListener { v ->
                        MultiClickPreventer.preventMultiClick(v)
                        onItemClickListener.onClickItem(it)
                    }

                    binding.imvItemMore.setOnClickListener { v ->
                        MultiClickPreventer.preventMultiClick(v)
                        onItemClickListener.onClickItemMore(
                            binding.imvItemMoreFake, it
                        )
                    }

                    // Long press opens the same menu as the more button. Returning true consumes
                    // the press, so the click listener does not also fire.
                    binding.llItemMyFile.setOnLongClickListener { _ ->
                        onItemClickListener.onClickItemMore(
                            binding.imvItemMoreFake, it
                        )

                        true
                    }

                    binding.imvItemStar.setOnClickListener { v ->
                        MultiClickPreventer.preventMultiClick(v)
                        // The model's flag is changed before the listener is told, and the whole
                        // list is then redrawn so every row shows the new star.
                        it.isBookmark = !it.isBookmark
                        onItemClickListener.onClickItemStar(it)
                        notifyDataSetChanged()
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }

    inner class FolderNameItemView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * A null name leaves the header view unchanged.
         */
        fun bind(strFolderName: String?) {
            strFolderName?.let {
                val binding = ItemViewFolderNameBinding.bind(itemView)
                binding.vlItemFolderName.text = strFolderName
            }
        }
    }

    /**
     * Receives row actions and search state from the adapter.
     */
    interface OnItemClickListener {
        fun onClickItem(documentFile: MyFilesModel)
        fun onClickItemMore(view: View, documentFile: MyFilesModel)
        fun onClickItemStar(documentFile: MyFilesModel)
        /**
         * true means the search matched no files.
         */
        fun onSearchFile(isEmptyData: Boolean)
    }

    companion object {
        /**
         * View types returned by getItemViewType: a file row or a folder header row.
         */
        const val TYPE_VIEW_FILE = 0
        const val TYPE_VIEW_ORDER_LOCATION = 1
    }
}
