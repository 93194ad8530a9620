/*
 * Composite key that pairs a Class with an ObjectIdentifier and bases equality and hashing on
 * both, so it can be used as a key in hash maps.
 */
package unnamed;

import java.util.Objects;

public final class ClassObjectKey {
    public final Class clazz;
    public final ObjectIdentifier identifier;

    public ClassObjectKey(Class clazz, ObjectIdentifier identifier) {
        this.clazz = clazz;
        this.identifier = identifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ClassObjectKey)) {
            return false;
        }
        ClassObjectKey other = (ClassObjectKey) obj;
        // Two keys are equal only when both the class and the identifier match.
        return other.clazz.equals(this.clazz) && other.identifier.equals(this.identifier);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.clazz, this.identifier);
    }

    @Override
    public final String toString() {
        String className = this.clazz.getSimpleName();
        String objectIdentifier = String.valueOf(this.identifier);
        int len1 = className.length();
        int len2 = objectIdentifier.length();
        // The capacity is the two lengths plus 21, the length of the separator text. For example,
        // "Foo" and "id" reserve 26 chars.
        StringBuilder sb = new StringBuilder(len1 + 21 + len2);
        return StringBuilders.appendAll(sb, className, ", object identifier: ", objectIdentifier);
    }
}
