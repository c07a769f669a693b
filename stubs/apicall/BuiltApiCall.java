// Stand-in for Play services' built TaskApiCall: runs the builder's call, and a call that throws
// fails its task.
package apicall;

import tasks.TaskSource;

public final class BuiltApiCall {
    public final ApiCall.Builder builder;
    public final Object[] features;
    public final boolean autoResolve;
    public final int methodKey;

    public BuiltApiCall(ApiCall.Builder builder, Object[] features, boolean autoResolve, int methodKey) {
        this.builder = builder;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }

    public void run(Object client, TaskSource source) {
        try {
            builder.call.accept(client, source);
        } catch (Exception e) {
            source.task.setException(e);
        }
    }
}
