// Stand-in for Cloud Firestore's FirebaseFirestore: one in-memory database per process, its
// collections made on first use. No Firestore server is reached.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();
    private final Map<String, CollectionReference> collections = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        // Any path is accepted here, whereas Firestore rejects a collection path with an even
        // number of segments.
        return collections.computeIfAbsent(collectionPath, path -> new CollectionReference());
    }
}
