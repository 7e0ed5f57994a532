/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyrorio.corporate;

public class DataBindingTriggerClass {
}
