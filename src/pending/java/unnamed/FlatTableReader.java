/*
 * Reads one int field reached through a stored relative offset, or 0 when the field is absent.
 */
package unnamed;

public final class FlatTableReader extends FlatTable {

    public int getIntField() {
        int intFieldOffset = __offset(6);
        if (intFieldOffset != 0) {
            int intFieldPosition = this.position + intFieldOffset;
            // The field holds an offset counted from its own position, and the int is read at that
            // target.
            int inLineIntChildPosition = intFieldPosition + bb.getInt(intFieldPosition);
            return bb.getInt(inLineIntChildPosition);
        }
        return 0;
    }

}
