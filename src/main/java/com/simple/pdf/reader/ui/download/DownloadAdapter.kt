/*
 * Binds DownloadModel rows into a RecyclerView and opens a row's link in another app when it is
 * tapped. onCreateViewHolder inflates download_item, and onBindViewHolder hands the model at that
 * position to ViewHolder.bind. bind loads the icon with Glide, fills the title and link text, and
 * sets the click listener. A click logs an event and shows a toast for the five known links, then
 * sends an ACTION_VIEW intent and calls onClick. If that throws, a second attempt is made with
 * extra flags.
 */
package com.simple.pdf.reader.ui.download

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.common.inflate
import com.simple.pdf.reader.utils.AppUtils

/**
 * context is used only for the toasts, while startActivity uses the row view's context. onClick
 * runs only after a startActivity call returns without throwing.
 */
class DownloadAdapter(
    var context: Context,
    var downloads: List<DownloadModel>,
    val onClick: () -> Unit
) : RecyclerView.Adapter<DownloadAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent.inflate(R.layout.download_item))

    override fun getItemCount() = downloads.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(downloads[position], position)
    }


    /**
     * The holder is inner so that bind can reach the adapter's context and onClick.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var ivDownload: ImageView = itemView.findViewById(R.id.iv_download)
        private var tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private var tvDeeplink: TextView = itemView.findViewById(R.id.tv_deeplink)


        fun bind(item: DownloadModel, pos: Int) {
            Glide.with(ivDownload.context).load(item.icon).into(ivDownload)
            tvTitle.text=item.title
            tvDeeplink.text=item.deeplink
            // The underline is set on the TextView's paint on every bind, so recycled rows always
            // draw the link underlined.
            tvDeeplink.paint.isUnderlineText = true
            itemView.setOnClickListener {

                try {
                    // Matching uses exact string equality. A deeplink outside these five cases
                    // gets no event or toast but is still opened.
                    when(item.deeplink){
                        "https://manybooks.net/"->{
                            AppUtils.logEventFirebase("click_link_manybooks")
                            Logger.showToast(context,"click_link_manybooks")
                        }
                        "https://www.gutenberg.org/"->{
                            AppUtils.logEventFirebase("click_link_projectgutenberg")
                            Logger.showToast(context,"click_link_projectgutenberg")
                        }
                        "https://www.pdfbooksworld.com/"->{
                            AppUtils.logEventFirebase("click_link_pdfworld")
                            Logger.showToast(context,"click_link_pdfworld")
                        }
                        "https://openlibrary.org/"->{
                            AppUtils.logEventFirebase("click_link_openlibarary")
                            Logger.showToast(context,"click_link_openlibarary")
                        }
                        "https://bookboon.com/"->{
                            AppUtils.logEventFirebase("click_link_bookboon")
                            Logger.showToast(context,"click_link_bookboon")
                        }


                    }
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.deeplink))
                    // If no installed app handles the intent, this throws
                    // ActivityNotFoundException, which sends control to the outer catch.
                    itemView.context.startActivity(intent)
                    onClick()
                } catch (e: Exception) {// retry the link with extra task flags
                    try {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(item.deeplink)
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                        itemView.context.startActivity(intent)
                        onClick()
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }catch (ex:ActivityNotFoundException){
                        ex.printStackTrace()
                    }
                }
            }
        }
    }
}
