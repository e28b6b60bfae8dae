package app.main.base.core.function.video

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.syrelio.server.ctslink.R
import listener.ItemClickListener
import java.io.File

/** One video in the clean grid: thumbnail, size and its check box; a tap toggles it. */
class VideoItemViewBinder(
    private val context: Context,
    private val listener: ItemClickListener<VideoItem>,
) : ItemViewBinder<VideoItem, VideoItemViewBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById<ImageView>(R.id.iv_thumb)!!
        val size: TextView = view.findViewById<TextView>(R.id.tv_size)!!
        val check: CheckBox = view.findViewById<CheckBox>(R.id.cb_check)!!
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.ruyi_item_video_clean, parent, false))

    override fun onBindViewHolder(holder: Holder, item: VideoItem) {
        Glide.with(context).load(File(item.path)).into(holder.thumb)
        holder.size.text = Formatter.formatFileSize(context, item.size)
        holder.check.isChecked = item.checked
        holder.itemView.setOnClickListener {
            listener.onItemClick(item)
            holder.check.isChecked = item.checked
        }
    }
}
