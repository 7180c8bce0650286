package com.valtara.ytawesome.app.utilities;

import java.util.Collection;
import java.util.Map;

/**
 * Various static helper functions.
 *
 */
public class GeneralUtilities
{
    /**
     * Determines if a string is null or whitespace.
     *
     * @return true if null or empty, false otherwise.
     */
    public static boolean IsNullOrWhitespace(String s)
    {
        // trim removes every character up to and including a space, so tabs and newlines alone
        // also count as whitespace.
        return (s == null || s.trim().equals(""));
    }
    /**
     * Determines if a char sequence is null or whitespace as defined by {@link #IsNullOrWhitespace(String)}
     *
     * @return true if null or empty, false otherwise.
     */
    public static boolean IsNullOrWhitespace(CharSequence s)
    {
        // Any CharSequence, such as EditText text, goes through its string form so that both
        // overloads follow the same rule.
        return (s == null || IsNullOrWhitespace(s.toString()));
    }

    /**
     * Determines if a collection is null or empty.
     */
    public static boolean IsNullOrEmpty(Collection c)
    {
        return (c == null || c.isEmpty());
    }

    /**
     * Determines if an array is null OR empty.
     */
    public static <TObject> boolean IsNullOrEmpty(TObject[] array)
    {
        return (array == null || array.length==0);
    }

    public static boolean IsNullOrEmpty (Map m)
    {
        return (m == null || m.isEmpty());
    }
}
