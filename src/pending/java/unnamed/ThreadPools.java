/*
 * Builds three executors at construction: a pooled dispatcher, a single thread that runs tasks in
 * submission order, and a default executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadPools
         implements ExecutorSupplier {

    /**
     * Twice the core count plus one, fixed at class load, so 4 cores give 9.
     */
    public static final int poolSize = ((Runtime.getRuntime()
                .availableProcessors() * 2) + 1);
    public final DispatchExecutor dispatcher;
    public final Executor singleThreadExecutor;
    public final Executor defaultExecutor;

    public ThreadPools() {
        ThreadWorkQueue workQueue = new ThreadWorkQueue(10);
        this.dispatcher = new DispatchExecutor(
                poolSize, workQueue);
        this.singleThreadExecutor = Executors.newSingleThreadExecutor();
        this.defaultExecutor = new DefaultExecutor();
    }
}
