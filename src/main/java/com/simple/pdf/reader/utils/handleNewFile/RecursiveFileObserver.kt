/*
 * Extends FileObserver to cover a folder and every folder below it. startWatching walks the tree
 * depth-first from mPath, creates one SingleFileObserver per folder and starts them all. Each
 * child joins its folder to the reported name and forwards the event through onEvent to the
 * IOnEvent callback. A non-null mObservers marks an active watch, so a second startWatching does
 * nothing; stopWatching clears it so that watching can start again.
 */
package com.simple.pdf.reader.utils.handleNewFile

import android.os.FileObserver
import java.io.File
import java.util.Stack

class RecursiveFileObserver : FileObserver {
    private var mObservers: MutableList<SingleFileObserver>? = null
    var mPath: String
    var mMask: Int
    private var iOnEvent: IOnEvent? = null

    constructor(path: String, iOnEvent: IOnEvent?) : this(
        path,
        ALL_EVENTS
    ) {
        this.iOnEvent = iOnEvent
    }

    constructor(path: String, mask: Int) : super(path, mask) {
        mPath = path
        mMask = mask
    }


    override fun startWatching() {
        try {
            if (mObservers != null) return
            mObservers = ArrayList()
            val stack = Stack<String>()
            stack.push(mPath)
            while (!stack.empty()) {
                val parent = stack.pop()
                mObservers!!.add(SingleFileObserver(parent, mMask))
                val path = File(parent)
                // listFiles returns null for a path that is not a readable directory; that folder
                // keeps its own observer but adds no children.
                val files = path.listFiles() ?: continue
                for (f in files) {
                    if (f.isDirectory && f.name != "." && f.name != "..") {
                        stack.push(f.path)
                    }
                }
            }
            for (i in mObservers!!.indices) mObservers!![i].startWatching()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun stopWatching() {
        if (mObservers == null) return
        var i = 0
        val size = mObservers!!.size
        while (i < size) {
            mObservers!![i].stopWatching()
            ++i
        }
        mObservers!!.clear()
        mObservers = null
    }

    override fun onEvent(event: Int, path: String?) {
        iOnEvent?.onEvent(path, event)
    }

    interface IOnEvent {
        fun onEvent(path: String?, event: Int)
    }

    inner class SingleFileObserver(private val mPath: String, mask: Int) :
        FileObserver(mPath, mask) {
        override fun onEvent(event: Int, path: String?) {
            // For the folder "/sdcard/Download" and the name "a.pdf", the forwarded path is
            // "/sdcard/Download/a.pdf".
            val newPath: String =
                "$mPath/$path"
            this@RecursiveFileObserver.onEvent(event, newPath)
        }
    }


}
