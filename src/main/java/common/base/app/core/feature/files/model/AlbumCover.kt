package common.base.app.core.feature.files.model

/** A cover picture chosen for a folder: the folder path and the picture shown for it. */
data class AlbumCover(val path: String, val tmb: String)
