package com.tools.qr.calculator

/** A QR screen's click handler under the name it imports: the dispatcher branch that does the job. */
typealias ActionClickListener2 = app.calculator.ActionClickListener2
