/*
 * Immutable value describing one recommendation card: an icon resource, three texts, a FeatureType
 * and, for ad cards, a flag plus the View to show. equals and hashCode cover all seven fields in
 * the same order, so instances built from equal values match in sets and maps.
 */
package recommend;

import com.renterex.server.ctseasy.module.complete.FeatureType;

public final class RecommendInfo {

    public final int resId;

    public final String title;

    public final String content;

    public final String actionTitle;

    public final FeatureType recommendType;

    public final boolean isAdFlag;

    public final android.view.View adView;

    /**
     * title, content, actionTitle and recommendType are checked and throw on null; adView is
     * unchecked and may be null for non-ad cards.
     */
    public RecommendInfo(final int resId, final String title, final String content, final String actionTitle, final FeatureType recommendType, final boolean isAd, final android.view.View adView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionTitle, "actionTitle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recommendType, "recommendType");
        this.resId = resId;
        this.title = title;
        this.content = content;
        this.actionTitle = actionTitle;
        this.recommendType = recommendType;
        this.isAdFlag = isAd;
        this.adView = adView;
    }

    // Default-arguments constructor: mask bits 0x20 and 0x40 select the defaults for isAd and adView.
    public RecommendInfo(int resId, String title, String content, String actionTitle, FeatureType recommendType, boolean isAd, android.view.View adView, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Example: mask 0x60 sets both bits and yields isAd false and adView null whatever was
        // passed; mask 0x20 alone keeps the given adView.
        this(
                resId,
                title,
                content,
                actionTitle,
                recommendType,
                (mask & 0x20) != 0 ? false : isAd,
                (mask & 0x40) != 0 ? null : adView
        );
    }

    public final boolean isAd() {
        return isAdFlag;
    }

    public final String getContent() {
        return content;
    }

    public final FeatureType getRecommendType() {
        return recommendType;
    }

    public final int getResId() {
        return resId;
    }

    public final android.view.View getAdView() {
        return adView;
    }

    public final String getTitle() {
        return title;
    }

    public final String getActionTitle() {
        return actionTitle;
    }

    @java.lang.Override
    public java.lang.String toString() {
        // The printed label is CompleteRecommendInfo rather than the class name, so searches in
        // logs need that string.
        return "CompleteRecommendInfo(resId=" + resId + ", title=" + title + ", content=" + content + ", actionTitle=" + actionTitle + ", recommendType=" + recommendType + ", isAd=" + isAdFlag + ", adView=" + adView + ")";
    }

    @java.lang.Override
    public int hashCode() {
        // Reads the same fields that equals compares, so equal instances get equal hashes; the
        // multiply-add may overflow int, which only wraps the value.
        int hash = resId;
        hash = hash * 31 + title.hashCode();
        hash = hash * 31 + content.hashCode();
        hash = hash * 31 + actionTitle.hashCode();
        hash = hash * 31 + recommendType.hashCode();
        // The flag adds 1 or 0, and a null adView adds 0 instead of calling hashCode on null.
        hash = hash * 31 + (isAdFlag ? 1 : 0);
        hash = hash * 31 + (adView == null ? 0 : adView.hashCode());
        return hash;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(other instanceof RecommendInfo)) {
            return false;
        }
        final RecommendInfo o = (RecommendInfo) other;
        if (resId != o.resId) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(title, o.title)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(content, o.content)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(actionTitle, o.actionTitle)) return false;
        // recommendType is compared by identity, not through equals.
        if (recommendType != o.recommendType) return false;
        if (isAdFlag != o.isAdFlag) return false;
        // areEqual accepts null on both sides, so two cards with no ad view still compare equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(adView, o.adView)) return false;
        return true;
    }
}
