/*
 * Shows file entries in a RecyclerView, one row per file with name, date, size, a type icon and a
 * bookmark star, and lets the list be searched by name and reordered. Two fields drive it: lstData
 * holds every file and mFileFilterList holds what is shown. They start as the same list object, so
 * in-place reordering also reorders lstData until a non-empty search gives mFileFilterList its own
 * list. The owner pushes data through updateData and reorders through updateOrderData. It hears of
 * row taps, star toggles and whether a search found anything through OnItemClickListener, and
 * every change ends with a notify call so rows are rebound from mFileFilterList.
 */
package com.simple.pdf.reader.ui.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.AppConfig
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.common.MultiClickPreventer
import com.simple.pdf.reader.common.inflate
import com.simple.pdf.reader.databinding.ItemViewAllFilesBinding
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.simple.pdf.reader.utils.AppUtils
import com.simple.pdf.reader.utils.FileUtility
import com.simple.pdf.reader.utils.SharePreferenceUtils
import java.util.HashSet

/**
 * mContext may be null, in which case the recent-files order does nothing.
 */
class AllFilesAdapter_bk constructor(
    val mContext: Context?,
    private var lstData: ArrayList<MyFilesModel>,
    private val onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * This holds the same object as lstData, not a copy; the filter later replaces it with either
     * lstData again or a new list of matches.
     */
    var mFileFilterList = lstData
    private var lstOderLocation = arrayListOf<MyFilesModel>()


    /**
     * Afterwards both fields point at mlstData, so the ordering below rearranges the caller's list
     * in place.
     */
    fun updateData(mlstData: ArrayList<MyFilesModel>, orderId: Int, filterId: Int) {
        lstData = mlstData
        mFileFilterList = mlstData
        updateOrderData(orderId, false, filterId)
    }

    /**
     * This is the same swap without reordering; the whole list is redrawn because any position may
     * differ.
     */
    fun updateData(mlstData: ArrayList<MyFilesModel>) {
        lstData = mlstData
        mFileFilterList = mlstData
        notifyDataSetChanged()
    }

    /**
     * Reorders mFileFilterList in place according to orderId and always redraws; an unknown id
     * keeps the current order but still notifies. filterId is only used by the recent order, to
     * keep recent files of the chosen type.
     */
    fun updateOrderData(orderId: Int, isNotify: Boolean, filterId: Int) {
        when (orderId) {

            // recent files first
            AppConfig.ORDER_FILE_RECENT -> {
                // With no context the recent order is skipped and only the final notify runs.
                mContext?.let {
                    val mlstRecent = SharePreferenceUtils(it).recentFile
                    val mLstRecentFilter = FileUtility.filterFileType(mlstRecent, filterId)
                    if (!mLstRecentFilter.isNullOrEmpty()) {
                        for (model in mLstRecentFilter) {
                            // Each recent file already listed (by the model's equals) is taken out
                            // first, so inserting it at the head does not leave it there twice.
                            if (mFileFilterList.contains(model)) {
                                mFileFilterList.remove(model)
                            }
                        }
                        // Recent files go ahead of all others, in the order filterFileType returns
                        // them; e.g. list [a,b,c] with recent [c,a] becomes [b] and then [c,a,b].
                        mFileFilterList.addAll(0, mLstRecentFilter)
                    }
                }
            }

            // newest first
            AppConfig.ORDER_FILE_DATE_CREATED -> {
                // Largest lastModified comes first, and a null time counts as 0 and sinks to the
                // end; e.g. 300, null, 500 becomes 500, 300, null.
                mFileFilterList.sortWith { o1, o2 ->
                    (o2.lastModified ?: 0).compareTo(o1.lastModified ?: 0)
                }
            }
            // smallest first
            AppConfig.ORDER_FILE_SIZE -> {
                // A null length counts as 0, so such files come first.
                mFileFilterList.sortWith { s1, s2 ->
                    (s1.length ?: 0).compareTo(s2.length ?: 0)
                }
            }
            // by name
            AppConfig.ORDER_FILE_NAME -> {
                // String.compareTo is case-sensitive, so capitalised names sort before lower-case
                // ones ("Zeta" before "alpha"); null names are treated as empty and come first.
                mFileFilterList.sortWith { s1, s2 -> (s1.name ?: "").compareTo(s2.name ?: "") }
            }
            // by folder
            AppConfig.ORDER_FILE_LOCATION -> {
                orderByLocation()
            }
            else -> {}
        }
        notifyDataSetChanged()
    }

    /**
     * Sets each file's count to how many listed files share its folder, sorts the list by the
     * model's natural order, and builds a mixed list of folder names and files that is written to
     * the log.
     */
    private fun orderByLocation() {
        val folderNames = arrayListOf<String>()
        for (model in mFileFilterList) {
            model.folderName?.let { folderNames.add(it) }
        }

        // Deduping through a HashSet leaves folderNames in hash order, not list order; the indexes
        // below are positions in this deduped list.
        val uniqueList = HashSet(folderNames)
        folderNames.clear()
        folderNames.addAll(uniqueList)

        // lstCount[i] is the number of files whose folder is folderNames[i]; e.g. folders A, B, A
        // give A=2 and B=1.
        val lstCount = IntArray(folderNames.size)

        for (model in mFileFilterList) {
            // A null folderName never appears in folderNames, so indexOf gives -1 and the file is
            // not counted.
            val index = folderNames.indexOf(model.folderName)
            if (index > -1) {
                lstCount[index] += 1
            }
        }

        // Each file gets its own folder's total, so files with a null folder keep whatever count
        // they already had.
        for (model in mFileFilterList) {
            for (i in lstCount.indices) {
                if (i == folderNames.indexOf(model.folderName)) {
                    model.count = lstCount[i]
                }
            }
        }

        // The no-argument sort needs MyFilesModel to be Comparable, and what it compares is
        // defined in that class.
        mFileFilterList.sort()

        Logger.showLog("Tester-----lstOderLocation--mFileFilterList: " + Gson().toJson(mFileFilterList))

        // folder name followed by the files in that folder
        val mlstLocationFilter = arrayListOf<Any>()
        for (model in mFileFilterList) {
            // A folder's name is added once, just before the first file from that folder in list
            // order, and a null folder is grouped under an empty string. If one folder's files are
            // not contiguous after the sort, the later ones follow other folders with no new
            // header.
            if (mlstLocationFilter.contains(model.folderName ?: "")) {
                mlstLocationFilter.add(model)
            } else {
                mlstLocationFilter.add(model.folderName ?: "")
                mlstLocationFilter.add(model)
            }
        }

        Logger.showLog("Tester-----lstOderLocation: " + Gson().toJson(mlstLocationFilter))
    }

    /**
     * Puts the new model at the position of the equal one and redraws only that row; a model that
     * is not found is ignored.
     */
    fun renameData(mData: MyFilesModel) {
        val index = mFileFilterList.indexOf(mData)
        if (index > -1) {
            mFileFilterList[index] = mData
            notifyItemChanged(index)
        }
    }

    fun deleteData(mData: MyFilesModel) {
        // The position is read before removal, because it can no longer be looked up afterwards.
        // lstData is removed from too, so the file does not come back when a search is cleared.
        val index = mFileFilterList.indexOf(mData)
        mFileFilterList.remove(mData)
        lstData.remove(mData)
        if (index > -1) notifyItemRemoved(index)
    }

    companion object {
        /**
         * This is the only view type: getItemViewType always returns it, and both branches in
         * onCreateViewHolder inflate the same row layout.
         */
        const val TYPE_VIEW_FILE = 0
    }

    interface OnItemClickListener {
        fun onClickItem(documentFile: MyFilesModel)
        fun onClickItemMore(view: View?, documentFile: MyFilesModel)
        fun onClickItemStar(documentFile: MyFilesModel)
        fun onSearchFile(isEmptyData: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_VIEW_FILE) {
            MyFilesItemView(
                parent.inflate(
                    R.layout.item_view_all_files
                )
            )
        } else {
            MyFilesItemView(
                parent.inflate(
                    R.layout.item_view_all_files
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyFilesItemView) {
            // Rows are bound from the displayed list, so adapter positions always refer to
            // mFileFilterList, not lstData.
            holder.bind(mFileFilterList[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_VIEW_FILE
    }

    override fun getItemCount(): Int {
        return mFileFilterList.size
    }

    inner class MyFilesItemView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(mData: MyFilesModel?) {
            mData?.let { documentFile ->
                ItemViewAllFilesBinding.bind(itemView).apply {
                    vlItemFileName.text = documentFile.name
                    vlItemDate.text = AppUtils.covertDateLongToString(documentFile.lastModified)
                    // A null extension is passed as empty and falls through to the generic icon.
                    setIconFile(imvItemFile, documentFile.extensionName ?: "")
                    vlItemFileSize.text = FileUtility.convertFileSize(documentFile.length ?: 0L)
                    if (documentFile.isBookmark) {
                        imvItemStar.setImageResource(R.drawable.ic_star_file)
                    } else {
                        imvItemStar.setImageResource(R.drawable.ic_star_empty)
                    }

                    llItemMyFile.setOnClickListener {
                        MultiClickPreventer.preventMultiClick(it)
                        onItemClickListener.onClickItem(documentFile)
                    }

                    imvItemMore.setOnClickListener {
                        MultiClickPreventer.preventMultiClick(it)
                        onItemClickListener.onClickItemMore(imvItemMore, documentFile)
                    }

                    // A long press opens the same menu as the more button and returns true, so the
                    // press is consumed and no normal click follows; unlike the taps, it is not
                    // throttled.
                    llItemMyFile.setOnLongClickListener {
                        onItemClickListener.onClickItemMore(imvItemMore, documentFile)
                        true
                    }

                    imvItemStar.setOnClickListener {
                        MultiClickPreventer.preventMultiClick(it)
                        // The flag is flipped on the shared model before the listener is called,
                        // so the listener sees the new value; the row is then redrawn at the
                        // file's current index in the displayed list.
                        documentFile.isBookmark = !documentFile.isBookmark
                        onItemClickListener.onClickItemStar(documentFile)
                        notifyItemChanged(mFileFilterList.indexOf(documentFile))
                    }
                }
            }
        }
    }

    private fun setIconFile(imageView: ImageView, strExtension: String) {
        // Lowercasing makes the match case-insensitive, e.g. "PDF" gets the PDF icon; xlsx has its
        // own icon, separate from the other spreadsheet extensions.
        when (strExtension.lowercase()) {
            "pdf" -> {
                imageView.setImageResource(R.drawable.ic_pdf_file)
            }
            "doc", "docb", "docx", "dotx" -> {
                imageView.setImageResource(R.drawable.ic_doc_file)
            }
            "xlm", "xls", "xlt", "xlsb" -> {
                imageView.setImageResource(R.drawable.ic_xls_file)
            }
            "xlsx" -> {
                imageView.setImageResource(R.drawable.ic_xlsx)
            }
            "ppt", "pptx" -> {
                imageView.setImageResource(R.drawable.ic_ppt_file)
            }
            "txt" -> {
                imageView.setImageResource(R.drawable.ic_txt_file)
            }
            else -> {
                imageView.setImageResource(R.drawable.ic_other_file)
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // An empty query shows the full lstData list again. Otherwise a file matches when
                // its name contains the query, ignoring case. Files with a null name never match.
                // This runs on a worker thread, so publishResults swaps the list on the UI thread.
                val charString = charSequence.toString()
                val lstSearch = if (charString.isEmpty()) {
                    lstData
                } else {
                    val filteredList = ArrayList<MyFilesModel>()
                    for (documentFile in lstData) {
                        if (documentFile.name?.lowercase()
                                ?.contains(charString.lowercase()) == true
                        ) {
                            filteredList.add(documentFile)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = lstSearch
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence?,
                filterResults: FilterResults?
            ) {
                // An empty query hands back lstData itself, so after a search is cleared the two
                // fields share one list again and reordering touches lstData too.
                mFileFilterList = filterResults?.values as ArrayList<MyFilesModel>
                // Tells the owner whether the search left nothing to show.
                if (mFileFilterList.isEmpty()) {
                    onItemClickListener.onSearchFile(true)
                } else {
                    onItemClickListener.onSearchFile(false)
                }
                notifyDataSetChanged()
            }
        }
    }
}
