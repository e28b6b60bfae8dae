package app.module.main.core.function.filemanager.dao

import common.base.app.core.feature.files.model.Directory

/** Queries on the `directories` table of CleanDatabase (the name is the app's own). */
interface MediaDao {
    fun getAll(): List<Directory>

    fun insertDirectory(directory: Directory)

    fun deleteDirPath(path: String)
}
