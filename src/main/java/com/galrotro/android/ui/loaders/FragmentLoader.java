package com.galrotro.android.ui.loaders;

import android.content.Context;

import androidx.loader.content.Loader;

/**
 * Outlives configuration changes, so a fragment's component and its memory marker are kept while
 * the fragment is recreated.
 */
public class FragmentLoader<C> extends Loader<Object> {
    public Object memoryObject;
    public C fragmentComponent;

    public FragmentLoader(Context context) {
        super(context);
    }
}
