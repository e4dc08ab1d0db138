/*
 * Holds one tutorial page: an image resource id, a title and a description.
 */
package com.ar.galmetix.model

data class TutorialModel(
    val imageResId: Int,
    val title: String,
    val description: String
)
