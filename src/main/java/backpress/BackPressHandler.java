package backpress;

/** A fragment that handles back itself; returns true when it consumed the press. */
public interface BackPressHandler {
    boolean onBackPressed();
}
