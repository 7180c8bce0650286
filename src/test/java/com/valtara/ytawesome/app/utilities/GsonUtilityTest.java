/*
 * Round-trips a small object, and a list of them, through the JSON helpers in GsonUtility.
 */
package com.valtara.ytawesome.app.utilities;

import static org.junit.Assert.assertEquals;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GsonUtilityTest {

    static class User {
        String name;
        int points;

        User(String name, int points) {
            this.name = name;
            this.points = points;
        }
    }

    @Test
    public void objectsAndListsToJsonAndBack() {
        User user = new User("ana", 7);
        String json = GsonUtility.GetJsonString(user);
        // Fields appear in declaration order, and ObjectToString gives the same text as
        // GetJsonString.
        assertEquals("{\"name\":\"ana\",\"points\":7}", json);
        assertEquals(json, GsonUtility.ObjectToString(user));
        User back = GsonUtility.GetGsonObject(json, User.class);
        assertEquals("ana", back.name);
        assertEquals(7, back.points);

        String list = GsonUtility.ListToString(Arrays.asList(user, new User("luis", 2)));
        // The anonymous TypeToken subclass keeps the List<User> element type, which a plain Class
        // cannot carry, so the list decodes to User objects.
        List<User> users = GsonUtility.GetGson().fromJson(list, new TypeToken<List<User>>() { }.getType());
        assertEquals("luis", users.get(1).name);
    }
}
