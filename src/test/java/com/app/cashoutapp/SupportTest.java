/*
 * Checks support code under Robolectric so that a real Context is available. PayloadHolder is
 * covered in three forms: a three-argument value form that compares with itself and with
 * android.util.Pair, a file lock acquired from a context, and a JSON payload that yields a deep
 * link. It also checks the Kotlin string helpers stripMargin and wrapIfNeeded, called from Java
 * through StringMarginsKt.
 */
package com.app.cashoutapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Pair;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.support.PayloadHolder;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import text.StringMarginsKt;

/** The first commit's support code: PayloadHolder's kinds and the text helpers. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    @Test
    public void pairKindComparesWithPairsByValue() {
        // Equality with a Pair holding the same two strings runs both ways through assertEquals,
        // and differs as soon as one string differs.
        PayloadHolder pair = new PayloadHolder(1, "a", "b");
        Pair<String, String> other = new Pair<>("a", "b");
        assertEquals(pair, other);
        assertEquals(pair, pair);
        assertEquals(pair, new PayloadHolder(1, "a", "b"));
        assertNotEquals(pair, new PayloadHolder(1, "a", "c"));
        assertNotEquals(pair, new Pair<>("a", "c"));
        // The hash ignores the order of the two strings, since ("b","a") hashes like ("a","b")
        // even though the two are not asserted equal.
        assertEquals(new PayloadHolder(1, "b", "a").hashCode(), pair.hashCode());
    }

    @Test
    public void lockAndDeepLink() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The lock is reachable as second, cast to FileLock, and unlock must release it.
        PayloadHolder lock = PayloadHolder.acquireLock(context);
        assertTrue(((java.nio.channels.FileLock) lock.second).isValid());
        lock.unlock();
        assertTrue(!((java.nio.channels.FileLock) lock.second).isValid());

        // custom holds a JSON string rather than an object, and its u value comes back trimmed; a
        // custom object without u must give null.
        JSONObject payload = new JSONObject().put("custom", new JSONObject().put("u", " https://example.com/x ").toString());
        assertEquals("https://example.com/x", new PayloadHolder(context, payload).parseDeepLink().toString());
        assertNull(new PayloadHolder(context, new JSONObject().put("custom", "{}")).parseDeepLink());
    }

    @Test
    public void stripMarginDropsPrefixesAndBlankEnds() {
        // Leading and trailing blank lines are dropped and the indentation up to each bar is
        // removed; a line with no bar, such as "  b", is kept unchanged.
        assertEquals("a\nb", StringMarginsKt.stripMargin("\n  |a\n  |b\n"));
        assertEquals("a\n\n  b", StringMarginsKt.stripMargin("|a\n\n  b"));
    }

    @Test
    public void wrapIfNeededWrapsOnce() {
        // Wrapping twice returns the same object, and the wrapper allows only one iterator; a
        // second one must throw IllegalStateException.
        Sequence<String> wrapped = StringMarginsKt.wrapIfNeeded(SequencesKt.sequenceOf("x"));
        assertSame(wrapped, StringMarginsKt.wrapIfNeeded(wrapped));
        wrapped.iterator();
        assertThrows(IllegalStateException.class, wrapped::iterator);
    }
}
