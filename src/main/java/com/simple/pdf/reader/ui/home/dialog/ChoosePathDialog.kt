/*
 * Lets the user browse folders and type a file name, then hands the chosen folder and name to the
 * listener on save. onCreate sets the style, onCreateView inflates the binding, and onViewCreated
 * runs initData before initEvents, so both can use the binding. initData picks the start folder
 * and builds the list through FileUtility.getFolderItems. Each click on a readable folder rebuilds
 * that list and pushes it to FileManagerAdapter. The save folder lives in mPathFile, which item
 * clicks write and the save button reads.
 */
package com.simple.pdf.reader.ui.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.common.MultiClickPreventer
import com.simple.pdf.reader.common.invisible
import com.simple.pdf.reader.common.visible
import com.simple.pdf.reader.databinding.DialogChoosePathSaveFileBinding
import com.simple.pdf.reader.ui.folder.adapter.FileManagerAdapter
import com.simple.pdf.reader.ui.home.model.DialogProperties
import com.simple.pdf.reader.ui.home.model.FileListItem
import com.simple.pdf.reader.utils.AppUtils
import com.simple.pdf.reader.utils.ExtensionFilter
import com.simple.pdf.reader.utils.FileUtility
import java.io.File

/**
 * Full-screen dialog for picking a save folder and file name. The result goes to the listener;
 * close and cancel both report two empty strings. A dialog the system re-creates has no listener
 * and only closes.
 */
class ChoosePathDialog() : DialogFragment() {
    constructor(mContext: Context, onDialogChoosePathListener: OnDialogChoosePathListener) : this() {
        this.onDialogChoosePathListener = onDialogChoosePathListener
    }

    /**
     * Resolves through requireContext on each read, so it throws if read before attach or after
     * detach.
     */
    val mContext: Context get() = requireContext()
    private var onDialogChoosePathListener: OnDialogChoosePathListener? = null
    private lateinit var binding: DialogChoosePathSaveFileBinding
    private var mFolderAdapter: FileManagerAdapter? = null
    private lateinit var mDialogProperties : DialogProperties
    private lateinit var mExtensionFilter : ExtensionFilter
    private val PATH_DEFAULT = "/storage/emulated/0"
    /**
     * Stays PATH_DEFAULT until an item is clicked. After that it holds that item's location, or
     * PATH_DEFAULT when the location is null.
     */
    private var mPathFile = PATH_DEFAULT

    interface OnDialogChoosePathListener {
        fun onDialogChoosePathListener(rootPath : String, fileName : String)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChoosePathSaveFileBinding.inflate(inflater, container, false)
        // With adjust-resize the window shrinks to fit above the soft keyboard instead of sitting
        // under it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the framework builds the dialog, so the full-screen theme takes
        // effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initEvents()
    }

    private fun initData() {
        mDialogProperties = DialogProperties()
        mExtensionFilter = ExtensionFilter(mDialogProperties)
        var fileListItems: ArrayList<FileListItem> = arrayListOf()
        // The start folder is offset when it is a directory strictly inside root, else root if it
        // exists as a directory, else error_dir. Only the offset case gets a parent-folder row on
        // top.
        val file: File = if (mDialogProperties.offset.isDirectory && validateOffsetPath()) {
            val fileCurrent = File(mDialogProperties.offset.absolutePath)
            val folderItem = FileListItem()
            folderItem.filename = getString(R.string.label_parent_dir)
            folderItem.isDirectory = true
            folderItem.location = fileCurrent.parentFile?.absolutePath
            folderItem.time = fileCurrent.lastModified()
            fileListItems.add(folderItem)
            fileCurrent
        } else if (mDialogProperties.root.exists() && mDialogProperties.root.isDirectory) {
            File(mDialogProperties.root.absolutePath)
        } else {
            File(mDialogProperties.error_dir.absolutePath)
        }
        // getFolderItems receives the list, which may already hold the parent row, and its result
        // replaces fileListItems.
        fileListItems = FileUtility.getFolderItems(fileListItems, file, mExtensionFilter)
        Logger.showLog("Tracer-------mFileListItems: ${fileListItems.size}")
        // The click callback captures the local fileListItems, so each navigation clears and
        // refills the list built here or by the previous click.
        mFolderAdapter = FileManagerAdapter(mContext, fileListItems, object : FileManagerAdapter.onFileManagerAdapterInterface {
            override fun onClickItem(fileListItem: FileListItem) {
                // This runs for every click, on a file or a folder, so the save folder follows the
                // last clicked item's location.
                mPathFile = fileListItem.location ?: PATH_DEFAULT
                if (fileListItem.isDirectory) {
                    // A null or unreadable location shows a toast and leaves the list unchanged.
                    if (fileListItem.location != null && File(fileListItem.location!!).canRead()) {
                        val tempFile = File(fileListItem.location!!)
                        fileListItems.clear()
                        // Root is recognised by its folder name alone. When the names match, no
                        // parent row is added.
                        if (tempFile.name != mDialogProperties.root.name) {
                            val folderItem = FileListItem()
                            folderItem.filename = getString(R.string.label_parent_dir)
                            folderItem.isDirectory = true
                            folderItem.location = tempFile.parentFile?.absolutePath
                            folderItem.time = tempFile.lastModified()
                            fileListItems.add(folderItem)
                        }
                        fileListItems = FileUtility.getFolderItems(fileListItems, tempFile, mExtensionFilter)
                        mFolderAdapter?.updateData(fileListItems)
                    } else {
                        Logger.showToast(mContext, "error_dir_access")
                    }
                }
            }
        })
        binding.rcvFolderDialog.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mFolderAdapter
        }
        binding.viewClear.setOnClickListener {
            binding.edtInputFileName.text?.clear()
        }
        binding.edtInputFileName.setText(AppUtils.getFileNameCreatePdf())
    }


    private fun getFileName (): String {
        // Returns the text as typed, not trimmed, or an empty string when the text is null.
        return binding.edtInputFileName.text?.toString() ?: ""
    }
    private fun validateOffsetPath(): Boolean {
        val offset = mDialogProperties.offset.absolutePath
        val root = mDialogProperties.root.absolutePath
        // This is a substring test, not a prefix test. With root "/storage/emulated/0", offset
        // "/storage/emulated/0/Docs" gives true, and an offset equal to root gives false.
        return offset != root && offset.contains(root)
    }

    private fun initEvents() {
        binding.imvDialogSaveClose.setOnClickListener {
            MultiClickPreventer.preventMultiClick(it)
            onDialogChoosePathListener?.onDialogChoosePathListener("", "")
            dismiss()
        }
        binding.btnDialogFileCancel.setOnClickListener {
            MultiClickPreventer.preventMultiClick(it)
            onDialogChoosePathListener?.onDialogChoosePathListener("" ,"")
            dismiss()
        }
        binding.btnDialogFileSave.setOnClickListener {
            MultiClickPreventer.preventMultiClick(it)
            // An empty name shows the error view and keeps the dialog open. A later non-empty save
            // hides the error again.
            if (getFileName().isEmpty()) {
                binding.vlFileNameError.visible()
            } else {
                binding.vlFileNameError.invisible()
                // The joined path is built only for the log, and the listener gets folder and name
                // separately. For example, "/storage/emulated/0/Docs" and "a.pdf" are logged as
                // "/storage/emulated/0/Docs/a.pdf".
                val pathFile = "${mPathFile}/${getFileName()}"
                Logger.showLog("Tracer------pathFile: $pathFile")
                onDialogChoosePathListener?.onDialogChoosePathListener(mPathFile, getFileName())
                dismiss()
            }
        }
    }
}
