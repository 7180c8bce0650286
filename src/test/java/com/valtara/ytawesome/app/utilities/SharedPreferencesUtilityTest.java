/*
 * Writes values through SharedPreferencesUtility and then reads the preferences file opened in
 * SetUp directly, to pin down the stored keys and formats. It also reads the values back through
 * the utility. Keys are the names of the Preferences constants. Both the overloads that rely on
 * the registered activity and those that take a context are covered. Missing keys must yield the
 * given defaults.
 */
package com.valtara.ytawesome.app.utilities;

import static com.valtara.ytawesome.app.utilities.SharedPreferencesUtility.Preferences.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilityTest {

    private Activity activity;
    private SharedPreferences file;

    @Before
    public void SetUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContextUtility.SetActivity(activity);
        // The file is opened directly, apart from the utility, so the stored form can be checked
        // on its own terms.
        file = activity.getSharedPreferences("ViewTWOSubPreferences", Context.MODE_PRIVATE);
    }

    @Test
    public void valuesAreStoredUnderTheConstantsNames() {
        SharedPreferencesUtility.PutBoolean(kIsLogin, true);
        SharedPreferencesUtility.PutString(kUserName, "ana");
        SharedPreferencesUtility.PutString(activity, kEmail, "ana@mail.com");
        SharedPreferencesUtility.PutStringArray(kAddress, Arrays.asList("Main St 1", "Madrid"));
        SharedPreferencesUtility.PutInt(kMyPoints, 12);
        SharedPreferencesUtility.PutInt(activity, kUserId, 34);
        SharedPreferencesUtility.PutDouble(kWalletBalance, 2.5);
        // PutEnum stores one constant as the value under the kVIPData key, so the enum serves as
        // both key and value.
        SharedPreferencesUtility.PutEnum(kVIPData, kIsVIP);

        assertTrue(file.getBoolean("kIsLogin", false));
        assertEquals("ana", file.getString("kUserName", null));
        // A string list is kept as one string joined by newlines, so the two addresses become Main
        // St 1, newline, Madrid; a double is kept as its text, 2.5 as "2.5".
        assertEquals("Main St 1\nMadrid", file.getString("kAddress", null));
        assertEquals(34, file.getInt("kUserId", 0));
        assertEquals("2.5", file.getString("kWalletBalance", null));

        assertTrue(SharedPreferencesUtility.GetBoolean(kIsLogin, false));
        assertEquals("ana", SharedPreferencesUtility.GetString(kUserName, ""));
        assertEquals("ana@mail.com", SharedPreferencesUtility.GetString(activity, kEmail, ""));
        assertEquals(Arrays.asList("Main St 1", "Madrid"), SharedPreferencesUtility.GetStringArray(kAddress, null));
        assertEquals(Integer.valueOf(12), SharedPreferencesUtility.GetInt(kMyPoints, 0));
        assertEquals(Integer.valueOf(34), SharedPreferencesUtility.GetInt(activity, kUserId, 0));
        assertEquals(Double.valueOf(2.5), SharedPreferencesUtility.GetDouble(kWalletBalance, 0.0));
        assertEquals(kIsVIP, SharedPreferencesUtility.GetEnum(kVIPData, kFcmToken));
        // An empty list reads back as an empty list, not the null default, because the key is
        // still present.
        SharedPreferencesUtility.PutStringArray(kAddress, Collections.<String>emptyList());
        assertEquals(Collections.emptyList(), SharedPreferencesUtility.GetStringArray(kAddress, null));

        // DeletePref removes just one key, while ClearPrefs empties the whole file.
        SharedPreferencesUtility.DeletePref(kUserName);
        assertFalse(file.contains("kUserName"));
        assertTrue(file.contains("kIsLogin"));
        SharedPreferencesUtility.ClearPrefs();
        assertTrue(file.getAll().isEmpty());
    }

    @Test
    public void missingKeysGiveTheDefaults() {
        List<String> none = Collections.emptyList();
        // With nothing stored, each getter returns exactly the default it was given.
        assertEquals(none, SharedPreferencesUtility.GetStringArray(kAddress, none));
        assertEquals(kFcmToken, SharedPreferencesUtility.GetEnum(kVIPData, kFcmToken));
        assertEquals(Double.valueOf(1.5), SharedPreferencesUtility.GetDouble(kWalletBalance, 1.5));
    }
}
