/*
 * Binds a DuplicateGroup to a header row. The row shows a cover chosen by the group's type code,
 * the formatted size, the title and the file count, plus a choose button. The button's label
 * follows the group's checked state. Tapping the button passes the group and its bind-time
 * position to the listener's onItemAt; the rest of the row has no click handler.
 */
package com.renterex.server.ctseasy.module.filemanager.viewitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renterex.server.ctseasy.databinding.ItemDuplicateTopLayoutBinding;
import com.syrelio.server.ctslink.R;

import java.io.File;
import java.util.ArrayList;

import model.DuplicateGroup;
import model.FileItem;

import util.FileSizeFormatter;

import adapter.BaseItemAdapter;

import ui.ItemCallback;

public final class DuplicateTopViewBinder extends BaseItemAdapter<DuplicateGroup, DuplicateTopViewBinder.ViewHolder> {
    /**
     * May be null; onChooseClick checks it before each call.
     */
    public final ItemCallback<DuplicateGroup> listener;

    public DuplicateTopViewBinder(ItemCallback<DuplicateGroup> onclickListener) {
        super();
        listener = onclickListener;
    }

    @Override
    public DuplicateTopViewBinder.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_duplicate_top_layout, parent, false));
    }

    /**
     * Unlike the group row binder, this path has no fast-click filter, so every tap reaches the
     * listener.
     */
    public static final void onChooseClick(DuplicateTopViewBinder owner, DuplicateGroup item, int postion, View view) {
        if (owner.listener != null) {
            owner.listener.onItemAt(item, postion);
        }
    }


    @Override
    public void onBindViewHolder(DuplicateTopViewBinder.ViewHolder holder, DuplicateGroup item) {
        ItemDuplicateTopLayoutBinding itemBinding = holder.getItemBinding();

        final int position = getItemPosition(holder);

        // Codes 1 and 2 load the file at the group's path, 8 uses the voice placeholder, and 16
        // and all other codes share the document icon.
        if (item.getType() == 2 || item.getType() == 1) {     // 图片、视频
            Glide.with(holder.itemView.getContext())
                    .load(new File(item.getPath()))
                    .into(itemBinding.ivCover);
        } else if (item.getType() == 8) {
            Glide.with(holder.itemView.getContext())
                    .load(R.drawable.placeholder_voicefiles)
                    .into(itemBinding.ivCover);
        } else if (item.getType() == 16) {
            Glide.with(holder.itemView.getContext())
                    .load(R.drawable.ic_clean_document)
                    .into(itemBinding.ivCover);
        } else {
            Glide.with(holder.itemView.getContext())
                    .load(R.drawable.ic_clean_document)
                    .into(itemBinding.ivCover);
        }

        // Only the size of this list is read, for the file count below.
        ArrayList<FileItem> arrayList = item.getItems();
        // Both branches set the label, so a recycled row never keeps a stale one: the first text
        // shows while the group is unchecked, the second while it is checked.
        if (!item.isChecked()) {
            itemBinding.tvChoose.setText("自动选择");
        } else {
            itemBinding.tvChoose.setText("取消选择");
        }
        itemBinding.tvSize.setText(FileSizeFormatter.format(item.getSize()));
        itemBinding.tvFileCounts.setText(holder.itemView.getContext().getString(R.string.duplicate_file_count, arrayList.size()));
        itemBinding.tvTitle.setText(item.getTitle());
        // Only tvChoose is clickable, and the position it reports is the value read at bind time.
        holder.getItemBinding().tvChoose.setOnClickListener((View it) -> onChooseClick(this, item, position, it));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemDuplicateTopLayoutBinding itemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Bound once per holder so each onBindViewHolder reuses the same binding.
            itemBinding = DataBindingUtil.bind(itemView);
        }

        public final ItemDuplicateTopLayoutBinding getItemBinding() {
            return itemBinding;
        }
    }


}
