// Stand-in for Firestore's SQLite persistence (local store internals): runs the local store's SQL on
// SQLite (through sqlite-jdbc, which also runs on Linux arm64) and hands rows over as Android cursors.
package app.local;

import android.database.Cursor;
import android.database.MatrixCursor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.function.Consumer;

import app.melvetro.Callback;

public final class SqlDatabase {
    private final Connection connection;
    public final TargetStore targetStore;

    /** Opens the database in file (":memory:" for none) and creates the local store's tables. */
    public SqlDatabase(String file) {
        try {
            connection = new org.sqlite.JDBC().connect("jdbc:sqlite:" + file, new Properties());
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        // Only these three tables are created; Firestore's own schema also holds the mutation
        // queue, remote documents and indexes.
        execute("CREATE TABLE IF NOT EXISTS targets (target_id INTEGER PRIMARY KEY, last_listen_sequence_number INTEGER, target_proto BLOB)");
        execute("CREATE TABLE IF NOT EXISTS target_documents (target_id INTEGER, path TEXT, sequence_number INTEGER, PRIMARY KEY (target_id, path))");
        execute("CREATE TABLE IF NOT EXISTS target_globals (target_count INTEGER)");
        targetStore = new TargetStore(this);
    }

    public Statement query(String sql) {
        return new Statement(sql);
    }

    public void execute(String sql, Object... args) {
        try (PreparedStatement statement = prepare(sql, args)) {
            statement.execute();
        } catch (SQLException e) {
            // SQL errors come out as IllegalStateException here; Android's SQLiteDatabase throws
            // android.database.SQLException.
            throw new IllegalStateException(e);
        }
    }

    private PreparedStatement prepare(String sql, Object[] args) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            statement.setObject(i + 1, args[i]);
        }
        return statement;
    }

    public final class Statement {
        private final String sql;
        private Object[] args = new Object[0];

        Statement(String sql) {
            this.sql = sql;
        }

        public void bind(Object... args) {
            this.args = args;
        }

        /** The mapped first row, or null when there is none. */
        public Object firstValue(Callback mapper) {
            Cursor cursor = rows();
            return cursor.moveToFirst() ? mapper.fromCursor(cursor) : null;
        }

        /** Hands every row to the consumer and returns the number of rows. */
        public int forEach(Consumer<Cursor> consumer) {
            Cursor cursor = rows();
            while (cursor.moveToNext()) {
                consumer.accept(cursor);
            }
            return cursor.getCount();
        }

        // Rows are read out whole first, so a consumer may change the tables it reads.
        private Cursor rows() {
            try (PreparedStatement statement = prepare(sql, args); ResultSet result = statement.executeQuery()) {
                int columns = result.getMetaData().getColumnCount();
                String[] names = new String[columns];
                for (int i = 0; i < columns; i++) {
                    names[i] = result.getMetaData().getColumnLabel(i + 1);
                }
                MatrixCursor cursor = new MatrixCursor(names);
                while (result.next()) {
                    Object[] row = new Object[columns];
                    for (int i = 0; i < columns; i++) {
                        row[i] = result.getObject(i + 1);
                    }
                    cursor.addRow(row);
                }
                return cursor;
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
