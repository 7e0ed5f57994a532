/*
 * Declares a class with no fields or methods, so it holds no state.
 */
package com.cyrorio.corporate.methodLoaders.lite.paymentModeLoaders.flutterWaveLoaders;

public class LiteFlutterWaveLoaders
{
}
