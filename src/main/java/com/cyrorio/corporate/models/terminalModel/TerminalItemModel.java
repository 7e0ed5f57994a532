package com.cyrorio.corporate.models.terminalModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list answer of the app's API (terminals, travel documents): the entries under "Items".
 */
public class TerminalItemModel<T> {

    @SerializedName(alternate = {"items"}, value = "Items")
    @Expose
    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}
