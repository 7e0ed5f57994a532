package com.cyrorio.corporate.interfaces.lite;

/**
 * Receives the row picked in a terminal or route list.
 */
public interface TerminalRouteSelectedListener {

    void onTerminalSelected(int terminalId, String terminalName);

    void onRouteSelected(int destinationTerminalId, int routeId, String routeName);
}
