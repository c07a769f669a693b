// Stand-in for Play services' GoogleApi: runs calls in this process and hands back their task.
package gapi;

import android.content.Context;

import apicall.BuiltApiCall;
import tasks.TaskImpl;
import tasks.TaskSource;

public abstract class ApiClient {
    public final Context context;

    protected ApiClient(Context context) {
        this.context = context;
    }

    /** Runs call (kind 0 is a read); the task completes with its outcome. */
    public TaskImpl execute(int kind, BuiltApiCall call) {
        TaskSource source = new TaskSource();
        call.run(this, source);
        return source.task;
    }
}
