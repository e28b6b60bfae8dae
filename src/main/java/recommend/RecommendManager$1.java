package recommend;

import com.renterex.server.ctseasy.module.complete.FeatureType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the initial list for itemsLazy. It captures no state, so one shared INSTANCE serves
 * every manager.
 */
public final class RecommendManager$1 extends Lambda<java.util.List<FeatureType>> implements Function0<java.util.List<FeatureType>> {

    public static final RecommendManager$1 INSTANCE = new RecommendManager$1();

    public RecommendManager$1() {
        super(0);
    }

    @Override
    public final java.util.List<FeatureType> invoke() {
        // The list must be mutable because addItem appends to it. Each call returns a new list, so
        // managers never share items.
        return new java.util.ArrayList<FeatureType>();
    }
}
