/*
 * Pairs a MediaCodec with a holder object, both fixed at construction; the adapter adds no methods
 * beyond what its interface declares.
 */
package adapter;

import android.media.MediaCodec;

import codec.CodecAdapter;
import common.ObjectHolder;

/** Owns a configured, started codec. */
public class SyncCodecAdapter implements CodecAdapter {
    public final MediaCodec codec;
    public final ObjectHolder controller;

    public SyncCodecAdapter(MediaCodec codec, ObjectHolder controller) {
        this.codec = codec;
        this.controller = controller;
    }
}
