package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stands in for Compose's composer (ComposerImpl; the first commit names it cf0, UiComposer and
 * Composer), with the renderer behind it. A plain one: it runs the content, keeps remembered values
 * in positional slots (by group keys and order), records what each widget shows, and runs the
 * content again on the main thread when snapshot state that it read changes (the real snapshot
 * system of androidx.compose.runtime). The widget stand-ins (c82, tp0, ej2, gj1...) record through
 * text, field, button and progress; the host reads the screen with widgets(), find() and print().
 * Effects (launch) run on the main thread while their slot stays in the composition; a remembered
 * RememberObserver hears onRemembered after the pass that stored it, onForgotten when it leaves.
 */
public final class cf0 {
    public final Context context;
    private final Function2 content;
    /** Inserting: true while the first pass creates its slots and nodes. */
    public boolean S = true;
    /** The compound key hash of the current group. */
    public long T;
    /** S and T under the names ComposeBlock reads. */
    public boolean inserting = true;
    public long keyHash;

    private Map<String, Object> slots = new HashMap<>();
    private Map<String, Object> nextSlots = new HashMap<>();
    private String lastSlot;
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private List<Widget> widgets = new ArrayList<>();
    private List<Widget> recording;
    private List<String> capture;
    private final Set<Object> reads = ConcurrentHashMap.newKeySet();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ObserverHandle applyObserver;
    private final ObserverHandle writeObserver;
    private final AtomicBoolean renderPosted = new AtomicBoolean();
    private final AtomicBoolean applyPosted = new AtomicBoolean();
    /** Where effects run (rememberCoroutineScope, LaunchedEffect): the main thread, until dispose(). */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    /** Shows content(composer, 0) now, and again whenever state it read changes, until dispose(). */
    public cf0(Context context, Function2 content) {
        this.context = context;
        this.content = content;
        applyObserver = Snapshot.Companion.registerApplyObserver((changed, snapshot) -> {
            for (Object state : changed) {
                if (reads.contains(state)) {
                    postRender();
                    break;
                }
            }
            return Unit.INSTANCE;
        });
        writeObserver = Snapshot.Companion.registerGlobalWriteObserver(state -> {
            if (applyPosted.compareAndSet(false, true)) {
                main.post(() -> {
                    applyPosted.set(false);
                    Snapshot.Companion.sendApplyNotifications();
                });
            }
            return Unit.INSTANCE;
        });
        render();
    }

    public void dispose() {
        applyObserver.dispose();
        writeObserver.dispose();
        main.removeCallbacksAndMessages(null);
        CoroutineScopeKt.cancel(scope, null);
        for (Object value : slots.values()) {
            if (value instanceof RememberObserver) {
                ((RememberObserver) value).onForgotten();
            }
        }
    }

    private void postRender() {
        if (renderPosted.compareAndSet(false, true)) {
            main.post(this::render);
        }
    }

    private void render() {
        renderPosted.set(false);
        reads.clear();
        recording = new ArrayList<>();
        groups.clear();
        groups.push(new Group("", null));
        // Like Compose's Recomposer: the pass runs in a snapshot of its own, applied at its end.
        MutableSnapshot snapshot = Snapshot.Companion.takeMutableSnapshot(state -> {
            reads.add(state);
            return Unit.INSTANCE;
        }, null);
        try {
            snapshot.enter(() -> content.invoke(this, 0));
            snapshot.apply().check();
        } finally {
            snapshot.dispose();
        }
        if (groups.size() != 1) {
            throw new IllegalStateException("groups left open: " + (groups.size() - 1));
        }
        // Effects whose slots this pass left out leave the composition.
        Set<Object> kept = Collections.newSetFromMap(new IdentityHashMap<>());
        kept.addAll(nextSlots.values());
        for (Object value : slots.values()) {
            if (value instanceof Job && !kept.contains(value)) {
                ((Job) value).cancel(null);
            } else if (value instanceof RememberObserver && !kept.contains(value)) {
                ((RememberObserver) value).onForgotten();
            }
        }
        // Remembered observers (DisposableEffect's) hear that they entered it.
        Set<Object> old = Collections.newSetFromMap(new IdentityHashMap<>());
        old.addAll(slots.values());
        for (Object value : nextSlots.values()) {
            if (value instanceof RememberObserver && !old.contains(value)) {
                ((RememberObserver) value).onRemembered();
            }
        }
        slots = nextSlots;
        nextSlots = new HashMap<>();
        widgets = recording;
        S = inserting = false;
    }

