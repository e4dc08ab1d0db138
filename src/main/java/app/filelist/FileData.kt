/*
 * Mutable row model: a file plus its selection flag and display strings.
 */
package app.filelist

import java.io.File

data class FileData(
    var file: File? = null,
    var isSelected: Boolean = false,
    var tag:String?=null,
    var date:String?=null, var size:String?=null
)
