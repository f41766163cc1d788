/*
 * Packs four suspend lambdas into one class, chosen by kind. Kind 0 launches two child coroutines
 * on a scope, 1 saves a note draft, 2 exports text to a cache file and builds a share chooser, and
 * 3 writes settings into mutable preferences. Each call goes through invoke, then create for a
 * fresh instance, then that instance's invokeSuspend.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import androidx.core.content.FileProvider;
import androidx.datastore.preferences.core.MutablePreferences;

import dk.rpix.noter.MainActivity;
import dk.rpix.noter.NoterApp;
import dk.rpix.noter.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class NoteActionContinuation extends SuspendBlock implements Function2<Object, Object, Object> {
    /**
     * Values 0, 1 and 2 pick their own branch in all three methods; any other value takes the
     * default branch, and create builds those instances with kind 3.
     */
    public final byte kind;

    /**
     * Mutable because create sets it after construction for kinds 0 and 3, where it is the lambda
     * argument; for kinds 1 and 2 it is copied from the creating instance.
     */
    public Object receiver;
    /**
     * These three change type with kind: for 1 they are the editor, the draft and the note; for 2
     * they are the share title and two texts used for the file name and content; for 0 they are a
     * scheduler, an item and a text field.
     */
    public final Object title;
    public final Object body;
    public final Object categories;

    /**
     * Used for kinds 1 and 2, whose receiver is fixed at construction; the other constructor
     * leaves receiver null for create to fill. 2 is the lambda's arity.
     */
    public NoteActionContinuation(Object receiver, Object title, Object body, Object categories, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.receiver = receiver;
        this.title = title;
        this.body = body;
        this.categories = categories;
    }

    public NoteActionContinuation(Object title, Object body, Object categories, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.title = title;
        this.body = body;
        this.categories = categories;
    }

    /**
     * Runs a fresh copy from its start, with p1 as argument and p2 as completion. Kinds 0 and 3
     * drop the result and return Unit; kinds 1 and 2 return the saved Note or the chooser Intent,
     * which may be null.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                ((NoteActionContinuation) create((Continuation) p2, p1)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                return ((NoteActionContinuation) create((Continuation) p2, p1)).invokeSuspend(unit);
            }
            case 2: {
                return ((NoteActionContinuation) create((Continuation) p2, p1)).invokeSuspend(unit);
            }
            default: {
                ((NoteActionContinuation) create((Continuation) p2, p1)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Copies the captured title, body and categories into a new instance tied to completion; value
     * becomes the receiver only for kinds 0 and 3.
     */
    @Override
    public final Continuation create(Continuation completion, Object value) {
        byte kind = this.kind;
        Object categories = this.categories;
        Object body = this.body;
        Object title = this.title;
        switch (kind) {
            case 0: {
                NoteActionContinuation continuation = new NoteActionContinuation(
                        (Scheduler) title, (ScheduledItem) body, (TextField) categories, completion, (byte) 0);
                continuation.receiver = value;
                return continuation;
            }
            case 1:
                // Kinds 1 and 2 ignore value and reuse this instance's receiver, so every run sees
                // the same captured String or app.
                return new NoteActionContinuation(
                        (String) this.receiver,
                        (NoteEditor) title,
                        (NoteDraft) body,
                        (Note) categories,
                        completion,
                        (byte) 1
                );
            case 2:
                return new NoteActionContinuation(
                        (NoterApp) this.receiver,
                        (String) title,
                        (String) body,
                        (String) categories,
                        completion,
                        (byte) 2
                );
            default: {
                NoteActionContinuation continuation = new NoteActionContinuation(
                        (String) title,
                        (String) body,
                        (String) categories,
                        completion,
                        (byte) 3
                );
                continuation.receiver = value;
                return continuation;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object categories = this.categories;
        Object body = this.body;
        Object title = this.title;
        switch (kind) {
            case 0: {
                Preconditions.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) this.receiver;
                Scheduler scheduler = (Scheduler) title;
                ScheduledItem item = (ScheduledItem) body;
                ScheduledWorkRunner runner = new ScheduledWorkRunner(scheduler, item, null, (byte) 0);
                // Both children start UNDISPATCHED on the same scope, so each runs at once in the
                // current thread until its first suspension.
                StartMode start = StartMode.UNDISPATCHED;
                Launcher.launch(scope, null, start, runner, 1);
                TextField field = (TextField) categories;
                Launcher.launch(scope, null, start, new CoroutineLambda(scheduler, field, null, (byte) 13), 1);
                return unit;
            }
            case 1: {
                Note note = (Note) categories;
                NoteDraft draft = (NoteDraft) body;
                NoteEditor editor = (NoteEditor) title;
                Preconditions.throwOnFailure(result);
                // A null receiver always creates a new note from the draft, whatever note holds.
                if ((String) this.receiver == null) {
                    note = editor.repository.create(draft.title, draft.body, draft.categories);
                } else if (note != null && !note.deleted) {
                    String rawData = note.rawData;
                    String sourceUri = editor.sourceUri;
                    NoteRepository repository = editor.repository;
                    // The stored entry changed outside the editor: save the edit as a separate note.
                    if (!Intrinsics.areEqual(rawData, sourceUri) && !note.localChanges) {
                        List draftCategories = draft.categories;
                        String draftBody = draft.body;
                        String draftTitle = draft.title;
                        // A copy is made only if the draft really differs in title, body or
                        // categories. The body is compared after turning CRLF, then lone CR, into
                        // LF, so a draft body a\r\nb matches a stored a\nb.
                        if (!Intrinsics.areEqual(draftTitle, note.title)
                                || !StringsKt.replace(StringsKt.replace(draftBody, "\r\n", "\n", false), "\r", "\n", false).equals(note.body)
                                || !draftCategories.equals(note.categories)) {
                            // The message is emitted, then the copy is created and returned,
                            // skipping the update below; trim drops the leading space when the
                            // draft title is empty.
                            editor.messenger.tryEmit(new Integer(R.string.journal_changed_externally));
                            return repository.create(
                                    StringsKt.trim(draftTitle + " " + editor.app.getString(R.string.on_disk_version_saved)).toString(),
                                    draftBody,
                                    draftCategories);
                        }
                    }
                    String noteId = note.uid;
                    String newTitle = draft.title;
                    String newBody = draft.body;
                    Collection newCategories = draft.categories;
                    Note refreshed = null;
                    // The row is reloaded by uid so the edit applies to its current raw text; if
                    // it is gone, note is returned unchanged.
                    Note stored = repository.findByUid(noteId);
                    if (stored != null) {
                        String raw = stored.rawData;
                        Regex pattern = ICalendarUtils.UNESCAPE_PATTERN;
                        ArrayList lines = ICalendarUtils.unfoldLines(raw);
                        LineRange range = ICalendarUtils.findJournalBounds(lines);
                        int eventStart = ((Number) range.start).intValue();
                        int eventEnd = ((Number) range.end).intValue();
                        JournalEntry event = ICalendarUtils.parseJournal(raw);
                        Wrapper remaining = new Wrapper();
                        // remaining holds the lines strictly between the bounds, the properties
                        // that may be dropped or replaced; lines before bodyStart and from
                        // eventEnd on are kept as they are.
                        int bodyStart = eventStart + 1;
                        remaining.value = CollectionsKt.toMutableList((java.util.Collection) lines.subList(bodyStart, eventEnd));
                        ArrayList added = new ArrayList<>();
                        String normalizedTitle;
                        boolean changed;
                        // A property is rewritten only when the new value differs after line-break
                        // normalisation; a null title or body leaves its property alone, while
                        // categories are always compared.
                        if (newTitle != null && !(normalizedTitle = ICalendarUtils.normalizeLineBreaks(newTitle)).equals(ICalendarUtils.normalizeLineBreaks(event.summary))) {
                            ICalendarUtils.removeProperties(remaining, "SUMMARY");
                            added.add("SUMMARY:".concat(ICalendarUtils.escape(normalizedTitle)));
                            changed = true;
                        } else {
                            changed = false;
                        }
                        if (newBody != null) {
                            String normalizedBody = ICalendarUtils.normalizeLineBreaks(newBody);
                            if (!normalizedBody.equals(ICalendarUtils.normalizeLineBreaks(event.description))) {
                                ICalendarUtils.removeProperties(remaining, "DESCRIPTION");
                                // An empty body removes DESCRIPTION without a replacement, just as
                                // empty categories remove CATEGORIES, yet both still count as a
                                // change.
                                if (normalizedBody.length() > 0) {
                                    added.add("DESCRIPTION:".concat(ICalendarUtils.escape(normalizedBody)));
                                }
                                changed = true;
                            }
                        }
                        if (!newCategories.equals(event.categories)) {
                            ICalendarUtils.removeProperties(remaining, "CATEGORIES");
                            if (!newCategories.isEmpty()) {
                                // All categories go on one comma-joined line, each element mapped
                                // by TildeRule; limit -1 means none are cut off.
                                added.add("CATEGORIES:".concat(CollectionsKt.joinToString(newCategories, ",", "", "", -1, "...", (Function1) new TildeRule((byte) 17))));
                            }
                            changed = true;
                        }
                        String updated;
                        // With no change raw is reused as is, so the database write below is
                        // skipped; otherwise DTSTAMP and LAST-MODIFIED get one shared current UTC
                        // time.
                        if (!changed) {
                            updated = raw;
                        } else {
                            String[] stamps = new String[2];
                            String now = ICalendarUtils.currentUtcTimestamp();
                            ICalendarUtils.removeProperties(remaining, "DTSTAMP", "LAST-MODIFIED");
                            stamps[0] = "DTSTAMP:".concat(now);
                            stamps[1] = "LAST-MODIFIED:".concat(now);
                            CollectionsKt.addAll(added, ArraysKt.asList(stamps));
                            updated = CollectionsKt.joinToString(
                                    CollectionsKt.plus(
                                            CollectionsKt.plus(
                                                    CollectionsKt.plus(lines.subList(0, bodyStart), (Iterable) remaining.value),
                                                    added),
                                            lines.subList(eventEnd, lines.size())),
                                    "\r\n", "", "", -1, "...", (Function1) new TildeRule((byte) 16)).concat("\r\n");
                        }
                        if (!updated.equals(raw)) {
                            // The new text is parsed again, so the summary, description,
                            // categories and modified time saved with it all come from that same
                            // text.
                            JournalEntry parsed = ICalendarUtils.parseJournal(updated);
                            NoteDao dao = repository.dao;
                            String summary = parsed.summary;
                            String description = parsed.description;
                            List parsedCategories = parsed.categories;
                            String modified = parsed.modified;
                            Toolkit.runInDatabase(dao.database, false, true,
                                    new NoteUpdateAction(updated, summary, description, dao, parsedCategories, modified, noteId));
                        }
                        // Re-read after any write so the caller gets the stored state; a null here
                        // keeps the original note.
                        refreshed = repository.findByUid(noteId);
                    }
                    if (refreshed != null) {
                        note = refreshed;
                    }
                } else {
                    // Only a missing note shows the not-found message; a deleted one is recreated
                    // from the draft without a message.
                    if (note == null) {
                        editor.messenger.tryEmit(new Integer(R.string.note_not_found));
                    }
                    note = editor.repository.create(draft.title, draft.body, draft.categories);
                }
                return note;
            }
            case 2: {
                String shareTitle = (String) title;
                Context context = (NoterApp) this.receiver;
                Preconditions.throwOnFailure(result);
                Object chooser = null;
                try {
                    File cacheDir = context.getCacheDir();
                    // The folder is deleted and recreated on each call, so earlier exported files
                    // are gone before the new one is written.
                    File sharedDir = new File(cacheDir, "shared");
                    FileUtils.deleteRecursively(sharedDir);
                    sharedDir.mkdirs();
                    TextPattern pattern = MarkdownExport.PATTERN;
                    // The file name comes from the title and body, while the content is Markdown
                    // built from the title and categories, written as UTF-8.
                    String fileName = MarkdownExport.fileName(shareTitle, (String) body);
                    File outFile = new File(sharedDir, fileName);
                    FileUtils.writeText(outFile, MarkdownExport.toMarkdown(shareTitle, (String) categories), Charsets.UTF_8);
                    // The authority must match a FileProvider declared for the app; otherwise
                    // getUriForFile throws IllegalArgumentException, which is caught below.
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", outFile);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/markdown");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    if (!StringsKt.isBlank(shareTitle)) {
                        intent.putExtra("android.intent.extra.SUBJECT", StringsKt.trim(shareTitle).toString());
                    }
                    // The ClipData and flag 1, FLAG_GRANT_READ_URI_PERMISSION, let the chosen app
                    // read the content URI.
                    intent.setClipData(ClipData.newRawUri(outFile.getName(), uri));
                    intent.addFlags(1);
                    // MainActivity is excluded so the app is not listed as a target for its own
                    // share.
                    chooser = Intent.createChooser(intent, null)
                            .putExtra("android.intent.extra.EXCLUDE_COMPONENTS",
                                    (Parcelable[]) new ComponentName[]{new ComponentName(context, MainActivity.class)});
                } catch (IOException | IllegalArgumentException e) {
                    // Sharing is skipped; null is returned.
                }
                // Null when writing the file or the URI lookup threw.
                return chooser;
            }
            default: {
                // title and body always overwrite their keys; categories is written only when
                // non-null, so a null keeps any stored value.
                MutablePreferences prefs = (MutablePreferences) this.receiver;
                Preconditions.throwOnFailure(result);
                prefs.set(PreferenceKeys.PRIMARY_VALUE, (String) title);
                prefs.set(PreferenceKeys.SECONDARY_VALUE, (String) body);
                String optional = (String) categories;
                if (optional != null) {
                    prefs.set(PreferenceKeys.OPTIONAL_VALUE, optional);
                }
                prefs.set(PreferenceKeys.ENABLED_FLAG, Boolean.FALSE);
                prefs.remove(PreferenceKeys.CLEARED_VALUE);
                return unit;
            }
        }
    }
}
