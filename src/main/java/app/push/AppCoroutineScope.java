/*
 * Provides one process-wide coroutine scope: every coroutine started in it runs on the default
 * dispatcher under a shared supervisor job, so one failing child does not cancel its siblings, and
 * cancel() stops them all at once.
 */
package app.push;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.CoroutineContext;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

@StabilityInferred(parameters = 0)
public final class AppCoroutineScope implements CoroutineScope {
    @NotNull
    public static final AppCoroutineScope INSTANCE = new AppCoroutineScope(0);
    
    @NotNull
    public static final CompletableJob supervisorJob;

    public static final int $stable;

    static {
        supervisorJob = SupervisorKt.SupervisorJob(null);
        $stable = 8;
    }

    public AppCoroutineScope() {
    }

    @Override
    @NotNull
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getDefault().plus(supervisorJob);
    }

    /**
     * Cancelling the supervisor job is final: coroutines launched in this scope afterwards start
     * out cancelled, and the scope cannot be restarted.
     */
    public final void cancel() {
        supervisorJob.cancel((java.util.concurrent.CancellationException) null);
    }

    public AppCoroutineScope(int i) {
    }
}
