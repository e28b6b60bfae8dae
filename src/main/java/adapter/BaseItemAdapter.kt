package adapter

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * MultiTypeAdapter 的条目绑定基类：子类实现 onCreateViewHolder(inflater, parent) 和 onBindViewHolder(holder, item)。
 */
abstract class BaseItemAdapter<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {

    /** [holder] 在适配器中的位置 */
    fun getPosition(holder: RecyclerView.ViewHolder): Int = holder.bindingAdapterPosition

    fun getItemPosition(holder: RecyclerView.ViewHolder): Int = getPosition(holder)
}
