// Stand-in for the logging interceptor's log level (its package name kept; not served by any registry here).
package d.f.a;

/**
 * How much the interceptor logs: nothing, or one line per request and per response.
 */
public enum Level {
    NONE,
    BASIC
}
