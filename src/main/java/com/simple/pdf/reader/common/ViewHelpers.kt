package com.simple.pdf.reader.common

import android.view.View

// The plain forms of View.visible()/gone(); kept in their own file, as on the JVM they share the
// extensions' signatures.

fun visible(view: View) = view.visible()

fun gone(view: View) = view.gone()
