package emoji;

import java.nio.ByteBuffer;

/**
 * Holds a ByteBuffer with a position, a vtable start and a vtable size, all public and mutable.
 */
public final class MetadataTable {
    public ByteBuffer buffer;
    public int position, vtableStart, vtableSize;
}
