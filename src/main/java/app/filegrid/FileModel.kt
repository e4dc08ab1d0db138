/*
 * One grid entry: its file, selection flag, date and size text.
 */
package app.filegrid

import java.io.File

data class FileModel(var file: File? = null, var isSelected: Boolean = false, var date:String? = null, var size:String? = null)
