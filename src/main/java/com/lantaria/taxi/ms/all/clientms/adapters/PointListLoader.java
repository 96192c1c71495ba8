package com.lantaria.taxi.ms.all.clientms.adapters;

import android.content.AsyncTaskLoader;
import android.content.Context;

import com.lantaria.taxi.ms.all.clientms.taxi.Point;

import java.util.List;

/**
 * Loader whose result is a list of Point values, loaded off the main thread by AsyncTaskLoader.
 */
public class PointListLoader extends AsyncTaskLoader<List<Point>> {

    /**
     * Stores away the application context associated with context.
     * Since Loaders can be used across multiple activities it's dangerous to
     * store the context directly; always use {@link #getContext()} to retrieve
     * the Loader's Context, don't use the constructor argument directly.
     * The Context returned by {@link #getContext} is safe to use across
     * Activity instances.
     *
     * @param context used to retrieve the application context.
     */
    public PointListLoader(Context context) {
        super(context);

    }

    @Override
    public List<Point> loadInBackground()
    {
        return null;
    }

}
