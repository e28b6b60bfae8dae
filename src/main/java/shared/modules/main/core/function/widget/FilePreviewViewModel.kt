package shared.modules.main.core.function.widget

import app.main.core.module.common.base.BaseViewModel

/** View model of the file preview page; the page keeps its state itself. */
class FilePreviewViewModel : BaseViewModel()
