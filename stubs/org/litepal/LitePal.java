package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stands in for LitePal (org.litepal, served by no registry): the calls this app makes, over
 * android.database.sqlite. assets/litepal.xml names the database, its version and the mapped
 * classes; each mapped class is a table named after the class, with an "id" key and one column per
 * instance field (lower-cased field name).
 */
public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    public static void initialize(Context c) {
        context = c.getApplicationContext();
        helper = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            String name = "litepal";
            int version = 1;
            final List<String> classes = new ArrayList<>();
            try {
                XmlPullParser p = Xml.newPullParser();
                p.setInput(context.getAssets().open("litepal.xml"), "UTF-8");
                for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    if (p.getName().equals("dbname")) name = p.getAttributeValue(null, "value");
                    if (p.getName().equals("version")) version = Integer.parseInt(p.getAttributeValue(null, "value"));
                    if (p.getName().equals("mapping")) classes.add(p.getAttributeValue(null, "class"));
                }
            } catch (Exception e) {
                throw new RuntimeException("litepal.xml: " + e, e);
            }
            helper = new SQLiteOpenHelper(context, name.endsWith(".db") ? name : name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    onUpgrade(db, 0, 0);
                }

                // LitePal also adds and drops columns to match changed fields when the version
                // goes up, but this only creates missing tables. A field added to a class whose
                // table already exists therefore gets no column, and query leaves that field at
                // its default.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // Adds the tables of newly mapped classes; existing rows stay.
                    for (String c : classes) {
                        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
                        try {
                            Class<?> cls = Class.forName(c);
                            sql.append(cls.getSimpleName()).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
                            for (Field f : columns(cls)) {
                                Class<?> t = f.getType();
                                sql.append(", ").append(column(f)).append(t == String.class ? " TEXT"
                                        : t == float.class || t == double.class ? " REAL" : " INTEGER");
                            }
                        } catch (ClassNotFoundException e) {
                            throw new RuntimeException(e);
                        }
                        db.execSQL(sql.append(")").toString());
                    }
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** Mapped fields of a model class (shared with LitePalSupport.save). */
    public static List<Field> columns(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic()) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    public static String column(Field f) {
        return f.getName().toLowerCase(Locale.ROOT);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = query(modelClass, "id = ?", new String[]{String.valueOf(id)}, null);
        return list.isEmpty() ? null : list.get(0);
    }

    public static int delete(Class<?> modelClass, long id) {
        return getDatabase().delete(modelClass.getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
    }

    static <T> List<T> query(Class<T> modelClass, String where, String[] args, String order) {
        List<T> list = new ArrayList<>();
        try (Cursor c = getDatabase().query(modelClass.getSimpleName(), null, where, args, null, null, order)) {
            Field idField = LitePalSupport.class.getDeclaredField("baseObjId");
            idField.setAccessible(true);
            List<Field> fields = columns(modelClass);
            while (c.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                idField.setLong(row, c.getLong(c.getColumnIndexOrThrow("id")));
                for (Field f : fields) {
                    int i = c.getColumnIndex(column(f));
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    // Only String, float, double, int and long fields are filled. Other types that
                    // LitePal maps, such as boolean or Date, keep their defaults here.
                    if (t == String.class) f.set(row, c.getString(i));
                    else if (t == float.class) f.setFloat(row, c.getFloat(i));
                    else if (t == double.class) f.setDouble(row, c.getDouble(i));
                    else if (t == int.class) f.setInt(row, c.getInt(i));
                    else if (t == long.class) f.setLong(row, c.getLong(i));
                }
                list.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }
}
