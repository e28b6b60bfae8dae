/*
 * Binds each DuplicateGroup to a summary row. The row shows a thumbnail or placeholder chosen by
 * the group's type code, a check mark, the formatted total size, the title and the member count in
 * two forms. The check box reports the group alone through ItemCallback.onItem. The rest of the
 * row first passes a fast-click filter, then reports the group and its bind-time position through
 * onItemAt. Both handlers fetch the listener when tapped and do nothing if it is null.
 */
package com.renterex.server.ctseasy.module.filemanager.viewitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renterex.server.ctseasy.databinding.ItemDupliateFileLayoutBinding;
import com.syrelio.server.ctslink.R;

import java.io.File;

import model.DuplicateGroup;

import util.FileSizeFormatter;

import util.ClickFilter;

import adapter.BaseItemAdapter;

import ui.ItemCallback;

public final class DuplicateFileItemBinder extends BaseItemAdapter<DuplicateGroup, DuplicateFileItemBinder.ViewHolder> {
    /**
     * Public and not final, so it can be replaced or cleared after rows are bound; the handlers
     * read it through getListener at click time.
     */
    public ItemCallback<DuplicateGroup> listener;

    public DuplicateFileItemBinder(ItemCallback<DuplicateGroup> onItemClickListener) {
        super();
        listener = onItemClickListener;
    }

    @Override
    public DuplicateFileItemBinder.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_dupliate_file_layout, parent, false));
    }

    /**
     * Check-box taps skip the fast-click filter and report only the group, with no position.
     */
    public static final void onCheckBoxClick(DuplicateFileItemBinder owner, DuplicateGroup item, View view) {
        if (owner.getListener() != null) {
            owner.getListener().onItem(item);
        }

    }

    public static final void onItemClick(DuplicateFileItemBinder owner, DuplicateGroup item, int position, View view) {
        // Taps that ClickFilter reports as too fast for this view are dropped before they reach
        // the listener.
        if (ClickFilter.getInstance().isFastClick(view)) {
            return;
        }

        if (owner.getListener() != null) {
            owner.getListener().onItemAt(item, position);
        }

    }

    @Override
    public void onBindViewHolder(DuplicateFileItemBinder.ViewHolder holder, final DuplicateGroup item) {
        ItemDupliateFileLayoutBinding itemBinding = holder.getItemBinding();
        // Captured by the row click lambda, so onItemAt receives the position the row had when it
        // was bound.
        final int position = getItemPosition(holder);

        // Type codes 1 and 2 load the group's file path as the thumbnail, 8 gets the voice
        // placeholder, and 16 and any other value share the generic file placeholder.
        if (item.getType() == 2 || item.getType() == 1) {
            Glide.with(holder.itemView.getContext())
                    .load(new File(item.getPath()))
                    .into(itemBinding.ivFileType);
        } else if (item.getType() == 8) {
            Glide.with(holder.itemView.getContext()).load(R.drawable.placeholder_voicefiles)
                    .into(itemBinding.ivFileType);
        } else if (item.getType() == 16) {
            Glide.with(holder.itemView.getContext()).load(R.drawable.placeholder_files)
                    .into(itemBinding.ivFileType);
        } else {
            Glide.with(holder.itemView.getContext()).load(R.drawable.placeholder_files)
                    .into(itemBinding.ivFileType);
        }

        // Set in both branches because a recycled holder would otherwise keep the previous group's
        // check image.
        if (item.isChecked()) {
            itemBinding.ivCheckBox.setImageResource(R.drawable.ic_choose_chosen);
        } else {
            itemBinding.ivCheckBox.setImageResource(R.drawable.ic_choose_default);
        }
        itemBinding.tvSize.setText(FileSizeFormatter.format(item.getSize()));
        // Uses the same count as the formatted string below, so a group with 3 items shows "3"
        // here and duplicate_file_count filled with 3.
        itemBinding.tvCount.setText(String.valueOf(item.getItems().size()));
        // The check box has its own listener, so a tap on it goes to onCheckBoxClick and not to
        // the row's onItemClick.
        itemBinding.ivCheckBox.setOnClickListener((View it) -> onCheckBoxClick(this, item, it));
        itemBinding.tvDuplicate.setText(holder.itemView.getContext().getString(R.string.duplicate_file_count, item.getItems().size()));
        itemBinding.tvFileTitle.setText(item.getTitle());
        holder.itemView.setOnClickListener((View it) -> onItemClick(this, item, position, it));
    }

    public final ItemCallback<DuplicateGroup> getListener() {
        return listener;
    }


    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemDupliateFileLayoutBinding itemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            itemBinding = DataBindingUtil.bind(itemView);
        }

        public final ItemDupliateFileLayoutBinding getItemBinding() {
            return itemBinding;
        }
    }
}
