/*
 * Adapter rows for CleanItem entries: onCreateViewHolder inflates the row layout into a
 * data-binding holder, and onBindViewHolder fills title, a size or not-found text, a type icon and
 * a checked icon, then wires a click. The click goes to the supplied listener first and only
 * afterwards redraws the checked icon from item.isChecked(), so the icon shows whatever state the
 * listener leaves on the item.
 */
package wechat.clean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renterex.server.ctseasy.databinding.WxCleanItemLayoutBinding;
import com.renterex.server.ctseasy.module.clean.wechat.WxCleanViewHolder;
import com.syrelio.server.ctslink.R;

import util.FileSizeFormatter;
import listener.ItemClickListener;
import adapter.BaseItemAdapter;
import model.CleanItem;

public final class WxCleanAdapter extends BaseItemAdapter<CleanItem, WxCleanViewHolder<WxCleanItemLayoutBinding>> {

    public final Context context;

    public final ItemClickListener<CleanItem> itemClickListener;

    public WxCleanAdapter(Context context, ItemClickListener<CleanItem> itemClickListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Static click target shared by every row; this$0 is the adapter, and the null checks throw if
     * any captured value is missing.
     */
    public static final void handleItemClick(final WxCleanAdapter this$0, final CleanItem item, final WxCleanViewHolder holder, final android.view.View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
        this$0.itemClickListener.onItemClick(item);
        android.widget.ImageView ivChoose = ((com.renterex.server.ctseasy.databinding.WxCleanItemLayoutBinding) holder.getE()).ivChoose;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivChoose, "holder.e.ivChoose");
        // Runs after onItemClick so a checked flag changed by the listener is reflected at once,
        // without rebinding the row.
        this$0.updateChooseIcon(ivChoose, item.isChecked());
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public WxCleanViewHolder<WxCleanItemLayoutBinding> onCreateViewHolder(android.view.LayoutInflater inflater, ViewGroup parent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates from the adapter's context rather than the passed inflater; attachToRoot is
        // false because RecyclerView attaches the row itself.
        final WxCleanItemLayoutBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(this.getContext()),
                R.layout.wx_clean_item_layout,
                parent,
                false
        );
        final android.view.View root = binding.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new WxCleanViewHolder<>(root, binding);
    }

    /**
     * Picks the chosen or default drawable; used both when binding and after a click so the two
     * stay consistent.
     */
    public final void updateChooseIcon(android.widget.ImageView icon, boolean checked) {
        if (checked) {
            icon.setImageResource(R.drawable.ic_choose_chosen);
        } else {
            icon.setImageResource(R.drawable.ic_choose_default);
        }
    }

    @Override
    public void onBindViewHolder(final WxCleanViewHolder<WxCleanItemLayoutBinding> holder, final CleanItem item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        holder.getE().tvTitle.setText(item.getTitle());
        // A size of zero or below is treated as nothing found and shows the un_found text instead
        // of a formatted size.
        if (item.getSize() > 0) {
            final String size = FileSizeFormatter.format(item.getSize(), false);
            // The formatted size fills the placeholder of the choose_size string resource.
            holder.getE().tvSize.setText(this.getContext().getResources().getString(R.string.choose_size, size));
        } else {
            holder.getE().tvSize.setText(this.getContext().getResources().getString(R.string.un_found));
        }
        holder.getE().ivIcon.setImageResource(this.iconForType(item.getType()));
        android.widget.ImageView ivChoose = holder.getE().ivChoose;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivChoose, "holder.e.ivChoose");
        this.updateChooseIcon(ivChoose, item.isChecked());
        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // a recycled row always reports the item now bound to it.
        holder.getE().getRoot().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                handleItemClick(WxCleanAdapter.this, item, holder, view);
            }
        });
    }

    // Maps the item type code to its icon; unknown types fall back to the document icon.
    public final int iconForType(int type) {
        // Example: type 259 shows ic_moments, while 260 has no case and shows ic_wx_document.
        return switch (type) {
            case 258 -> R.drawable.ic_wechatrubbish;
            case 259 -> R.drawable.ic_moments;
            case 263 -> R.drawable.ic_picture;
            default -> R.drawable.ic_wx_document;
        };
    }
}
