// Stand-in for skin-support's log switch (skin.support:skin-support, not served): the app only turns this debug flag on.
package skin.support.utils;

public final class Slog {
    public static boolean DEBUG = false;

    private Slog() {
    }
}
