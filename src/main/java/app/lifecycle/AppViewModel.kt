package app.lifecycle

import androidx.lifecycle.l0_2

/**
 * Declares no members; all behaviour comes from the superclass.
 */
class AppViewModel : l0_2()
