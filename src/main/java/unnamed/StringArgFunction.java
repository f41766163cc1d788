/*
 * Bundles many small operations keyed by a string into one Function1: variant picks the branch,
 * and argument is the string each branch works on. Most branches cast the invoke parameter to
 * SqlConnection, prepare one statement, bind argument as its single parameter, read or change rows
 * and close the statement in a finally block. Others write argument into a column through
 * SqlWriter, turn block text into indent fragments or display strings, merge strings, or run a SQL
 * operation inside a Transaction. The caller must pass the parameter type the variant expects; a
 * wrong type fails its cast. Any throwable from invoke is rethrown unchanged.
 */
package unnamed;

import androidx.work.Data;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class StringArgFunction implements Function1 {
    /**
     * Selects the switch branch. Values without their own case fall to default, which runs the
     * worktag query.
     */
    public final byte variant;
    /**
     * Bound as the single SQL parameter in the query branches. Other branches use it as a column
     * value, as the source text for index ranges, or as the base string in case 13.
     */
    public final String argument;

    /**
     * Arguments come as (string, variant), the reverse of the field order.
     */
    public StringArgFunction(String str, byte b) {
        this.variant = b;
        this.argument = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // The try covers every branch, so cast failures, SQL errors and index errors all reach the
        // catch below.
        try {
            SqlConnection sqlConnection;
            String str;
            List list;
            WorkSpec workSpec;
            byte b = this.variant;
            Unit unit3 = Unit.INSTANCE;
            String str2 = this.argument;
            switch (b) {
                case 0:
                    SqlWriter sqlWriter = (SqlWriter) obj;
                    PropertyRef[] properties = Schema.properties;
                    ColumnKey columnKey = ColumnNames.TAG;
                    PropertyRef propertyRef = Schema.properties[2];
                    columnKey.getClass();
                    // Stores argument unchanged under the TAG column, with no list wrapping.
                    sqlWriter.write(columnKey, str2);
                    return unit3;
                case 1:
                    // Pattern shared by the SQL branches: bind argument at index 1, step, then
                    // close in finally, which also runs when the try block returns a value or
                    // throws.
                    sqlConnection = (SqlConnection) obj;
                    sqlConnection.getClass();
                    SqlStatement prepare = sqlConnection.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                    try {
                        prepare.bindString(str2, 1);
                        ArrayList arrayList = new ArrayList();
                        // Collects the first column of every row; no matching rows gives an empty
                        // list, not null.
                        while (prepare.step()) {
                            arrayList.add(prepare.getString(0));
                        }
                        return arrayList;
                    } finally {
                        prepare.close();
                    }
                case 2:
                    sqlConnection = (SqlConnection) obj;
                    sqlConnection.getClass();
                    SqlStatement prepare2 = sqlConnection.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                    try {
                        prepare2.bindString(str2, 1);
                        boolean z = false;
                        // If step yields no row the result stays false. Otherwise any nonzero
                        // count flag becomes true.
                        if (prepare2.step() && ((int) prepare2.getLong(0)) != 0) {
                            z = true;
                        }
                        return Boolean.valueOf(z);
                    } finally {
                        prepare2.close();
                    }
                case 3:
                    sqlConnection = (SqlConnection) obj;
                    sqlConnection.getClass();
                    // The count is zero, giving true, when every prerequisite of this work spec
                    // has state 2. It is also zero when the spec has no dependency rows at all.
                    SqlStatement prepare3 = sqlConnection.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                    try {
                        prepare3.bindString(str2, 1);
                        boolean z2 = false;
                        if (prepare3.step() && ((int) prepare3.getLong(0)) != 0) {
                            z2 = true;
                        }
                        return Boolean.valueOf(z2);
                    } finally {
                        prepare3.close();
                    }
                case 4:
                    SqlWriter sqlWriter2 = (SqlWriter) obj;
                    PropertyRef[] properties2 = Schema.properties;
                    ColumnKey columnKey2 = ColumnNames.DESCRIPTIONS;
                    // Variant 0 writes argument as is, while variants 4 and 12 pass it through
                    // CollectionsKt.listOf first. Variant 4 also writes section 5 afterwards.
                    sqlWriter2.write(columnKey2, CollectionsKt.listOf(str2));
                    // Runs after the column write, so section 5 follows the descriptions on the
                    // same writer.
                    Schema.writeSection(sqlWriter2, 5);
                    return unit3;
                case 5:
                    // For each block, counts leading indent characters of argument inside [start,
                    // end) and records one fragment for each block that has any indent.
                    Iterable iterable = (List) obj;
                    iterable.getClass();
                    list = new ArrayList();
                    for (BlockInfo blockInfo : (Iterable<BlockInfo>) iterable) {
                        int i = blockInfo.start;
                        int i2 = blockInfo.end;
                        // A tab counts as one indent unit, otherwise up to four leading spaces
                        int i3;
                        // When start >= end the space loop runs, and its first check stops it at
                        // i3 = 0, so an empty block yields no fragment.
                        if (i >= i2 || str2.charAt(i) != '\t') {
                            for (i3 = 0; i3 < 4; i3++) {
                                int i4 = i + i3;
                                if (i4 >= i2 || str2.charAt(i4) != ' ') {
                                    break;
                                }
                            }
                        } else {
                            i3 = 1;
                        }
                        // Examples: two spaces then text gives TextFragment(start, 2, ""), six
                        // spaces are capped at 4, and a leading tab gives 1. Blocks with a count
                        // of 0 are left out, so the result list can be shorter than the input.
                        TextFragment textFragment = i3 == 0 ? null : new TextFragment(i, i3, "");
                        if (textFragment != null) {
                            list.add(textFragment);
                        }
                    }
                    return list;
                case 6:
                    // Builds a display string for one block: the prefix as written, a
                    // kind-specific marker, then the content with parsed inline ranges removed.
                    BlockInfo blockInfo2 = (BlockInfo) obj;
                    blockInfo2.getClass();
                    int i5 = blockInfo2.contentStart;
                    ArrayList arrayList2 = new ArrayList();
                    MarkdownParser markdownParser = MarkdownParser.INSTANCE;
                    int i6 = blockInfo2.end;
                    // parseInline fills arrayList2 with int pairs that the loop below treats as
                    // half-open ranges [from, to) over argument.
                    MarkdownParser.parseInline(str2, i5, i6, new ArrayList(), arrayList2);
                    StringBuilder sb = new StringBuilder();
                    int i7 = blockInfo2.start;
                    int i8 = blockInfo2.markerPos;
                    // The source text from start to markerPos is always kept as written, before
                    // any kind-specific part.
                    sb.append(str2, i7, i8);
                    int ordinal = blockInfo2.type.ordinal();
                    // Kind ordinal 2 gets a fixed marker and a space. Ordinal 3 keeps the source
                    // text between markerPos and contentStart. Ordinal 5 gets one of two marker
                    // characters, chosen by checked. Other kinds add nothing.
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            sb.append(str2, i8, i5);
                        } else if (ordinal == 5) {
                            sb.append(blockInfo2.checked ? (char) 9745 : (char) 9744);
                            sb.append(' ');
                        }
                    } else {
                        sb.append((char) 8226);
                        sb.append(' ');
                    }
                    // Copy the content, skipping characters inside any of the collected ranges
                    chars:
                    for (int i9 = i5; i9 < i6; i9++) {
                        if (!arrayList2.isEmpty()) {
                            int size = arrayList2.size();
                            for (int i10 = 0; i10 < size; i10++) {
                                int[] iArr = (int[]) arrayList2.get(i10);
                                if (i9 >= iArr[0] && i9 < iArr[1]) {
                                    continue chars;
                                }
                            }
                        }
                        sb.append(str2.charAt(i9));
                    }
                    return sb.toString();
                case 7:
                    sqlConnection = (SqlConnection) obj;
                    sqlConnection.getClass();
                    // Removes the notes row outright, unlike case 8, which keeps it.
                    SqlStatement prepare4 = sqlConnection.prepare("DELETE FROM notes WHERE uid = ?");
                    try {
                        prepare4.bindString(str2, 1);
                        prepare4.step();
                        return unit3;
                    } finally {
                        prepare4.close();
                    }
                case 8:
                    sqlConnection = (SqlConnection) obj;
                    sqlConnection.getClass();
                    // Keeps the row but sets deleted and dirty, so the row stays in the table with
                    // both flags at 1.
                    SqlStatement prepare5 = sqlConnection.prepare("UPDATE notes SET deleted = 1, dirty = 1 WHERE uid = ?");
                    try {
                        prepare5.bindString(str2, 1);
                        prepare5.step();
                        return unit3;
                    } finally {
                        prepare5.close();
                    }
                case 9:
                    sqlConnection = (SqlConnection) obj;
                    sqlConnection.getClass();
                    // Clears href and etag and sets dirty = 1 and deleted = 0, which also reverses
                    // the flag set by case 8.
                    SqlStatement prepare6 = sqlConnection.prepare("UPDATE notes SET href = NULL, etag = NULL, dirty = 1, deleted = 0 WHERE uid = ?");
                    try {
                        prepare6.bindString(str2, 1);
                        prepare6.step();
                        return unit3;
                    } finally {
                        prepare6.close();
                    }
                case 10:
                    Transaction transaction2 = (Transaction) obj;
                    transaction2.getClass();
                    // Wraps a SqlOperation over argument in a ComposeLambda and runs it through
                    // Transaction.run$default, passing null and 3 as they stand.
                    Transaction.run$default(transaction2, null, new ComposeLambda(-1501373342, true, new SqlOperation(str2, (byte) 1)), 3);
                    return unit3;
                case 11:
                    sqlConnection = (SqlConnection) obj;
                    sqlConnection.getClass();
                    SqlStatement prepare7 = sqlConnection.prepare("SELECT long_value FROM Preference where `key`=?");
                    try {
                        prepare7.bindString(str2, 1);
                        // A missing row and a NULL long_value both return null; only a stored
                        // value becomes a boxed Long.
                        if (!prepare7.step() || prepare7.isNull(0)) {
                            return null;
                        }
                        long j = prepare7.getLong(0);
                        return Long.valueOf(j);
                    } finally {
                        prepare7.close();
                    }
                case 12:
                    SqlWriter sqlWriter3 = (SqlWriter) obj;
                    PropertyRef[] properties3 = Schema.properties;
                    ColumnKey columnKey3 = ColumnNames.DESCRIPTIONS;
                    // Same descriptions write as case 4, but without the section 5 write.
                    sqlWriter3.write(columnKey3, CollectionsKt.listOf(str2));
                    return unit3;
                case 13:
                    str = (String) obj;
                    str.getClass();
                    // A blank input replaces argument only when it is at least as long: with
                    // argument "ab", "   " returns "   " while " " returns "ab". A non-blank input
                    // is appended, so "x" gives "abx".
                    if (StringsKt.isBlank(str)) {
                        if (str.length() >= str2.length()) {
                            str2 = str;
                        }
                    } else {
                        str2 = str2.concat(str);
                    }
                    return str2;
                case 14:
                    sqlConnection = (SqlConnection) obj;
                    sqlConnection.getClass();
                    // Deletes the SystemIdInfo rows of the given work spec id; nothing is
                    // returned.
                    SqlStatement prepare8 = sqlConnection.prepare("DELETE FROM SystemIdInfo where work_spec_id=?");
                    try {
                        prepare8.bindString(str2, 1);
                        prepare8.step();
                        return unit3;
                    } finally {
                        prepare8.close();
                    }
                case 15:
                    sqlConnection = (SqlConnection) obj;
                    sqlConnection.getClass();
                    // Returns every name linked to the work spec id, in row order, possibly empty.
                    SqlStatement prepare9 = sqlConnection.prepare("SELECT name FROM workname WHERE work_spec_id=?");
                    try {
                        prepare9.bindString(str2, 1);
                        ArrayList arrayList3 = new ArrayList();
                        while (prepare9.step()) {
                            arrayList3.add(prepare9.getString(0));
                        }
                        return arrayList3;
                    } finally {
                        prepare9.close();
                    }
                case 16:
                    sqlConnection = (SqlConnection) obj;
                    sqlConnection.getClass();
                    // Removes stored progress for the work spec id; nothing is returned.
                    SqlStatement prepare10 = sqlConnection.prepare("DELETE from WorkProgress where work_spec_id=?");
                    try {
                        prepare10.bindString(str2, 1);
                        prepare10.step();
                        return unit3;
                    } finally {
                        prepare10.close();
                    }
                case 17:
                    sqlConnection = (SqlConnection) obj;
                    sqlConnection.getClass();
                    SqlStatement prepare11 = sqlConnection.prepare("SELECT * FROM workspec WHERE id=?");
                    try {
                        prepare11.bindString(str2, 1);
                        // Column positions are looked up by name before stepping, so the mapping
                        // below does not depend on the column order of SELECT *.
                        int columnIndex = CursorUtils.columnIndex(prepare11, "id");
                        int columnIndex2 = CursorUtils.columnIndex(prepare11, "state");
                        int columnIndex3 = CursorUtils.columnIndex(prepare11, "worker_class_name");
                        int columnIndex4 = CursorUtils.columnIndex(prepare11, "input_merger_class_name");
                        int columnIndex5 = CursorUtils.columnIndex(prepare11, "input");
                        int columnIndex6 = CursorUtils.columnIndex(prepare11, "output");
                        int columnIndex7 = CursorUtils.columnIndex(prepare11, "initial_delay");
                        int columnIndex8 = CursorUtils.columnIndex(prepare11, "interval_duration");
                        int columnIndex9 = CursorUtils.columnIndex(prepare11, "flex_duration");
                        int columnIndex10 = CursorUtils.columnIndex(prepare11, "run_attempt_count");
                        int columnIndex11 = CursorUtils.columnIndex(prepare11, "backoff_policy");
                        int columnIndex12 = CursorUtils.columnIndex(prepare11, "backoff_delay_duration");
                        int columnIndex13 = CursorUtils.columnIndex(prepare11, "last_enqueue_time");
                        int columnIndex14 = CursorUtils.columnIndex(prepare11, "minimum_retention_duration");
                        int columnIndex15 = CursorUtils.columnIndex(prepare11, "schedule_requested_at");
                        int columnIndex16 = CursorUtils.columnIndex(prepare11, "run_in_foreground");
                        int columnIndex17 = CursorUtils.columnIndex(prepare11, "out_of_quota_policy");
                        int columnIndex18 = CursorUtils.columnIndex(prepare11, "period_count");
                        int columnIndex19 = CursorUtils.columnIndex(prepare11, "generation");
                        int columnIndex20 = CursorUtils.columnIndex(prepare11, "next_schedule_time_override");
                        int columnIndex21 = CursorUtils.columnIndex(prepare11, "next_schedule_time_override_generation");
                        int columnIndex22 = CursorUtils.columnIndex(prepare11, "stop_reason");
                        int columnIndex23 = CursorUtils.columnIndex(prepare11, "trace_tag");
                        int columnIndex24 = CursorUtils.columnIndex(prepare11, "backoff_on_system_interruptions");
                        int columnIndex25 = CursorUtils.columnIndex(prepare11, "required_network_type");
                        int columnIndex26 = CursorUtils.columnIndex(prepare11, "required_network_request");
                        int columnIndex27 = CursorUtils.columnIndex(prepare11, "requires_charging");
                        int columnIndex28 = CursorUtils.columnIndex(prepare11, "requires_device_idle");
                        int columnIndex29 = CursorUtils.columnIndex(prepare11, "requires_battery_not_low");
                        int columnIndex30 = CursorUtils.columnIndex(prepare11, "requires_storage_not_low");
                        int columnIndex31 = CursorUtils.columnIndex(prepare11, "trigger_content_update_delay");
                        int columnIndex32 = CursorUtils.columnIndex(prepare11, "trigger_max_content_delay");
                        int columnIndex33 = CursorUtils.columnIndex(prepare11, "content_uri_triggers");
                        // Only the first row is read; when no row matches, the result is null.
                        if (prepare11.step()) {
                            String string = prepare11.getString(columnIndex);
                            WorkState intToState = TypeConverters.intToState((int) prepare11.getLong(columnIndex2));
                            String string2 = prepare11.getString(columnIndex3);
                            String string3 = prepare11.getString(columnIndex4);
                            byte[] blob = prepare11.getBlob(columnIndex5);
                            Data emptyData = Data.EMPTY;
                            // The input and output blobs are decoded with Data.fromByteArray.
                            Data inputData = Data.fromByteArray(blob);
                            Data outputData = Data.fromByteArray(prepare11.getBlob(columnIndex6));
                            long j2 = prepare11.getLong(columnIndex7);
                            long j3 = prepare11.getLong(columnIndex8);
                            long j4 = prepare11.getLong(columnIndex9);
                            int i11 = (int) prepare11.getLong(columnIndex10);
                            BackoffPolicy intToBackoffPolicy = TypeConverters.intToBackoffPolicy((int) prepare11.getLong(columnIndex11));
                            long j5 = prepare11.getLong(columnIndex12);
                            long j6 = prepare11.getLong(columnIndex13);
                            long j7 = prepare11.getLong(columnIndex14);
                            long j8 = prepare11.getLong(columnIndex15);
                            // Integer flag columns become booleans through the rule nonzero means
                            // true; the same rule is used for the four requirement columns.
                            boolean z3 = ((int) prepare11.getLong(columnIndex16)) != 0;
                            OutOfQuotaPolicy intToOutOfQuotaPolicy = TypeConverters.intToOutOfQuotaPolicy((int) prepare11.getLong(columnIndex17));
                            int i12 = (int) prepare11.getLong(columnIndex18);
                            int i13 = (int) prepare11.getLong(columnIndex19);
                            long j9 = prepare11.getLong(columnIndex20);
                            int i14 = (int) prepare11.getLong(columnIndex21);
                            int i15 = (int) prepare11.getLong(columnIndex22);
                            // trace_tag stays null when NULL is stored.
                            String string4 = prepare11.isNull(columnIndex23) ? null : prepare11.getString(columnIndex23);
                            Integer valueOf2 = prepare11.isNull(columnIndex24) ? null : Integer.valueOf((int) prepare11.getLong(columnIndex24));
                            // Three outcomes: NULL stays null, 0 becomes false, and any other
                            // value becomes true.
                            Boolean valueOf3 = valueOf2 == null ? null : Boolean.valueOf(valueOf2.intValue() != 0);
                            NetworkType intToNetworkType = TypeConverters.intToNetworkType((int) prepare11.getLong(columnIndex25));
                            NetworkRequestCompat blobToNetworkRequest = TypeConverters.blobToNetworkRequest(prepare11.getBlob(columnIndex26));
                            boolean z4 = ((int) prepare11.getLong(columnIndex27)) != 0;
                            boolean z5 = ((int) prepare11.getLong(columnIndex28)) != 0;
                            boolean z6 = ((int) prepare11.getLong(columnIndex29)) != 0;
                            boolean z7 = ((int) prepare11.getLong(columnIndex30)) != 0;
                            long j10 = prepare11.getLong(columnIndex31);
                            long j11 = prepare11.getLong(columnIndex32);
                            LinkedHashSet blobToContentUriTriggers = TypeConverters.blobToContentUriTriggers(prepare11.getBlob(columnIndex33));
                            // The network and requirement columns become one Constraints object
                            // that is passed into WorkSpec. Both constructors take their values by
                            // position, so the argument order must match their parameter lists.
                            workSpec = new WorkSpec(string, intToState, string2, string3, inputData, outputData, j2, j3, j4, new Constraints(blobToNetworkRequest, intToNetworkType, z4, z5, z6, z7, j10, j11, blobToContentUriTriggers), i11, intToBackoffPolicy, j5, j6, j7, j8, z3, intToOutOfQuotaPolicy, i12, i13, j9, i14, i15, string4, valueOf3);
                        } else {
                            workSpec = null;
                        }
                        return workSpec;
                    } finally {
                        prepare11.close();
                    }
                case 18:
                    sqlConnection = (SqlConnection) obj;
                    sqlConnection.getClass();
                    SqlStatement prepare12 = sqlConnection.prepare("SELECT state FROM workspec WHERE id=?");
                    try {
                        prepare12.bindString(str2, 1);
                        // No row returns null early. A row with a NULL state also ends with null,
                        // so callers cannot tell these two cases apart.
                        if (!prepare12.step()) {
                            return null;
                        }
                        WorkState workState = null;
                        Integer valueOf5 = prepare12.isNull(0) ? null : Integer.valueOf((int) prepare12.getLong(0));
                        if (valueOf5 != null) {
                            workState = TypeConverters.intToState(valueOf5.intValue());
                        }
                        return workState;
                    } finally {
                        prepare12.close();
                    }
                case 19:
                    sqlConnection = (SqlConnection) obj;
                    sqlConnection.getClass();
                    SqlStatement prepare13 = sqlConnection.prepare("DELETE FROM workspec WHERE id=?");
                    try {
                        prepare13.bindString(str2, 1);
                        prepare13.step();
                        return unit3;
                    } finally {
                        prepare13.close();
                    }
                case 20:
                    sqlConnection = (SqlConnection) obj;
                    sqlConnection.getClass();
                    // Pairs the id and converted state of every work spec registered under the
                    // given name.
                    SqlStatement prepare14 = sqlConnection.prepare("SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                    try {
                        prepare14.bindString(str2, 1);
                        ArrayList arrayList4 = new ArrayList();
                        while (prepare14.step()) {
                            String string5 = prepare14.getString(0);
                            WorkState intToState2 = TypeConverters.intToState((int) prepare14.getLong(1));
                            string5.getClass();
                            IdAndState idAndState = new IdAndState();
                            idAndState.id = string5;
                            idAndState.state = intToState2;
                            arrayList4.add(idAndState);
                        }
                        return arrayList4;
                    } finally {
                        prepare14.close();
                    }
                case 21:
                    sqlConnection = (SqlConnection) obj;
                    sqlConnection.getClass();
                    // stop_reason is computed from the state before the update, because SQL SET
                    // expressions read the old row values. A spec in state 1 gets 1, any other
                    // gets -256, and every matched row ends in state 5.
                    SqlStatement prepare15 = sqlConnection.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?");
                    try {
                        prepare15.bindString(str2, 1);
                        prepare15.step();
                        // Returns, boxed, what Preconditions.changes reports for this connection
                        // right after the update.
                        int changes = Preconditions.changes(sqlConnection);
                        return Integer.valueOf(changes);
                    } finally {
                        prepare15.close();
                    }
                case 22:
                    sqlConnection = (SqlConnection) obj;
                    sqlConnection.getClass();
                    // Returns ids of specs under the name whose state is not 2, 3 or 5.
                    SqlStatement prepare16 = sqlConnection.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                    try {
                        prepare16.bindString(str2, 1);
                        ArrayList arrayList5 = new ArrayList();
                        while (prepare16.step()) {
                            arrayList5.add(prepare16.getString(0));
                        }
                        return arrayList5;
                    } finally {
                        prepare16.close();
                    }
                case 23:
                    sqlConnection = (SqlConnection) obj;
                    sqlConnection.getClass();
                    // True only when the spec is in state 0 and schedule_requested_at is not -1; a
                    // missing id gives false.
                    SqlStatement prepare17 = sqlConnection.prepare("SELECT COUNT(*) > 0 FROM workspec WHERE id=? AND state=0 AND schedule_requested_at<>-1");
                    try {
                        prepare17.bindString(str2, 1);
                        boolean z9 = false;
                        if (prepare17.step() && ((int) prepare17.getLong(0)) != 0) {
                            z9 = true;
                        }
                        return Boolean.valueOf(z9);
                    } finally {
                        prepare17.close();
                    }
                case 24:
                    sqlConnection = (SqlConnection) obj;
                    sqlConnection.getClass();
                    SqlStatement prepare18 = sqlConnection.prepare("UPDATE workspec SET run_attempt_count=0 WHERE id=?");
                    try {
                        prepare18.bindString(str2, 1);
                        prepare18.step();
                        // Same report as case 21, taken right after the reset.
                        int changes2 = Preconditions.changes(sqlConnection);
                        return Integer.valueOf(changes2);
                    } finally {
                        prepare18.close();
                    }
                case 25:
                    sqlConnection = (SqlConnection) obj;
                    sqlConnection.getClass();
                    // Increments in SQL, so no read-modify-write happens in Java; nothing is
                    // returned.
                    SqlStatement prepare19 = sqlConnection.prepare("UPDATE workspec SET period_count=period_count+1 WHERE id=?");
                    try {
                        prepare19.bindString(str2, 1);
                        prepare19.step();
                        return unit3;
                    } finally {
                        prepare19.close();
                    }
                case 26:
                    sqlConnection = (SqlConnection) obj;
                    sqlConnection.getClass();
                    // Yields one decoded Data per prerequisite row, in query order; a spec with no
                    // prerequisites gives an empty list.
                    SqlStatement prepare20 = sqlConnection.prepare("SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)");
                    try {
                        prepare20.bindString(str2, 1);
                        ArrayList arrayList6 = new ArrayList();
                        while (prepare20.step()) {
                            byte[] blob5 = prepare20.getBlob(0);
                            Data emptyData2 = Data.EMPTY;
                            arrayList6.add(Data.fromByteArray(blob5));
                        }
                        return arrayList6;
                    } finally {
                        prepare20.close();
                    }
                case 27:
                    sqlConnection = (SqlConnection) obj;
                    sqlConnection.getClass();
                    SqlStatement prepare21 = sqlConnection.prepare("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?");
                    try {
                        prepare21.bindString(str2, 1);
                        prepare21.step();
                        // Same report as case 21, taken right after the increment.
                        int changes3 = Preconditions.changes(sqlConnection);
                        return Integer.valueOf(changes3);
                    } finally {
                        prepare21.close();
                    }
                // Handles every variant not listed above, including negative bytes.
                default:
                    sqlConnection = (SqlConnection) obj;
                    sqlConnection.getClass();
                    // DISTINCT collapses repeated tags, so each tag appears once.
                    SqlStatement prepare22 = sqlConnection.prepare("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
                    try {
                        prepare22.bindString(str2, 1);
                        ArrayList arrayList7 = new ArrayList();
                        while (prepare22.step()) {
                            arrayList7.add(prepare22.getString(0));
                        }
                        return arrayList7;
                    } finally {
                        prepare22.close();
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is reached only in the compiler's view. It
            // lets invoke rethrow checked exceptions without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens; the original throwable
        // propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
