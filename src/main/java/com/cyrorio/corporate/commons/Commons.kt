/*
 * Declares an empty class with no members in this package.
 */
package com.cyrorio.corporate.commons

class Commons
