// Stand-in for Firebase Auth, a sign-in service that no registry serves: accounts live in memory,
// by email, with their passwords and generated uids.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth instancia = new FirebaseAuth();
    private final Map<String, FirebaseUser> cuentas = new HashMap<>();
    private FirebaseUser actual;

    public static FirebaseAuth getInstance() {
        return instancia;
    }

    public FirebaseUser getCurrentUser() {
        return actual;
    }

    public void signOut() {
        actual = null;
    }

    /**
     * Checks the in-memory map and returns an already finished task, unlike Firebase, which
     * contacts its server and completes later.
     */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = cuentas.get(email);
        if (user == null || !user.password.equals(password)) {
            return Tasks.forException(new Exception("The email or password is invalid."));
        }
        return entrar(user);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (cuentas.containsKey(email)) {
            return Tasks.forException(new Exception("The email address is already in use."));
        }
        if (password.length() < 6) {
            return Tasks.forException(new Exception("The password must be 6 characters or more."));
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), password);
        cuentas.put(email, user);
        return entrar(user);
    }

    private Task<AuthResult> entrar(FirebaseUser user) {
        actual = user;
        return Tasks.forResult(new AuthResult() { });
    }
}
