/*
 * Receives each value from the toolbar cleanup chain, casting it and reading the thread's name.
 */
package com.tools.camscanner.base

import app.util.ThrowingConsumer

object ThreadNameLogger : ThrowingConsumer<Any?> {
    override fun accept(`object`: Any?) {
        val name = `object` as String?
        Thread.currentThread().name
    }
}
