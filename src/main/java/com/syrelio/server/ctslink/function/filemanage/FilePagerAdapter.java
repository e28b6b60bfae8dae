/*
 * Feeds a ViewPager with one page per MediaItem and picks the page layout from media_type. Video
 * and audio pages show a cover image with a play button, and any other value shows a file info
 * card with an icon, name, size, path and modified date. Page bindings are cached by position in
 * layoutArray, filled in instantiateItem and evicted in destroyItem. A new list arrives through
 * setVideoList, which notifies the adapter, and getItemPosition makes every page rebuild
 * afterwards. Tapping play launches an ACTION_VIEW intent for the file through
 * OpenVideoClickListener.
 */
package com.syrelio.server.ctslink.function.filemanage;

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

import app.module.common.util.FileSizeUtils;
import app.module.main.core.databinding.FilePagerItemBinding;
import app.module.main.core.function.filemanager.model.MediaItem;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 显示图片、视频及文件预览的Adapter
 */
public final class FilePagerAdapter extends PagerAdapter {
    /**
     * Compared in instantiateItem with the literal strings media_type_video and media_type_audio;
     * any other value, null included, gets the file info layout.
     */
    private String media_type;
    /**
     * Holds the binding of each page that is alive, keyed by adapter position; destroyItem removes
     * entries, so a position is inflated again after the ViewPager drops it.
     */
    private SparseArray<FilePagerItemBinding> layoutArray = new SparseArray<>();
    /**
     * May be null until a list is set, in which case getCount returns 0.
     */
    private List<MediaItem> videoItems;

    public final String getMedia_type() {
        return this.media_type;
    }

    public final List<MediaItem> getVideoItems() {
        return this.videoItems;
    }

    public FilePagerAdapter(String str) {
        this.media_type = str;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(obj, "object");
        // The object is the root view returned by instantiateItem, which isViewFromObject matches
        // by identity.
        viewGroup.removeView((View) obj);
        this.layoutArray.remove(i);
    }

    @Override
    public int getCount() {
        List<MediaItem> list = this.videoItems;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Returns null while no list is set; with a list, an index outside it throws
     * IndexOutOfBoundsException.
     */
    public final MediaItem getCurrentVideo(int i) {
        List<MediaItem> list = this.videoItems;
        if (list == null) {
            return null;
        }
        return list.get(i);
    }

    @Override
    public int getItemPosition(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "object");
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is destroyed
        // and instantiated again rather than kept, and a new list shows at once.
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        final Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "container.context");
        FilePagerItemBinding itemLayout = this.layoutArray.get(i);
        if (itemLayout == null) {
            // 每页的布局只创建一次，按位置缓存
            itemLayout = (FilePagerItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), 2131493062, viewGroup, true);
            this.layoutArray.put(i, itemLayout);
        }
        List<MediaItem> list = this.videoItems;
        // Throws if a page is requested while videoItems is null, which getCount returning 0
        // normally prevents.
        Intrinsics.checkNotNull(list);
        final MediaItem videoItem = list.get(i);
        if (Intrinsics.areEqual(this.media_type, "media_type_video") || Intrinsics.areEqual(this.media_type, "media_type_audio")) {
            // Audio items take this branch too, with the cover loaded from the file path.
            itemLayout.fileInfoLayout.setVisibility(View.GONE);
            itemLayout.playButton.setVisibility(View.VISIBLE);
            itemLayout.videoCover.setVisibility(View.VISIBLE);
            Glide.with(context).load(videoItem.getMedium().getPath()).into(itemLayout.videoCover);
            if (Intrinsics.areEqual(this.media_type, "media_type_video")) {
                itemLayout.playButton.setVisibility(View.VISIBLE);
            } else if (Intrinsics.areEqual(this.media_type, "media_type_image")) {
                itemLayout.playButton.setVisibility(View.GONE);
            }
            itemLayout.playButton.setOnClickListener(new OpenVideoClickListener(context, videoItem, Intrinsics.areEqual(this.media_type, "media_type_audio") ? "audio/*" : "video/*"));
        } else {
            itemLayout.fileInfoLayout.setVisibility(View.VISIBLE);
            itemLayout.playButton.setVisibility(View.GONE);
            itemLayout.videoCover.setVisibility(View.GONE);
            // Types 1 and 2 load the file itself as the preview; type 8 gets its own drawable, and
            // type 16 shares one drawable with every other type.
            if (videoItem.getMedium().getType() == 2 || videoItem.getMedium().getType() == 1) {
                Glide.with(context).load(videoItem.getMedium().getPath()).into(itemLayout.fileImage);
            } else if (videoItem.getMedium().getType() == 8) {
                itemLayout.fileImage.setImageResource(2131230994);
            } else if (videoItem.getMedium().getType() == 16) {
                itemLayout.fileImage.setImageResource(2131230991);
            } else {
                itemLayout.fileImage.setImageResource(2131230991);
            }
            itemLayout.nameText.setText(videoItem.getMedium().getName());
            itemLayout.sizeText.setText(FileSizeUtils.formatSize(videoItem.getMedium().getSize()));
            itemLayout.pathText.setText(Intrinsics.stringPlus("路径:", videoItem.getMedium().getPath()));
            // A zero or negative timestamp is read from the file on disk and written back into the
            // medium, so later bindings of the same item skip the disk read.
            if (videoItem.getMedium().getModified() <= 0) {
                try {
                    videoItem.getMedium().setModified(new File(videoItem.getMedium().getPath()).lastModified());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Style 1 is DateFormat.LONG, formatted in the Chinese locale whatever the device
            // language.
            itemLayout.modifiedTimeText.setText(Intrinsics.stringPlus("上次修改时间: ", DateFormat.getDateInstance(1, Locale.CHINA).format(new Date(videoItem.getMedium().getModified()))));
        }
        View root = itemLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "itemLayout.root");
        return root;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "object");
        return view == obj;
    }

    /**
     * Unlike setVideoList this does not call notifyDataSetChanged; a caller who changes the count
     * this way must notify the adapter, since ViewPager throws IllegalStateException when the
     * count changes without a notify.
     */
    public final void setVideoItems(List<MediaItem> list) {
        this.videoItems = list;
    }

    public final void setMedia_type(String str) {
        this.media_type = str;
    }

    public final void setVideoList(List<MediaItem> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        this.videoItems = list;
        notifyDataSetChanged();
    }

    /**
     * Built per page in instantiateItem and captures the item and MIME type at bind time, so a tap
     * opens the file of that page.
     */
    public static final class OpenVideoClickListener implements View.OnClickListener {
        public final Context context;
        public final MediaItem videoItem;
        public final String mimeType;

        public OpenVideoClickListener(Context context, MediaItem videoItem, String mimeType) {
            this.context = context;
            this.videoItem = videoItem;
            this.mimeType = mimeType;
        }

        @Override
        public final void onClick(View view) {
            Intent intent = new Intent("android.intent.action.VIEW");
            File file = new File(this.videoItem.getMedium().getPath());
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(App.Companion.getApp(), "com.syrelio.server.ctslink.file.provider", file);
                Intrinsics.checkNotNullExpressionValue(uri, "{\n                    FileProvider.getUriForFile(\n                        App.getApp(),\n                        BuildConfig.APPLICATION_ID + \".file.provider\",\n                        file\n                    )\n                }");
            } else {
                uri = Uri.fromFile(file);
                Intrinsics.checkNotNullExpressionValue(uri, "{\n                    Uri.fromFile(file)\n                }");
            }
            // The receiving app needs read and write URI permission to open the content URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(uri, this.mimeType);
            this.context.startActivity(intent);
        }
    }
}
