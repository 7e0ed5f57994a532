package com.cyrorio.corporate.utils.roomTypeConverter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores a list of seat numbers in one text column as a JSON array ("[1,2,3]"); a null list is
 * stored as NULL.
 */
public class ListIntegerConverters {

    private static final Type TYPE = new TypeToken<List<Integer>>() {
    }.getType();

    @TypeConverter
    public static String fromIntegerList(List<Integer> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    @TypeConverter
    public static List<Integer> fromString(String value) {
        return value == null ? null : new Gson().fromJson(value, TYPE);
    }
}
