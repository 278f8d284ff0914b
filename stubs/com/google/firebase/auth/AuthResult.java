// Stand-in for Firebase Auth's result of a sign-in; the app reads nothing from it.
package com.google.firebase.auth;

public interface AuthResult {
}
