// Stand-in for a library's Parcelable.Creator of view saved states.
package parcelables

import android.os.Parcel
import android.os.Parcelable

class SavedStateCreator<T>(val kind: Int) : Parcelable.Creator<T> {
    /**
     * Reads nothing and returns null, where a real creator rebuilds the state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = null as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = arrayOfNulls<Any?>(size) as Array<T>
}
