// Stand-in for the OkGo client's cache modes; answers are never cached.
package unnamed;

public enum CacheMode {
    NO_CACHE
}
