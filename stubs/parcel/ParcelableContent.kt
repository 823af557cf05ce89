// Stand-in for a GMS parcelable request.
package parcel

import android.os.Parcel

interface ParcelableContent {
    fun writeToParcel(parcel: Parcel, flags: Int)
}
