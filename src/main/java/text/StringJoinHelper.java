/*
 * Creates a java.util.StringJoiner from the given delimiter, prefix and suffix.
 */
package text;

import java.util.StringJoiner;

public abstract class StringJoinHelper {

    public static StringJoiner newJoiner(CharSequence delimiter, CharSequence prefix, CharSequence suffix) {
        return new StringJoiner( delimiter,  prefix,  suffix);
    }

}
