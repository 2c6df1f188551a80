// Stand-in for Google Fit's recording client (not served): subscriptions are kept on the stand-in.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

public class RecordingClient {
    private static final Set<DataType> subscriptions = new HashSet<>();

    public Task<Void> subscribe(DataType type) {
        subscriptions.add(type);
        return Tasks.forResult(null);
    }

    public static boolean isSubscribed(DataType type) {
        return subscriptions.contains(type);
    }
}
