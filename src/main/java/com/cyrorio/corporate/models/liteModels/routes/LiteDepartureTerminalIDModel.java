/*
 * Declares a class with no fields, methods or constructors of its own.
 */
package com.cyrorio.corporate.models.liteModels.routes;

public class LiteDepartureTerminalIDModel {

}
