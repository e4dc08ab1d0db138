package base

/** The history fragment's delete-confirm dispatcher under the name it imports. */
typealias ActionClickListener = app.base.ActionClickListener
