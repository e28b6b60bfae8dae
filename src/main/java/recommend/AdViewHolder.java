/*
 * RecyclerView holder whose bindAd moves the ad view carried by a RecommendInfo into the binding's
 * adLayout container, emptying that container first.
 */
package recommend;

import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.renterex.server.ctseasy.databinding.ItemAdLayoutBinding;

public final class AdViewHolder extends RecyclerView.ViewHolder {

    public final ItemAdLayoutBinding binding;

    public AdViewHolder(ItemAdLayoutBinding binding) {
        super(binding.getRoot());
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bindAd(RecommendInfo info) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "info");
        this.binding.adLayout.removeAllViews();
        ViewParent parent = info.getAdView().getParent();
        // A View may have only one parent and addView throws if it still has one, so the ad is
        // detached first, e.g. from another holder that showed it before recycling.
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(info.getAdView());
        this.binding.adLayout.addView(info.getAdView());
    }
}
