/*
 * Renders one file row in a list: it picks an icon by media type, shows the file name taken from
 * the path, and shows the modified time plus the size. It also draws the checked state. ViewHolder
 * holds the data binding for the row, and onBindViewHolder fills it for each FileItem. Tapping the
 * row goes through a fast-click filter to onItemAt, while tapping the checkbox goes straight to
 * onItem; the caller's ItemCallback decides what either tap does.
 */
package com.renterex.server.ctseasy.module.filemanager.viewitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renterex.server.ctseasy.databinding.ItemFmOtherFileBinding
import com.syrelio.server.ctslink.R
import java.io.File
import model.FileItem
import dateformat.DateFormatter
import util.FileSizeFormatter
import util.ClickFilter
import adapter.BaseItemAdapter
import ui.ItemCallback

/**
 * Takes an ItemCallback<FileItem>; every click on a row or its checkbox is passed to it.
 */
class FileItemBinder(val onclickListener: ItemCallback<FileItem>) : BaseItemAdapter<FileItem, FileItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_fm_other_file, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FileItem) {
        // The binding is created once per holder in ViewHolder, so each bind reuses the same row
        // views.
        val binding = holder.itemVideoBinding!!
        val position = getPosition(holder)
        val fileModel = item.file
        // Videos and images load a thumbnail from the file itself; audio gets its own placeholder;
        // documents and all other types share the generic file placeholder.
        if (fileModel.isVideo() || fileModel.isImage()) {
            Glide.with(holder.itemView.context)
                .load(File(fileModel.path)).into(binding.ivIcon)
        } else if (fileModel.isAudio()) {
            Glide.with(holder.itemView.context)
                .load(R.drawable.placeholder_voicefiles).into(binding.ivIcon)
        }else if (fileModel.isDoc()) {
            Glide.with(holder.itemView.context)
                .load(R.drawable.placeholder_files).into(binding.ivIcon)

        } else {
            Glide.with(holder.itemView.context)
                .load(R.drawable.placeholder_files).into(binding.ivIcon)
        }
        // Keeps the text after the last slash, so "/sdcard/a/b.mp4" shows as "b.mp4". With no
        // slash, lastIndexOf gives -1, +1 gives 0, and the whole path is shown.
        binding.tvName.text =
            fileModel.path.substring(fileModel.path.lastIndexOf("/") + 1)

        // Fall back to the file's own timestamp when none is recorded
        if (fileModel.modified <= 0L) {
            try {
                val file = File(fileModel.path)
                val modified = file.lastModified()
                // Writing the timestamp back into the model means later binds of this item skip
                // reading the file. File.lastModified returns 0 for a missing file, so such a file
                // is checked again on each bind.
                fileModel.modified = modified
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Date and size are joined by a single space in one TextView.
        val timeSize =
            DateFormatter.format(fileModel.modified) + " " + FileSizeFormatter.format(fileModel.size)
        binding.tvTimeSize.text =
            timeSize
        // The checkbox image only shows item.isChecked; this binder never changes that flag
        // itself.
        if (item.isChecked) {
            binding.ivCheckBox.setImageResource(R.drawable.ic_choose_chosen)
        } else {
            binding.ivCheckBox.setImageResource(R.drawable.ic_choose_default)
        }
        binding.ivCheckBox.setOnClickListener { view ->
            onCheckClick(item, view)
        }
        // The position is captured at bind time, so the callback receives the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener { view ->
            onItemClick(item, position, view)
        }

    }

    private fun onItemClick(item: FileItem, position: Int, view: View) {
        // Ignore rapid repeated clicks
        if (ClickFilter.getInstance().isFastClick(view)) {
            return
        }
        // Only clicks that get past the fast-click filter reach onItemAt, along with the captured
        // position.
        onclickListener.onItemAt(item, position)
    }

    private fun onCheckClick(item: FileItem, view: View) {
        // Checkbox taps skip the fast-click filter and send only the item, with no position.
        onclickListener.onItem(item)
    }


    /**
     * Binds the inflated row view with DataBindingUtil when the holder is built.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        val itemVideoBinding: ItemFmOtherFileBinding?

        constructor(itemView: View) : super(itemView) {
            itemVideoBinding = DataBindingUtil.bind(itemView)
        }
    }

}
