/*
 * Binds each Note of a fixed list to a row showing its list number, its text and its page, with a
 * divider under every row but the last; a tap on a row hands that note's page to the callback.
 */
package com.artifex.sonui.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.simple.pdf.reader.common.gone
import com.simple.pdf.reader.common.visible
import com.simple.pdf.reader.databinding.LayoutItemNoteBinding
import com.simple.pdf.reader.ui.home.model.Note

/**
 * The notes of one document, numbered in order. Tapping a note passes its page (1-based) on.
 */
class NotesAdapter(
    private val notes: List<Note>,
    private val onNoteClick: (page: Int) -> Unit
) : RecyclerView.Adapter<NotesAdapter.NoteViewHolder>() {

    class NoteViewHolder(val binding: LayoutItemNoteBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder =
        NoteViewHolder(LayoutItemNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = notes.size

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        val item = notes[position]
        // The number counts list order from 1, not pages: the third note shows 3 whatever its
        // page.
        holder.binding.tvNumberNote.text = "${position + 1}"
        holder.binding.tvNote.text = item.content
        holder.binding.tvPage.text = "${item.page}"
        // The divider separates notes, so the last one has none.
        if (position == notes.size - 1) holder.binding.line.gone() else holder.binding.line.visible()
        // Set again on each bind, so a recycled row reports the page of the note it now shows.
        holder.binding.root.setOnClickListener { onNoteClick(item.page) }
    }
}
