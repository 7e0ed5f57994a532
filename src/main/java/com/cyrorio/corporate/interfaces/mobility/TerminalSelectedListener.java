package com.cyrorio.corporate.interfaces.mobility;

/**
 * Receives the terminal picked in the mobility terminal and route lists.
 */
public interface TerminalSelectedListener {

    void onTerminalSelected(int terminalID, String terminalName, String startDate, boolean isNewTerminal);
}
