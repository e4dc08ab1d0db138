/*
 * Wraps the list of saved project entries; the dashboard shows only its first element.
 */
package com.ar.galmetix.model

data class ArGalleryModelData(
    var index: List<Index>
)
