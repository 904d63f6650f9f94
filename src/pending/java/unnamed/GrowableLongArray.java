/*
 * Holds either a long array or a Runnable in values, depending on how the instance is used. As an
 * array, add appends and doubles capacity when full, and get checks the index against size. As a
 * counter, acquire and release change size under the lock, and release runs the Runnable once size
 * reaches zero or less.
 */
package unnamed;

import java.util.Arrays;

public class GrowableLongArray {
    public Object values;

    public int size;

    /**
     * Mode 1 leaves values null, so runWhenIdle does nothing until values is set.
     */
    public GrowableLongArray(int mode, MergeMarker marker) {
        // Any mode other than 1 starts with room for 32 values.
        if (mode != 1) {
            values = new long[32];
            return;
        }
        size = 0;
        size = 0;
    }

    public synchronized void release() {
        size--;
        runWhenIdle();
    }

    public synchronized void acquire() {
        size++;
    }

    public long get(int index) {
        if (index < 0 || index >= size) {
            int size = this.size;
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
        }
        return ((long[]) values)[index];
    }

    public void runWhenIdle() {
        if (size <= 0 && values != null) {
            ((Runnable) values).run();
        }
    }

    public void add(long value) {
        if (this.size == ((long[]) values).length) {
            // Example: with 32 slots full, the array is copied into 64 slots before the new value
            // is stored.
            values = Arrays.copyOf(((long[]) values), size * 2);
        }
        ((long[]) values)[size++] = value;
    }

    public GrowableLongArray(int size) {
        values = new long[size];
    }
}
