// Stand-in for Firebase Realtime Database's snapshot of the value at one path.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    private final Object valor;

    DataSnapshot(Object valor) {
        this.valor = valor;
    }

    public boolean exists() {
        return valor != null;
    }

    /**
     * A path with slashes gives null here, unlike Firebase, which walks each segment.
     */
    public DataSnapshot child(String path) {
        return new DataSnapshot(valor instanceof Map ? ((Map<?, ?>) valor).get(path) : null);
    }

    public Object getValue() {
        return valor;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> hijos = new ArrayList<>();
        if (valor instanceof Map) {
            for (Object hijo : new TreeMap<>((Map<?, ?>) valor).values()) {
                hijos.add(new DataSnapshot(hijo));
            }
        }
        return hijos;
    }
}
