// Stand-in for the ButterKnife runtime's Unbinder (not served by any registry here).
package butterknife;

/**
 * What ButterKnife.bind returns. Most bindings keep nothing to clear, so unbind() does nothing
 * unless a binding overrides it.
 */
public interface Unbinder {
    /** Returned when a target has no binding class. */
    Unbinder EMPTY = new Unbinder() {
    };

    /**
     * In ButterKnife, unbind is abstract, but here it defaults to doing nothing.
     */
    default void unbind() {
    }
}
