package recommend;

import com.renterex.server.ctseasy.module.complete.FeatureType;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds a list of FeatureType values in the order first added. The list is created on first
 * access.
 */
public final class RecommendManager {

    public final Lazy itemsLazy;

    public RecommendManager() {
        this.itemsLazy = LazyKt.lazy(RecommendManager$1.INSTANCE);
    }

    public static final Companion Companion = new Companion(null);

    /**
     * The shared manager is built on the first getInstance call. Kotlin's default lazy is
     * synchronized, so there is one instance per process.
     */
    public static final Lazy<RecommendManager> instanceLazy = LazyKt.lazy(RecommendManager$2.INSTANCE);

    public static final Lazy getLazyInstance() {
        return instanceLazy;
    }

    public final java.util.List<FeatureType> getItems() {
        return (java.util.List<FeatureType>) itemsLazy.getValue();
    }

    /**
     * Adding a type that is already present does nothing, so each type appears at most once.
     */
    public final void addItem(final FeatureType type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        if (getItems().contains(type)) {
            return;
        }
        getItems().add(type);
    }

    public static final class Companion {
        public Companion() { }

        public final RecommendManager getInstance() {
            return (RecommendManager) RecommendManager.getLazyInstance().getValue();
        }

        /**
         * Returns the same object as getInstance.
         */
        public final RecommendManager getSharedInstance() {
            return RecommendManager.Companion.this.getInstance();
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
