package clicks

/** A QR screen's click handler under the name it imports: the dispatcher branch that does the job. */
typealias GenerateClickListener = app.calculator.GenerateClickListener
