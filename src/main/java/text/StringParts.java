/*
 * A null part is appended as the text null, and no separator goes between parts.
 */
package text;

public final class StringParts {
    // The parts one after another.
    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
