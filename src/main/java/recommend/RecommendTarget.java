/*
 * Picks the completion Activity class to open: a non-zero int stored under finish_activity in the
 * app preferences selects a fixed screen, otherwise a random one of the twelve numbered screens is
 * used.
 */
package recommend;

import com.renterex.server.ctseasy.App;

import java.util.Random;

import prefs.PrefsHolder;

public final class RecommendTarget {

    public static final RecommendTarget INSTANCE = new RecommendTarget();

    // A stored value of 0 means no fixed choice, so one of the twelve is picked at random.
    public final java.lang.Class<?> selectTargetActivity() {
        // The default 0 also applies when the key was never written.
        final int lastIdx = PrefsHolder.of(App.Companion.getInstance()).getPrefs().getInt("finish_activity", 0);
        // nextInt(12) gives 0 to 11, so the +1 keeps the draw in 1 to 12 and never 0; e.g. a draw
        // of 2 becomes 3 and selects TigerActivity.
        final int idx = lastIdx == 0 ? new Random().nextInt(12) + 1 : lastIdx;
        // Stored values outside 1–12, including negative ones, fall through to
        // NewRecommandActivity.
        return switch (idx) {
            case 1 -> com.renterex.server.ctseasy.module.complete.RatActivity.class;
            case 2 -> com.renterex.server.ctseasy.module.complete.OxActivity.class;
            case 4 -> com.renterex.server.ctseasy.module.complete.RabbitActivity.class;
            case 6 -> com.renterex.server.ctseasy.module.complete.SnakeActivity.class;
            case 7 -> com.renterex.server.ctseasy.module.complete.HorseActivity.class;
            case 8 -> com.renterex.server.ctseasy.module.complete.GoatActivity.class;
            case 9 -> com.renterex.server.ctseasy.module.complete.MonkeyActivity.class;
            case 10 -> com.renterex.server.ctseasy.module.complete.RoosterActivity.class;
            case 11 -> com.renterex.server.ctseasy.module.complete.DogActivity.class;
            case 12 -> com.renterex.server.ctseasy.module.complete.PigActivity.class;
            // Case order does not affect matching, so 3 and 5 listed last are chosen like any
            // other value.
            case 3 -> com.renterex.server.ctseasy.module.complete.TigerActivity.class;
            case 5 -> com.renterex.server.ctseasy.module.complete.DragonActivity.class;
            default -> com.renterex.server.ctseasy.module.complete.NewRecommandActivity.class;
        };
    }
}
