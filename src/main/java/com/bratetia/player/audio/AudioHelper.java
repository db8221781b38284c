/*
 * Declares an empty final class in the audio package, holding no members.
 */
package com.bratetia.player.audio;

public final class AudioHelper {}
