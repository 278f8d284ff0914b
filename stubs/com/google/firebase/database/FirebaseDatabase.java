// Stand-in for Firebase Realtime Database, a server that no registry serves: one in-memory tree
// of maps, with value listeners.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase instancia = new FirebaseDatabase();
    final Map<String, Object> raiz = new HashMap<>();
    final List<DatabaseReference> oyentes = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return instancia;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path, null);
    }
}
