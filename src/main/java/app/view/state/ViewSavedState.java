/*
 * View saved state that writes three floats, a list and a boolean after the base state, and reads
 * them back in the same order.
 */
package app.view.state;

import parcelables.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

public final class ViewSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ViewSavedState> CREATOR;
    public float neutralParity;

    public float sceneHeight;

    public boolean duaRedirects;

    public float minimalTtl;

    public ArrayList minimalNodeMetas;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(this.sceneHeight);
        out.writeFloat(this.minimalTtl);
        out.writeList(this.minimalNodeMetas);
        out.writeFloat(this.neutralParity);
        // The boolean is written as a one-element array, so the parcel constructor must read it
        // into an array of exactly length 1.
        out.writeBooleanArray(new boolean[]{this.duaRedirects});
    }

    public ViewSavedState(Parcel parcel) {
        super(parcel);
        this.sceneHeight = parcel.readFloat();
        this.minimalTtl = parcel.readFloat();
        this.minimalNodeMetas = new ArrayList();
        parcel.readList(this.minimalNodeMetas, ViewSavedState.class.getClassLoader());
        this.neutralParity = parcel.readFloat();
        boolean[] flag = new boolean[1];
        parcel.readBooleanArray(flag);
        this.duaRedirects = flag[0];
    }

    /**
     * Only wraps the given super state: the floats start at 0, the flag at false and the list at
     * null until they are set.
     */
    public ViewSavedState(Parcelable object) {
        super(object);
    }

    static {
        CREATOR = new SavedStateCreator(5);
    }
}
