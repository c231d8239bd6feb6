package com.simple.pdf.reader.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.simple.pdf.reader.ui.home.model.NoteModel

/**
 * The app's stored settings and lists, in the one preferences file the app reads elsewhere
 * ("PREF_PDF_READER"). Plain values under the callers' keys; the file lists (recent, favourite,
 * the last created file) and the notes per document as JSON.
 *
 * Lists match files by MyFilesModel equality (the same path), so a freshly scanned model finds
 * its stored entry.
 */
class SharePreferenceUtils(context: Context?) {

    private val prefs: SharedPreferences? =
        context?.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    private val gson = Gson()

    fun getValueString(key: String): String? = prefs?.getString(key, null)

    fun setValueString(key: String, value: String?) {
        prefs?.edit()?.putString(key, value)?.apply()
    }

    fun getValueInteger(key: String, defaultValue: Int = 0): Int =
        prefs?.getInt(key, defaultValue) ?: defaultValue

    fun setValueInteger(key: String, value: Int) {
        prefs?.edit()?.putInt(key, value)?.apply()
    }

    fun getValueBoolean(key: String, defaultValue: Boolean = false): Boolean =
        prefs?.getBoolean(key, defaultValue) ?: defaultValue

    fun setValueBoolean(key: String, value: Boolean) {
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }

    fun getValueLong(key: String, defaultValue: Long = 0L): Long =
        prefs?.getLong(key, defaultValue) ?: defaultValue

    fun setValueLong(key: String, value: Long) {
        prefs?.edit()?.putLong(key, value)?.apply()
    }

    /** The theme key the remote config chose ("RED" or another), null until one is stored. */
    val themeApp: String?
        get() = getValueString(KEY_THEME_APP)

    /**
     * The first-visit flag of the language and permission screens: true until a screen clears it.
     */
    fun getPermission(): Boolean = getValueBoolean(KEY_PERMISSION, true)

    fun setPermission(value: Boolean) {
        setValueBoolean(KEY_PERMISSION, value)
    }

    /** The files opened, most recent first, with the page each was left on. */
    val recentFile: ArrayList<MyFilesModel>
        get() = readFiles(KEY_RECENT_FILE)

    /** Puts the file on top of the recent list, in place of its earlier entry. */
    fun setRecentFile(model: MyFilesModel) {
        val list = recentFile
        list.remove(model)
        list.add(0, model)
        writeFiles(KEY_RECENT_FILE, list)
    }

    /** Replaces the file's recent entry where it stands; a file not in the list is left out. */
    fun updateRecentFile(model: MyFilesModel) {
        val list = recentFile
        val index = list.indexOf(model)
        if (index > -1) {
            list[index] = model
            writeFiles(KEY_RECENT_FILE, list)
        }
    }

    /** The starred files. */
    val favoriteFile: ArrayList<MyFilesModel>
        get() = readFiles(KEY_FAVORITE_FILE)

    /**
     * Stores the file's star as its isBookmark says: a starred file is added (or its entry
     * replaced), an unstarred one removed.
     */
    fun setFavoriteFile(model: MyFilesModel) {
        if (model.isBookmark) {
            val list = favoriteFile
            val index = list.indexOf(model)
            if (index > -1) list[index] = model else list.add(model)
            writeFiles(KEY_FAVORITE_FILE, list)
        } else {
            removeFavoriteFile(model)
        }
    }

    fun removeFavoriteFile(model: MyFilesModel) {
        val list = favoriteFile
        if (list.remove(model)) {
            writeFiles(KEY_FAVORITE_FILE, list)
        }
    }

    /** The last document the user created, shown by the widget; null when none. */
    val createFile: MyFilesModel?
        get() = getValueString(KEY_CREATE_FILE)?.let {
            try {
                gson.fromJson(it, MyFilesModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    fun setCreateFile(model: MyFilesModel) {
        setValueString(KEY_CREATE_FILE, gson.toJson(model))
    }

    fun removeCreateFile() {
        prefs?.edit()?.remove(KEY_CREATE_FILE)?.apply()
    }

    /** The notes of the document at path; an empty set when it has none. */
    fun getNote(path: String): NoteModel = readNotes()[path] ?: NoteModel()

    /** Stores the notes of the document at path; an empty set drops its entry. */
    fun setNote(path: String, note: NoteModel) {
        val all = readNotes()
        if (note.notes.isEmpty()) all.remove(path) else all[path] = note
        setValueString(KEY_NOTES, gson.toJson(all))
    }

    private fun readNotes(): HashMap<String, NoteModel> {
        val json = getValueString(KEY_NOTES) ?: return hashMapOf()
        return try {
            gson.fromJson<HashMap<String, NoteModel>>(
                json, object : TypeToken<HashMap<String, NoteModel>>() {}.type
            ) ?: hashMapOf()
        } catch (e: Exception) {
            e.printStackTrace()
            hashMapOf()
        }
    }

    private fun readFiles(key: String): ArrayList<MyFilesModel> {
        val json = getValueString(key) ?: return arrayListOf()
        return try {
            gson.fromJson<ArrayList<MyFilesModel>>(
                json, object : TypeToken<ArrayList<MyFilesModel>>() {}.type
            ) ?: arrayListOf()
        } catch (e: Exception) {
            e.printStackTrace()
            arrayListOf()
        }
    }

    private fun writeFiles(key: String, list: ArrayList<MyFilesModel>) {
        setValueString(key, gson.toJson(list))
    }

    companion object {
        const val PREF_NAME = "PREF_PDF_READER"
        private const val KEY_THEME_APP = "KEY_THEME_APP"
        private const val KEY_PERMISSION = "KEY_PERMISSION"
        private const val KEY_RECENT_FILE = "KEY_RECENT_FILE"
        private const val KEY_FAVORITE_FILE = "KEY_FAVORITE_FILE"
        private const val KEY_CREATE_FILE = "KEY_CREATE_FILE"
        private const val KEY_NOTES = "KEY_NOTES"
    }
}
