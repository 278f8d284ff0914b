// Stand-in for a Firebase Realtime Database location (see FirebaseDatabase).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DatabaseReference {
    private static long ultimaClave;
    private final FirebaseDatabase db;
    private final String ruta;
    private final ValueEventListener oyente;

    DatabaseReference(FirebaseDatabase db, String ruta, ValueEventListener oyente) {
        this.db = db;
        this.ruta = ruta;
        this.oyente = oyente;
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(db, ruta + "/" + path, null);
    }

    public DatabaseReference push() {
        // Keys are "-" plus a millisecond count, rising by at least one per call, unlike
        // Firebase's twenty-character push ids; both sort in creation order.
        ultimaClave = Math.max(System.currentTimeMillis(), ultimaClave + 1);
        return child("-" + ultimaClave);
    }

    public String getKey() {
        return ruta.substring(ruta.lastIndexOf('/') + 1);
    }

    public Task<Void> setValue(Object value) {
        escribir(value);
        return avisar();
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        for (Map.Entry<String, Object> e : update.entrySet()) {
            child(e.getKey()).escribir(e.getValue());
        }
        return avisar();
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        DatabaseReference registrado = new DatabaseReference(db, ruta, listener);
        db.oyentes.add(registrado);
        registrado.entregar();
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new DatabaseReference(db, ruta, listener).entregar();
    }

    public void removeEventListener(ValueEventListener listener) {
        db.oyentes.removeIf(r -> r.oyente == listener);
    }

    private void entregar() {
        Object nodo = db.raiz;
        for (String parte : ruta.split("/")) {
            nodo = nodo instanceof Map ? ((Map<?, ?>) nodo).get(parte) : null;
        }
        oyente.onDataChange(new DataSnapshot(nodo));
    }

    @SuppressWarnings("unchecked")
    private void escribir(Object valor) {
        String[] partes = ruta.split("/");
        Map<String, Object> nodo = db.raiz;
        for (int i = 0; i < partes.length - 1; i++) {
            Object hijo = nodo.get(partes[i]);
            if (!(hijo instanceof Map)) {
                hijo = new HashMap<String, Object>();
                nodo.put(partes[i], hijo);
            }
            nodo = (Map<String, Object>) hijo;
        }
        // Stores the given object itself, not a copy, unlike Firebase, which serializes it;
        // changing that map afterwards changes the tree.
        nodo.put(partes[partes.length - 1], valor);
    }

    private Task<Void> avisar() {
        for (DatabaseReference r : new ArrayList<>(db.oyentes)) {
            if ((r.ruta + "/").startsWith(ruta + "/") || (ruta + "/").startsWith(r.ruta + "/")) {
                r.entregar();
            }
        }
        return Tasks.forResult(null);
    }
}
