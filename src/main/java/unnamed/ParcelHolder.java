/*
 * Contract for an object that stores one Parcelable and hands it back.
 */
package unnamed;

import android.os.Parcelable;

public interface ParcelHolder {
    void setParcelable(Parcelable parcelable);

    Parcelable getParcelable();
}
