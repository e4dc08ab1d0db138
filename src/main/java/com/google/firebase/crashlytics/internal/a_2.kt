package com.google.firebase.crashlytics.internal

import androidx.lifecycle.Observer

/** R8 lambda class of a LiveData observer (not a Crashlytics class): the observer itself. */
typealias a_2<T> = Observer<T>
