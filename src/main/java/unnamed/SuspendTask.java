/*
 * Runs one of eight coroutine bodies chosen by classId: each invocation goes through invoke, which
 * calls create to build a fresh task with the same classId and captured value, then runs that
 * copy's invokeSuspend with Unit. The bodies swap a running fetch job, compare payload versions,
 * call an observer when a flag is set, import a note from a content Uri, bind a lifecycle scope,
 * wait on a deferred result, write a preference option and create a calendar collection on a
 * WebDAV server. Failures that escape a body are rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import dk.rpix.noter.NoterApp;
import dk.rpix.noter.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.JobKt;

public final class SuspendTask extends SuspendBlock implements Function2<Object, Object, Object> {
    /**
     * Selects the body in invoke, create and invokeSuspend; ids 0 to 6 have their own cases and
     * any other value takes the WebDAV default.
     */
    public final byte classId;
    /**
     * The value fixed when the task is built, such as the fetch state, Uri, option or login view
     * model.
     */
    public final Object captured;
    /**
     * Either the receiver passed to invoke or a second value carried from the task that created
     * this one; the three-argument constructor leaves it null until create fills it.
     */
    public Object argument;

    public SuspendTask(Object argument, Object captured, Continuation continuation, byte classId) {
        super(2, continuation);
        this.classId = classId;
        this.argument = argument;
        this.captured = captured;
    }

    public SuspendTask(Object captured, Continuation continuation, byte classId) {
        super(2, continuation);
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        switch (this.classId) {
            // For ids 2, 4 and 6 invoke returns Unit whatever invokeSuspend returned; the other
            // ids pass its result through.
            case 0:
                return ((SuspendTask) create((Continuation) completion, (CoroutineScope) receiver)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendTask) create((Continuation) completion, (Element) receiver)).invokeSuspend(Unit.INSTANCE);
            case 2:
                ((SuspendTask) create((Continuation) completion, (CoroutineScope) receiver)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return ((SuspendTask) create((Continuation) completion, (CoroutineScope) receiver)).invokeSuspend(Unit.INSTANCE);
            case 4:
                ((SuspendTask) create((Continuation) completion, (CoroutineScope) receiver)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                return ((SuspendTask) create((Continuation) completion, (CoroutineScope) receiver)).invokeSuspend(Unit.INSTANCE);
            case 6:
                ((SuspendTask) create((Continuation) completion, (MutablePreferences) receiver)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((SuspendTask) create((Continuation) completion, (CoroutineScope) receiver)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object receiver) {
        Object captured = this.captured;
        Object argument = this.argument;
        // Ids 0, 1, 4, 5 and 6 store the incoming receiver as argument. Ids 2, 3 and 7 ignore the receiver
        // and carry this.argument forward through the two-value constructor.
        switch (this.classId) {
            case 0:
                SuspendTask suspendTask = new SuspendTask((FetchState) captured, continuation, (byte) 0);
                suspendTask.argument = receiver;
                return suspendTask;
            case 1:
                SuspendTask suspendTask2 = new SuspendTask((Element) captured, continuation, (byte) 1);
                suspendTask2.argument = receiver;
                return suspendTask2;
            case 2:
                return new SuspendTask((Observer) argument, (ValueState) captured, continuation, (byte) 2);
            case 3:
                return new SuspendTask((NoterApp) argument, (Uri) captured, continuation, (byte) 3);
            case 4:
                SuspendTask suspendTask3 = new SuspendTask((LifecycleScope) captured, continuation, (byte) 4);
                suspendTask3.argument = receiver;
                return suspendTask3;
            case 5:
                SuspendTask suspendTask4 = new SuspendTask((Function2) captured, continuation, (byte) 5);
                suspendTask4.argument = receiver;
                return suspendTask4;
            case 6:
                SuspendTask suspendTask5 = new SuspendTask((Option) captured, continuation, (byte) 6);
                suspendTask5.argument = receiver;
                return suspendTask5;
            default:
                return new SuspendTask((WebDavClient) argument, (LoginViewModel) captured, continuation, (byte) 7);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Unit unit = Unit.INSTANCE;
            Object captured = this.captured;
            Object argument = this.argument;
            // Each body passes the resumed result to throwOnFailure before doing its work.
            switch (this.classId) {
                case 0:
                    Preconditions.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.argument;
                    FetchState fetchState = (FetchState) captured;
                    // The previous job is taken out and the slot cleared before the new worker,
                    // which receives that job, is launched.
                    Job job = (Job) fetchState.runningJob.getAndSet(null);
                    StandaloneCoroutine coroutine = Launcher.launch$default(coroutineScope, null, null, new Worker(job, fetchState, null, (byte) 1), 3);
                    AtomicReference atomicReference = fetchState.runningJob;
                    // The new coroutine is installed only into an empty slot: TRUE when it lands,
                    // FALSE once another job is seen in the slot first; the worker is launched
                    // either way.
                    do {
                        if (!atomicReference.compareAndSet(null, coroutine)) {
                        } else {
                            return Boolean.TRUE;
                        }
                    } while (atomicReference.get() == null);
                    return Boolean.FALSE;
                case 1:
                    Preconditions.throwOnFailure(result);
                    // TRUE only when the argument is a Payload whose version is not above the
                    // captured one: versions 3 against 5 give TRUE, 6 against 5 give FALSE, and a
                    // null or non-Payload argument gives FALSE.
                    Payload payload = argument instanceof Payload ? (Payload) argument : null;
                    return Boolean.valueOf(payload != null && payload.version <= ((Payload) captured).version);
                case 2:
                    Preconditions.throwOnFailure(result);
                    // The observer is called only while the captured flag reads true; in every
                    // case the body ends with Unit.
                    if (((Boolean) ((ValueState) captured).getValue()).booleanValue()) {
                        ((Observer) this.argument).invoke();
                    }
                    return unit;
                case 3:
                    Uri uri = (Uri) captured;
                    NoterApp noterApp = (NoterApp) this.argument;
                    Preconditions.throwOnFailure(result);
                    try {
                        String displayName = null;
                        // Asks the content resolver for the display name column only; a missing
                        // cursor or an empty result leaves the name null.
                        Cursor cursor = noterApp.getContentResolver().query((Uri) captured, new String[]{"_display_name"}, null, null, null);
                        if (cursor != null) {
                            try {
                                displayName = cursor.moveToFirst() ? cursor.getString(0) : null;
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } catch (Throwable th2) {
                                    // On failure, the cursor and the error go to closeFinally
                                    // before rethrowing; the normal path closes the cursor below.
                                    CloseableKt.closeFinally(cursor, th);
                                    throw th2;
                                }
                            }
                            cursor.close();
                        }
                        // Falls back to the Uri's last path segment as the name.
                        if (displayName == null) {
                            displayName = uri.getLastPathSegment();
                        }
                        InputStream openInputStream = noterApp.getContentResolver().openInputStream(uri);
                        // No stream means nothing to import, and the body returns null.
                        if (openInputStream == null) {
                            return null;
                        }
                        byte[] bytes;
                        try {
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            // Reads in 8192-byte chunks into memory; a negative read marks the end
                            // of the stream.
                            byte[] bArr = new byte[8192];
                            while (true) {
                                int read = openInputStream.read(bArr);
                                if (read < 0) {
                                    bytes = byteArrayOutputStream.toByteArray();
                                    break;
                                }
                                byteArrayOutputStream.write(bArr, 0, read);
                                // Files larger than about 1 MB are not imported
                                if (byteArrayOutputStream.size() > 1000000) {
                                    bytes = null;
                                    break;
                                }
                            }
                        } catch (Throwable th3) {
                            try {
                                throw th3;
                            } catch (Throwable th4) {
                                CloseableKt.closeFinally(openInputStream, th3);
                                throw th4;
                            }
                        }
                        openInputStream.close();
                        // Null bytes from the size limit, text that decode returns null for, and a
                        // parse giving both a blank title and blank content all end with null.
                        if (bytes != null) {
                            String text = Highlight.decode(bytes);
                            if (text != null) {
                                NoteText noteText = Highlight.parse(displayName, text);
                                String title = noteText.title;
                                String content = noteText.content;
                                if (!StringsKt.isBlank(title) || !StringsKt.isBlank(content)) {
                                    // The note is stored with an empty list, then the app is told
                                    // the notes changed before the note is returned.
                                    Note note = noterApp.getNoteRepository().create(title, content, List.of());
                                    noterApp.onNotesChanged();
                                    return note;
                                }
                            }
                        }
                        return null;
                    } catch (IOException | SecurityException | IllegalArgumentException unused)
                    {
                        // I/O, permission and argument errors from the resolver or streams become
                        // null rather than failing the caller.
                        return null;
                    }
                case 4:
                    Preconditions.throwOnFailure(result);
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.argument;
                    LifecycleScope lifecycleScope = (LifecycleScope) captured;
                    LifecycleRegistry registry = lifecycleScope.lifecycle;
                    // A lifecycle at or past INITIALIZED in the State ordering gets the scope
                    // added as an observer; otherwise the job in the scope's coroutine context is
                    // cancelled.
                    if (registry.state.compareTo(State.INITIALIZED) >= 0) {
                        registry.addObserver(lifecycleScope);
                        return unit;
                    }
                    JobKt.cancel(coroutineScope2.getCoroutineContext(), null);
                    return unit;
                case 5:
                    Preconditions.throwOnFailure(result);
                    // Reads the interceptor element of the caller's context, which may be null,
                    // and uses it both to build the child context and to run the blocking wait.
                    CoroutineContext coroutineContext = ((CoroutineScope) this.argument).getCoroutineContext();
                    ContextKey key = ContextKey.INTERCEPTOR;
                    ContextElement element = coroutineContext.get(key);
                    Interceptor interceptor = (Interceptor) element;
                    DeferredValue deferredValue = Launcher.createDeferred();
                    Function2 function2 = (Function2) captured;
                    SuspendAction suspendAction = new SuspendAction(deferredValue, function2, null, (byte) 16);
                    // The default dispatcher is added only when the folded context has no
                    // interceptor and is not already that dispatcher.
                    CoroutineContext combined = SuspendCalls.foldCopies(EmptyContext.INSTANCE, interceptor, true);
                    Dispatcher dispatcher = Dispatchers.DEFAULT;
                    CoroutineContext context = combined != dispatcher && combined.get(key) == null ? combined.plus(dispatcher) : combined;
                    CoroutineBase standalone = new StandaloneCoroutine(context, true);
                    standalone.start(Start.UNDISPATCHED, standalone, suspendAction);
                    // While the deferred is incomplete, the result comes from blocking on the
                    // interceptor until the waiting lambda finishes; an interrupt only repeats the
                    // check.
                    while (true) {
                        if (!(deferredValue.getState() instanceof Incomplete)) {
                            break;
                        }
                        try {
                            return CoroutineUtils.runBlocking(interceptor, new WorkerSuspendLambda(deferredValue, null, (byte) 10));
                        } catch (InterruptedException unused2)
                        {
                        }
                    }
                    // A deferred already complete after the start returns its unboxed value, or
                    // throws the stored cause when it completed exceptionally.
                    Object state = deferredValue.getState();
                    if (!(state instanceof Incomplete)) {
                        if (!(state instanceof CompletedExceptionally)) {
                            return JobStates.unboxState(state);
                        }
                        throw ((CompletedExceptionally) state).cause;
                    }
                    Failures.error("This job has not completed yet");
                    return null;
                case 6:
                    MutablePreferences collector = (MutablePreferences) this.argument;
                    Preconditions.throwOnFailure(result);
                    // The option's value always goes under OPTION_KEY; the default-option flag is
                    // set to true only for DefaultOption.INSTANCE and is left as it was for any
                    // other option.
                    Preferences.Key key2 = Constants.OPTION_KEY;
                    Option option = (Option) captured;
                    collector.set(key2, option.value());
                    if (option.equals(DefaultOption.INSTANCE)) {
                        collector.set(Constants.DEFAULT_OPTION_KEY, Boolean.TRUE);
                        return unit;
                    }
                    return unit;
                default:
                    Preconditions.throwOnFailure(result);
                    WebDavClient webDavClient = (WebDavClient) this.argument;
                    String path = webDavClient.basePath;
                    // Counts the slashes in the base path to decide how the home path is found:
                    // "/" has one slash and lets any findHomePath failure propagate, "/dav/" has
                    // two and turns a plain DavException into no home while a FatalDavException
                    // still propagates, and any other count skips the lookup.
                    int slashes = 0;
                    for (int i1 = 0; i1 < path.length(); i1++) {
                        if (path.charAt(i1) == '/') {
                            slashes++;
                        }
                    }
                    String home;
                    if (slashes != 1) {
                        if (slashes == 2) {
                            try {
                                home = webDavClient.findHomePath();
                            } catch (FatalDavException e) {
                                throw e;
                            } catch (DavException e) {
                                home = null;
                            }
                        } else {
                            home = null;
                        }
                    } else {
                        home = webDavClient.findHomePath();
                    }
                    // Without an explicit collection, pick the first free name below the home path
                    if (home != null && (path.equals("/") || path.equals(home))) {
                        // Tries the fixed name first, then the name with -2 up to -20 appended,
                        // taking the first path that does not exist; twenty taken names throw a
                        // DavException with code 0.
                        int attempt = 1;
                        while (true) {
                            if (attempt >= 21) {
                                throw new DavException("kunne ikke finde et ledigt navn til samlingen", 0);
                            }
                            path = home + (attempt == 1 ? "noter" : "noter-" + attempt) + "/";
                            if (!webDavClient.exists(path)) {
                                break;
                            }
                            attempt++;
                        }
                    }
                    // The calendar's display name comes from a string resource and is XML-escaped
                    // before going into the MKCALENDAR body, which limits the collection to
                    // VJOURNAL components.
                    String calendarName = ((LoginViewModel) captured).getApp().getString(R.string.shared_calendar_name);
                    DavResponse y = webDavClient.sendXmlRequest("MKCALENDAR", path, "<C:mkcalendar xmlns:D=\"DAV:\" xmlns:C=\"urn:ietf:params:xml:ns:caldav\"><D:set><D:prop><D:displayname>" + DavXml.escape(calendarName) + "</D:displayname><C:supported-calendar-component-set><C:comp name=\"VJOURNAL\"/></C:supported-calendar-component-set></D:prop></D:set></C:mkcalendar>", null);
                    int i = y.code;
                    // Only 200 and 201 count as success; any other status throws with the status
                    // code and at most the first 200 characters of the body decoded as UTF-8.
                    if (i != 200 && i != 201) {
                        Charset charset = Charsets.UTF_8;
                        throw new DavException(StringsKt.take(new String((byte[]) y.body, charset), 200), i);
                    }
                    // Returns the path of the created collection, which is the base path itself
                    // when no free name had to be chosen.
                    return path;
            }
        } catch (Throwable thrown) {
            // Any Throwable leaving a body is rethrown as it is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