    // Groups and slots

    private void start(String key) {
        Group parent = groups.peek();
        int n = parent.children.merge(key, 1, Integer::sum);
        Group group = new Group(parent.path + "/" + key + "." + n, parent.clickable);
        groups.push(group);
        T = keyHash = group.path.hashCode();
    }

    /** Starts a replaceable group. */
    public void V(int key) {
        start(Integer.toString(key));
    }

    /** Starts a group of the given kind. */
    public void R(int key, int kind, Object objectKey, Object data) {
        V(key);
    }

    /** Starts a restart group. */
    public void W(int key) {
        V(key);
    }

    /** Starts a node: what the widgets inside record belongs to it. */
    public void Y() {
        start("node");
    }

    /** Creates the node (inserting). */
    public void k() {
    }

    /** Reuses the node. */
    public void i0() {
    }

    /** Ends a restart group: no scope to restart, the recorder composes the whole screen again. */
    public il1 r() {
        p(false);
        return null;
    }

    /** Starts and ends the defaults group, and whether its defaults must be read again: never. */
    public void S() {
    }

    public void q() {
    }

    public boolean x() {
        return false;
    }

    /** Ends the group (a node when node is true). */
    public void p(boolean node) {
        groups.pop();
        T = keyHash = groups.peek().path.hashCode();
    }

    /** The body runs: this composer never skips, it renders the whole screen each time. */
    public boolean N(int changed, boolean shouldExecute) {
        return true;
    }

    /** Skips to the group's end: never reached, since N is always true. */
    public void Q() {
    }

    /** The next remembered value in this group, or to.a on the first pass. */
    public Object K() {
        Group group = groups.peek();
        lastSlot = group.path + "#" + group.slots++;
        if (!slots.containsKey(lastSlot)) {
            return to.a;
        }
        Object value = slots.get(lastSlot);
        nextSlots.put(lastSlot, value);
        return value;
    }

    /** Remembers value in the slot K() just read. */
    public void f0(Object value) {
        nextSlots.put(lastSlot, value);
    }

    /** Whether value is unequal to the one this slot held on the last pass. */
    public boolean f(Object value) {
        Object old = K();
        f0(value);
        return old == to.a || !java.util.Objects.equals(old, value);
    }

    /** Whether value is another instance than the one this slot held on the last pass. */
    public boolean h(Object value) {
        Object old = K();
        f0(value);
        return old != value;
    }

    public boolean c(float value) {
        return f(value);
    }

    public boolean e(long value) {
        return f(value);
    }

    /** The current value of a composition local: what the activity provides (see j30), else its default. */
    public Object j(j30 local) {
        return local.provided != null ? local.provided.invoke(context) : local.a;
    }

