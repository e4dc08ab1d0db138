@file:JvmName("ViewVisibility")

package androidx.lifecycle

import android.view.View

/** The same show/hide helpers as extensions, under the names the screens import. */
fun View.f() = m0_2.f(this)

fun View.c() = m0_2.c(this)

fun View.showView() = m0_2.f(this)

fun View.hideView() = m0_2.c(this)
