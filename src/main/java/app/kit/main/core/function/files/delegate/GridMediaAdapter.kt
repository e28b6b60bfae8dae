package app.kit.main.core.function.files.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.syrelio.server.ctslink.R
import model.FileItem
import ui.ItemCallback
import java.io.File

/**
 * A picture or video cell of the file grid: a tap on the cell opens the preview (onItemAt), a tap
 * on the tick toggles the selection (onItem). Videos carry a play mark.
 */
class GridMediaAdapter(
    private val callback: ItemCallback<FileItem>,
    private val mediaType: String?,
) : ItemViewBinder<FileItem, GridMediaAdapter.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.item_media_grid, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: FileItem) {
        Glide.with(holder.image).load(File(item.file.path)).centerCrop().into(holder.image)
        holder.play.visibility = if (mediaType == "media_type_video") View.VISIBLE else View.GONE
        holder.check.setImageResource(if (item.isSelected) R.drawable.ic_choose_chosen else R.drawable.ic_choose_default)
        holder.check.setOnClickListener { callback.onItem(item) }
        holder.itemView.setOnClickListener { callback.onItemAt(item, holder.bindingAdapterPosition) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_media)
        val play: ImageView = itemView.findViewById(R.id.iv_media_play)
        val check: ImageView = itemView.findViewById(R.id.iv_media_check)
    }
}
