/*
 * Loads city rows from the shared database by parent id. Parent id "0" marks the top level, so
 * provinces and their cities come from the same table.
 */
package app.sellatec.data;

import android.database.Cursor;

import lunar.CityItem;

import java.util.ArrayList;
import java.util.List;

public class CityRepository {
    public static List<CityItem> listProvinces() {
        return listCitiesByProvince("0");
    }

    public static List<CityItem> listCitiesByProvince(String province_id) {
        DatabaseHelper helper = DatabaseHelper.getInstance();

        String sql = "SELECT * FROM city WHERE pid = ?";
        // Every column is copied as-is, with no filtering of NULL or "null" values, and J and W
        // are read as doubles.
        Cursor cursor = helper.rawQuery(sql, new String[]{province_id});

        List<CityItem> list = new ArrayList<CityItem>();
        while (cursor.moveToNext()) {
            CityItem province = new CityItem();
            province.setpId(cursor.getString(cursor.getColumnIndex("pid")));
            province.setsId(cursor.getString(cursor.getColumnIndex("id")));
            province.setName(cursor.getString(cursor.getColumnIndex("name")));
            province.setJ(cursor.getDouble(cursor.getColumnIndex("J")));
            province.setW(cursor.getDouble(cursor.getColumnIndex("W")));
            list.add(province);
        }
        cursor.close();
        return list;
    }
}
