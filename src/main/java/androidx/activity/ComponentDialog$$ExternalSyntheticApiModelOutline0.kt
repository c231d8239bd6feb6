/*
 * Each function wraps exactly one Android or library call and keeps no state between calls. The
 * functions return a dialog's back-invocation dispatcher, build a notification channel, set a
 * configuration's color mode, or save a CoordinatorLayout's styleable attribute data. All four
 * share the name m, so the argument types at the call site decide which one runs.
 */
package androidx.activity

import android.app.NotificationChannel
import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.util.AttributeSet
import android.window.OnBackInvokedDispatcher

import androidx.coordinatorlayout.widget.CoordinatorLayout

object `ComponentDialog$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    fun m(componentDialog: ComponentDialog): OnBackInvokedDispatcher {
        // Asks the dialog for its dispatcher on every call; nothing is cached here.
        return componentDialog.getOnBackInvokedDispatcher()
    }

    @JvmStatic
    fun m(
        id: String, name: CharSequence?,
        importance: Int,
    ): NotificationChannel {
        // All three arguments reach the constructor unchanged; neither a null name nor the
        // importance value is checked here.
        return NotificationChannel(id, name, importance)
    }

    @JvmStatic
    fun m(configuration: Configuration, colorMode: Int) {
        // Mutates the caller's Configuration in place and returns nothing, so the change is
        // visible to every holder of that object.
        configuration.colorMode = colorMode
    }

    @JvmStatic
    fun m(
        coordinatorLayout: CoordinatorLayout,
        context: Context?,
        attrs: IntArray?,
        attributeSet: AttributeSet?,
        typedArray: TypedArray?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) {
        // Passes all six arguments in their given order; the nullable context, attrs, attribute
        // set and typed array are not checked here.
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, defStyleAttr, defStyleRes)
    }
}
