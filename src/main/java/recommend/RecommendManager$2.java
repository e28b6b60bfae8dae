package recommend;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory behind instanceLazy. It runs at most once and builds the shared RecommendManager.
 */
public final class RecommendManager$2 extends Lambda<RecommendManager> implements Function0<RecommendManager> {

    public static final RecommendManager$2 INSTANCE = new RecommendManager$2();

    public RecommendManager$2() {
        super(0);
    }

    @Override
    public final RecommendManager invoke() {
        return new RecommendManager();
    }
}
