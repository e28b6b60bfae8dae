/*
 * Supplies ViewPager pages that preview a list of files, one page per FileItem. setVideoList
 * stores the list and refreshes the pager, and getCount reports its size. instantiateItem reuses
 * or inflates a preview binding from a cache keyed by position, then fills it according to
 * media_type. The video, audio and image types get a Glide picture, and video and audio also get a
 * play button that opens the file in another app. Any other type gets an icon, name, size, path
 * and date. destroyItem removes the page and its cache entry.
 */
package com.renterex.server.ctseasy.module.filemanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.renterex.server.ctseasy.App;
import com.renterex.server.ctseasy.databinding.ItemFmFilePreviewBinding;
import com.syrelio.server.ctslink.R;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Metadata;

import model.FileItem;

import util.FileSizeFormatter;

@Metadata
public final class FilePagerAdapter extends PagerAdapter {
    /**
     * The values "media_type_video", "media_type_audio" and "media_type_image" select the media
     * layout; any other value, including null, selects the file-details layout.
     */
    private String media_type;
    /**
     * Null until set; while it is null, getCount returns 0 and getCurrentVideo returns null.
     */
    private List<FileItem> videoItems;
    /**
     * Filled by instantiateItem and cleared by destroyItem, so it holds bindings only for pages
     * currently attached.
     */
    private SparseArray<ItemFmFilePreviewBinding> layoutArray = new SparseArray<>();

    public FilePagerAdapter(String media_type) {
        this.media_type = media_type;
    }

    public final String getMedia_type() {
        return this.media_type;
    }

    public final List<FileItem> getVideoItems() {
        return this.videoItems;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity because instantiateItem returns the binding's root view as
        // the page object.
        return view == object;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getItemPosition(Object object) {
        return -2;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup container, final int position) {
        final Context context = container.getContext();
        SparseArray<ItemFmFilePreviewBinding> sparseArray = this.layoutArray;
        ItemFmFilePreviewBinding itemFmFilePreviewBinding = sparseArray.get(position);
        // On a cache miss, inflation with attachToParent set to true adds the new view to the
        // container itself.
        if (itemFmFilePreviewBinding == null) {
            itemFmFilePreviewBinding = (ItemFmFilePreviewBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_fm_file_preview, container, true);
            SparseArray<ItemFmFilePreviewBinding> sparseArray2 = this.layoutArray;
            sparseArray2.put(position, itemFmFilePreviewBinding);
        }
        List<FileItem> list = this.videoItems;
        // Requires videoItems to be non-null and the position to be in range; ViewPager asks only
        // for positions below getCount.
        final FileItem fileItem = list.get(position);
        if ("media_type_video".equals(this.media_type) || "media_type_audio".equals(this.media_type) || "media_type_image".equals(this.media_type)) {
            itemFmFilePreviewBinding.clOtherFile.setVisibility(View.GONE);
            // The play icon is shown first and then adjusted: video keeps it, image hides it, and
            // audio matches neither branch, so it keeps it.
            itemFmFilePreviewBinding.ivPlay.setVisibility(View.VISIBLE);
            itemFmFilePreviewBinding.imageview.setVisibility(View.VISIBLE);
            Glide.with(context).load(fileItem.getFileInfo().getPath()).into(itemFmFilePreviewBinding.imageview);
            if ("media_type_video".equals(this.media_type)) {
                itemFmFilePreviewBinding.ivPlay.setVisibility(View.VISIBLE);
            } else if ("media_type_image".equals(this.media_type)) {
                itemFmFilePreviewBinding.ivPlay.setVisibility(View.GONE);
            }
            itemFmFilePreviewBinding.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    FilePagerAdapter.onPlayClick(fileItem, context, view, "media_type_audio".equals(FilePagerAdapter.this.media_type) ? "audio/*" : "video/*");
                }
            });
        } else {
            itemFmFilePreviewBinding.clOtherFile.setVisibility(View.VISIBLE);
            itemFmFilePreviewBinding.ivPlay.setVisibility(View.GONE);
            itemFmFilePreviewBinding.imageview.setVisibility(View.GONE);
            // The icon is chosen by FileInfo type: 2 and 1 load the file itself through Glide, 8
            // uses the music icon, and 16 and every other value use the document icon.
            if (fileItem.getFileInfo().getType() == 2 || fileItem.getFileInfo().getType() == 1) {
                Glide.with(context).load(fileItem.getFileInfo().getPath()).into(itemFmFilePreviewBinding.ivTitle);
            } else if (fileItem.getFileInfo().getType() == 8) {
                itemFmFilePreviewBinding.ivTitle.setImageResource(R.drawable.ic_clean_music);
            } else if (fileItem.getFileInfo().getType() == 16) {
                itemFmFilePreviewBinding.ivTitle.setImageResource(R.drawable.ic_clean_document);
            } else {
                itemFmFilePreviewBinding.ivTitle.setImageResource(R.drawable.ic_clean_document);
            }
            itemFmFilePreviewBinding.tvTitle.setText(fileItem.getFileInfo().getName());
            itemFmFilePreviewBinding.tvSize.setText(FileSizeFormatter.format(fileItem.getFileInfo().getSize()));
            itemFmFilePreviewBinding.tvPath.setText("路径:" + fileItem.getFileInfo().getPath());
            // A modified time of 0 or less is read from disk and written back into the FileInfo,
            // so later binds skip the read. File.lastModified returns 0 for a missing file, so in
            // that case the read repeats on every bind.
            if (fileItem.getFileInfo().getModified() <= 0) {
                try {
                    fileItem.getFileInfo().setModified(new File(fileItem.getFileInfo().getPath()).lastModified());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Uses the fixed Locale.CHINA whatever the device locale is; a time that is still 0
            // shows the epoch date.
            itemFmFilePreviewBinding.tvDate.setText("上次修改时间: " + DateFormat.getDateInstance(1, Locale.CHINA).format(new Date(fileItem.getFileInfo().getModified())));
        }
        View root = itemFmFilePreviewBinding.getRoot();
        return root;
    }

    private static final void onPlayClick(FileItem videoItem, Context context, View view, String mimeType) {
        Uri uri;
        Intent intent = new Intent("android.intent.action.VIEW");
        File file = new File(videoItem.getFileInfo().getPath());
        // From API 24 a content URI comes from FileProvider under the given authority, and
        // getUriForFile throws IllegalArgumentException for a path that the provider does not
        // cover. Older versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(App.Companion.getInstance(), "com.syrelio.server.ctslink.file.provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        // setFlags replaces any existing flags with the read and write grants that let the
        // receiving app open the content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, mimeType);
        context.startActivity(intent);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the cache entry makes a page that returns to this position inflate a fresh
        // binding.
        container.removeView((View) object);
        SparseArray<ItemFmFilePreviewBinding> sparseArray = this.layoutArray;
        sparseArray.remove(position);
    }

    public final void setMedia_type(String mediaType) {
        this.media_type = mediaType;
    }

    /**
     * Unlike setVideoList, this does not call notifyDataSetChanged, so the caller must refresh the
     * pager.
     */
    public final void setVideoItems(List<FileItem> list) {
        this.videoItems = list;
    }

    public final void setVideoList(List<FileItem> items) {
        this.videoItems = items;
        notifyDataSetChanged();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        List<FileItem> list = this.videoItems;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * With a list present, List.get throws for a position outside its range.
     */
    public final FileItem getCurrentVideo(int position) {
        List<FileItem> list = this.videoItems;
        if (list == null) {
            return null;
        }
        return list.get(position);
    }
}
