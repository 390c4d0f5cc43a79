// Stand-in for Cloud Firestore's DocumentReference: set() stores the object's bean properties
// under this id, replacing a document with the same id, and tells the collection's listeners.
package com.google.firebase.firestore;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final CollectionReference collection;
    private final String id;

    DocumentReference(CollectionReference collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    /**
     * Here listeners run synchronously before set() returns, and no Task is returned; Firestore's
     * set() returns a Task and delivers snapshot listeners later.
     */
    public void set(Object data) {
        collection.documents.put(id, toMap(data));
        for (Runnable listener : new ArrayList<>(collection.listeners)) {
            listener.run();
        }
    }

    private static Map<String, Object> toMap(Object bean) {
        Map<String, Object> fields = new HashMap<>();
        try {
            for (Method method : bean.getClass().getMethods()) {
                String name = method.getName();
                // Only getX methods are read here, whereas Firestore's mapper also reads isX
                // getters and public fields.
                if (name.startsWith("get") && name.length() > 3 && method.getParameterCount() == 0
                        && method.getDeclaringClass() != Object.class) {
                    fields.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), method.invoke(bean));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize " + bean.getClass().getName(), e);
        }
        return fields;
    }

    static <T> T toObject(Map<String, Object> fields, Class<T> modelClass) {
        try {
            T model = modelClass.getConstructor().newInstance();
            for (Method method : modelClass.getMethods()) {
                String name = method.getName();
                if (name.startsWith("set") && name.length() > 3 && method.getParameterCount() == 1) {
                    String property = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                    if (fields.containsKey(property)) {
                        method.invoke(model, fields.get(property));
                    }
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not deserialize to " + modelClass.getName(), e);
        }
    }
}
