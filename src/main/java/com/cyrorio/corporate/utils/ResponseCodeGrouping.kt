/*
 * Enumerates three status groups: successful, pending and failed.
 */
package com.cyrorio.corporate.utils

enum class ResponseCodeGrouping
{
    SUCCESSFUL,
    PENDING,
    FAILED
}
