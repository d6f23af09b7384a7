/*
 * Checks that newJoiner wraps joined items in the prefix and suffix, and gives only the prefix and
 * suffix when no item is added.
 */
package text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringJoinHelperTest {

    @Test
    public void joinsWithDelimiterPrefixAndSuffix() {
        assertEquals("[a, b]", StringJoinHelper.newJoiner(", ", "[", "]").add("a").add("b").toString());
        assertEquals("[]", StringJoinHelper.newJoiner(", ", "[", "]").toString());
    }
}
