// Stand-in for Play services' built TaskApiCall: runs the builder's call, and a call that throws
// fails its task (features, auto-resolve and method key need no service in process).
package apicall;

import tasks.TaskSource;

public final class BuiltApiCall {
    public final ApiCall.Builder builder;

    public BuiltApiCall(ApiCall.Builder builder, Object[] features, boolean autoResolve, int methodKey) {
        this.builder = builder;
    }

    public void run(Object client, TaskSource source) {
        try {
            builder.call.accept(client, source);
        } catch (Exception e) {
            source.task.setException(e);
        }
    }
}
