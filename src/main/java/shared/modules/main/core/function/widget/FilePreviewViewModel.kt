package shared.modules.main.core.function.widget

import com.jalritec.ui.base.BaseViewModel

/** View model of the file preview page; the page keeps its state itself. */
class FilePreviewViewModel : BaseViewModel()
