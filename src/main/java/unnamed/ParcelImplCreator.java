/*
 * Parcelable creator whose untyped methods forward to typed ones: reading is delegated to
 * ParcelImpl's own CREATOR, and arrays are created as ParcelImpl[].
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

public final class ParcelImplCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return createParcelImpl(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newParcelImplArray(size);
    }

    public ParcelImpl createParcelImpl(Parcel in) {
        return ParcelImpl.CREATOR.createFromParcel(in);
    }

    public ParcelImpl[] newParcelImplArray(int size) {
        // The elements start as null; the caller fills them.
        return new ParcelImpl[size];
    }
}