    /** Launches effect, a suspend lambda given (CoroutineScope, Continuation), in scope. */
    public Job launch(Function2 effect) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> effect.invoke(s, continuation));
    }

    /** The composition locals (none are provided). */
    public ae1 l() {
        return ae1.EMPTY;
    }

    // The members under the names ComposeBlock calls (Compose's own names)

    public boolean changed(Object value) { return f(value); }

    public boolean changedInstance(Object value) { return h(value); }

    public boolean shouldRender(int changed, boolean shouldExecute) { return N(changed, shouldExecute); }

    public Object remembered() { return K(); }

    public void remember(Object value) { f0(value); }

    public void startGroup(int key) { V(key); }

    public void endGroup(boolean node) { p(node); }

    public void startNode() { Y(); }

    public void createNode() { k(); }

    public void reuseNode() { i0(); }

    public void skipGroup() { Q(); }

    public ae1 locals() { return l(); }

    public Object current(j30 local) { return j(local); }

    // Recording

    /** Runs content (a label, placeholder or icon) and returns the texts it shows, or null. */
    public String texts(Function2 content) {
        if (content == null) {
            return null;
        }
        List<String> outer = capture;
        capture = new ArrayList<>();
        content.invoke(this, 0);
        String text = String.join(" ", capture);
        capture = outer;
        return text;
    }

    public void text(String text) {
        if (capture != null) {
            capture.add(text);
        } else if (groups.peek().clickable != null) {
            Widget row = groups.peek().clickable;
            row.text = row.text.isEmpty() ? text : row.text + " - " + text;
        } else {
            recording.add(new Widget("text", text, null, null));
        }
    }

    public Widget field(String label, String value, String hint, boolean masked, Function1 onValueChange) {
        Widget field = new Widget("field", label, null, onValueChange);
        field.value = value;
        field.hint = hint;
        field.masked = masked;
        recording.add(field);
        return field;
    }

    public void button(String label, boolean enabled, Function0 onClick) {
        Widget button = new Widget("button", label, onClick, null);
        button.enabled = enabled;
        recording.add(button);
    }

    /** The current node is tapped as a whole: the texts inside it make its label. */
    public void clickable(Function0 onClick) {
        Widget row = new Widget("row", "", onClick, null);
        groups.peek().clickable = row;
        recording.add(row);
    }

    public void toggle(String label, boolean checked, boolean enabled, Function1 onCheckedChange) {
        Widget toggle = new Widget("switch", label, null, onCheckedChange);
        toggle.checked = checked;
        toggle.enabled = enabled;
        recording.add(toggle);
    }

    public void progress() {
        recording.add(new Widget("progress", "(working…)", null, null));
    }

    // What the host reads

    /** The widgets of the last pass, in order. */
    public List<Widget> widgets() {
        return widgets;
    }

    /** The first widget whose text (a field's or button's label) is text. */
    public Widget find(String text) {
        for (Widget widget : widgets) {
            if (text.equals(widget.text)) {
                return widget;
            }
        }
        throw new IllegalArgumentException("not on the screen: " + text + "\n" + print());
    }

    /** The screen, a line for each widget; fields, buttons, rows and switches are numbered from 1. */
    public String print() {
        StringBuilder out = new StringBuilder();
        int number = 0;
        for (Widget widget : widgets) {
            out.append(widget.numbered() ? String.format("%2d ", ++number) : "   ").append(widget).append('\n');
        }
        return out.length() == 0 ? "(nothing shown)\n" : out.toString();
    }

    /** The field, button, row or switch numbered number in print(). */
    public Widget get(int number) {
        for (Widget widget : widgets) {
            if (widget.numbered() && --number == 0) {
                return widget;
            }
        }
        throw new IllegalArgumentException("no such number");
    }

    /** One recorded widget, with what it shows and the callback a tap or typing calls. */
    public static final class Widget {
        /** text, field, button, row (a tappable group of texts), switch or progress. */
        public final String kind;
        /** What it shows; a field's or switch's label. */
        public String text;
        public String value;
        public String hint;
        public boolean masked;
        public boolean enabled = true;
        /** A switch's state. */
        public Boolean checked;
        /** What a field shows where its text field transforms its value (the body's styling), else null. */
        public String shown;
        /** Sets a field's selection (from, to) as a drag would; null where the field keeps none. */
        public Function2 onSelect;
        final Function0 onClick;
        final Function1 onChange;

        Widget(String kind, String text, Function0 onClick, Function1 onChange) {
            this.kind = kind;
            this.text = text;
            this.onClick = onClick;
            this.onChange = onChange;
        }

        boolean numbered() {
            return onClick != null || onChange != null;
        }

        /** Taps a button or row, or flips a switch; a disabled one ignores the tap. */
        public void tap() {
            if (!enabled) {
                return;
            }
            if (onClick != null) {
                onClick.invoke();
            } else if (checked != null && onChange != null) {
                onChange.invoke(!checked);
            } else {
                throw new IllegalArgumentException("not tappable: " + this);
            }
        }

        /** Replaces a field's value with text, as typing it would. */
        public void type(String text) {
            if (!"field".equals(kind) || onChange == null) {
                throw new IllegalArgumentException("not a field: " + this);
            }
            onChange.invoke(text);
        }

        /** Selects from..to in a field that keeps a selection. */
        public void select(int from, int to) {
            if (onSelect == null) {
                throw new IllegalArgumentException("no selection in: " + this);
            }
            onSelect.invoke(from, to);
        }

        @Override
        public String toString() {
            switch (kind) {
                case "field":
                    String showing = masked ? "•".repeat(value.length()) : shown != null ? shown : value;
                    return "[" + text + ": " + showing + "]" + (hint != null ? " (" + hint + ")" : "");
                case "button":
                case "row":
                    return "<" + text + ">" + (enabled ? "" : " (disabled)");
                case "switch":
                    return text + " [" + (checked ? "on" : "off") + "]";
                default:
                    return text;
            }
        }
    }

    private static final class Group {
        final String path;
        final Map<String, Integer> children = new HashMap<>();
        int slots;
        Widget clickable;

        Group(String path, Widget clickable) {
            this.path = path;
            this.clickable = clickable;
        }
    }
}
