/*
 * Checks the daily notification job that AppHome schedules through WorkManager, and what its
 * worker does when run. WorkManager is initialised with a default configuration and notification
 * permission is granted before AppHomeTest.home opens the home screen. That screen must enqueue
 * exactly one unique work named ApiCheck9PMWork, repeating every 24 hours with its next run at
 * 20:42. The test then builds that worker the way the library would and runs doWork on the
 * library's executor. It expects success and one notification on AD_CHANNEL, titled from Store's
 * first notification row, whose tap opens AppHome in a fresh task.
 */
package com.fennenia.fennenia;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** AppHome schedules the daily check; the worker fetches the notification and posts it. */
@RunWith(RobolectricTestRunner.class)
public class ApiCheckWorkerTest {

    @Test
    public void homeSchedulesTheDailyCheckWhoseWorkerPostsANotificationOpeningHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // WorkManager must be initialised before AppHome schedules work and before
        // WorkManagerImpl.getInstance is used below.
        WorkManager.initialize(app, new Configuration.Builder().build());
        // Granting POST_NOTIFICATIONS lets the worker post on API levels that require that
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppHomeTest.home("1", "");

        WorkManagerImpl wm = WorkManagerImpl.getInstance(app);
        List<WorkInfo> work = wm.getWorkInfosForUniqueWork("ApiCheck9PMWork").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        Configuration conf = wm.getConfiguration();
        // The database read runs on the configuration's executor rather than the test thread, and
        // get() waits for its result.
        WorkSpec spec = CompletableFuture.supplyAsync(() -> wm.getWorkDatabase().workSpecDao()
                .getWorkSpec(work.get(0).getId().toString()), conf.getExecutor()).get();
        assertEquals(TimeUnit.HOURS.toMillis(24), spec.intervalDuration);
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(spec.calculateNextRunTime());
        // Compares minutes since midnight: 20 * 60 + 42 = 1242, which is 20:42 local time.
        assertEquals(20 * 60 + 42, first.get(Calendar.HOUR_OF_DAY) * 60 + first.get(Calendar.MINUTE));

        // What the library does at 20:42 (its wall clock is not the test's to move): make the worker
        // through its factory with the work's parameters and run it on its executor.
        ListenableWorker worker = conf.getWorkerFactory().createWorkerWithDefaultFallback(app, spec.workerClassName,
                new WorkerParameters(work.get(0).getId(), spec.input, work.get(0).getTags(),
                        new WorkerParameters.RuntimeExtras(), 0, 0, conf.getExecutor(), wm.getWorkTaskExecutor(),
                        conf.getWorkerFactory(), null, null));
        // doWork runs synchronously in a Worker, so after the cast it runs directly on the
        // executor while get() blocks until it returns.
        assertEquals(ListenableWorker.Result.success(),
                CompletableFuture.supplyAsync(((Worker) worker)::doWork, conf.getExecutor()).get());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification may be posted after doWork returns, so the check waits until exactly
        // one has been posted.
        Host.waitFor(() -> shadowOf(nm).size() == 1);
        // The worker must post under notification id 1.
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("AD_CHANNEL", n.getChannelId());
        assertNotNull(n.getLargeIcon());
        assertEquals(Store.rows("notification").get(0).get("ad_title"), shadowOf(n).getContentTitle().toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(AppHome.class.getName(), open.getComponent().getClassName());
        // The two flags together start AppHome as the root of a new task, clearing any task
        // already there.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, open.getFlags());
    }
}
