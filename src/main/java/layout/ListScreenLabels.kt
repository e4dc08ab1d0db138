package layout

import androidx.appcompat.widget.AppCompatTextView

/** The history tabs under the names the history screen reads: All, Oldest first, Favourites. */
val ListScreenBinding.labelOne: AppCompatTextView get() = label1
val ListScreenBinding.labelTwo: AppCompatTextView get() = label2
val ListScreenBinding.labelThree: AppCompatTextView get() = label3
