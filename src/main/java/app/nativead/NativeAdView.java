/*
 * Abstract RelativeLayout that shows one native ad. A subclass supplies the layout through
 * getAdLayoutView; bind adds that layout and then looks up the six standard uniads child views by
 * id, and the setters fill them with text and Glide-loaded images. Until bind has run, every view
 * field is null, so the setters and loaders do nothing and getClickViews returns six nulls. The ad
 * object is held only as a reference, which clearAd drops.
 */
package app.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.syrelio.server.ctslink.R;
import com.zenralix.matrix.ActivityUtils;
import com.zenralix.uniads.UniAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Base layout for native ads: finds the standard uniads views and fills them.
 */
public abstract class NativeAdView<T> extends RelativeLayout {
    public UniAd ad;
    public NotificationStyle style;
    public final Context context;
    public FrameLayout mediaLayout;
    public FrameLayout adTagLayout;
    public TextView appNameView;
    public TextView descView;
    public ImageView iconView;
    public ImageView imageView;

    public NativeAdView(Context context, UniAd uniNativeAd, NotificationStyle style) {
        super(context);
        this.context = context;
        ad = uniNativeAd;

        this.style = style;
    }

    /**
     * The order is fixed, and any id the subclass layout lacks leaves a null entry in the list
     * rather than being skipped.
     */
    public List<View> getClickViews() {
        List<View> clickViews = new ArrayList<View>();

        clickViews.add(mediaLayout);
        clickViews.add(adTagLayout);
        clickViews.add(appNameView);
        clickViews.add(descView);
        clickViews.add(iconView);
        clickViews.add(imageView);

        return clickViews;

    }

    public void setAppName(String s) {
        if(appNameView != null) {
            appNameView.setText(s);
        }
    }

    public void setDesc(String s) {
        if(descView != null) {
            descView.setText(s);
        }
    }

    /**
     * Icons get 4 dp rounded corners, while the main image keeps square corners.
     */
    public void setIcon(String s) {
        loadImage(iconView, s, 4);
    }

    public void setImg(String s) {
        loadImage(imageView, s, 0);
    }

    // roundDp > 0 loads the image with rounded corners of that size
    public void loadImage(ImageView iv, String url, int roundDp) {
        // A null view or a null or empty URL leaves the view untouched, including its current
        // visibility.
        if(iv != null && !TextUtils.isEmpty(url)) {
            iv.setVisibility(VISIBLE);

            RequestBuilder<Drawable> builder = Glide.with(context).load(url);

            if (roundDp > 0) {
                builder.apply(new RequestOptions()
                        .transform(new RoundedCorners(ActivityUtils.dpToPx(context, roundDp))))
                        .into(iv);
            } else {
                builder.into(iv);
            }

        }
    }

    /**
     * Nothing is added when getAdLayoutView returns null, as the base version does.
     */
    public void attachAdLayout(Context context) {
        View v = getAdLayoutView();
        if(v != null) {
            this.addView(v);
        }
    }

    public View getAdLayoutView() {
        return null;
    }

    public void addMediaViewWithParams(View v, FrameLayout.LayoutParams params) {
        if(mediaLayout != null) {
            if(params == null) {
                // Without explicit params, the media fills the whole media layout.
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            // The imageView field still points at the removed view afterwards, so a later setImg
            // loads into a view that is no longer shown.
            mediaLayout.addView(v, params);

            // Once media is added, the static image view is removed from its parent layout.
            if(imageView != null && imageView.getParent() instanceof ViewGroup) {
                ((ViewGroup) imageView.getParent()).removeView(imageView);
            }

        }
    }

    /**
     * The layout must be attached before findViews runs, since findViewById only finds views
     * already in this hierarchy.
     */
    public void bind(Context context, T data) {
        attachAdLayout(context);
        findViews();
    }


    public void clearAd() {
        ad = null;
    }

    public void addMediaView(View v) {
        addMediaViewWithParams(v, null);
    }


    public void addAdTag(View v) {
        if(adTagLayout != null) {
            adTagLayout.setVisibility(VISIBLE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adTagLayout.addView(v, params);

        }

    }

    public void findViews() {

        mediaLayout = (FrameLayout) findViewById(R.id.uniads_native_medialayout);
        adTagLayout = (FrameLayout) findViewById(R.id.uniads_native_adtag);
        appNameView = (TextView) findViewById(R.id.uniads_native_appname);
        descView = (TextView) findViewById(R.id.uniads_native_desc);
        iconView = (ImageView) findViewById(R.id.uniads_native_icon);
        imageView = (ImageView) findViewById(R.id.uniads_native_img);

    }
}
