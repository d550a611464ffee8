package game.dimenson.nizar;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
