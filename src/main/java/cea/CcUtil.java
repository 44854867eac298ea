/*
 * Walks SEI messages as type and size pairs. For each registered user data message that carries
 * caption data, it copies the caption triplets and hands the same byte array, with the sample
 * time, to every sink.
 */
package cea;

import java.util.Arrays;

/**
 * Reads CEA-608/708 closed captions out of SEI messages.
 */
public final class CcUtil {
    public static void consume(long timeUs, util.ByteData sei, SampleSink[] outputs) {
        // Loops while at least two bytes remain, the least a type and a size can take; after each
        // message the position jumps to next, so any payload left unread is skipped.
        while (sei.limit - sei.position > 1) {
            int type = readValue(sei);
            int size = readValue(sei);
            int next = sei.position + size;
            // A size that ran off the end of the data, or that exceeds what remains, ends the walk
            // by jumping to the limit.
            if (size == -1 || size > sei.limit - sei.position) {
                next = sei.limit;
            } else if (type == 4 && size >= 8) {
                int country = sei.readUnsignedByte();
                // The provider code is big-endian: the high byte is read first.
                int provider = sei.readUnsignedByte() << 8 | sei.readUnsignedByte();
                int userId = 0;
                if (provider == 49) {
                    for (int i = 0; i < 4; i++) {
                        userId = userId << 8 | sei.readUnsignedByte();
                    }
                }
                int dataType = sei.readUnsignedByte();
                // Provider 47 has no four-byte user id, but one byte after the data type is
                // skipped before the caption data starts.
                if (provider == 47) {
                    sei.position++;
                }
                // Country 181 (US), user data type 3 (cc_data); ATSC (49) also needs the "GA94" id.
                if (country == 181 && dataType == 3 && (provider == 47 || provider == 49 && userId == 0x47413934)) {
                    consumeCcData(timeUs, sei, outputs);
                }
            }
            sei.position = next;
        }
    }

    // A run of 0xFF bytes plus the byte ending it, summed; -1 when the data ends first.
    private static int readValue(util.ByteData sei) {
        // For example, the bytes FF FF 05 give 255 + 255 + 5 = 515.
        int value = 0;
        int b;
        do {
            if (sei.position == sei.limit) {
                return -1;
            }
            b = sei.readUnsignedByte();
            value += b;
        } while (b == 0xFF);
        return value;
    }

    public static void consumeCcData(long timeUs, util.ByteData cc, SampleSink[] outputs) {
        int first = cc.readUnsignedByte();
        // Bit 0x40 of the first byte is the process flag; without it the message has no captions
        // to deliver.
        if ((first & 0x40) == 0) {
            return;
        }
        // Skips the byte that follows the header.
        cc.position++;
        // The low five bits count three-byte triplets, clipped to the end of the data: a header of
        // 0x43 gives 3 * 3 = 9 bytes.
        int end = Math.min(cc.position + (first & 0x1F) * 3, cc.limit);
        byte[] bytes = Arrays.copyOfRange(cc.data, cc.position, end);
        cc.position = end;
        // Every sink receives the same array, so no sink may modify it.
        for (SampleSink output : outputs) {
            output.sample(timeUs, bytes);
        }
    }
}
