package com.simple.pdf.reader.common

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The lists swap their whole data under the adapter (clear, then refill, then notify). A layout
 * pass that lands between the two sees positions that no longer exist; this manager drops that
 * pass instead of crashing, and the next notify lays the list out again.
 */
class CustLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context) : super(context)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) :
        super(context, orientation, reverseLayout)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Logger.showLogError("CustLinearLayoutManager: ${e.message}")
        }
    }

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
