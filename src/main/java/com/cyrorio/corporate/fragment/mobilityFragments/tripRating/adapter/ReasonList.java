/*
 * Six fixed reason labels; ReasonAdapter reads this array for both its row count and its row text.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.tripRating.adapter;

class ReasonList {

    public static String[] reasons = {
            "Careless Driving",
            "Captain was rude",
            "Bus Broke down",
            "Time Wastage",
            "Captain Took Longer Route",
            "AC didn’t work"
    };
}
