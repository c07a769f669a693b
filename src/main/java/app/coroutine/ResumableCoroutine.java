/*
 * A continuation that keeps the context of the task it completes into and later hands its
 * intercepted task back to that context's interceptor. The constructor copies the context from the
 * completion. releaseIntercepted then finds the interceptor through getContext and afterwards
 * stores the completed marker in the field.
 */
package app.coroutine;

import app.check.Checks;
import app.runtime.Interceptor;
import app.runtime.Task;
import app.runtime.TaskContext;

public abstract class ResumableCoroutine extends BaseContinuation {
    public transient Task<Object> intercepted;

    public final TaskContext context;

    public ResumableCoroutine(Task<Object> completion) {
        super(completion);
        context = (completion != null ? completion.getContext() : null);
    }

    @Override
    public final void releaseIntercepted() {
        Task<Object> intercepted = this.intercepted;
        // Nothing is released when the field is empty or points at this object itself.
        if (intercepted != null && intercepted != this) {
            TaskContext.Element element = getContext().get(Interceptor.Key.INSTANCE);
            Checks.notNull(element);
            ((Interceptor) element).release(intercepted);
        }
        this.intercepted = CompletedMarker.INSTANCE;
    }

    public ResumableCoroutine() {
        super(null);
        throw null;
    }

    @Override
    public final TaskContext getContext() {
        TaskContext context = this.context;
        Checks.notNull(context);
        return context;
    }

}
