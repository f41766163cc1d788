/*
 * Bundles many small functions behind one Function1, with kind choosing the branch. Kinds 0 to 3
 * build TextFragment edits that toggle bullets, numbering, indentation and task boxes from block
 * marker positions, and leave applying them to the caller. Other kinds format debug strings, read
 * and write the notes and meta tables, or update sessions and layout nodes. Any throwable from a
 * branch leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class NoteTaskDispatcher implements Function1 {
  /**
   * Selects the branch of invoke; kinds 0 to 28 have their own cases, and any other value treats
   * the input as a Session3.
   */
  public final byte kind;

  public NoteTaskDispatcher(byte kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object input) {
    try {
      // none is null and serves as the empty result of kinds 16 and 21.
      Object none = null;
      // index is shared by kinds 0, 3 and 5, and each of them starts it from 0, because only one
      // case runs per call.
      int index = 0;
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
        case 0: {
          List blocks = (List) input;
          blocks.getClass();
          ArrayList edits;
          // An empty list skips the scan and falls to the removal branch, which then returns an
          // empty edit list.
          if (!blocks.isEmpty()) {
            Iterator iterator = blocks.iterator();
            while (iterator.hasNext()) {
              BlockType type = ((BlockInfo) iterator.next()).type;
              BlockType bullet = BlockType.BULLET;
              if (type == bullet) {
                continue;
              }
              // Some blocks are not bullets: turn those into bullets
              ArrayList others = new ArrayList<>();
              Iterator otherIterator = blocks.iterator();
              while (otherIterator.hasNext()) {
                Object block = otherIterator.next();
                if (((BlockInfo) block).type != bullet) {
                  others.add(block);
                }
              }
              // The outer loop only detects whether a non-bullet exists and returns at the first
              // one, so this filtering pass runs at most once.
              edits = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(others, 10));
              int size = others.size();
              while (index < size) {
                Object block = others.get(index);
                index++;
                BlockInfo info = (BlockInfo) block;
                int start = info.markerPos;
                // Each edit replaces the marker span from markerPos up to contentStart; for
                // example, markerPos 4 and contentStart 7 replace three characters with "- ".
                edits.add(new TextFragment(start, info.contentStart - start, "- "));
              }
              return edits;
            }
          }
          // All blocks are bullets: remove their markers
          edits = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(blocks, 10));
          for (BlockInfo info : (List<BlockInfo>) blocks) {
            int start = info.markerPos;
            edits.add(new TextFragment(start, info.contentStart - start, ""));
          }
          return edits;
        }
        case 1: {
          List blocks = (List) input;
          blocks.getClass();
          ArrayList edits;
          // As with bullets, an empty list, or one where every block is already numbered, falls
          // through to marker removal.
          if (!blocks.isEmpty()) {
            Iterator iterator = blocks.iterator();
            while (iterator.hasNext()) {
              if (((BlockInfo) iterator.next()).type == BlockType.NUMBERED) {
                continue;
              }
              // Number every block, counting separately per nesting level
              LinkedHashMap counters = new LinkedHashMap<>();
              edits = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(blocks, 10));
              for (BlockInfo info : (List<BlockInfo>) blocks) {
                // Before a block is numbered, the counters for levels deeper than its depth are
                // dropped, so a nested run restarts at 1 after a shallower block.
                Iterable levels = (Iterable) counters.keySet();
                levels.getClass();
                Iterator levelIterator = levels.iterator();
                while (levelIterator.hasNext()) {
                  if (((Integer) levelIterator.next()).intValue() > info.depth) {
                    levelIterator.remove();
                  }
                }
                Integer count = (Integer) counters.get(info.depth);
                int number;
                if (count != null) {
                  number = count;
                } else {
                  number = 0;
                }
                // Example with depths 0, 1, 1, 0, 1: the numbers are 1, 1, 2, 2, 1, because the
                // depth-1 counter is removed at the second depth-0 block. Every block is
                // renumbered, including blocks that were already numbered.
                number++;
                counters.put(info.depth, number);
                int start = info.markerPos;
                edits.add(new TextFragment(start, info.contentStart - start, number + ". "));
              }
              return edits;
            }
          }
          // All blocks are numbered: remove their markers
          edits = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(blocks, 10));
          for (BlockInfo info : (List<BlockInfo>) blocks) {
            int start = info.markerPos;
            edits.add(new TextFragment(start, info.contentStart - start, ""));
          }
          return edits;
        }
        case 2: {
          Iterable blocks = (List) input;
          blocks.getClass();
          ArrayList edits = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(blocks, 10));
          for (BlockInfo info : (Iterable<BlockInfo>) blocks) {
            // Indents every block by inserting four spaces at its start; length 0 makes each edit
            // a pure insertion that leaves markers untouched.
            edits.add(new TextFragment(info.start, 0, "    "));
          }
          return edits;
        }
        case 3: {
          List blocks = (List) input;
          blocks.getClass();
          ArrayList edits;
          if (!blocks.isEmpty()) {
            Iterator iterator = blocks.iterator();
            while (iterator.hasNext()) {
              BlockType type = ((BlockInfo) iterator.next()).type;
              BlockType task = BlockType.TASK;
              if (type == task) {
                continue;
              }
              // Some blocks are not tasks: turn those into unchecked tasks
              ArrayList others = new ArrayList<>();
              Iterator otherIterator = blocks.iterator();
              while (otherIterator.hasNext()) {
                Object block = otherIterator.next();
                if (((BlockInfo) block).type != task) {
                  others.add(block);
                }
              }
              edits = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(others, 10));
              int size = others.size();
              while (index < size) {
                Object block = others.get(index);
                index++;
                BlockInfo info = (BlockInfo) block;
                int start = info.markerPos;
                edits.add(new TextFragment(start, info.contentStart - start, "- [ ] "));
              }
              return edits;
            }
          }
          // All blocks are tasks: check them all unless every one is checked already
          String mark = " ";
          if (!blocks.isEmpty()) {
            Iterator checkIterator = blocks.iterator();
            while (checkIterator.hasNext()) {
              if (!((BlockInfo) checkIterator.next()).checked) {
                // One unchecked block is enough to choose "x"; only when all are checked does mark
                // stay a space, which then unchecks them all.
                mark = "x";
                break;
              }
            }
          }
          edits = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(blocks, 10));
          for (BlockInfo info : (List<BlockInfo>) blocks) {
            // For a marker laid out like "- [ ] ", offset 3 is the single character inside the
            // brackets; for example, markerPos 10 replaces character 13.
            edits.add(new TextFragment(info.markerPos + 3, 1, mark));
          }
          return edits;
        }
        case 4: {
          Range range = (Range) input;
          // Formats a range as a half-open interval; for example, start 2 and end 5 give "[2, 5)".
          return "[" + range.start + ", " + range.end + ")";
        }
        case 5: {
          Map.Entry entry = (Map.Entry) input;
          entry.getClass();
          Object value = entry.getValue();
          String text;
          // Byte arrays are printed element by element, so {1, -2} gives "[1, -2]", and count only
          // decides when to add the separator. Other values go through String.valueOf, so a null
          // value prints as "null".
          if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            int length = bytes.length;
            int count = 0;
            for (; index < length; index++) {
              byte b = bytes[index];
              if (++count > 1) {
                builder.append(", ");
              }
              builder.append(String.valueOf(b));
            }
            builder.append("]");
            text = builder.toString();
          } else {
            text = String.valueOf(entry.getValue());
          }
          // Each line is indented by two spaces and shows the key's name, then " = ", then the
          // text.
          return "  " + ((Key) entry.getKey()).name + " = " + text;
        }
        case 6: {
          MarkerForInstanceFactory marker = ((Wrapper) input).marker;
          // Releases the wrapper's marker only when one is set, and returns Unit either way.
          if (marker != null) {
            marker.release();
          }
          return unit;
        }
        case 7: {
          Session session = (Session) input;
          Success node = session.node;
          try {
            // Updates the session only while it is active; a throwable from isActive or update is
            // handed to the session's node before the branch is left.
            if (session.isActive()) {
              session.update(true);
            }
            return unit;
          } catch (Throwable e) {
            node.handleFailure(e);
            throw null;
          }
        }
        case 8: {
          Disposable disposable = ((Session) input).disposable;
          // Closes the session's disposable only when one is present, casting it to Closeable2.
          if (disposable != null) {
            ((Closeable2) disposable).close();
          }
          return unit;
        }
        // Only checks that the input is a non-null Long, then returns Unit.
        case 9: {
          ((Long) input).getClass();
          return unit;
        }
        case 10: {
          Connection connection = (Connection) input;
          connection.getClass();
          // Loads the visible notes (not deleted, not ignored), newest modified first with the
          // title breaking ties, and maps each row to a Note.
          Cursor cursor = connection.prepare("SELECT * FROM notes WHERE deleted = 0 AND ignored = 0 ORDER BY modified DESC, title");
          ArrayList notesList;
          try {
            int uidIndex = Cursors.columnIndex(cursor, "uid");
            int hrefIndex = Cursors.columnIndex(cursor, "href");
            int etagIndex = Cursors.columnIndex(cursor, "etag");
            int rawIndex = Cursors.columnIndex(cursor, "raw");
            int titleIndex = Cursors.columnIndex(cursor, "title");
            int bodyIndex = Cursors.columnIndex(cursor, "body");
            int tagsIndex = Cursors.columnIndex(cursor, "tags");
            int modifiedIndex = Cursors.columnIndex(cursor, "modified");
            int dirtyIndex = Cursors.columnIndex(cursor, "dirty");
            int deletedIndex = Cursors.columnIndex(cursor, "deleted");
            int ignoredIndex = Cursors.columnIndex(cursor, "ignored");
            notesList = new ArrayList<>();
            // href and etag may be NULL in the table and are then read as null; each integer flag
            // column maps to true when it is nonzero.
            while (cursor.step()) {
              String uid = cursor.getText(uidIndex);
              String href = cursor.isNull(hrefIndex) ? null : cursor.getText(hrefIndex);
              String etag = cursor.isNull(etagIndex) ? null : cursor.getText(etagIndex);
              String raw = cursor.getText(rawIndex);
              String title = cursor.getText(titleIndex);
              String body = cursor.getText(bodyIndex);
              ArrayList tags = Merger.parseTags(cursor.getText(tagsIndex));
              String modified = cursor.getText(modifiedIndex);
              boolean dirtyBool = (int) cursor.getLong(dirtyIndex) != 0;
              boolean deletedBool = (int) cursor.getLong(deletedIndex) != 0;
              boolean ignoredBool = (int) cursor.getLong(ignoredIndex) != 0;
              notesList.add(new Note(uid, href, etag, raw, title, body, tags, modified, dirtyBool, deletedBool, ignoredBool));
            }
          } finally {
            // The cursor is closed even when a column lookup or a row read throws.
            cursor.close();
          }
          return notesList;
        }
        case 11: {
          Connection connection = (Connection) input;
          connection.getClass();
          // Clears every row of the meta table, which includes the sync token read by kind 16; a
          // single step runs the statement.
          Cursor cursor = connection.prepare("DELETE FROM meta");
          try {
            cursor.step();
          } finally {
            cursor.close();
          }
          return unit;
        }
        case 12: {
          Connection connection = (Connection) input;
          connection.getClass();
          // Keeps only dirty, non-ignored rows, deleting notes without local changes as well as
          // every ignored note.
          Cursor cursor = connection.prepare("DELETE FROM notes WHERE dirty = 0 OR ignored = 1");
          try {
            cursor.step();
          } finally {
            cursor.close();
          }
          return unit;
        }
        case 13: {
          Connection connection = (Connection) input;
          connection.getClass();
          // Clears href and etag on every row, dropping each note's server link.
          Cursor cursor = connection.prepare("UPDATE notes SET href = NULL, etag = NULL");
          try {
            cursor.step();
          } finally {
            cursor.close();
          }
          return unit;
        }
        case 14: {
          Connection connection = (Connection) input;
          connection.getClass();
          // Removes the rows marked deleted.
          Cursor cursor = connection.prepare("DELETE FROM notes WHERE deleted = 1");
          try {
            cursor.step();
          } finally {
            cursor.close();
          }
          return unit;
        }
        case 15: {
          Connection connection = (Connection) input;
          connection.getClass();
          // Loads every note that has a server href, including deleted and ignored ones, using the
          // same row mapping as kind 10.
          Cursor cursor = connection.prepare("SELECT * FROM notes WHERE href IS NOT NULL");
          ArrayList notesList;
          try {
            int uidIndex = Cursors.columnIndex(cursor, "uid");
            int hrefIndex = Cursors.columnIndex(cursor, "href");
            int etagIndex = Cursors.columnIndex(cursor, "etag");
            int rawIndex = Cursors.columnIndex(cursor, "raw");
            int titleIndex = Cursors.columnIndex(cursor, "title");
            int bodyIndex = Cursors.columnIndex(cursor, "body");
            int tagsIndex = Cursors.columnIndex(cursor, "tags");
            int modifiedIndex = Cursors.columnIndex(cursor, "modified");
            int dirtyIndex = Cursors.columnIndex(cursor, "dirty");
            int deletedIndex = Cursors.columnIndex(cursor, "deleted");
            int ignoredIndex = Cursors.columnIndex(cursor, "ignored");
            notesList = new ArrayList<>();
            while (cursor.step()) {
              String uid = cursor.getText(uidIndex);
              String href = cursor.isNull(hrefIndex) ? null : cursor.getText(hrefIndex);
              String etag = cursor.isNull(etagIndex) ? null : cursor.getText(etagIndex);
              String raw = cursor.getText(rawIndex);
              String title = cursor.getText(titleIndex);
              String body = cursor.getText(bodyIndex);
              ArrayList tags = Merger.parseTags(cursor.getText(tagsIndex));
              String modified = cursor.getText(modifiedIndex);
              boolean dirtyBool = (int) cursor.getLong(dirtyIndex) != 0;
              boolean deletedBool = (int) cursor.getLong(deletedIndex) != 0;
              boolean ignoredBool = (int) cursor.getLong(ignoredIndex) != 0;
              notesList.add(new Note(uid, href, etag, raw, title, body, tags, modified, dirtyBool, deletedBool, ignoredBool));
            }
          } finally {
            cursor.close();
          }
          return notesList;
        }
        case 16: {
          Connection connection = (Connection) input;
          connection.getClass();
          Cursor cursor = connection.prepare("SELECT v FROM meta WHERE k = ?");
          try {
            // Binds the key as parameter 1 and returns the stored value, or null when no row
            // matches or its v column is NULL. The cursor is closed after the result is computed.
            cursor.bindText("sync_token", 1);
            return cursor.step() && !cursor.isNull(0) ? cursor.getText(0) : none;
          } finally {
            cursor.close();
          }
        }
        case 17: {
          Holder2 holder = (Holder2) input;
          holder.getClass();
          // Reads the holder's item as a Payload and returns its content.
          return ((Payload) holder.item).content;
        }
        case 18: {
          String text = (String) input;
          text.getClass();
          MarkdownParser parser = MarkdownParser.INSTANCE;
          // Parses the text into blocks, renders each one through a StringArgFunction over the
          // original text, joins them with newlines and trims the result; a limit of -1 means
          // nothing is truncated.
          return StringsKt.trim(CollectionsKt.joinToString(MarkdownParser.parseBlocks(text), "\n", "", "", -1, "...", new StringArgFunction(text, (byte) 6))).toString();
        }
        case 19: {
          ActiveSession session = (ActiveSession) input;
          // Invalidates the owner only while the session is active.
          if (session.isActive()) {
            session.owner.invalidate();
          }
          return unit;
        }
        case 20: {
          Event event = (Event) input;
          // Ignores the event and returns Unit.
          return unit;
        }
        case 21: {
          LocalValues locals = (LocalValues) input;
          int flag = ConfigFlags.value;
          LocalKey contextKey = Key2.contextKey;
          locals.getClass();
          // Reads the context, dependency and current triple from the composition locals. Without
          // a triple the result is null; otherwise it is a Wrapper2 built from the context, the
          // dependency and the triple's first two parts.
          Context context = (Context) Locals.read(locals, contextKey);
          Dependency dependency = (Dependency) Locals.read(locals, DependencyKeys.dependency);
          Triple triple = (Triple) Locals.read(locals, TripleKeys.current);
          return triple != null ? new Wrapper2(context, dependency, triple.first, triple.second) : none;
        }
        case 22: {
          Success node = (Success) input;
          // Kinds 22 to 28 act only on attached nodes; for a detached node they do nothing and
          // return Unit.
          if (node.isAttached()) {
            Success.scheduleMeasure(node, false, 7);
          }
          return unit;
        }
        case 23: {
          Success node = (Success) input;
          if (node.isAttached()) {
            Success.scheduleLayout(node, false, 7);
          }
          return unit;
        }
        case 24: {
          Success node = (Success) input;
          if (node.isAttached()) {
            node.invalidate();
          }
          return unit;
        }
        case 25: {
          Success node = (Success) input;
          if (node.isAttached()) {
            // Kinds 25 and 26 both mark measurement dirty, and kinds 27 and 28 both mark layout
            // dirty, so the two kinds in each pair behave the same.
            node.markMeasureDirty(false);
          }
          return unit;
        }
        case 26: {
          Success node = (Success) input;
          if (node.isAttached()) {
            node.markMeasureDirty(false);
          }
          return unit;
        }
        case 27: {
          Success node = (Success) input;
          if (node.isAttached()) {
            node.markLayoutDirty(false);
          }
          return unit;
        }
        case 28: {
          Success node = (Success) input;
          if (node.isAttached()) {
            node.markLayoutDirty(false);
          }
          return unit;
        }
        default: {
          input.getClass();
          // Returns true when the Session3 is no longer active; a null input throws before the
          // cast.
          return !((Session3) input).isActive();
        }
      }
    } catch (Throwable thrown) {
      // Failures from every branch, including cursor errors in the database kinds, leave invoke
      // through this single rethrow.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The store argument is not kept, so instances built by either constructor behave the same for a
   * given kind.
   */
  public NoteTaskDispatcher(NoteDao store, byte kind) {
    this.kind = kind;
  }

  // Rethrows any throwable without wrapping it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown as is and no
    // RuntimeException is ever returned; callers write throw sneakyThrow(...) only to end the
    // control flow.
    throw (T) thrown;
  }
}
