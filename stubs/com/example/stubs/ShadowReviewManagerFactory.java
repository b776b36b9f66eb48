/*
 * Stands in for the Play Store's in-app review service behind ReviewManagerFactory.create (a
 * Robolectric shadow, registered in robolectric.properties): the Play Store is not on this host,
 * so create hands out the review package's own FakeReviewManager, which gives a ReviewInfo and
 * accepts a launch with that ReviewInfo. Each launched flow's task is kept, in order.
 */
package com.example.stubs;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(value = ReviewManagerFactory.class, isInAndroidSdk = false)
public class ShadowReviewManagerFactory {
    /** The tasks of the review flows launched in this process, oldest first. */
    public static final List<Task<Void>> launched = new ArrayList<>();

    @Implementation
    protected static ReviewManager create(Context context) {
        return new FakeReviewManager(context) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                Task<Void> task = super.launchReviewFlow(activity, info);
                launched.add(task);
                return task;
            }
        };
    }

    @Resetter
    public static void reset() {
        launched.clear();
    }
}
