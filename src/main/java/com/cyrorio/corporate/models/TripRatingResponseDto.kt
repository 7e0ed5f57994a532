/*
 * Holds a trip rating summary: average and count, route, captain details and vehicle registration;
 * every field defaults to null.
 */
package com.cyrorio.corporate.models

data class TripRatingResponseDto(
    val AverageRating:Double?=null,

    val RouteName:String?=null,

    val CaptainName:String?=null,

    val CaptainCode:String?=null,

    val CaptainPix:String?=null,

    val VehicleRegistrationNumber:String?=null,

    val Count:Int?=null
)
