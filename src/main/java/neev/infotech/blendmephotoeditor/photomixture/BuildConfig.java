package neev.infotech.blendmephotoeditor.photomixture;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
