/*
 * Gathers shared state in one object: observable MutableState values read through typed getters
 * and written through setters, an editing Builder seeded with an empty session, a media session
 * holder that shares this holder's event bus, and three Actions that each receive this holder.
 * Callers read and write the public fields directly.
 */
package unnamed;

public final class StateHolder {
    public final EventBus eventBus;
    public final MutableState activeState;
    public final MutableState volumeState;
    public final MutableState resultState;
    public final MutableState uiState;
    public final MutableState expandedState;
    public final MutableState selectedState;
    public final MutableState pressedState;
    public final MutableState draggingState;
    public boolean stale;
    public final MutableState enabledState;
    public final MediaSessionHolder mediaSessionHolder;
    public final MutableState filledState;
    public final MutableState highlightedState;
    public PlayerDataSource dataSource;
    public final Action primaryAction;
    public final Action secondaryAction;
    public final Action tertiaryAction;
    public final ClockSource clockSource;
    /**
     * Starts as Clock.UNSET.
     */
    public long timestamp;
    public final MutableState positionState;
    public final MutableState durationState;
    public AnnotatedString text;
    public final Builder builder;
    public Scheduler scheduler;
    public final Repository repository;
    /**
     * May be null or detached; getAttachedHandle filters out both cases.
     */
    public Handle handle;
    public InputSession inputSession;
    public StateHolder(Scheduler scheduler, Repository repository, EventBus eventBus) {
        this.scheduler = scheduler;
        this.repository = repository;
        this.eventBus = eventBus;
        // The builder's value and its EditingBuffer both start from the same empty session and
        // share its selection, so the two begin consistent.
        final Builder builder = new Builder();
        final Session newSession = new Session(Origin.EMPTY, Span.ZERO, null);
        builder.value = newSession;
        builder.buffer = new EditingBuffer(Origin.EMPTY, newSession.selection);
        this.builder = builder;
        // One Boolean.FALSE instance seeds every false flag; enabled is the only flag that starts
        // true.
        Boolean bool = Boolean.FALSE;
        this.activeState = Mutable.mutableStateOf(bool);
        this.volumeState = Mutable.mutableStateOf(new Volume(0.0f));
        this.resultState = Mutable.mutableStateOf(null);
        this.uiState = Mutable.mutableStateOf(UiState.None);
        this.expandedState = Mutable.mutableStateOf(bool);
        this.selectedState = Mutable.mutableStateOf(bool);
        this.pressedState = Mutable.mutableStateOf(bool);
        this.draggingState = Mutable.mutableStateOf(bool);
        this.stale = true;
        this.enabledState = Mutable.mutableStateOf(Boolean.TRUE);
        MediaSessionHolder mediaSessionHolder = new MediaSessionHolder();
        // The media session holder gets the same event bus this holder keeps.
        mediaSessionHolder.eventBus = eventBus;
        this.mediaSessionHolder = mediaSessionHolder;
        this.filledState = Mutable.mutableStateOf(bool);
        this.highlightedState = Mutable.mutableStateOf(bool);
        this.dataSource = new IndexedLambda((byte) 22);
        // Each action receives this holder and its own selector byte, before the clock, timestamp,
        // position and duration fields below are set.
        this.primaryAction = new Action(this, (byte) 1);
        this.secondaryAction = new Action(this, (byte) 2);
        this.tertiaryAction = new Action(this, (byte) 3);
        this.clockSource = Constants.newClockSource();
        this.timestamp = Clock.UNSET;
        this.positionState = Mutable.mutableStateOf(new Span(Span.ZERO));
        this.durationState = Mutable.mutableStateOf(new Span(Span.ZERO));
    }

    public final UiState getUiState() {
        // Getters cast the stored value, so each state must hold the type its getter expects or a
        // ClassCastException follows.
        return (UiState) this.uiState.getValue();
    }

    public final boolean isActive() {
        return ((Boolean) this.activeState.getValue()).booleanValue();
    }

    public final Handle getAttachedHandle() {
        Handle h = this.handle;
        // Returns the handle only when one exists and reports itself attached, otherwise null.
        if (h == null || !h.isAttached()) { h = null; }
        return h;
    }

    public final Result getResult() {
        // resultState starts as null, so this returns null until a result is stored.
        return (Result) this.resultState.getValue();
    }


    public final void setDuration(long j) {
        // Each call stores a new Span wrapping the raw long rather than changing the old one.
        this.durationState.setValue(new Span(j));
    }

    public final void setPosition(long j) {
        this.positionState.setValue(new Span(j));
    }
}
