// Stand-in for Room's SQLite access (androidx.room RoomDatabase, DBUtil.performBlocking, the
// InvalidationTracker's query flows; androidx.sqlite SQLiteConnection and SQLiteStatement) under the
// names the code uses, over android.database.sqlite. SqlConnection/Connection and
// SqlStatement/Cursor are one connection and one statement under two names each. Toolkit.newChannel
// stands in for kotlinx.coroutines' Channel(), whose body nothing here needs.
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** An SQLite database that creates its tables from schema on first use. */
class Database(context: Context, name: String, vararg schema: String) {
    private val helper = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) = schema.forEach { db.execSQL(it) }
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    /** Counts the write transactions, so that observed queries run again after each. */
    val writes = MutableStateFlow(0)

    val sqlite: SQLiteDatabase get() = helper.writableDatabase
}

/** A statement: bind (value, 1-based index) then step; a SELECT reads its rows, anything else runs at the first step. */
open class SqlStatement internal constructor(private val db: SQLiteDatabase, private val sql: String) {
    private val args = ArrayList<Any?>()
    private var cursor: android.database.Cursor? = null
    private var done = false

    fun bindString(value: String?, index: Int) = bind(value, index)

    fun bindLong(value: Long, index: Int) = bind(value, index)

    private fun bind(value: Any?, index: Int) {
        while (args.size < index) args.add(null)
        args[index - 1] = value
    }

    /** A SELECT's rows, queried at the first step or column lookup, as a prepared statement has its columns. */
    private fun rows(): android.database.Cursor =
        cursor ?: db.rawQuery(sql, args.map { it?.toString() }.toTypedArray()).also { cursor = it }

    fun step(): Boolean {
        if (sql.trimStart().startsWith("SELECT", ignoreCase = true)) {
            return rows().moveToNext()
        }
        if (!done) {
            db.execSQL(sql, args.toTypedArray())
            done = true
        }
        return false
    }

    fun getString(index: Int): String? = cursor!!.getString(index)

    fun getLong(index: Int): Long = cursor!!.getLong(index)

    fun getBlob(index: Int): ByteArray? = cursor!!.getBlob(index)

    fun isNull(index: Int): Boolean = cursor!!.isNull(index)

    fun columnIndex(name: String): Int = rows().getColumnIndexOrThrow(name)

    fun close() {
        cursor?.close()
    }
}

class Cursor internal constructor(db: SQLiteDatabase, sql: String) : SqlStatement(db, sql) {
    fun bindText(value: String?, index: Int) = bindString(value, index)

    fun getText(index: Int): String? = getString(index)
}

open class SqlConnection internal constructor(internal val db: SQLiteDatabase) {
    open fun prepare(sql: String): SqlStatement = Cursor(db, sql)
}

class Connection internal constructor(db: SQLiteDatabase) : SqlConnection(db) {
    override fun prepare(sql: String): Cursor = Cursor(db, sql)
}

open class CursorUtils {
    companion object {
        @JvmStatic
        fun columnIndex(statement: SqlStatement, name: String): Int = statement.columnIndex(name)
    }
}

object Toolkit {
    /** Runs block with a connection, in a transaction if asked; a write tells the observers. */
    @JvmStatic
    fun runInDatabase(database: Database, readOnly: Boolean, inTransaction: Boolean, run: (Any?) -> Any?): Any? {
        val db = database.sqlite
        if (!inTransaction) {
            return run(Connection(db)).also { if (!readOnly) database.writes.value++ }
        }
        db.beginTransaction()
        try {
            val result = run(Connection(db))
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
            if (!readOnly) database.writes.value++
        }
    }

    @JvmStatic
    fun newChannel(capacity: Int, mask: Int, onUndelivered: Any?): Any = throw UnsupportedOperationException("Channel: type only")
}

object QueryFlows {
    /** The query's result now and again after every write to the database. */
    @JvmStatic
    fun observe(database: Database, tables: Array<String>, block: (Any?) -> Any?): Flow<Any?> =
        database.writes.map { Toolkit.runInDatabase(database, true, false, block) }
}
