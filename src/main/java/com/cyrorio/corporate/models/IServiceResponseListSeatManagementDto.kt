/*
 * Holds a service response: code, short description, seat management items and per-field
 * validation errors, all nullable.
 */
package com.cyrorio.corporate.models

data class IServiceResponseListSeatManagementDto(
  val Code: String?=null,

  val ShortDescription: String?=null,

  val Object: Array<SeatManagementDto>?=null,

  val ValidationErrors: Map<String, Array<String>>?=null
)
