/*
 * Pairs two classes into one key whose equality and hash depend on both classes, in order.
 */
package app.stream;

/**
 * Key made of a pair of classes.
 */
public class MultiClassKey {

    public Class<?> firstClass;
    public Class<?> secondClass;

    public MultiClassKey() {}

    public MultiClassKey(Class<?> firstClass, Class<?> secondClass) {
        this.firstClass = firstClass;
        this.secondClass = secondClass;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // An exact class match is required, so an instance of a subclass never equals a
        // MultiClassKey.
        if (o == null || MultiClassKey.class != o.getClass()) return false;

        final MultiClassKey other = (MultiClassKey) o;

        // Order matters, so (A, B) and (B, A) are different keys. Both fields must be set first,
        // since the no-argument constructor leaves them null.
        return firstClass.equals(other.firstClass) && secondClass.equals(other.secondClass);
    }

    @Override
    public int hashCode() {
        int result = firstClass.hashCode();
        // Multiplying by 31 before adding makes swapped pairs usually hash differently.
        result = 31 * result + secondClass.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MultiClassKey{" + "first=" + firstClass + ", second=" + secondClass + '}';
    }
}
