package data

/** One file-type row of the home clean tab: its type code (TYPE_*), title and formatted total size. */
class FileTypeItem(val type: Int, val title: String, var size: String)
