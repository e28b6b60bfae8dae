package app.kit.main.core.function.files

import com.jalritec.ui.base.BaseViewModel

/** View model of the file list page; the page keeps its state itself. */
class FileListViewModel : BaseViewModel()
