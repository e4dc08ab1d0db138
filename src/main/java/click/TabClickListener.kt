package click

/** The history tab dispatcher under the name it imports. */
typealias TabClickListener = app.click.ActionClickListener
