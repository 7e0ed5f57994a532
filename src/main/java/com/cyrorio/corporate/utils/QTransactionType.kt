/*
 * Numbers the four transaction kinds with integer codes and display titles.
 */
package com.cyrorio.corporate.utils

enum class QTransactionType(val value: Int, val title: String)
{
    Airtime(0,"Airtime"),Data(1,"Data"),TvSubscription(2,"Tv Subscription"),Electricity(3,"Electricity");
    companion object
    {
        // Linear search over values(); returns null for a code with no match, such as 4.
        fun getType(inValue: Int) : QTransactionType?
        {
            for (type in values())
            {
                if (type.value == inValue)
                    return type
            }
            return null
        }
    }
}
