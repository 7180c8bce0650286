package com.valtara.ytawesome.app.utilities;

import com.google.gson.Gson;

import java.util.List;

/**
 * Handles JSON parsing using GSON.
 */

public class GsonUtility
{
    /**
     * A single Gson instance is shared. Gson is thread-safe, so concurrent callers can use it.
     */
    private static Gson sGson = new Gson();

    /**
     * Creats a JSON string representation of the object.
     *
     * @return A string which represents the type as a JSON string.
     */
    public static <TGsonObject> String GetJsonString(TGsonObject object)
    {
        return sGson.toJson(object);
    }

    /**
     * Creates an object given type info and a json string.
     *
     * @return An object of the given type.
     */
    public static <TGsonType> TGsonType GetGsonObject(String jsonString, Class<TGsonType> type)
    {
        // A Class cannot carry generic element types, so a type like List<Foo> comes back with map
        // elements instead of Foo.
        return sGson.fromJson(jsonString, type);
    }

    /**
     * Outputs the given object as a JSON string.
     * @return The JSON representation of the object given.
     */
    public static <TGsonType> String ObjectToString(Object object)
    {
        return sGson.toJson(object);
    }

    /**
     * Converts a list of items into a string.
     */
    public static <TGsonType> String ListToString(List<TGsonType> typeList)
    {
        return sGson.toJson(typeList);
    }

    /**
     * @return Gets the instance of GSON that this class uses so other components can access it.
     */
    public static Gson GetGson(){return sGson;}
}
