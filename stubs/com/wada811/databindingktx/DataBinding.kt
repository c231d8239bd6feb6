// Stand-in for the databinding-ktx library's activity delegate (com.wada811.databindingktx), which
// is not served: `val binding: SomeBinding by dataBinding()` binds the activity's content view.
package com.wada811.databindingktx

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The binding of the activity's content view, made on first read (after setContentView) and kept.
 * A view already bound keeps its binding, so two such properties share one.
 */
fun <T : ViewDataBinding> Activity.dataBinding(): ReadOnlyProperty<Activity, T> =
    object : ReadOnlyProperty<Activity, T> {
        private var binding: T? = null

        override fun getValue(thisRef: Activity, property: KProperty<*>): T {
            binding?.let { return it }
            val content = thisRef.findViewById<ViewGroup>(android.R.id.content)
            val root = content.getChildAt(0)
                ?: throw IllegalStateException("${property.name} is read before setContentView")
            val bound: T = DataBindingUtil.getBinding(root) ?: DataBindingUtil.bind(root)
                ?: throw IllegalStateException("The content view of ${thisRef.javaClass.simpleName} has no data binding")
            binding = bound
            return bound
        }
    }
