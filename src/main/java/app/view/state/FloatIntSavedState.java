/*
 * View saved state that carries one float and one int on top of the wrapped super state.
 */
package app.view.state;

import parcelables.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class FloatIntSavedState extends AbsSavedState {
    public static final Parcelable.Creator<FloatIntSavedState> CREATOR;
    public float profileTrustVersion;
    public int profileTrustScores;

    public FloatIntSavedState(ViewSavedState viewSavedState) {
        super(viewSavedState);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes the super state first, then the float, then the int. The parcel constructor reads
        // in this same order, so the two must change together.
        super.writeToParcel(parcel, i);
        parcel.writeFloat(this.profileTrustVersion);
        parcel.writeInt(this.profileTrustScores);
    }

    public FloatIntSavedState(Parcel parcel) {
        super((Parcelable) parcel.readParcelable(FloatIntSavedState.class.getClassLoader()));
        this.profileTrustVersion = parcel.readFloat();
        this.profileTrustScores = parcel.readInt();
    }

    static {
        // ViewSavedState uses the same creator class with 5.
        CREATOR = new SavedStateCreator(6);
    }
}
