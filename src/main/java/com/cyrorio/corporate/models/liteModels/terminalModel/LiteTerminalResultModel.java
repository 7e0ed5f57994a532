/*
 * Wraps a JSON response whose "result" array Gson turns into a list of TerminalsModel entries,
 * reached through a getter and a setter.
 */
package com.cyrorio.corporate.models.liteModels.terminalModel;

import com.cyrorio.corporate.models.TerminalsModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiteTerminalResultModel {

    /**
     * Stays null when the response has no "result" key, since nothing initializes the list.
     */
    @SerializedName("result")
    @Expose
    private List<TerminalsModel> terminalsModels;

    public List<TerminalsModel> getTerminalsModels() {
        return terminalsModels;
    }

    public void setTerminalsModels(List<TerminalsModel> terminalsModels) {
        this.terminalsModels = terminalsModels;
    }

}
