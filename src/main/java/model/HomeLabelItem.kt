package model

/**
 * One tile of the home function list (WifiSpeedFragment): [id] selects the action (and doubles as
 * the permission request code), [title] and [iconRes] (a drawable) are what the tile shows.
 */
data class HomeLabelItem(val id: Int, val title: String, val iconRes: Int)
