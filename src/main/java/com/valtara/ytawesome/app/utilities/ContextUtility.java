package com.valtara.ytawesome.app.utilities;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Provides access to the application's current context. This class uses a few
 * platform specific methods but ultimately deals in Context type objects.
 *
 */

public class ContextUtility {
    /**
     * These hold whatever was last registered. Nothing here clears them except passing null to a
     * setter.
     */
    protected static Application sApplication;
    protected static Service sService;
    protected static Activity sActivity;
    /**
     * Returns true if an activity has been set.
     */
    public static boolean ActivityIsInitialized()
    {
        if (sActivity == null)
        {
            return false;
        }
        else
        {
            return true;
        }
    }
    public static void SetApplication(Application appContext)
    {
        sApplication = appContext;
    }

    /**
     * Sets the current service context.  It is expected that the service calls this when onCreate() is called
     * so the app has access at all times
     */
    public static void SetService(Service service)
    {
        sService = service;
    }

    /**
     * Sets the current activity context. It is expected that the activity will call this when onCreate() is called so the app has access at all times
     */
    public static void SetActivity(Activity activity)
    {
        sActivity = activity;
    }


    /**
     * Retrieves the current Context for the application.
     *
     * @return The current activity, else the application, else the service; null if none is set.
     */
    public static Context GetContext()throws IllegalStateException
    {
        // The order of preference is activity, then application, then service.
        //Use the activity by default, or Application, or Service
        Context ctx = sActivity;

        if (ctx == null){
            ctx = sApplication;
        }

        if (ctx == null){
            ctx = sService;
        }

        // Null when nothing has been registered, which makes GetPackageName and the one-argument
        // SharedPreferencesUtility methods throw.
        return ctx;
    }

    /**
     * Gets the application context, handy when you are in a service and not an
     * activity or other UI context. If an activity is set that will be used instead.
     *
     * @throws IllegalStateException If no activity, service or application has been set.
     */
    public static Context GetApplicationContext()throws IllegalStateException
    {
        // With neither an activity nor a service, a registered Application is used.
        if (sActivity == null && sService == null)
        {
            if (sApplication != null)
            {
                return sApplication.getApplicationContext();
            }
            throw new IllegalStateException("You must call Cllearwork.Init() from your Activity or Service's onCreate()");
        }
        if (sActivity == null)
        {
            return sService.getApplicationContext();
        }

        return sActivity.getApplicationContext();
    }


    public static String GetPackageName()
    {
        return GetContext().getPackageName();
    }
    public static Activity GetActivity()
    {
        return sActivity;
    }
}
