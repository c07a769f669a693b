// Stand-in for Play services' TaskApiCall and its builder: the call to run against a client.
package apicall;

import tasks.TaskSource;

public final class ApiCall {
    /** Runs against client and completes the source's task. */
    public interface RemoteCall {
        void accept(Object client, TaskSource source) throws Exception;
    }

    public static final class Builder<A> {
        public RemoteCall call;
        /** Features the service must offer; the stand-in has no service to ask. */
        public Object[] features;
        public boolean autoResolve = true;
        public int methodKey;
    }
}
