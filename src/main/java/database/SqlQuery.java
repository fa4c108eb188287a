/*
 * A query that has an id and hands its arguments to a binder.
 */
package database;

import sqlite.StatementBinder;

public interface SqlQuery {
    String getId();

    void bindTo(StatementBinder binder);
}
