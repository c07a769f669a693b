// Stand-in for Play services' Continuation: maps a finished task to the next task's result.
package store;

import tasks.TaskImpl;

public interface ResultMapper {
    Object then(TaskImpl task) throws Exception;
}
