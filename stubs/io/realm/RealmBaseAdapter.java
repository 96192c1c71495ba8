// Stand-in for Realm 0.80 (io.realm.RealmBaseAdapter): a ListView adapter over RealmResults. It shows a copy of the
// results taken on each notifyDataSetChanged(), so the count the list saw stays true while other threads write; with
// automatic update it is refreshed on the main thread after every commitTransaction() of its Realm's store.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class RealmBaseAdapter<T extends RealmObject> extends BaseAdapter {
    protected LayoutInflater inflater;
    private final RealmResults<T> realmResults;
    private List<T> shown = new ArrayList<T>();

    public RealmBaseAdapter(Context context, RealmResults<T> realmResults, boolean automaticUpdate) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        this.inflater = LayoutInflater.from(context);
        this.realmResults = realmResults;
        refresh();
        if (realmResults != null && automaticUpdate) {
            synchronized (realmResults.realm.store) {
                realmResults.realm.store.listeners.add(this);
            }
        }
    }

    private void refresh() {
        if (realmResults != null) {
            synchronized (realmResults.realm.store) {
                shown = new ArrayList<T>(realmResults);
            }
        }
    }

    void postUpdate() {
        new Handler(Looper.getMainLooper()).post(this::notifyDataSetChanged);
    }

    @Override
    public void notifyDataSetChanged() {
        refresh();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts the copy from the last refresh. Realm's adapter returns realmResults.size() on
        // each call.
        return shown.size();
    }

    @Override
    public T getItem(int i) {
        return shown.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
