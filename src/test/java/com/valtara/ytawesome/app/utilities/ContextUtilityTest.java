/*
 * Checks how ContextUtility hands out a context from the activity, application and service
 * registered with it. All three are set through static calls, so they are cleared before each test
 * to keep one test's registrations out of the next. The activity is preferred over the
 * application, and the application over the service. With nothing registered, GetContext gives
 * null while GetApplicationContext throws.
 */
package com.valtara.ytawesome.app.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextUtilityTest {

    /**
     * A minimal service returning null from onBind, enough for Robolectric.setupService to create
     * and run one.
     */
    public static class PlainService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Before
    public void ClearRegistry() {
        ContextUtility.SetActivity(null);
        ContextUtility.SetApplication(null);
        ContextUtility.SetService(null);
    }

    @Test
    public void activityIsTheCurrentContext() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContextUtility.SetActivity(activity);
        // The application is registered too, so GetContext returning the activity shows the
        // activity outranks it.
        ContextUtility.SetApplication(activity.getApplication());

        assertTrue(ContextUtility.ActivityIsInitialized());
        assertSame(activity, ContextUtility.GetActivity());
        assertSame(activity, ContextUtility.GetContext());
        assertSame(activity.getApplicationContext(), ContextUtility.GetApplicationContext());
        assertEquals(activity.getPackageName(), ContextUtility.GetPackageName());
    }

    @Test
    public void contextFallsBackToApplicationThenService() {
        assertFalse(ContextUtility.ActivityIsInitialized());
        assertNull(ContextUtility.GetContext());

        Service service = Robolectric.setupService(PlainService.class);
        ContextUtility.SetService(service);
        assertSame(service, ContextUtility.GetContext());
        assertSame(service.getApplicationContext(), ContextUtility.GetApplicationContext());

        Application application = RuntimeEnvironment.getApplication();
        // Once the application is registered alongside the service, GetContext returns the
        // application.
        ContextUtility.SetApplication(application);
        assertSame(application, ContextUtility.GetContext());
    }

    @Test
    public void applicationContextNeedsARegisteredContext() {
        // With nothing registered this throws IllegalStateException, whereas GetContext returns
        // null in the same state.
        assertThrows(IllegalStateException.class, ContextUtility::GetApplicationContext);
        Application application = RuntimeEnvironment.getApplication();
        ContextUtility.SetApplication(application);
        assertSame(application, ContextUtility.GetApplicationContext());
    }
}
