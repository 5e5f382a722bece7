package android.app.wallpaper;

/**
 * The host's part: Robolectric 4.18.1's WallpaperManager shadow names this API 36 type, which the
 * SDK 35 runtime lacks, so WallpaperManager can't load without it. Nothing here is used.
 */
public final class WallpaperDescription {
}
