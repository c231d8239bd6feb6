package com.simple.pdf.reader.ui.home.model

import com.google.gson.annotations.SerializedName

/** The notes written on one document, kept in preferences under the document's path. */
class NoteModel(
    @SerializedName("notes")
    var notes: ArrayList<Note> = arrayListOf()
)

/** One note: its text and the page (as the viewer counts pages) it was written on. */
class Note(
    @SerializedName("page")
    var page: Int = 0,

    @SerializedName("content")
    var content: String = ""
)
