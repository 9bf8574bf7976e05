package unnamed;

/**
 * Stand-in for the OkGo client's cache modes; answers are never cached.
 */
public enum CacheMode {
    NO_CACHE
}
