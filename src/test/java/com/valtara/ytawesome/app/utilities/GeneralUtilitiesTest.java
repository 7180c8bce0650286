/*
 * Checks the null-or-blank helpers of GeneralUtilities for strings, character sequences, lists,
 * arrays and maps.
 */
package com.valtara.ytawesome.app.utilities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GeneralUtilitiesTest {

    @Test
    public void nullAndEmptyChecks() {
        // The casts pick among the overloads, so each null reaches the String, CharSequence, List,
        // array or Map version in turn.
        assertTrue(GeneralUtilities.IsNullOrWhitespace((String) null));
        // Tab and newline count as whitespace, while spaces around a visible character do not make
        // a string blank.
        assertTrue(GeneralUtilities.IsNullOrWhitespace(" \t\n"));
        assertFalse(GeneralUtilities.IsNullOrWhitespace(" a "));
        assertTrue(GeneralUtilities.IsNullOrWhitespace((CharSequence) null));
        assertTrue(GeneralUtilities.IsNullOrWhitespace(new StringBuilder("  ")));
        assertFalse(GeneralUtilities.IsNullOrWhitespace(new StringBuilder("a")));

        // For containers, only null and zero size count as empty; one element or entry is enough
        // for false.
        assertTrue(GeneralUtilities.IsNullOrEmpty((List<String>) null));
        assertTrue(GeneralUtilities.IsNullOrEmpty(new ArrayList<String>()));
        assertFalse(GeneralUtilities.IsNullOrEmpty(Collections.singletonList("a")));
        assertTrue(GeneralUtilities.IsNullOrEmpty((String[]) null));
        assertTrue(GeneralUtilities.IsNullOrEmpty(new String[0]));
        assertFalse(GeneralUtilities.IsNullOrEmpty(new String[] {"a"}));
        assertTrue(GeneralUtilities.IsNullOrEmpty((Map<String, String>) null));
        assertTrue(GeneralUtilities.IsNullOrEmpty(new HashMap<String, String>()));
        assertFalse(GeneralUtilities.IsNullOrEmpty(Collections.singletonMap("a", "b")));
    }
}
