/*
 * Gives a LoaderManager the FragmentLoader for an id. The loader exists to be kept, not to load
 * anything, so both result callbacks are empty.
 */
package com.galrotro.android.ui.loaders;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

/**
 * Creates a {@link FragmentLoader}; the loader loads nothing.
 */
public class FragmentLoaderCallback<C> implements LoaderManager.LoaderCallbacks<Object> {
    private final Context context;

    public FragmentLoaderCallback(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Loader<Object> onCreateLoader(int id, @Nullable Bundle args) {
        // LoaderManager calls this only when it holds no loader for the id yet; a loader that is
        // kept is reused instead.
        return new FragmentLoader<C>(context);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Object> loader, Object data) { }

    @Override
    public void onLoaderReset(@NonNull Loader<Object> loader) { }
}
