/*
 * Declares a class with no fields or methods, so instances carry no state.
 */
package com.cyrorio.corporate.models.routesModel;

public class RoutesModel {
}
