/*
 * Process-wide manager holding a growable list of FeatureType values without duplicates.
 * Companion.getInstance reads the static Lazy, whose InstanceFactory builds the manager on first
 * access; that manager's own Lazy calls ItemsFactory to create an empty ArrayList the first time
 * getItems runs, and addItem appends to it.
 */
package recommend;

import com.renterex.server.ctseasy.module.complete.FeatureType;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecommendManager {

    public final Lazy itemsLazy;

    public RecommendManager() {
        this.itemsLazy = LazyKt.lazy(ItemsFactory.INSTANCE);
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Kotlin's lazy defaults to synchronized initialisation, so this Lazy builds its manager only
     * once, even under concurrent first calls.
     */
    public static final Lazy<RecommendManager> instanceLazy = LazyKt.lazy(InstanceFactory.INSTANCE);

    public static final Lazy getLazyInstance() {
        return instanceLazy;
    }

    public final java.util.List<FeatureType> getItems() {
        // The raw Lazy is cast back to the list ItemsFactory produced; every call returns that one
        // mutable list.
        return (java.util.List<FeatureType>) itemsLazy.getValue();
    }

    public final void addItem(final FeatureType type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        // contains uses equals, so adding a type already present does nothing and the list keeps
        // first-insertion order.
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

        public final RecommendManager getSharedInstance() {
            // Returns the same object as getInstance.
            return RecommendManager.Companion.this.getInstance();
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final class ItemsFactory extends Lambda<java.util.List<FeatureType>> implements Function0<java.util.List<FeatureType>> {

        public static final ItemsFactory INSTANCE = new ItemsFactory();

        public ItemsFactory() {
            super(0);
        }

        @Override
        public final java.util.List<FeatureType> invoke() {
            return new java.util.ArrayList<FeatureType>();
        }
    }

    private static final class InstanceFactory extends Lambda<RecommendManager> implements Function0<RecommendManager> {

        public static final InstanceFactory INSTANCE = new InstanceFactory();

        public InstanceFactory() {
            super(0);
        }

        @Override
        public final RecommendManager invoke() {
            return new RecommendManager();
        }
    }
}
