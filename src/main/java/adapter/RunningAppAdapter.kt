package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.syrelio.server.ctslink.R
import com.torsavio.library.function.memory.RunningApp
import transform.IconTransform

/** 后台应用加速页的应用图标网格（item_highly_accelerate） */
class RunningAppAdapter(private val context: Context) : RecyclerView.Adapter<RunningAppAdapter.Holder>() {
    private val dataList = ArrayList<RunningApp>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView? = view.findViewById(R.id.iv_icon)
    }

    fun setDataList(list: List<RunningApp>?) {
        dataList.clear()
        if (list != null) dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_highly_accelerate, parent, false))

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val icon = holder.icon ?: return
        Glide.with(context)
            .load(dataList[position].icon)
            .apply(RequestOptions.bitmapTransform(IconTransform()))
            .into(icon)
    }
}
