// Stand-in for Firebase Realtime Database, a server that no registry serves: one in-memory tree
// of nested maps by path, with value listeners. Only the members that the app calls.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase instancia = new FirebaseDatabase();
    final Map<String, Object> raiz = new TreeMap<>();
    final List<DatabaseReference> oyentes = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return instancia;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path, null);
    }

    /** Copies maps into sorted maps without null values, so stored data and snapshots stay apart. */
    static Object copia(Object valor) {
        if (!(valor instanceof Map)) {
            return valor;
        }
        Map<String, Object> mapa = new TreeMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) valor).entrySet()) {
            if (e.getValue() != null) {
                mapa.put(String.valueOf(e.getKey()), copia(e.getValue()));
            }
        }
        return mapa;
    }
}
