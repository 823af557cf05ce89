package app.ui.base;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Adds nothing to AdLoadCallback and serves as a shared supertype.
 */
public abstract class CreateFragmentBase<T> extends AdLoadCallback<T>{
}
