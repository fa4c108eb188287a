/*
 * Tests ResourceHolder as a SQL query with arguments: getId gives the SQL text, and bindTo passes
 * each argument to a StatementBinder according to its Java type. The checks run against an
 * in-memory SQLite database.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sqlite.StatementBinder;

@RunWith(RobolectricTestRunner.class)
public class SqlTest {
    /**
     * StatementBinder takes the value first for blobs and doubles but the index first for the
     * other types, so the adapter reorders them to match SQLiteStatement, which always takes the
     * index first.
     */
    private static StatementBinder binderOf(SQLiteStatement statement) {
        return new StatementBinder() {
            @Override
            public void bindNull(int index) {
                statement.bindNull(index);
            }

            @Override
            public void bindBlob(byte[] value, int index) {
                statement.bindBlob(index, value);
            }

            @Override
            public void bindDouble(double value, int index) {
                statement.bindDouble(index, value);
            }

            @Override
            public void bindLong(int index, long value) {
                statement.bindLong(index, value);
            }

            @Override
            public void bindString(int index, String value) {
                statement.bindString(index, value);
            }
        };
    }

    @Test
    public void argumentsAreBoundByTypeAtOneBasedIndexes() {
        // A null path opens an in-memory database.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // The columns have no declared type, so each stores the class it was bound with.
        db.execSQL("CREATE TABLE t (a, b, c, d, e, f, g, h, i, j)");
        // Narrower numeric types are expected to widen: the float binds as the double 1.5, the
        // long, int, short and byte as the longs 3 to 6, and true as 1.
        Object[] args = {null, new byte[] {1, 2}, 1.5f, 2.5d, 3L, 4, (short) 5, (byte) 6, "s", true};
        ResourceHolder query = new ResourceHolder("INSERT INTO t VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 8, args);
        SQLiteStatement statement = db.compileStatement(query.getId());
        query.bindTo(binderOf(statement));
        statement.executeInsert();
        ResourceHolder select = new ResourceHolder("SELECT * FROM t");
        // A holder built from SQL alone has no arguments, so bindTo must not touch the null
        // binder.
        select.bindTo(null);
        try (Cursor row = db.rawQuery(select.getId(), null)) {
            assertTrue(row.moveToFirst());
            assertTrue(row.isNull(0));
            assertArrayEquals(new byte[] {1, 2}, row.getBlob(1));
            assertEquals(1.5, row.getDouble(2), 0);
            assertEquals(2.5, row.getDouble(3), 0);
            // Columns 4 to 7 hold the values 3 to 6, one less than their column number.
            for (int column = 4; column < 8; column++) {
                assertEquals(column - 1, row.getLong(column));
            }
            assertEquals("s", row.getString(8));
            assertEquals(1, row.getLong(9));
        }
    }

    @Test
    public void unsupportedTypesNameTheirBindIndex() {
        SQLiteStatement statement = SQLiteDatabase.create(null).compileStatement("SELECT ?, ?");
        // The second argument is a plain Object, which has no bind method. The message reports
        // index 2 because binding is one-based, like SQLite parameters.
        ResourceHolder query = new ResourceHolder("SELECT ?, ?", 8, new Object[] {1, new Object()});
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> query.bindTo(binderOf(statement)));
        // The message is also passed as the assertion text, so a failure shows it.
        assertTrue(error.getMessage(), error.getMessage().contains(" at index 2 "));
    }
}
