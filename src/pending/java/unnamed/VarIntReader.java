/*
 * Reads a variable-length integer whose first byte's leading zero bits count the bytes that
 * follow, most significant first.
 */
package unnamed;

import java.io.IOException;

public final class VarIntReader {
    public final ScratchBuffer scratch = new ScratchBuffer(8);
    public int vintLength;

    public final long readVarInt(ByteInput input) throws IOException {
        input.readFully(this.scratch.data, 0, 1);
        int firstByte = 255 & this.scratch.data[0];
        // A zero byte has no marker bit, so the mask loop could never end.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        // Leading zero bits of the first byte give the number of extra bytes.
        int mask = 128;
        int extraBytes = 0;
        while ((mask & firstByte) == 0) {
            mask >>= 1;
            ++extraBytes;
        }
        // E.g. 0x41 gives mask 64, one extra byte, value 1; a next byte 0x02 gives 258.
        int firstValue = firstByte & -1 + mask;
        input.readFully(this.scratch.data, 1, extraBytes);
        long value = firstValue;
        int i = 0;
        while (i < extraBytes) {
            value = (255 & this.scratch.data[1 + i]) + value * 256;
            ++i;
        }
        // Never reset here, so it sums bytes read across calls.
        this.vintLength = extraBytes + (1 + this.vintLength);
        return value;
    }
}
