package com.artifex.sonui.editor

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.print.PrintManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import com.artifex.solib.ConfigOptions
import com.shockwave.pdfium.PdfiumCore
import com.simple.pdf.reader.common.AppKeys
import com.simple.pdf.reader.common.EventsBus
import com.simple.pdf.reader.common.GlobalConstants
import com.simple.pdf.reader.common.RxBus
import com.simple.pdf.reader.common.gone
import com.simple.pdf.reader.common.visible
import com.simple.pdf.reader.databinding.DialogDeleteNoteBinding
import com.simple.pdf.reader.databinding.SodkEditorDocViewActivityBinding
import com.simple.pdf.reader.ui.home.dialog.FileNameDialog
import com.simple.pdf.reader.ui.home.dialog.GoToPageDialog
import com.simple.pdf.reader.ui.home.dialog.ListNoteBottomSheetFragment
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.simple.pdf.reader.ui.home.model.Note
import com.simple.pdf.reader.ui.home.model.NoteModel
import com.simple.pdf.reader.utils.PDFDocumentAdapter
import com.simple.pdf.reader.utils.PDFViewPrintDocumentAdapter
import com.simple.pdf.reader.utils.PdfAppWidgetProvider
import com.simple.pdf.reader.utils.SharePreferenceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File

/**
 * The document viewer. FileUtility.openFile/createFile start it (as OfficeViewActivity) with the
 * file as data and the extras START_PAGE (1-based), KEY_BUNDLE_DATA, KEY_BUNDLE_OPEN_WITH,
 * KEY_BUNDLE_SHOW_LOADING, KEY_BUNDLE_CREATE_FILE and KEY_BUNDLE_EXTENSION_NAME. The document
 * opens in the SDK's doc view; a PDF is shown through the PDF view. Notes are kept per document
 * path in SharePreferenceUtils.
 */
open class NUIActivity : AppCompatActivity() {
    companion object {
        /** Search button and search close: swaps the bottom toolbar and the search bar. */
        @JvmStatic
        fun onSearchClick(
            activity: NUIActivity, toolbarBottom: LinearLayout, searchBar: LinearLayout,
            darkModeIcon: AppCompatImageView, editIcon: AppCompatImageView, goToPageIcon: AppCompatImageView,
            printIcon: AppCompatImageView, searchIcon: AppCompatImageView, shareIcon: AppCompatImageView,
            starIcon: AppCompatImageView, view: View
        ) {
            val searching = view.id == activity.binding.imvToolbarSearch.id
            if (searching) {
                toolbarBottom.gone()
                searchBar.visible()
            } else {
                searchBar.gone()
                toolbarBottom.visible()
                activity.binding.edtDetailSearchView.setQuery("", false)
            }
            // The toolbar icons take no taps while the search bar is up.
            listOf(darkModeIcon, editIcon, goToPageIcon, printIcon, searchIcon, shareIcon, starIcon)
                .forEach { it.isEnabled = !searching }
        }

        /**
         * Edit button: shows the edit toolbar over the detail toolbar, turns editing on and keeps
         * the edit position that cancel rolls back to. The reading position is stored first.
         */
        @JvmStatic
        fun onEditClick(
            activity: NUIActivity, editButton: AppCompatImageView,
            editToolbar: ConstraintLayout, sharePreferenceUtils: SharePreferenceUtils,
            cancelButton: ImageView, view: View
        ) {
            val docView = activity.mNUIView?.getNUIDocView() ?: return
            editButton.isSelected = true
            activity.binding.llToolbarView.llToolbarViewDetail.gone()
            editToolbar.visible()
            cancelButton.isEnabled = true
            activity.currentPositionEdit = docView.historyPosition
            ConfigOptions.a().a(true)
            activity.myFile?.let { sharePreferenceUtils.setRecentFile(activity.recordPage(it)) }
        }
    }

    lateinit var binding: SodkEditorDocViewActivityBinding
    var mNUIView: NUIView? = null
    /** Page to open at, 1-based (START_PAGE). */
    var mPage = 1
    var currentPositionEdit = 0
    var isCreateFile = false
    var mExtensionName: String? = null
    /** Set by go to page: the note of the page reached is shown. */
    var showNote = false
    var backgroundNote: ConstraintLayout? = null
    var note: NoteModel? = null
    var myFile: MyFilesModel? = null

    private lateinit var shared: SharePreferenceUtils
    private var bundleType: String? = null
    private var isPdf = false
    private var pageCount = 0
    /** 0-based page shown. */
    private var currentPage = 0
    /** The note shown in the note panel, and the one being edited (null: a new note). */
    private var shownNote: Note? = null
    private var editingNote: Note? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SodkEditorDocViewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        shared = SharePreferenceUtils(this)
        backgroundNote = binding.backgroundNote

