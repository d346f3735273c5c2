package app.push;

import Df.l_2;
import Df.m_2;

import Mc.U0_2;

import Uc.f_2;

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
     * No replay and no extra buffer: emit suspends until every current collector takes the value,
     * and a value emitted with no collectors is dropped.
     */
    @l_2
    public static final MutableSharedFlow<SizeInfo> mutableEvents = SharedFlowKt.MutableSharedFlow$default(0, 0, null, 7, null);
    @l_2
    public static final SharedFlow<SizeInfo> events;
    @l_2
    public static final MutableSharedFlow<StatusInfo> mutableAlerts;
    @l_2
    public static final SharedFlow<StatusInfo> alerts;
    public static final int $stable;
    
    @l_2
    public static final EventFlows INSTANCE = new EventFlows(0);
    
    static {
        // Read-only views for collectors; the mutable flows remain the emitting side.
        events = FlowKt.asSharedFlow(mutableEvents);
        
        // Same setup as mutableEvents, so late collectors never see earlier alerts either.
        mutableAlerts = SharedFlowKt.MutableSharedFlow$default(0, 0, null, 7, null);
        alerts = FlowKt.asSharedFlow(mutableAlerts);
        $stable = 8;
    }

    public EventFlows() {
    }

    @l_2
    public final SharedFlow<SizeInfo> getEvents() {
        return events;
    }

    @l_2
    public final SharedFlow<StatusInfo> getAlerts() {
        return alerts;
    }

    @m_2
    public final Object emitEvent(@l_2 SizeInfo sizeInfo, @l_2 f_2<? super U0_2> continuation) {
        Object result = mutableEvents.emit(sizeInfo, continuation);
        // Passes the suspension marker through so the caller suspends; otherwise completion is
        // reported with U0_2.a.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : U0_2.a;
    }

    @m_2
    public final Object emitAlert(@l_2 StatusInfo statusInfo, @l_2 f_2<? super U0_2> continuation) {
        Object result = mutableAlerts.emit(statusInfo, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : U0_2.a;
    }

    public EventFlows(int i) {
    }
}
