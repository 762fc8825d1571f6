/*
 * Checks that Numbers.shorten cuts rather than rounds to one decimal (1599 gives 1.5K, 999999
 * gives 999.9K), drops a zero decimal (12M), and returns non-numeric text unchanged.
 */
package format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumbersTest {
    @Test
    public void shortensEachStepCuttingToOneDecimal() {
        assertEquals("999", Numbers.shorten("999"));
        assertEquals("1K", Numbers.shorten("1000"));
        assertEquals("1.5K", Numbers.shorten("1599"));
        assertEquals("999.9K", Numbers.shorten("999999"));
        assertEquals("12M", Numbers.shorten("12000000"));
        assertEquals("3.4B", Numbers.shorten("3400000000"));
        assertEquals("n/a", Numbers.shorten("n/a"));
    }
}