        mPage = intent.getIntExtra("START_PAGE", 1)
        @Suppress("DEPRECATION")
        myFile = intent.getParcelableExtra(AppKeys.KEY_BUNDLE_DATA)
        bundleType = intent.getStringExtra(AppKeys.KEY_BUNDLE_OPEN_WITH)
        isCreateFile = intent.getBooleanExtra(AppKeys.KEY_BUNDLE_CREATE_FILE, false)
        val showLoading = intent.getBooleanExtra(AppKeys.KEY_BUNDLE_SHOW_LOADING, true)
        // The model's path is read directly; the intent's data may be a provider URI for it.
        val uri: Uri? = myFile?.uriPath?.let { Uri.fromFile(File(it)) } ?: intent.data
        if (uri == null) {
            finish()
            return
        }
        val name = myFile?.name ?: uri.lastPathSegment ?: ""
        mExtensionName = intent.getStringExtra(AppKeys.KEY_BUNDLE_EXTENSION_NAME)
            ?: ".${name.substringAfterLast('.', "")}"
        isPdf = mExtensionName.equals(".pdf", ignoreCase = true)
        binding.llToolbarView.textViewTitle.text = name

        if (showLoading) binding.layoutProgress.visible()
        mNUIView = binding.docView
        binding.docView.start(uri, mPage - 1, object : NUIDocView.DocumentListener {
            override fun onDocumentLoaded(docView: NUIDocView) {
                pageCount = docView.pageCount
                // A copy from another app keeps its own name in the model; the file on disk may not.
                binding.llToolbarView.textViewTitle.text = myFile?.name ?: docView.fileName ?: name
            }

            override fun onPageChanged(page: Int, pageCount: Int) = onPageShown(page)

            override fun onError(e: Exception) {
                e.printStackTrace()
                binding.layoutProgress.gone()
                finish()
            }
        })
        if (isFinishing) return
        if (isPdf) openPdf(uri) else binding.pdfView.gone()
        binding.layoutProgress.gone()
        binding.shimmer.gone()
        binding.lyAdsTop.gone()
        binding.llToolbarView.llToolbarEditFile.gone()
        binding.llToolbarSearchView.gone()
        binding.backgroundNote.gone()
        binding.backgroundNoteEdit.gone()
        note = shared.getNote(notePath())
        onNotesChanged()
        initEvents()
        setConfigurableButtons()
        // A new document opens ready to edit; cancelling that edit closes it.
        openWith(if (isCreateFile) AppKeys.KEY_BUNDLE_DOC_EDIT else bundleType)
    }

    private fun openPdf(uri: Uri) {
        binding.docView.gone()
        binding.pdfView.visible()
        val configurator = if (uri.scheme == "content") binding.pdfView.fromUri(uri)
        else binding.pdfView.fromFile(File(uri.path ?: ""))
        configurator.defaultPage(mPage - 1)
            .onPageChange { page, _ -> onPageShown(page) }
            .onLoad { scope.launch { jumpToPageAfterDelay(binding.pdfView, this@NUIActivity) } }
            .load()
    }

    /** A page is shown (by either view): both views, the note button and the note panel follow. */
    private fun onPageShown(page: Int) {
        currentPage = page
        val docView = mNUIView?.getNUIDocView()
        if (docView != null && docView.currentPage != page) docView.goToPage(page)
        if (isPdf && binding.pdfView.currentPage != page) binding.pdfView.jumpTo(page)
        val pageNote = note?.notes?.firstOrNull { it.page == page + 1 }
        if (pageNote != null) binding.btnNote.visible() else binding.btnNote.gone()
        if (showNote && pageNote != null) showNotePanel(pageNote) else binding.backgroundNote.gone()
        showNote = false
    }

    private fun initEvents() {
        val toolbar = binding.llToolbarView
        toolbar.imvToolbarBack.setOnClickListener { finish() }

        val goToPageListener = NUIActivityGoToPageListener(this)
        binding.imvToolbarGoToPage.setOnClickListener {
            GoToPageDialog(this, object : GoToPageDialog.OnDialogGoToPageListener {
                override fun onDialogGoToPageListener(page: Int) {
                    // An empty entry (0) or a page outside the document goes nowhere.
                    if (page in 1..pageCount) goToPageListener(page)
                }
            }).show()
        }

        val searchClickListener = NUIActivitySearchClickListener(
            this, binding.llToolbarBottom, binding.llToolbarSearchView,
            binding.imvToolbarDarkMode, binding.imvToolbarEdit, binding.imvToolbarGoToPage,
            binding.imvToolbarPrint, binding.imvToolbarSearch, binding.imvToolbarShare, binding.imvToolbarStar
        )
        binding.imvToolbarSearch.setOnClickListener(searchClickListener)
        binding.imvDetailSearchClose.setOnClickListener(searchClickListener)

        binding.imvToolbarStar.setOnClickListener { toggleStar() }
        binding.imvToolbarShare.setOnClickListener { share() }
        binding.imvToolbarPrint.setOnClickListener { print() }
        binding.imvToolbarDarkMode.setOnClickListener {
            val dark = !binding.pdfView.isNightMode
            binding.pdfView.setNightMode(dark)
            binding.imvToolbarDarkMode.isSelected = dark
            binding.parent.setBackgroundColor(if (dark) Color.BLACK else Color.WHITE)
        }

        // Edit, cancel edit, undo/redo and save as.
        binding.imvToolbarEdit.setOnClickListener(
            NUIActivityEditClickListener(
                this, binding.imvToolbarEdit, toolbar.llToolbarEditFile, shared, toolbar.btnEditCancel
            )
        )
        toolbar.btnEditCancel.setOnClickListener {
            NUIActivityCancelEditAction(it, toolbar.btnEditCancel, toolbar.llToolbarViewDetail, toolbar.llToolbarEditFile, this)()
            binding.imvToolbarEdit.isSelected = false
        }
        toolbar.imvEditUndo.setOnClickListener { mNUIView?.getNUIDocView()?.undo() }
        toolbar.imvEditRedo.setOnClickListener { mNUIView?.getNUIDocView()?.redo() }
        toolbar.btnEditSave.setOnClickListener {
            // The dialog takes a label such as "Pdf" (as the home's image-to-PDF passes), not ".pdf".
            val label = mExtensionName?.removePrefix(".")?.replaceFirstChar { it.uppercase() }
            FileNameDialog(this, label, NUIActivityFileNameListener(this)).show()
        }

        // Notes: create, list, show, edit, delete.
        val noteConfirmListener = NUIActivityNoteConfirmListener(
            binding.backgroundNoteEdit, this, binding.tvNoteEdit, shared, toolbar.imgListNote
        )
        toolbar.imgCreateNote.setOnClickListener { showNoteEditor(null) }
        toolbar.imgListNote.setOnClickListener {
            ListNoteBottomSheetFragment(notePath()) { page -> goToPageListener(page) }
                .show(supportFragmentManager, "ListNoteBottomSheetFragment")
        }
        binding.btnNote.setOnClickListener {
            note?.notes?.firstOrNull { it.page == currentPage + 1 }?.let { showNotePanel(it) }
        }
        binding.imgZoomOut.setOnClickListener { binding.backgroundNote.gone() }
        binding.imgEditNote.setOnClickListener { shownNote?.let { showNoteEditor(it) } }
        binding.img1.setOnClickListener { shownNote?.let { confirmDeleteNote(it, noteConfirmListener) } }
        binding.imgCancelEdit.setOnClickListener {
            binding.backgroundNoteEdit.gone()
            binding.tvNoteEdit.text.clear()
        }
        binding.imgSaveNote.setOnClickListener {
            val text = binding.tvNoteEdit.text.toString().trim()
            if (text.isEmpty()) return@setOnClickListener
            val current = note ?: NoteModel()
            val editing = editingNote
            if (editing != null) editing.content = text else current.notes.add(Note(currentPage + 1, text))
            shared.setNote(notePath(), current)
            noteConfirmListener.onClickItemConfirm(myFile ?: MyFilesModel(uriPath = notePath()))
            onNotesChanged()
        }
    }

    /** The key the notes of this document are kept under. */
    private fun notePath(): String = mNUIView?.getNUIDocView()?.mStartUri?.path ?: ""

    private fun showNotePanel(item: Note) {
        shownNote = item
        binding.tvNote.text = item.content
        binding.backgroundNote.visible()
    }

    private fun showNoteEditor(item: Note?) {
        editingNote = item
        binding.backgroundNote.gone()
        binding.tvNoteEdit.setText(item?.content ?: "")
        binding.backgroundNoteEdit.visible()
    }

    private fun confirmDeleteNote(item: Note, listener: NUIActivityNoteConfirmListener) {
        val dialogBinding = DialogDeleteNoteBinding.inflate(LayoutInflater.from(this))
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialogBinding.btnDialogCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnDialogDelete.setOnClickListener {
            note?.let {
                it.notes.remove(item)
                shared.setNote(notePath(), it)
            }
            dialog.dismiss()
            listener.onClickItemConfirm(myFile ?: MyFilesModel(uriPath = notePath()))
            onNotesChanged()
        }
        dialog.show()
    }

    private fun onNotesChanged() {
        shownNote = null
        editingNote = null
        val pageNote = note?.notes?.firstOrNull { it.page == currentPage + 1 }
        if (pageNote != null) binding.btnNote.visible() else binding.btnNote.gone()
    }

    /** Shows or hides the buttons as this document and its state allow. */
    open fun setConfigurableButtons() {
        if (!::binding.isInitialized) return
        // Dark mode and print work on the PDF view only.
        if (isPdf) {
            binding.imvToolbarDarkMode.visible()
            binding.imvToolbarPrint.visible()
        } else {
            binding.imvToolbarDarkMode.gone()
            binding.imvToolbarPrint.gone()
        }
        binding.imvToolbarStar.isSelected = isStarred()
        if (note?.notes.isNullOrEmpty()) binding.llToolbarView.imgListNote.gone()
        else binding.llToolbarView.imgListNote.visible()
    }

    /** The mode the app was opened in (the launcher aliases): acts as if its button was tapped. */
    private fun openWith(type: String?) {
        val view: View = when (type) {
            AppKeys.KEY_BUNDLE_PDF_DARK_MODE -> binding.imvToolbarDarkMode
            AppKeys.KEY_BUNDLE_PDF_NOTE, AppKeys.KEY_BUNDLE_DOC_NOTE -> binding.llToolbarView.imgCreateNote
            AppKeys.KEY_BUNDLE_PDF_FAVORITE, AppKeys.KEY_BUNDLE_DOC_FAVORITE -> binding.imvToolbarStar
            AppKeys.KEY_BUNDLE_DOC_EDIT -> binding.imvToolbarEdit
            else -> return
        }
        scope.launch { performClickAfterDelay(view) }
    }

    private fun isStarred(): Boolean {
        val file = myFile ?: return false
        return shared.favoriteFile?.any { it == file } == true
    }

    private fun toggleStar() {
        val file = myFile ?: return
        val starred = shared.favoriteFile?.firstOrNull { it == file }
        if (starred != null) {
            shared.removeFavoriteFile(starred)
        } else {
            // Starred: a file the storage scan doesn't hold is stored as it is, so it must say so.
            setFavoriteFromAllFiles(recordPage(file).apply { isBookmark = true }, shared)
        }
        binding.imvToolbarStar.isSelected = starred == null
        RxBus.publish(EventsBus.RELOAD_FAVORITE_STAR)
    }

    private fun share() {
        val uri = mNUIView?.getNUIDocView()?.mStartUri ?: return
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "file/*"
            val streamUri = if (uri.scheme == "file") {
                try {
                    FileProvider.getUriForFile(this, "$packageName.provider", File(uri.path ?: ""))
                } catch (e: RuntimeException) {
                    uri
                }
            } else uri
            intent.putExtra(Intent.EXTRA_STREAM, streamUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(intent, "Share Document!"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** A PDF on disk prints as it is; one from another app is read through Pdfium. */
    private fun print() {
        val docView = mNUIView?.getNUIDocView() ?: return
        val uri = docView.mStartUri ?: return
        val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
        val jobName = docView.fileName ?: "Document"
        try {
            val adapter = if (uri.scheme == "file") {
                PDFDocumentAdapter(File(uri.path ?: ""))
            } else {
                val pdfiumCore = PdfiumCore(this)
                val fd = contentResolver.openFileDescriptor(uri, "r") ?: return
                PDFViewPrintDocumentAdapter(pdfiumCore, fd.use { pdfiumCore.newDocument(it) })
            }
            printManager.print(jobName, adapter, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The file with the page shown and the page count, as the recent list keeps it. */
    fun recordPage(file: MyFilesModel): MyFilesModel {
        file.oldPage = currentPage
        if (pageCount > 0) file.totalPage = pageCount
        return file
    }

    override fun onPause() {
        super.onPause()
        // Left the viewer: set before the home resumes (onDestroy comes after), which offers the rating.
        if (isFinishing) GlobalConstants.isFromOfficeView = true
        val file = myFile ?: return
        if (isCreateFile) return
        shared.setRecentFile(recordPage(file))
        RxBus.publish(file)
        RxBus.publish(EventsBus.RELOAD_RECENT)
        updateMyWidgets(this, file)
    }

    override fun onDestroy() {
        ConfigOptions.a().a(false)
        NUIActivityResetAdsError()
        scope.cancel()
        mNUIView?.onDestroy()
        super.onDestroy()
    }

    /**
     * Broadcasts a widget update carrying the ids of every placed PdfAppWidgetProvider instance.
     */
    fun updateMyWidgets(context: Context, data: Parcelable?) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds =
            appWidgetManager.getAppWidgetIds(ComponentName(context, PdfAppWidgetProvider::class.java))
        // Explicit: from API 26 a manifest receiver never gets the implicit broadcast.
        val intent = Intent(context, PdfAppWidgetProvider::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.putExtra("WIDGET_IDS_KEY", appWidgetIds)
        intent.putExtra("WIDGET_DATA_KEY", data)
        context.sendBroadcast(intent)
    }
}
