package com.cyrorio.corporate.methodLoaders.lite.paymentModeLoaders.zenithLoaders;

/**
 * Zenith bank payment for the lite flow. No payment step is wired to it yet.
 */
public class LiteZenithLoader
{
    public LiteZenithLoader()
    {
    }
}
