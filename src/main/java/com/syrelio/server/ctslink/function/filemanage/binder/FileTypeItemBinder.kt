package com.syrelio.server.ctslink.function.filemanage.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.renterex.server.ctseasy.module.filemanager.FileManagerActivity
import com.renterex.server.ctseasy.module.filemanager.FileManagerDuplicateFileActivity
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.function.filemanage.model.FileTypeItem
import com.syrelio.server.ctslink.function.filemanager.models.Medium
import util.FileSizeFormatter
import java.io.File

/** A category row: name, total size and two previews; a tap opens the category's file list. */
class FileTypeItemBinder : ItemViewBinder<FileTypeItem, FileTypeItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.item_file_type, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: FileTypeItem) {
        val ctx = holder.itemView.context
        holder.name.text = ctx.getString(
            when (item.mediaType) {
                "media_type_image" -> R.string.file_picture
                "media_type_video" -> R.string.file_video
                "media_type_audio" -> R.string.file_audio
                "media_type_doc" -> R.string.file_doc
                "media_type_bigfile" -> R.string.file_big_file
                else -> R.string.file_repeat
            }
        )
        holder.size.text = "${item.count}个 " + FileSizeFormatter.format(item.totalSize)
        showPreview(holder.preview1, item.path1, item.type1)
        showPreview(holder.preview2, item.path2, item.type2)
        holder.itemView.setOnClickListener {
            if (item.mediaType == "media_type_duplicate_file") {
                FileManagerDuplicateFileActivity.launch(ctx, "file_page")
            } else {
                FileManagerActivity.launch(ctx, item.mediaType, -1, "file_page")
            }
        }
    }

    private fun showPreview(view: ImageView, path: String, type: Int) {
        Glide.with(view).clear(view)
        when (type) {
            -1 -> view.visibility = View.INVISIBLE
            Medium.TYPE_IMAGE, Medium.TYPE_VIDEO -> {
                view.visibility = View.VISIBLE
                Glide.with(view).load(File(path)).into(view)
            }
            Medium.TYPE_AUDIO -> {
                view.visibility = View.VISIBLE
                view.setImageResource(R.drawable.placeholder_voicefiles)
            }
            else -> {
                view.visibility = View.VISIBLE
                view.setImageResource(R.drawable.placeholder_files)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_type_name)
        val size: TextView = itemView.findViewById(R.id.tv_type_size)
        val preview1: ImageView = itemView.findViewById(R.id.iv_preview_1)
        val preview2: ImageView = itemView.findViewById(R.id.iv_preview_2)
    }
}
