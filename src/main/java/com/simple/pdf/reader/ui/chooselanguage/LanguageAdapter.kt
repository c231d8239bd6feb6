/*
 * Shows languages as rows with an image, a name and a radio button, keeping a single choice in the
 * status flags of the shared languages list. Tapping a row or its button clears every flag, sets
 * the entry whose code matches, calls clickLanguage, logs and toasts the choice, then redraws all
 * rows.
 */
package com.simple.pdf.reader.ui.chooselanguage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.utils.AppUtils

class LanguageAdapter(
    var context: Context,
    var languages: ArrayList<Language>,
    private val clickLanguage: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_item_language,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = languages.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(languages[position])
    }

    fun updateData(newList: List<Language>?) {
        // A null list leaves the current data unchanged.
        newList ?: return
        languages.clear()
        languages.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Returns the first language whose status is true, or null when none is selected.
     */
    fun getLanguageSelected(): Language? {
        languages.forEach {
            if (it.status) {
                return it
            }
        }
        return null
    }

    fun removeAllSelected() {
        // Only clears the flags and does not notify, so rows redraw only when the caller refreshes
        // them.
        languages.forEach { it.status = false }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(language: Language) {
            val ivLanguage: ImageView = itemView.findViewById(R.id.ivLanguage)
            val tvLanguage: TextView = itemView.findViewById(R.id.tvLanguage)
            val btnCheck: RadioButton = itemView.findViewById(R.id.btnCheck)
            try {
                // img is loaded as a resource through Glide, and an IllegalArgumentException is
                // swallowed so binding goes on with the image left as it was.
                Glide.with(itemView.context).load(language.img).into(ivLanguage)
            } catch (_: IllegalArgumentException) {}

            tvLanguage.text = language.name
            btnCheck.isChecked = language.status
            btnCheck.setOnClickListener {
                removeAllSelected()
                // Matches by code, so every entry sharing that code is marked selected.
                languages.forEach {
                    if (it.code == language.code) {
                        it.status = true
                    }
                }
                // clickLanguage runs after the flags are updated, so getLanguageSelected already
                // returns the new choice.
                clickLanguage.invoke()
                AppUtils.logEventFirebase("choose_language_" + language.code)
                Logger.showToast(this@LanguageAdapter.context, "choose_language_" + language.code)
                notifyDataSetChanged()
            }
            // Row taps reuse the radio button's click handler.
            itemView.setOnClickListener { btnCheck.performClick() }
        }
    }
}
