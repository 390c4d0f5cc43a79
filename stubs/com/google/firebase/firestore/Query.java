// Stand-in for Cloud Firestore's Query: the documents of one in-memory collection, ordered by
// document id or by one named property. FirebaseUI's stand-in adapter reads and follows it.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {
    private final CollectionReference collection;
    private final String orderField;

    Query(CollectionReference collection, String orderField) {
        this.collection = collection == null ? (CollectionReference) this : collection;
        this.orderField = orderField;
    }

    public Query orderBy(String field) {
        // This replaces any earlier order, whereas Firestore chains orderBy calls.
        return new Query(collection, field);
    }

    /** The matching documents now, each as an object of the model class. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> List<T> toObjects(Class<T> modelClass) {
        List<Map<String, Object>> documents = new ArrayList<>(collection.documents.values());
        if (orderField != null) {
            // A missing field reads as null and sorts first here, whereas Firestore leaves such
            // documents out of orderBy results.
            documents.sort(Comparator.comparing(document -> (Comparable) document.get(orderField),
                    Comparator.nullsFirst(Comparator.naturalOrder())));
        }
        List<T> models = new ArrayList<>();
        for (Map<String, Object> document : documents) {
            models.add(DocumentReference.toObject(document, modelClass));
        }
        return models;
    }

    public void addListener(Runnable listener) {
        collection.listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        collection.listeners.remove(listener);
    }
}
