/*
 * Stores and reads purchase records in the SQLite table purchase_data, whose rows hold a text id
 * and an is_bought flag. Writes go through a single insertion adapter that uses INSERT OR REPLACE,
 * and each write runs in its own explicit transaction inside CoroutinesRoom.execute, so the
 * suspend callers resume once it commits. Clearing reuses one shared DELETE statement, which is
 * acquired and released on every call. Reads come in two forms: a one-shot suspend query, and a
 * Flow that runs the query again whenever purchase_data is invalidated. Both read paths map cursor
 * rows to entities in the same way.
 */
package com.ixtenia.bridgestore.storage.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixtenia.bridgestore.storage.entities.BridgeStorePurchaseDataEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class BridgeStorePurchaseDataDao_Impl implements BridgeStorePurchaseDataDao {

    /**
     * The database that every adapter, statement and query in this class runs against.
     */
    private final RoomDatabase db;

    /**
     * Built once and reused by both save overloads. On a uniqueness conflict, OR REPLACE
     * overwrites the existing row rather than failing.
     */
    private final EntityInsertionAdapter<BridgeStorePurchaseDataEntity> insertionAdapter;

    private final SharedSQLiteStatement clearStatement;

    public BridgeStorePurchaseDataDao_Impl(final RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<BridgeStorePurchaseDataEntity>(db) {
            @Override
            protected String createQuery() {

                // Placeholders are numbered from 1: slot 1 is id and slot 2 is is_bought, and bind
                // fills them in that order.
                return "INSERT OR REPLACE INTO `purchase_data` (`id`,`is_bought`) VALUES (?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                                final BridgeStorePurchaseDataEntity entity) {
                // A null id is bound as SQL NULL, not as a string.
                if (entity.getId() == null) statement.bindNull(1);
                else statement.bindString(1, entity.getId());

                // The boolean is stored as an integer, true as 1 and false as 0. Both readers
                // below treat any nonzero value as true.
                statement.bindLong(2, entity.isBought() ? 1 : 0);
            }
        };
        // One compiled DELETE statement shared across calls. Every acquire must be paired with a
        // release.
        this.clearStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM purchase_data";
            }
        };
    }

    @Override
    public Object save(final List<BridgeStorePurchaseDataEntity> items,
                       final Continuation<? super Unit> continuation) {
        // The true argument marks the work as transactional. The callable runs away from the
        // caller, and the continuation is resumed with Unit when it finishes.
        return CoroutinesRoom.execute(db, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // The explicit transaction makes the whole list all-or-nothing. If any
                        // insert throws, setTransactionSuccessful is skipped and the earlier rows
                        // are rolled back. An empty list commits an empty transaction.
                        db.beginTransaction();
                        try {
                            insertionAdapter.insert(items);
                            db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            // This always runs, but it commits only if the transaction was marked
                            // successful above.
                            db.endTransaction();
                        }
                    }
                }, continuation);
    }

    /**
     * Takes the same transactional path as the list overload, for a single entity.
     */
    @Override
    public Object save(final BridgeStorePurchaseDataEntity item,
                       final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        db.beginTransaction();
                        try {
                            insertionAdapter.insert(item);
                            db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            db.endTransaction();
                        }
                    }
                }, continuation);
    }

    @Override
    public Object clear(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // The statement is acquired before the transaction begins. The outer
                        // finally returns it even if beginning the transaction or the delete
                        // throws.
                        final SupportSQLiteStatement statement = clearStatement.acquire();
                        try {
                            db.beginTransaction();
                            try {
                                // Removes every row. The affected-row count is ignored.
                                statement.executeUpdateDelete();
                                db.setTransactionSuccessful();
                                return Unit.INSTANCE;
                            } finally {
                                db.endTransaction();
                            }
                        } finally {
                            clearStatement.release(statement);
                        }
                    }
                }, continuation);
    }

    /**
     * The table-name array tells Room which invalidations re-run the query. Each emission is a
     * freshly built list.
     */
    @Override
    public Flow<List<BridgeStorePurchaseDataEntity>> getAllAsFlow() {
        final String sql = "SELECT * FROM purchase_data";
        // The query has no bind arguments. Because the callable runs once per emission, the
        // statement is released only in finalize, not after each run.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        return CoroutinesRoom
                .createFlow(db, false, new String[]{"purchase_data"},
                new Callable<List<BridgeStorePurchaseDataEntity>>() {
                    @Override
                    protected void finalize() {
                        statement.release();
                    }

                    @Override
                    public List<BridgeStorePurchaseDataEntity> call() throws Exception {
                        // Queries without copying the cursor and without a cancellation signal.
                        final Cursor cursor = DBUtil.query(db, statement, false, null);
                        try {
                            // Column indexes are resolved once before the loop. A missing column
                            // throws instead of being silently read as -1.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            final int _cursorIndexOfIsBought = CursorUtil
                                    .getColumnIndexOrThrow(cursor, "is_bought");
                            // Presized to the row count, so an empty table yields an empty list,
                            // never null.
                            final List<BridgeStorePurchaseDataEntity> _result = new ArrayList<BridgeStorePurchaseDataEntity>(cursor.getCount());
                            while(cursor.moveToNext()) {
                                final BridgeStorePurchaseDataEntity _item;
                                final String _tmpId;
                                if (cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = cursor.getString(_cursorIndexOfId);
                                }
                                final boolean _tmpIsBought;
                                final int _tmp;
                                _tmp = cursor.getInt(_cursorIndexOfIsBought);
                                // Any nonzero stored value reads as true. For example, 2 becomes
                                // true and 0 becomes false.
                                _tmpIsBought = _tmp != 0;
                                _item = new BridgeStorePurchaseDataEntity(_tmpId,_tmpIsBought);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // Closes the cursor on both the normal path and the exception path.
                            cursor.close();
                        }
                    }
                });
    }

    @Override
    public Object getAll(final Continuation<? super List<BridgeStorePurchaseDataEntity>> continuation) {
        final String sql = "SELECT * FROM purchase_data";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false argument means no transaction, since this is a single read.
        return CoroutinesRoom.execute(db, false, _cancellationSignal,
                new Callable<List<BridgeStorePurchaseDataEntity>>() {
                    @Override
                    public List<BridgeStorePurchaseDataEntity> call() throws Exception {
                        final Cursor cursor = DBUtil.query(db, statement, false, null);
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            final int _cursorIndexOfIsBought = CursorUtil
                                    .getColumnIndexOrThrow(cursor, "is_bought");
                            final List<BridgeStorePurchaseDataEntity> _result = new ArrayList<BridgeStorePurchaseDataEntity>(cursor.getCount());
                            while(cursor.moveToNext()) {
                                final BridgeStorePurchaseDataEntity _item;
                                final String _tmpId;
                                if (cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = cursor.getString(_cursorIndexOfId);
                                }
                                final boolean _tmpIsBought;
                                final int _tmp;
                                _tmp = cursor.getInt(_cursorIndexOfIsBought);
                                _tmpIsBought = _tmp != 0;
                                _item = new BridgeStorePurchaseDataEntity(_tmpId,_tmpIsBought);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            cursor.close();
                            // This is a one-shot read, so the statement is released right after
                            // its only run, unlike the Flow variant.
                            statement.release();
                        }
                    }
                }, continuation);
    }

    /**
     * Returns no converters, because both columns map directly to String and boolean.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
