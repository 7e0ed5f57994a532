/*
 * Sets the JVM class name to SettingsFragmentKt and declares two private file-level argument keys.
 */
@file:JvmName("SettingsFragmentKt")

package com.cyrorio.corporate.fragment.settings

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
