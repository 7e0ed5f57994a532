package com.cyrorio.corporate.utils.roomTypeConverter;

import androidx.room.TypeConverter;

import com.cyrorio.corporate.models.liteModels.bookingModels.BookedSeatsModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores a list of booked seats in one text column as a JSON array of their fields; a null list is
 * stored as NULL.
 */
public class ListBookedSeatsConverters {

    private static final Type TYPE = new TypeToken<ArrayList<BookedSeatsModel>>() {
    }.getType();

    @TypeConverter
    public static String fromArrayList(List<BookedSeatsModel> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    @TypeConverter
    public static ArrayList<BookedSeatsModel> fromString(String value) {
        return value == null ? null : new Gson().fromJson(value, TYPE);
    }
}
