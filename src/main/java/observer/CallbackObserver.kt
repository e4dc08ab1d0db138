package observer

import androidx.lifecycle.Observer

/** R8 lambda class of a LiveData observer: the observer itself. */
typealias CallbackObserver<T> = Observer<T>
