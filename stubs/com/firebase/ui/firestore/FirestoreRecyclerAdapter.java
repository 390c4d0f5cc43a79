// Stand-in for FirebaseUI's FirestoreRecyclerAdapter: while it listens it shows the query's
// documents as the model class and follows every change; stopping empties it.
package com.firebase.ui.firestore;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final FirestoreRecyclerOptions<T> options;
    private final Runnable changeListener = this::refresh;
    private List<T> snapshots = new ArrayList<>();

    public FirestoreRecyclerAdapter(FirestoreRecyclerOptions<T> options) {
        this.options = options;
    }

    public void startListening() {
        options.query.addListener(changeListener);
        refresh();
    }

    public void stopListening() {
        options.query.removeListener(changeListener);
        snapshots = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Every change reloads the whole list and calls notifyDataSetChanged, whereas FirebaseUI's
     * adapter notifies each item insert, change, move or removal.
     */
    private void refresh() {
        snapshots = options.query.toObjects(options.modelClass);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, snapshots.get(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);
}
