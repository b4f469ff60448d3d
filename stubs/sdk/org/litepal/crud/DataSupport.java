package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for LitePal's DataSupport (LitePal is not served by any registry): a small store over
 * Android's SQLite. Each subclass gets its own table, named after the class and created on first
 * use, with a column per non-static field of simple type (String, int, long, float, double,
 * boolean and their boxes). Rows come back in the order saved.
 */
public class DataSupport {

    /**
     * Fixed in this stub; LitePal reads the database name and version from litepal.xml.
     */
    private static final String DATABASE_NAME = "litepal.db";
    private static final Object LOCK = new Object();
    private static final Set<Class<?>> READY_TABLES = new HashSet<>();
    private static SQLiteDatabase database;

    /**
     * Inserts each object as a new row, all in one transaction.
     */
    public static <T extends DataSupport> void saveAll(Collection<T> collection) {
        synchronized (LOCK) {
            SQLiteDatabase db = openDatabase();
            db.beginTransaction();
            try {
                for (T item : collection) {
                    ContentValues values = new ContentValues();
                    for (Field field : columnFields(item.getClass())) {
                        putColumn(values, field, item);
                    }
                    db.insertOrThrow(openTable(item.getClass()), null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * conditions[0] is the WHERE clause with '?' placeholders; the rest are the values bound to
     * them.
     */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    static <T extends DataSupport> List<T> findRows(Class<T> modelClass, String selection,
                                                   String[] args) {
        synchronized (LOCK) {
            String sql = "SELECT * FROM " + openTable(modelClass) + " WHERE " + selection
                    + " ORDER BY rowid";
            List<Field> fields = columnFields(modelClass);
            List<T> rows = new ArrayList<>();
            Cursor cursor = openDatabase().rawQuery(sql, args);
            try {
                while (cursor.moveToNext()) {
                    T row = newInstance(modelClass);
                    for (Field field : fields) {
                        readColumn(cursor, field, row);
                    }
                    rows.add(row);
                }
            } finally {
                cursor.close();
            }
            return rows;
        }
    }

    private static SQLiteDatabase openDatabase() {
        if (database == null) {
            database = LitePalApplication.getContext()
                    .openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /** Creates the class's table on first use; returns its quoted name. */
    private static String openTable(Class<?> modelClass) {
        String table = '"' + modelClass.getSimpleName() + '"';
        if (!READY_TABLES.contains(modelClass)) {
            // No id column is made here and an existing table is never altered, so a field added
            // later has no column and insertOrThrow or getColumnIndexOrThrow throws; LitePal adds
            // an id column to each table and upgrades the schema when the version in litepal.xml
            // rises.
            StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (");
            List<Field> fields = columnFields(modelClass);
            for (int i = 0; i < fields.size(); i++) {
                if (i > 0) {
                    create.append(", ");
                }
                create.append('"').append(fields.get(i).getName()).append("\" ")
                        .append(columnType(fields.get(i).getType()));
            }
            openDatabase().execSQL(create.append(')').toString());
            READY_TABLES.add(modelClass);
        }
        return table;
    }

    /** The stored fields: non-static, non-transient fields of simple type, up to DataSupport. */
    private static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                        || field.isSynthetic() || columnType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String columnType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class
                || type == Float.class) {
            return "REAL";
        }
        // Null makes the field no column here, so Date, char, short and byte fields are silently
        // not stored; LitePal maps those types too.
        return null;
    }

    private static void putColumn(ContentValues values, Field field, Object item) {
        String name = field.getName();
        Object value;
        try {
            value = field.get(item);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof String) {
            values.put(name, (String) value);
        } else if (value instanceof Boolean) {
            values.put(name, (Boolean) value ? 1 : 0);
        } else if (value instanceof Integer) {
            values.put(name, (Integer) value);
        } else if (value instanceof Long) {
            values.put(name, (Long) value);
        } else if (value instanceof Float) {
            values.put(name, (Float) value);
        } else {
            values.put(name, (Double) value);
        }
    }

    private static void readColumn(Cursor cursor, Field field, Object row) {
        int index = cursor.getColumnIndexOrThrow(field.getName());
        if (cursor.isNull(index)) {
            return;
        }
        Class<?> type = field.getType();
        Object value;
        if (type == String.class) {
            value = cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            value = cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            value = cursor.getLong(index);
        } else if (type == boolean.class || type == Boolean.class) {
            value = cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            value = cursor.getFloat(index);
        } else {
            value = cursor.getDouble(index);
        }
        try {
            field.set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newInstance(Class<T> modelClass) {
        try {
            return modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
