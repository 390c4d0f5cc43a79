// Stand-in for Cloud Firestore's CollectionReference: an in-memory collection whose documents are
// kept by id, and the listeners told of each change.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CollectionReference extends Query {
    final Map<String, Map<String, Object>> documents = new TreeMap<>();
    final List<Runnable> listeners = new ArrayList<>();

    CollectionReference() {
        super(null, null);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, documentPath);
    }
}
