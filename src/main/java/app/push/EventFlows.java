/*
 * Acts as an in-process event bus with two channels, size events and status alerts. Each channel
 * is a MutableSharedFlow with no replay and no buffer, exposed read-only through asSharedFlow so
 * collectors cannot emit into it. The emit methods are suspending calls in continuation-passing
 * form. Because there is no buffer and overflow is SUSPEND, an emit waits until every current
 * subscriber has taken the value, and a value emitted while nobody is collecting is dropped.
 */
package app.push;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.internal.StabilityInferred;

import event.SizeInfo;
import event.StatusInfo;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

@StabilityInferred(parameters = 0)
public final class EventFlows {
    /**
     * Zero replay and zero extra buffer mean a subscriber sees only values emitted after it starts
     * collecting.
     */
    @NotNull
    public static final MutableSharedFlow<SizeInfo> mutableEvents = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    @NotNull
    public static final SharedFlow<SizeInfo> events;
    @NotNull
    public static final MutableSharedFlow<StatusInfo> mutableAlerts;
    @NotNull
    public static final SharedFlow<StatusInfo> alerts;
    public static final int $stable;
    
    @NotNull
    public static final EventFlows INSTANCE = new EventFlows(0);
    
    static {
        // The read-only views are made only after the mutable flows are assigned, because
        // asSharedFlow wraps the instance it is given.
        events = FlowKt.asSharedFlow(mutableEvents);
        
        mutableAlerts = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        alerts = FlowKt.asSharedFlow(mutableAlerts);
        $stable = 8;
    }

    public EventFlows() {
    }

    @NotNull
    public final SharedFlow<SizeInfo> getEvents() {
        return events;
    }

    @NotNull
    public final SharedFlow<StatusInfo> getAlerts() {
        return alerts;
    }

    @Nullable
    public final Object emitEvent(@NotNull SizeInfo sizeInfo, @NotNull Continuation<? super Unit> continuation) {
        Object result = mutableEvents.emit(sizeInfo, continuation);
        // Passes the suspension marker through so the caller suspends; otherwise completion is
        // reported with Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Nullable
    public final Object emitAlert(@NotNull StatusInfo statusInfo, @NotNull Continuation<? super Unit> continuation) {
        // Same suspension pass-through as in emitEvent: the marker is returned unchanged, and
        // anything else becomes Unit.INSTANCE.
        Object result = mutableAlerts.emit(statusInfo, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public EventFlows(int i) {
    }
}
