package com.cyrorio.corporate.interfaces.billsPayment.airtime;

/**
 * Called when a network provider is picked in the airtime screen's provider grid.
 */
public interface SelectAirtimeNetwork {
    void onNetWorkSelected(String phoneNetworkIcon, String networkName, String categoryID);
}
