package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;

/**
 * Stands in for LitePal's model base class: save() inserts a new row or updates the row it was
 * loaded from or saved to, writing every mapped field.
 */
public class LitePalSupport {
    private long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field f : LitePal.columns(getClass())) {
                Object v = f.get(this);
                values.put(LitePal.column(f), v == null ? null : String.valueOf(v));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        SQLiteDatabase db = LitePal.getDatabase();
        String table = getClass().getSimpleName();
        if (baseObjId > 0) {
            return db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = db.insert(table, null, values);
        if (id == -1) {
            return false;
        }
        baseObjId = id;
        return true;
    }
}
