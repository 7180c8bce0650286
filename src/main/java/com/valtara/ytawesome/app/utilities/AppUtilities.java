/*
 * Static helpers for an Android app: conversion between fixed date text patterns, a relative age
 * label, great-circle distance, a progress dialog, toasts, input checks and downloading an image
 * into a Bitmap. Most methods stand alone. ShowProgressDialoge and hideProgressDialoge share the
 * static progress field, and hide reads a dialog that a prior show must have created. Each date
 * converter parses with a strict formatter and returns its input unchanged when parsing fails.
 */
package com.valtara.ytawesome.app.utilities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helper functions for dates, dialogs, toasts, validation and image loading.
 */
public class AppUtilities {

    /**
     * The one dialog shared by ShowProgressDialoge and hideProgressDialoge; it stays null until
     * the first show.
     */
    private static ProgressDialog progress;

    /*--Function is used to get current date.--*/
    public static String getDate() {
        Calendar calendar = Calendar.getInstance();
        // Locale.US keeps the month abbreviation in English whatever the device language, unlike
        // the con* converters, which use the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        return dateFormat.format(calendar.getTime());
    }

    /*--Function is used to get current date.--*/
    public static Date getDateTime() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTime();
    }

    /**
     * Returns the great-circle distance in kilometres between two points given in degrees, using
     * the spherical law of cosines.
     */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {

        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2))
                * Math.cos(deg2rad(theta));
        // For identical (or opposite) points, rounding can push dist slightly past 1 (or -1), so
        // it is kept within acos's range.
        dist = Math.acos(Math.max(-1.0, Math.min(1.0, dist)));
        // The central angle in degrees times 60 gives nautical miles, times 1.1515 statute miles,
        // then times 1.609344 kilometres: two points one degree of latitude apart give 60 × 1.1515
        // = 69.09 miles, about 111.19 km.
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        dist = dist * 1.609344;
        return (dist);

    }

    private static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }


    /*--Function is Used to show progress dialog while loading server data.--*/
    public static void ShowProgressDialoge(Context context, String msg) {
        // Only one dialog is tracked, so one that is still showing is hidden before a second call
        // replaces the reference, which hideProgressDialoge could no longer reach.
        if (progress != null && progress.isShowing()) {
            progress.hide();
        }
        progress = new ProgressDialog(context);
        progress.setTitle("Happy Box");
        progress.setMessage(msg);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        progress.show();
    }

    /*--Function is Used to hide progress dialog while server data loaded.--*/
    public static void hideProgressDialoge() {
        // Hiding keeps the dialog object in progress, and a later show replaces it.
        if (progress.isShowing()) {
            progress.hide();
        }
    }

    /*--Function is Used to show toast.--*/
    public static void ShowToast(String msg, Activity activity) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /*--Function is Used to check a string value. Returns true if not empty.--*/
    public static boolean isValid(String val) {
        // Only the exact empty string fails; whitespace-only text such as " " counts as valid,
        // unlike the EditText overload, which trims first.
        return !val.equalsIgnoreCase("");
    }

    /*--Function is Used to check edit text value. Returns true if not empty after trimming.--*/
    public static boolean isValid(EditText editText) {
        return !editText.getText().toString().trim().equalsIgnoreCase("");
    }


    public static boolean isValidEmail(String val) {
        // An empty address is accepted as valid, so only non-empty text with a bad shape is
        // rejected.
        if (val.equalsIgnoreCase("")) return true;
        else {
            final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                    + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
            Pattern pattern = Pattern.compile(EMAIL_PATTERN);
            Matcher matcher = pattern.matcher(val);
            return matcher.matches();
        }
    }

    /*--Function to set edit text empty. Pass the edit text.--*/
    public static void setEmpty(EditText editText) {
        editText.setText("");
    }

    /**
     * Downloads the resource at path and decodes it. It returns null if the URL is malformed, the
     * connection or read fails, or BitmapFactory cannot decode the bytes. Network I/O on Android's
     * main thread throws, and the catch turns that into null, so call it from a background thread.
     */
    public static Bitmap convertBitMap(String path) {
        URL url;
        InputStream inputStream = null;
        BufferedInputStream bufferedInputStream = null;
        Bitmap bitmap = null;

        try {
            url = new URL(path);
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();
            inputStream = urlConnection.getInputStream();
            bufferedInputStream = new BufferedInputStream(inputStream, 8192);
            bitmap = BitmapFactory.decodeStream(bufferedInputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each close has its own try, so a failure closing the buffered wrapper still lets the
            // raw stream be closed.
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bitmap;

    }

    /**
     * Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
     * into the next year. Output month names follow the device's default locale.
     */
    public static String conDate(String str_date) {

        //<---To Convert MM/dd/yyyy To dd MMM yyyy----->//
        SimpleDateFormat df2 = new SimpleDateFormat("dd MMM yyyy");

        DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        try {
            formatter.setLenient(false);
            Date newDate = formatter.parse(str_date);
            str_date = df2.format(newDate);
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

        return str_date;
    }

    /**
     * The time of day must parse as a valid time but is dropped from the output.
     */
    public static String conDate1(String str_date) {

        //<---To Convert yyyy-MM-dd HH:mm:ss To dd MMM yyyy----->//
        SimpleDateFormat df2 = new SimpleDateFormat("dd MMM yyyy");

        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            formatter.setLenient(false);
            Date newDate = formatter.parse(str_date);
            str_date = df2.format(newDate);
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

        return str_date;
    }

    public static String conUserDate(String str_date) {

        //<---To Convert yyyy-MM-dd HH:mm:ss To dd MMM----->//
        SimpleDateFormat df2 = new SimpleDateFormat("dd MMM");

        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            formatter.setLenient(false);
            Date newDate = formatter.parse(str_date);
            str_date = df2.format(newDate);
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

        return str_date;
    }

    /**
     * Parsing succeeds only when the month abbreviation matches the default locale's names, as
     * conDate produces them.
     */
    public static String conReDate(String str_date) {

        //<---To Convert dd MMM yyyy To MM/dd/yyyy----->//
        SimpleDateFormat df2 = new SimpleDateFormat("MM/dd/yyyy");

        DateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
        try {
            formatter.setLenient(false);
            Date newDate = formatter.parse(str_date);
            str_date = df2.format(newDate);
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

        return str_date;
    }

    /**
     * The output uses the 12-hour clock with a marker, so 14:05:00 becomes "02:05 PM" (marker text
     * depends on locale).
     */
    public static String conTime(String str_date) {

        //<---To Convert yyyy-MM-dd HH:mm:ss To hh:mm a----->//
        SimpleDateFormat df2 = new SimpleDateFormat("hh:mm a");

        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            formatter.setLenient(false);
            Date newDate = formatter.parse(str_date);
            str_date = df2.format(newDate);
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

        return str_date;
    }

    /**
     * Returns a short age label for a yyyy-MM-dd HH:mm:ss timestamp, using only the largest
     * nonzero unit.
     */
    public static String getTimeAgo(final String str_date) {
        long difference = 0,diffSeconds,diffMinutes,diffHours,diffDays;
        Date date1 = null;
        Date date2 = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date1 = new Date();
        date2 = new Date();

        // Builds the current local time in the same pattern. The fields are not zero-padded, which
        // the numeric parser still accepts. Both values are parsed alike and lose their
        // milliseconds.
        String currentTime = date2.getYear() + 1900 + "-" + (date2.getMonth() + 1) + "-" + date2.getDate() + " " + date2.getHours() + ":" + date2.getMinutes() + ":" + date2.getSeconds();

        try {
            // If str_date fails to parse, date1 keeps the current Date set above, so the
            // difference is near zero and the result is null.
            date1 = formatter.parse(str_date);
            date2 = formatter.parse(currentTime);

            Log.e("Difference Date", date1.toString() + "---" + date2.toString());

        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("Difference EER", e.toString());
        }

        difference = date2.getTime() - date1.getTime();

        // A difference of 3,725,000 ms is 3725 s, which splits into 1 hour, 2 minutes and 5
        // seconds, and "1h ago" is returned.
        diffSeconds = difference / 1000 % 60;
        diffMinutes = difference / (60 * 1000) % 60;
        diffHours = difference / (60 * 60 * 1000) % 24;
        diffDays = difference / (24 * 60 * 60 * 1000);

        Log.e("Difference",date1.toString());
        Log.e("Difference",date2.toString());

        Log.e("Difference",diffDays + " days, ");
        Log.e("Difference",diffHours + " hours, ");
        Log.e("Difference",diffMinutes + " minutes, ");
        Log.e("Difference",diffSeconds + " seconds.");

        // A smaller unit is tested only when all larger ones are zero: 90,061,000 ms is 1 d 1 h 1
        // m 1 s and gives "1d ago".
        if (diffDays > 0) {
            return diffDays + "d " + "ago";
        } else if (diffHours > 0) {
            return diffHours+"h "+"ago";
        } else if (diffMinutes > 0) {
            return diffMinutes+"m "+"ago";
        } else if (diffSeconds > 0) {
            return diffSeconds+"s "+"ago";
        }
        // Reached when the difference is under one second or the timestamp lies in the future,
        // since every part is then zero or negative.
        return  null;
    }

    /**
     * Returns true only when date1 is strictly earlier than date2; equal, later or unparseable
     * input gives false.
     */
    public static Boolean compareDate(String date1, String date2) {

        //<---Returns true if the first yyyy-MM-dd date is before the second----->//
        boolean isBefore;

        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            formatter.setLenient(false);
            Date firstDay = formatter.parse(date1);
            Date secondDay = formatter.parse(date2);

            if (firstDay.equals(secondDay)) {
                Log.e("equals", firstDay + "datefirstbefore Date2 " + secondDay);
                isBefore = false;
            } else if (firstDay.before(secondDay)) {
                Log.e("after", "Date1 is after Date2");
                isBefore = true;
            } else {
                Log.e("before : ", firstDay + "+ before Date2 " + secondDay);
                isBefore = false;
            }

        } catch (Exception e) {
            Log.e("ExceptionDate1", e.toString());
            isBefore = false;
        }
        return isBefore;
    }

}
