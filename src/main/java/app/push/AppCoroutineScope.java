package app.push;

import Df.l_2;

import Uc.j_2;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.coroutines.A_2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.J0_2;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.k1_2;

@StabilityInferred(parameters = 0)
public final class AppCoroutineScope implements CoroutineScope {
    @l_2
    public static final AppCoroutineScope INSTANCE = new AppCoroutineScope(0);
    
    @l_2
    public static final A_2 supervisorJob;

    public static final int $stable;

    static {
        supervisorJob = k1_2.c(null, 1, null);
        $stable = 8;
    }

    public AppCoroutineScope() {
    }

    @Override
    @l_2
    public j_2 getCoroutineContext() {
        // A fresh context is built on each call, but every coroutine launched here gets the one
        // static supervisorJob as parent.
        return i0_2.a().plus(supervisorJob);
    }

    public final void cancel() {
        // Cancels that shared job, which stops every coroutine started through this scope.
        J0_2.a_2.b(supervisorJob, null, 1, null);
    }

    public AppCoroutineScope(int i) {
    }
}
