package com.valtara.ytawesome.app.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

/**
 * This class manage all the shared preference variable in the project.
 *
 */

public class SharedPreferencesUtility {

    /**
     * Name of the SharedPreferences file used by the app.
     */
    public static final String kACMEPreferencesName = "ViewTWOSubPreferences";

    /**
     * Keys are stored under each constant's name. Renaming or removing a constant leaves its
     * stored value unreachable.
     */
    public enum Preferences {
        kIsLogin,
        kUserId,
        kFullName,
        kUserName,
        kPassword,
        kProfilePhoto,
        kWalletBalance,
        kPhone,
        kMyPoints,
        kApiToken,
        kAddress,
        kFcmToken,
        kEmail,
        ACCOUNT_NAME,
        kRefCode,
        kIsVIP,
        kVIPData,
        kIsAutoPlay
    }

    /**
     * Retrieves a boolean from the applications SharedPreferences for the provided Enum.
     * If the boolean doesn't exist, it returns the value provided by defualt.
     *
     * @param prefName
     * @param defaultVal
     * @return The Boolean or defaultVal if the bool doesn't exist for that enum.
     */
    public static boolean GetBoolean(Enum prefName, boolean defaultVal) {
        // A context must already be registered with ContextUtility, otherwise this throws.
        return GetBoolean(ContextUtility.GetContext(), prefName, defaultVal);
    }

