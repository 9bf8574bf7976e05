// Stand-in for the OkGo client's log levels: nothing, or request and response with headers and
// bodies.
package unnamed;

public enum HttpLogLevel {
    NONE, BODY
}
