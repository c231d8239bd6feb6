/*
 * Shows a file browser over the device's storage volumes, with a banner ad at the bottom when no
 * purchase is found. initData lists the volumes from the app's external files dirs on an IO
 * thread, then on the main thread builds a FileManagerAdapter. That adapter holds the volume rows
 * when there are several volumes, or else the entries of a starting folder. Taps on a volume or
 * folder list it on an IO coroutine and push the result into the same adapter through updateData,
 * while taps on a file go to openOfficeFile. The banner loads once after the first layout pass,
 * because its size depends on the container's measured width.
 */
package com.simple.pdf.reader.ui.folder

import android.content.ActivityNotFoundException
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.MultiClickPreventer
import com.simple.pdf.reader.common.gone
import com.simple.pdf.reader.databinding.UiFolderFragmentBinding
import com.simple.pdf.reader.ui.base.BaseFragment
import com.simple.pdf.reader.ui.folder.adapter.FileManagerAdapter
import com.simple.pdf.reader.ui.home.model.DialogProperties
import com.simple.pdf.reader.ui.home.model.FileListItem
import com.simple.pdf.reader.utils.AppUtils
import com.simple.pdf.reader.utils.ExtensionFilter
import com.simple.pdf.reader.utils.FileUtility
import com.simple.pdf.reader.utils.SharePreferenceUtils
import com.simple.pdf.reader.utils.logger.Logger
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FolderFragment : BaseFragment<UiFolderFragmentBinding>() {
    /**
     * Created in refreshAd only when no purchase is found; otherwise it stays null and the
     * lifecycle calls below do nothing.
     */
    private var adView: AdView? = null

    /**
     * Guards loadBanner, because the global layout listener fires on every layout pass but the
     * banner must be loaded once.
     */
    private var initialLayoutComplete = false
    /**
     * Set in initData, and reading it earlier throws because it is lateinit. Its offset, root and
     * error_dir decide which folder is listed first.
     */
    lateinit var mDialogProperties: DialogProperties
    /**
     * Built from mDialogProperties and passed to every prepareFileListEntries call to filter the
     * entries listed.
     */
    lateinit var mExtensionFilter: ExtensionFilter
    /**
     * Null until the first listing reaches the main thread; later listings replace its data
     * through updateData instead of creating a new adapter.
     */
    var mFolderAdapter: FileManagerAdapter? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> UiFolderFragmentBinding
        get() = UiFolderFragmentBinding::inflate


    /**
     * Works out an anchored adaptive banner size for the current orientation from a width in dp.
     * Example: a container 1080 px wide at density 2.75 gives 1080 / 2.75 = 392.7, truncated to
     * 392 dp.
     */
    private val adSize: AdSize
        private get() {
            val display = requireActivity().windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = binding.adViewContainer.width.toFloat()
            // The width is 0 before the container is laid out, and the full screen width is used
            // then.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
        }

    /**
     * Each call creates a new DialogProperties and filter, then starts the listing and the ad
     * setup. The listing result arrives later, on the main thread.
     */
    override fun initData() {

        mDialogProperties = DialogProperties()
        mExtensionFilter = ExtensionFilter(mDialogProperties)


        // Shared by the background listing and the volume tap handler, which both overwrite it
        // with the folder they list.
        var currLoc: File? = null
        // Filled on the IO thread and read later on the main thread, both to choose the adapter's
        // data and as the list shown when a folder can't be read.
        val initList: ArrayList<FileListItem> = ArrayList()
        Observable.create(ObservableOnSubscribe<ArrayList<FileListItem>> { emitter ->
            try {
                Logger.e("TAGonCreate   PdfReadeApplication")
                // Index 0 is taken as internal storage, and each later index as an SD card
                // numbered by that index.
                for ((i, external) in requireActivity().getExternalFilesDirs(null).withIndex()) {
                    // Caught per volume, so one failing entry, such as a null entry for
                    // unavailable storage or a path too short to split, skips only that volume.
                    try {
                        val path = external.path
                        val pathParts = path.split("/")
                        // Keeps the first two path parts after the leading slash. Example:
                        // /storage/emulated/0/Android/data/app/files splits to "", storage,
                        // emulated, 0 and so on, giving storage/emulated; index 0 then adds /0 to
                        // make storage/emulated/0.
                        var storagePath = "${pathParts[1]}/${pathParts[2]}"
                        var nameStorage = if (i == 0) "Internal Memory" else "Sd Card $i"
                        if (i == 0) {
                            storagePath += "/0"
                        }
                        val isMainStorage: Boolean = i == 0
                        // The click handler tests isStore only against null, so false here still
                        // marks an SD card row as a volume row.
                        initList.add(FileListItem(nameStorage, storagePath, isStore = isMainStorage))

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val fileListItems = ArrayList<FileListItem>()
                // A folder listing is built only when exactly one storage volume was found; with
                // several the list stays empty and the volumes are shown instead.
                if (initList.size == 1) {

                    // The start folder is chosen in this order: offset when it is a directory
                    // inside root, then root when it exists as a directory, else error_dir. Only
                    // the offset start gets a parent row.
                    if (mDialogProperties.offset.isDirectory && validateOffsetPath()) {

                        currLoc = File(mDialogProperties.offset.absolutePath)
                        val dir = FileListItem()
                        dir.filename = getString(R.string.label_parent_dir)
                        dir.isDirectory = true
                        // parentFile is null at the filesystem root, which leaves location null.
                        dir.location = currLoc!!.parentFile?.absolutePath
                        dir.time = currLoc!!.lastModified()
                        fileListItems.add(dir)
                    } else if (mDialogProperties.root.exists() && mDialogProperties.root.isDirectory) {
                        currLoc = File(mDialogProperties.root.absolutePath)
                    } else {
                        currLoc = File(mDialogProperties.error_dir.absolutePath)
                    }

                    fileListItems.addAll(FileUtility.prepareFileListEntries(currLoc!!, mExtensionFilter))
                }
                // Emits once and never calls onComplete. Any exception goes to onError, which
                // ignores it, so nothing is shown in that case.
                emitter.onNext(fileListItems)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ArrayList<FileListItem>> {
            // The disposable is dropped, so the listing is not cancelled when the fragment goes
            // away; onNext checks the activity instead.
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(fileListItems: ArrayList<FileListItem>) {
                if (activity != null && !requireActivity().isFinishing && context != null) {
                    // Several volumes show the volume rows. One or no volume shows the start
                    // folder's listing, which is empty when no volume was found.
                    mFolderAdapter = FileManagerAdapter(requireContext(), if (initList.size > 1) initList else fileListItems, object : FileManagerAdapter.onFileManagerAdapterInterface {
                        override fun onClickItem(fileListItem: FileListItem) {
                            if (activity != null && !requireActivity().isFinishing) {

                                try {
                                    // Read here, while the fragment is attached; the listing runs
                                    // on a background thread and may finish after it has left.
                                    val parentLabel = getString(R.string.label_parent_dir)
                                    // A volume row lists the volume's path, and a parent row is
                                    // always added in front.
                                    if (fileListItem.isStore != null) {
                                        // Each tap starts its own scope on the IO dispatcher, not
                                        // tied to the fragment's lifecycle. The result reaches the
                                        // adapter through withContext on Main.
                                        CoroutineScope(Dispatchers.IO).launch {
                                            currLoc = File(fileListItem.location!!)
                                            val dir = FileListItem()
                                            dir.filename = parentLabel
                                            dir.isDirectory = true
                                            dir.location = currLoc!!.parentFile?.absolutePath
                                            dir.time = currLoc!!.lastModified()
                                            val entries = FileUtility.prepareFileListEntries(currLoc!!, mExtensionFilter)
                                            // Each listing builds its own list, so listings of taps
                                            // in quick succession do not mix.
                                            val listItems = ArrayList<FileListItem>()
                                            listItems.add(dir)
                                            listItems.addAll(entries)
                                            withContext(Dispatchers.Main) {
                                                mFolderAdapter?.updateData(listItems)
                                            }
                                        }
                                    } else if (fileListItem.isDirectory) {
                                        CoroutineScope(Dispatchers.IO).launch {
                                            // A null location counts as unreadable.
                                            val canRead = fileListItem.location?.let { File(it).canRead() } ?: false
                                            if (canRead) {
                                                val currentFolder = File(fileListItem.location!!)
                                                val listItems = ArrayList<FileListItem>()
                                                // With several volumes every folder gets a parent
                                                // row. With one volume the row is left out only for
                                                // the root folder itself, compared by its path.
                                                if (initList.size > 1) {
                                                    val dir = FileListItem()
                                                    dir.filename = parentLabel
                                                    dir.isDirectory = true
                                                    dir.location = currentFolder.parentFile?.absolutePath
                                                    dir.time = currentFolder.lastModified()
                                                    listItems.add(dir)
                                                } else {
                                                    if (currentFolder.absolutePath != mDialogProperties.root.absolutePath) {
                                                        val dir = FileListItem()
                                                        dir.filename = parentLabel
                                                        dir.isDirectory = true
                                                        dir.location = currentFolder.parentFile?.absolutePath
                                                        dir.time = currentFolder.lastModified()
                                                        listItems.add(dir)
                                                    }
                                                }
                                                listItems.addAll(FileUtility.prepareFileListEntries(currentFolder, mExtensionFilter))
                                                withContext(Dispatchers.Main) {
                                                    mFolderAdapter?.updateData(listItems)
                                                }
                                            } else {
                                                withContext(Dispatchers.Main) {
                                                    // An unreadable folder sends the list back to the
                                                    // volume rows; with one volume, that list holds just
                                                    // that volume.
                                                    mFolderAdapter?.updateData(initList)
                                                }
                                            }
                                        }
                                    } else {

                                        // Handle the case where the file cannot be opened by the available app
                                        try {
                                            // Anything that is neither a volume nor a folder is
                                            // treated as a file. With a null location nothing
                                            // happens.
                                            val file = fileListItem.location?.let { File(it) }
                                            file?.let { openOfficeFile(it) }
                                        } catch (e: ActivityNotFoundException) {
                                            e.printStackTrace()
                                            // If baseActivity is null this throws, and the outer
                                            // catch below swallows that along with every other
                                            // exception.
                                            com.simple.pdf.reader.common.Logger.showToast(baseActivity!!, "Cant Find Your File")
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                    })
                    // Runs each time a listing arrives; since onNext fires once, this runs once
                    // per initData call.
                    binding.rcvFolder.setLayoutManager(LinearLayoutManager(requireContext()))
                    binding.rcvFolder.adapter = mFolderAdapter



                }
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })


        // Purchase state decides here between loading a banner and hiding the bottom bar.
        if (!AppUtils.checkPurchase(requireActivity())) {


            refreshAd()
        } else {
            binding.lyBottom.gone()
        }

    }

    private fun refreshAd() {

        // checkPurchase is read again here, so the container follows the current purchase state.
        binding.adViewContainer.visibility = if (AppUtils.checkPurchase(requireContext())) View.GONE else View.VISIBLE

        adView = AdView(requireContext())
        binding.adViewContainer.addView(adView)

        val sharePreferenceUtils = SharePreferenceUtils(requireContext())
        binding.lyBottom.isVisible = true

        // The listener is never removed, and the flag keeps later layout passes from loading the
        // banner again.
        binding.adViewContainer.viewTreeObserver.addOnGlobalLayoutListener {
            Log.d("itialLayoutComplete", "$initialLayoutComplete")
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                loadBanner()
            }
        }
    }

    /**
     * The banner is paused before the fragment's own pause and resumed after its resume.
     */
    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    /**
     * Releases the banner after the fragment's own teardown; nothing happens when no banner was
     * created.
     */
    override fun onDestroy() {
        super.onDestroy()
        adView?.destroy()
    }

    private fun loadBanner() {

        adView?.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
        // Called only after a layout pass, so adSize can read the container's real width.
        adView?.setAdSize(adSize)

        // Create an ad request.
        val adRequest = AdRequest.Builder().build()

        // Only a successful load changes the screen, by hiding and stopping the shimmer
        // placeholder.
        adView?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // Code to be invoked when an ad is loaded.
                binding.shimmerBottom.visibility = View.GONE
                binding.shimmerBottom.stopShimmer()
            }

            fun onAdFailedToLoad(errorCode: Int) {}
        }
        adView?.loadAd(adRequest)
    }

    /**
     * Example: root /storage/emulated/0 with offset /storage/emulated/0/Download gives true, and
     * an offset equal to root gives false. The check is a substring test, not a path-prefix test.
     */
    private fun validateOffsetPath(): Boolean {
        val offset = mDialogProperties.offset.absolutePath
        val root = mDialogProperties.root.absolutePath
        return if (!offset.equals(root) && offset.contains(root)) {
            true
        } else false
    }


    /**
     * Each call logs the screen, records it as an event and shows a toast. The back button
     * finishes the whole host activity, and MultiClickPreventer guards against repeat taps.
     */
    override fun initEvents() {
        com.simple.pdf.reader.common.Logger.showLogError("ScreenFileSelection")
        AppUtils.logEventFirebase("ScreenFileSelection")
        context?.let { com.simple.pdf.reader.common.Logger.showToast(it, "ScreenFileSelection") }
        binding.imvFolderBack.setOnClickListener { v: View ->
            MultiClickPreventer.preventMultiClick(v)
            baseActivity?.finish()
        }
    }
}