    /**
     * Retrieves a boolean from the applications SharedPreferences.
     *
     * @param context    The context to use to acquire the SharedPreferences instance.
     * @param enumName   The Enum value to use as the key.
     * @param defaultVal Value to return if the Enum value doesn't exist in the preferences.
     */
    public static boolean GetBoolean(Context context, Enum enumName, boolean defaultVal) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(kACMEPreferencesName, Context.MODE_PRIVATE);
        // Reading a key that was stored with another type throws ClassCastException.
        return sharedPrefs.getBoolean(enumName.toString(), defaultVal);
    }

    /**
     * @param pref  The Enum value to use as the key.
     * @param value The value to store.
     */
    public static void PutBoolean(Enum pref, boolean value) {
        Context context = ContextUtility.GetContext();
        SharedPreferences sharedPrefs = context.getSharedPreferences(kACMEPreferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPrefs.edit();
        prefEditor.putBoolean(pref.toString(), value);
        // apply writes to disk asynchronously, but later reads in this process see the new value
        // at once.
        prefEditor.apply();
    }

    /**
     * Gets a string value from the application's preferences.
     *
     * @param name       Preference name the value is stored under.
     * @param defaultVal Value to return if the preference doesn't exist.
     * @return Value stored in shared preferences or defaultVal if pref doesn't exist.
     */
    public static String GetString(Enum name, String defaultVal) {
        return GetString(ContextUtility.GetContext(), name, defaultVal);
    }

    /**
     * Gets a string value from the application's preferences, using the given context value.
     *
     * @param context    The context to use to acquire the SharedPreferences instance.
     * @param name       Preference name the value is stored under.
     * @param defaultVal Value to return if the preference doesn't exist.
     * @return Value stored in shared preferences or defaultVal if pref doesn't exist.
     */
    public static String GetString(Context context, Enum name, String defaultVal) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(kACMEPreferencesName, Context.MODE_PRIVATE);
        return sharedPrefs.getString(name.toString(), defaultVal);
    }

    /**
     * Puts a String value in the applications SharedPreferences, using the provided enum as the key.
     *
     * @param pref  The Enum to use as the key.
     * @param value The string to put in the shared preferences.
     */
    public static void PutString(Enum pref, String value) {
        Context context = ContextUtility.GetContext();
        SharedPreferences sharedPrefs = context.getSharedPreferences(kACMEPreferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPrefs.edit();
        prefEditor.putString(pref.toString(), value);
        prefEditor.apply();
    }

    /**
     * Puts a String value in the applications SharedPreferences, using the provided enum as the key.
     *
     * @param pref  The Enum to use as the key.
     * @param value The string to put in the shared preferences.
     */
    public static void PutString(Context context, Enum pref, String value) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(kACMEPreferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPrefs.edit();
        prefEditor.putString(pref.toString(), value);
        prefEditor.apply();
    }

    /**
     * Retrieves a String array from the SharedPreferences using the provided enum key.
     *
     * @param pref       The Enum to use as the key.
     * @param defaultVal The value to return if the enum does not exist.
     * @return The List<String> stored at that key or defaultVal if the Enum key doesn't exist.
     */
    public static List<String> GetStringArray(Enum pref, List<String> defaultVal) {
        String str = GetString(pref, null);
        if (str == null) {
            return defaultVal;
        } else {
            // Arrays.asList returns a fixed-size list. Trailing empty entries are kept, so ["a",
            // ""] is stored as "a\n" and read back as ["a", ""]. An empty text is the empty list.
            return Arrays.asList(str.isEmpty() ? new String[0] : str.split("\n", -1));
        }
    }

    /**
     * Puts a List<String> in the applications SharedPreference, using the provided Enum as the key.
     *
     * @param pref   The Enum to use as the key.
     * @param values The List<String> to put in the applications SharedPreferences.
     */
    public static void PutStringArray(Enum pref, List<String> values) {
        // Joins with newlines, so ["a", "b"] becomes "a\nb". An entry containing a newline reads
        // back as several entries.
        String str = "";
        for (int i = 0; i < values.size() - 1; i++) {
            str = str + values.get(i) + "\n";
        }
        // An empty list is stored as an empty text.
        if (!values.isEmpty()) {
            str = str + values.get(values.size() - 1);
        }
        PutString(pref, str);
    }


    public static void DeletePref(Enum pref){
        Context context = ContextUtility.GetContext();
        SharedPreferences sharedPrefs = context.getSharedPreferences(kACMEPreferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPrefs.edit();
        prefEditor.remove(pref.toString());
        // commit writes synchronously, unlike the apply used by the put methods. Its result is
        // ignored.
        prefEditor.commit();
    }

    public static void ClearPrefs(){
        Context context = ContextUtility.GetContext();
        SharedPreferences sharedPrefs = context.getSharedPreferences(kACMEPreferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPrefs.edit();
        prefEditor.clear();
        // This removes every key in the file, not only the enum keys.
        prefEditor.commit();
    }

    /**
     * Retrieves a String from the SharedPreferences using the provided enum key and parses it using the Enum.valueOf method.
     *
     * @param pref       The option to use as the key.
     * @param defaultVal The default value to use if the option doesn't exist.  It will also be the type that is parsed back from a string.
     * @return The value stored in shared prefs or defaultVal if it doesn't exist.
     */
    public static <TEnumType extends Enum<TEnumType>> TEnumType GetEnum(Enum pref, TEnumType defaultVal) {
        String parsedEnum = GetString(pref, defaultVal.name());
        // If the stored text matches no constant of defaultVal's type, valueOf throws
        // IllegalArgumentException.
        return Enum.valueOf(defaultVal.getDeclaringClass(), parsedEnum);
    }

    /**
     * Stores a given Enum to SharedPreferences.  This uses pref as the key and stores the given Enum's name as a String.
     * Use GetEnum to retrieve this data.
     *
     * @param pref
     * @param value
     */
    public static <TEnumType extends Enum<TEnumType>> void PutEnum(Enum pref, TEnumType value) {
        PutString(pref, value.name());
    }

    public static void PutInt(Enum key, Integer value){
        Context context;

        context = ContextUtility.GetContext();

        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SharedPreferencesUtility.kACMEPreferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefeEditor = sharedPreferences.edit();
        // Unboxing a null value throws.
        sharedPrefeEditor.putInt(key.toString(), value);
        sharedPrefeEditor.apply();
    }

    public static Integer GetInt(Enum key, Integer defValue){
        Context context;

        context = ContextUtility.GetContext();

        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SharedPreferencesUtility.kACMEPreferencesName, Context.MODE_PRIVATE);

        // defValue must be non-null, because it is unboxed to int.
        return sharedPreferences.getInt(key.toString(), defValue);
    }

    public static void PutDouble(Enum key, Double value){
        Context context;

        context = ContextUtility.GetContext();

        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SharedPreferencesUtility.kACMEPreferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefeEditor = sharedPreferences.edit();
        // SharedPreferences has no double type, so the value is kept as its decimal string.
        sharedPrefeEditor.putString(key.toString(), String.valueOf(value));
        sharedPrefeEditor.apply();
    }

    public static Double GetDouble(Enum key, Double defValue){
        Context context;

        context = ContextUtility.GetContext();

        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SharedPreferencesUtility.kACMEPreferencesName, Context.MODE_PRIVATE);

        // When the key is missing and defValue is null, "null" is parsed and throws
        // NumberFormatException.
        return Double.valueOf(sharedPreferences.getString(key.toString(), String.valueOf(defValue)));
    }

    public static Integer GetInt(Context context, Enum key, Integer defValue){
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SharedPreferencesUtility.kACMEPreferencesName, Context.MODE_PRIVATE);

        return sharedPreferences.getInt(key.toString(), defValue);
    }
    public static void PutInt(Context context, Enum key, int value){
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SharedPreferencesUtility.kACMEPreferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefeEditor = sharedPreferences.edit();
        sharedPrefeEditor.putInt(key.toString(), value);
        sharedPrefeEditor.apply();
    }


}
