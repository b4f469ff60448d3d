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
 * boolean and their boxes). Rows are keyed by SQLite's rowid and come back in the order saved.
 */
public class DataSupport {

    private static final String DATABASE_NAME = "litepal.db";
    private static final Object LOCK = new Object();
    private static final Set<Class<?>> READY_TABLES = new HashSet<>();
    private static SQLiteDatabase database;

    /** rowid of this object's row once saved or found; 0 before. */
    private long baseObjId;

    /**
     * Inserts this object as a new row, or updates its row if it was saved or found before.
     */
    public boolean save() {
        synchronized (LOCK) {
            return saveRow(openTable(getClass()), this);
        }
    }

    public static <T extends DataSupport> void saveAll(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return;
        }
        synchronized (LOCK) {
            SQLiteDatabase db = null;
            for (T item : collection) {
                db = openTable(item.getClass());
            }
            db.beginTransaction();
            try {
                for (T item : collection) {
                    if (!saveRow(db, item)) {
                        throw new IllegalStateException(
                                "could not save " + item.getClass().getName());
                    }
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
            SQLiteDatabase db = openTable(modelClass);
            List<Field> fields = columnFields(modelClass);
            String sql = "SELECT rowid AS _litepal_rowid, * FROM " + quote(tableName(modelClass))
                    + (selection == null || selection.isEmpty() ? "" : " WHERE " + selection)
                    + " ORDER BY rowid";
            List<T> rows = new ArrayList<>();
            Cursor cursor = db.rawQuery(sql, args);
            try {
                int rowIdIndex = cursor.getColumnIndexOrThrow("_litepal_rowid");
                while (cursor.moveToNext()) {
                    T row = newInstance(modelClass);
                    for (Field field : fields) {
                        readColumn(cursor, field, row);
                    }
                    ((DataSupport) row).baseObjId = cursor.getLong(rowIdIndex);
                    rows.add(row);
                }
            } finally {
                cursor.close();
            }
            return rows;
        }
    }

    private static boolean saveRow(SQLiteDatabase db, DataSupport item) {
        ContentValues values = new ContentValues();
        for (Field field : columnFields(item.getClass())) {
            putColumn(values, field, item);
        }
        String table = quote(tableName(item.getClass()));
        if (item.baseObjId > 0) {
            if (values.size() == 0) {
                return true;
            }
            int updated = db.update(table, values, "rowid=?",
                    new String[]{String.valueOf(item.baseObjId)});
            if (updated > 0) {
                return true;
            }
        }
        // The "rowid" hack lets a row with no columns of its own be inserted too.
        long id = db.insert(table, "rowid", values);
        if (id > 0) {
            item.baseObjId = id;
        }
        return id > 0;
    }

    private static SQLiteDatabase openTable(Class<?> modelClass) {
        if (database == null) {
            Context context = LitePalApplication.getContext();
            if (context == null) {
                throw new IllegalStateException("the application has not started yet");
            }
            database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        }
        if (READY_TABLES.contains(modelClass)) {
            return database;
        }
        String table = quote(tableName(modelClass));
        List<Field> fields = columnFields(modelClass);
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (");
        if (fields.isEmpty()) {
            create.append("\"_empty\" INTEGER");
        }
        for (int i = 0; i < fields.size(); i++) {
            if (i > 0) {
                create.append(", ");
            }
            create.append(quote(fields.get(i).getName())).append(' ')
                    .append(columnType(fields.get(i).getType()));
        }
        database.execSQL(create.append(')').toString());
        // A table made by an older version of the class gets the fields added since.
        Set<String> existing = new HashSet<>();
        Cursor info = database.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            int nameIndex = info.getColumnIndexOrThrow("name");
            while (info.moveToNext()) {
                existing.add(info.getString(nameIndex).toLowerCase());
            }
        } finally {
            info.close();
        }
        for (Field field : fields) {
            if (!existing.contains(field.getName().toLowerCase())) {
                database.execSQL("ALTER TABLE " + table + " ADD COLUMN " + quote(field.getName())
                        + ' ' + columnType(field.getType()));
            }
        }
        READY_TABLES.add(modelClass);
        return database;
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static String quote(String identifier) {
        return '"' + identifier.replace("\"", "\"\"") + '"';
    }

    /** The stored fields: non-static, non-transient fields of simple type, up to DataSupport. */
    private static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class;
             c = c.getSuperclass()) {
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
        int index = cursor.getColumnIndex(field.getName());
        if (index < 0 || cursor.isNull(index)) {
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
            java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(
                    "no no-argument constructor in " + modelClass.getName(), e);
        }
    }
}
