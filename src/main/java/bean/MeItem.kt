package bean

/** 统计列表的一项：id 1..6，显示的数值（如 "12MB"）和说明文字。 */
class MeItem(val id: Int, val icon: Int, var value: String, val title: String)
