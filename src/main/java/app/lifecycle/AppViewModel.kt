/*
 * An empty ViewModel: it holds no state and overrides nothing.
 */
package app.lifecycle

import androidx.lifecycle.ViewModel

class AppViewModel : ViewModel()
