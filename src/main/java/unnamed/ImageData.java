/*
 * Holder pairing a byte array with an int size, both assigned once at construction.
 */
package unnamed;

public final class ImageData {
    public final byte[] data;
    public final int size;

    public ImageData(byte[] bArr, int i) {
        this.data = bArr;
        this.size = i;
    }
}
