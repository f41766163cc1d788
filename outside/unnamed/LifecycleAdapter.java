/*
 * Routes lifecycle events to one of four behaviours chosen by the kind byte, with target and
 * delegate cast differently for each kind. Kind 0 passes start, resume and stop to a callbacks
 * object and then forwards every event to an optional next listener. Kind 1 removes itself from a
 * registry and cancels a pending job on start. Kind 2 switches a gate on start and stop and closes
 * it on destroy. Any other kind runs the handlers listed in a ClassInfo for the event and for
 * ON_ANY.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleAdapter implements LifecycleEventListener {
    public final byte kind;
    public final Object target;
    public final Object delegate;

    /**
     * Kind 3 adapter for a Subject: the ClassInfo is looked up in the registry cache by runtime
     * class, and registry.createInfo is called on a miss.
     */
    public LifecycleAdapter(Subject ins) {
        this.kind = (byte)3;
        this.target = ins;

        ClassInfoRegistry registry = ClassInfoRegistry.INSTANCE;
        Class type = ins.getClass();
        ClassInfo info = (ClassInfo) registry.cache.get(type);

        this.delegate = info == null ? registry.createInfo(type, null) : info;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        byte kind = this.kind;
        Object ins = this.target;
        Object delegate = this.delegate;

        switch (kind) {
            case 0:
                LifecycleCallbacks callbacks = (LifecycleCallbacks) ins;
                switch (event) {
                    // These events have no callback here but still reach the forward to the next
                    // listener below.
                    case ON_CREATE:
                    case ON_PAUSE:
                    case ON_DESTROY:
                        break;
                    case ON_START:
                        callbacks.onStart(source);
                        break;
                    case ON_RESUME:
                        callbacks.onResume(source);
                        break;
                    case ON_STOP:
                        callbacks.onStop(source);
                        break;
                    case ON_ANY:
                        // ON_ANY is rejected and returns before the next listener is called.
                        Failures.illegalArgument("ON_ANY must not been send by anybody");
                        return;
                    default:
                        Failures.unknown();
                        return;
                }

                LifecycleEventListener next = (LifecycleEventListener) delegate;
                if (next != null) {
                    next.onStateChanged(source, event);
                }

                break;
            case 1:
                // On start, this adapter is removed from the registry held in target, then the job
                // held in delegate is cancelled; other events do nothing.
                if (event == LifecycleEvent.ON_START) {
                    ((ObserverRegistry) ins).remove(this);
                    ((PendingJob) delegate).cancel();
                }
                break;
            case 2:
                Gate gate = (Gate) ins;
                switch (event) {
                    case ON_START:
                        gate.setActive(true);
                        break;
                    case ON_STOP:
                        gate.setActive(false);
                        break;
                    case ON_DESTROY:
                        // The gate is closed before the adapter removes itself from the registry
                        // held in delegate.
                        gate.close();
                        ((ObserverRegistry) delegate).remove(this);
                        break;
                    // Create, pause, resume and any other event leave the gate unchanged.
                    default:
                        return;
                }
                break;
            default:
                ClassInfo info = (ClassInfo) delegate;
                Subject sub = (Subject)ins;
                HashMap handlers = info.handlers;
                // Handlers for the specific event run first, then those registered under ON_ANY,
                // and both receive the actual event.
                ClassInfo.invokeCallbacks((List) handlers.get(event), source, event, sub);
                ClassInfo.invokeCallbacks((List) handlers.get(LifecycleEvent.ON_ANY), source, event, sub);
        }
    }

    /**
     * The caller must pair target and delegate with the types that onStateChanged casts to for
     * this kind, or dispatch throws ClassCastException.
     */
    public LifecycleAdapter(Object target, Object delegate, byte kind) {
        this.kind = kind;
        this.target = target;
        this.delegate = delegate;
    }

    /**
     * Kind 2 adapter: target is the gate, and delegate is the registry it leaves on destroy;
     * options is not stored.
     */
    public LifecycleAdapter(Gate gate, Options options, ObserverRegistry registry) {
        kind = (byte)2;
        target = gate;
        delegate = registry;
    }
}
