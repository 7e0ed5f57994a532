package com.cyrorio.corporate.models;

/**
 * The tracked bus's captain on the track-bus map (held as a field only).
 */
public class Driver {
}
