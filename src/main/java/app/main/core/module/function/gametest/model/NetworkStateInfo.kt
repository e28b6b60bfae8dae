package app.main.core.module.function.gametest.model

/** How a network quality is shown: text colour, icon (0 = none) and label. */
class NetworkStateInfo(val color: Int, val icon: Int, val label: String)
