package navigation;

/**
 * The engine's debug log under the name the main screen calls.
 */
public final class g0_2 {
    public static void c(String message) {
        Logger.log(message);
    }
}
