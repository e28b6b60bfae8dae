package com.app.base.core.model.grade

/** A row of the network score: its title and the value shown once its check ends. */
class GradeItem(val title: String, var value: String)

/** Told when the row at index has finished its check. */
interface GradeListener {
    fun onItemFinished(index: Int)
}
