package com.fennenia.fennenia;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class ApiScheduler {

    /**
     * Schedules the daily notification check, with the first run at the next 20:42 local time.
     */
    public static void scheduleApiCheck(Context context) {
        // Set the time for the first run at 20:42
        Calendar calendar = Calendar.getInstance();
        Calendar currentCalendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 20);
        calendar.set(Calendar.MINUTE, 42);
        calendar.set(Calendar.SECOND, 0);

        // If the current time is past 20:42, set the first run to the next day
        if (calendar.before(currentCalendar)) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Calculate the delay in milliseconds from now until the next 20:42
        long delay = calendar.getTimeInMillis() - System.currentTimeMillis();

        // Create a PeriodicWorkRequest to run every 24 hours
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(ApiCheckWorker.class, 24, TimeUnit.HOURS)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .build();

        // Enqueue the work with WorkManager
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("ApiCheck9PMWork", ExistingPeriodicWorkPolicy.REPLACE, workRequest);
    }
}
