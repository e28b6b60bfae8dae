/*
 * Binds each FileItem of a duplicate group to a RecyclerView row. The row shows a thumbnail or
 * type icon through Glide, a check mark, the path and a last-modified time, and only the row at
 * position 1 also shows a keep prompt. A row click passes the item and the position read at bind
 * time to the ItemCallback given to the constructor. ViewHolder binds the inflated layout once, so
 * each rebind only updates the views.
 */
package com.renterex.server.ctseasy.module.filemanager.viewitem;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renterex.server.ctseasy.databinding.ItemDuplicateContentBinding;
import com.syrelio.server.ctslink.R;

import java.io.File;

import model.FileItem;

import dateformat.DateFormatter;

import adapter.BaseItemAdapter;

import ui.ItemCallback;

public final class DuplicateContentViewBinder extends BaseItemAdapter<FileItem, DuplicateContentViewBinder.ViewHolder> {

    /**
     * Receives row clicks; it must be non-null, since onContentClick calls it without a check.
     */
    public final ItemCallback<FileItem> listener;

    public DuplicateContentViewBinder(ItemCallback<FileItem> onclickListener) {
        super();
        listener = onclickListener;
    }

    @Override
    public DuplicateContentViewBinder.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_duplicate_content, parent, false));
    }

    /**
     * Static bridge from the row click lambda to the listener, passing the tapped item and the
     * position captured when the row was bound.
     */
    public static final void onContentClick(DuplicateContentViewBinder owner, FileItem item, int position, View view) {
        owner.listener.onItemAt(item, position);
    }

    @Override
    public void onBindViewHolder(DuplicateContentViewBinder.ViewHolder holder, FileItem item) {
        ItemDuplicateContentBinding itemBinding = holder.getItemBinding();

        // Videos and images load the file at their path as the thumbnail; audio gets a fixed voice
        // placeholder; documents and every other kind share the same document icon.
        if (item.getInfo().isVideo() || item.getInfo().isImage()) {            // 图片、视频
            Glide.with(holder.itemView.getContext())
                    .load(new File(item.getInfo().getPath()))
                    .into(itemBinding.ivIcon);
        } else if (item.getInfo().isAudio()) {
            Glide.with(holder.itemView.getContext())
                    .load(R.drawable.placeholder_voicefiles)
                    .into(itemBinding.ivIcon);
        } else if (item.getInfo().isDoc()) {
            Glide.with(holder.itemView.getContext())
                    .load(R.drawable.ic_clean_document)
                    .into(itemBinding.ivIcon);
        } else {
            Glide.with(holder.itemView.getContext())
                    .load(R.drawable.ic_clean_document)
                    .into(itemBinding.ivIcon);
        }

        // Both states are set explicitly because RecyclerView reuses holders, and a recycled row
        // would otherwise keep the previous item's check mark.
        if (item.isChecked()) {
            itemBinding.ivCheckBox.setImageResource(R.drawable.ic_choose_chosen);
        } else {
            itemBinding.ivCheckBox.setImageResource(R.drawable.ic_choose_default);
        }
        itemBinding.tvContent.setText(item.getInfo().getPath());
        // Timestamps at or before 1980-01-01 are treated as missing and re-read from the file
        if (item.getInfo().getModified() <= 315504000000L) {
            try {
                // File.lastModified returns 0 for a missing file, so such an item stays under the
                // threshold and the file is read again on every bind; a real time is stored on the
                // model, and later binds skip the read.
                item.getInfo().setModified(new File(item.getInfo().getPath()).lastModified());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        itemBinding.tvLastTime.setText("上次修改时间:" + DateFormatter.format(item.getInfo().getModified()));
        // Read once here and captured by the click lambda below, so the callback receives the
        // position the row had when it was bound.
        final int position = getItemPosition(holder);
        // Only adapter position 1 shows the prompt, in red text when that item is checked and in
        // green when it is not; rows at positions 0 and 2 hide it.
        if (position == 1) {

            itemBinding.tvPrompt.setVisibility(View.VISIBLE);

            if (item.isChecked()) {

                itemBinding.tvPrompt.setText("建议您保留此文件");
                itemBinding.tvPrompt.setTextColor(0xFFFF0000);
            } else {
                itemBinding.tvPrompt.setText("推荐保留");
                itemBinding.tvPrompt.setTextColor(Color.parseColor("#3BED91"));
            }
        } else {
            // Hiding it here resets a recycled holder that last showed the prompt at position 1.
            itemBinding.tvPrompt.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(view -> onContentClick(this, item, position, view));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemDuplicateContentBinding itemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Attaches the generated binding to the already inflated view once per holder, so
            // onBindViewHolder reuses it instead of looking up views on each bind.
            itemBinding = DataBindingUtil.bind(itemView);
        }

        public final ItemDuplicateContentBinding getItemBinding() {
            return itemBinding;
        }
    }


}
