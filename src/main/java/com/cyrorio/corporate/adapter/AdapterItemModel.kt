/*
 * Pairs an image resource id and a label with an optional, mutable extra of any type.
 */
package com.cyrorio.corporate.adapter

data class AdapterItemModel<T>(
    val image:Int, val label:String, var extra: T? = null
)
