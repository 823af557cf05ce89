package app.ui.base;

import baseui.BaseFragment;

/**
 * Adds nothing to BaseFragment and serves as a shared supertype.
 */
public abstract class CreateFragmentBase<T> extends BaseFragment<T>{
}
