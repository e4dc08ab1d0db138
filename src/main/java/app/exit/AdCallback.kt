package app.exit

/** The ad callback an exit-prompt image reports to (the engine's one). */
typealias AdCallback = listener.AdCallback
