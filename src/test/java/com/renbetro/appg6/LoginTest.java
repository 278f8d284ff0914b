package com.renbetro.appg6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    static int cuentas;

    /** An account with its record, as registration and an administrator leave it; signed in. */
    static String registrar(String correo, String estado) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(correo, "secreto1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> datos = new HashMap<>();
        datos.put("uid", uid);
        datos.put("correo", correo);
        datos.put("nombre", "Ana");
        datos.put("apellido", "Rojas");
        datos.put("estado", estado);
        usuario(uid).setValue(datos);
        return uid;
    }

    static com.google.firebase.database.DatabaseReference usuario(String uid) {
        return FirebaseDatabase.getInstance().getReference("Usuarios").child(uid);
    }

    static String correoNuevo() {
        return "u" + (++cuentas) + "@correo.com";
    }

    static void escribir(android.app.Activity a, int id, String texto) {
        ((EditText) a.findViewById(id)).setText(texto);
    }

    static void pulsar(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    MainActivity login;

    @Before
    public void abrir() {
        FirebaseAuth.getInstance().signOut();
        login = Robolectric.setupActivity(MainActivity.class);
    }

    void ingresar(String correo, String contrasena) {
        escribir(login, R.id.etUsuarioL, correo);
        escribir(login, R.id.etContrasenaL, contrasena);
        pulsar(login, R.id.btnIngresarL);
    }

    @Test
    public void validaCorreoAntesQueContrasena() {
        ingresar("no-es-correo", "");
        assertEquals("Ingrese Correo Valido ", ShadowToast.getTextOfLatestToast());
        ingresar("ana@correo.com", "");
        assertEquals("Ingrese Contraseña", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void contrasenaErradaNoEntra() {
        String correo = correoNuevo();
        registrar(correo, "1");
        FirebaseAuth.getInstance().signOut();
        ingresar(correo, "otra-clave");
        assertEquals("Verifique si el correo y contaseña son correctos! ..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void entraSoloConEstadoUno() {
        String correo = correoNuevo();
        String uid = registrar(correo, "0");
        ingresar(correo, "secreto1");
        assertEquals("Usuario Pendiente de Activacion", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        usuario(uid).child("estado").setValue("1");
        assertEquals(PrincipalActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void abrePaginaWeb() {
        pulsar(login, R.id.btnPaginaWeb);
        Intent intent = shadowOf(login).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView pagina = web.findViewById(R.id.wvPagina);
        assertEquals("https://www.example.com/", shadowOf(pagina).getLastLoadedUrl());
    }

    RegistroActivity abrirRegistro(String correo, String confirmacion) {
        pulsar(login, R.id.tvIrRegistroL);
        Intent intent = shadowOf(login).getNextStartedActivity();
        RegistroActivity registro = Robolectric.buildActivity(RegistroActivity.class, intent).setup().get();
        escribir(registro, R.id.etNombresR, "Luis");
        escribir(registro, R.id.etApellidosR, "Paz");
        escribir(registro, R.id.etCorreoR, correo);
        escribir(registro, R.id.etContrasenaR, "secreto1");
        escribir(registro, R.id.etConfirmarContrasenaR, confirmacion);
        pulsar(registro, R.id.btnRegistrarR);
        return registro;
    }

    @Test
    public void registroDejaCuentaPendiente() {
        String correo = correoNuevo();
        RegistroActivity registro = abrirRegistro(correo, "secreto1");
        assertTrue(registro.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        ingresar(correo, "secreto1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals("Usuario Pendiente de Activacion", ShadowToast.getTextOfLatestToast());
        Map<?, ?> registrado = (Map<?, ?>) leer(usuario(uid));
        assertEquals(uid, registrado.get("uid"));
        assertEquals(correo, registrado.get("correo"));
        assertEquals("Luis Paz 0", registrado.get("nombre") + " " + registrado.get("apellido") + " " + registrado.get("estado"));
    }

    @Test
    public void registroRechazaConfirmacionYCorreoUsado() {
        String correo = correoNuevo();
        RegistroActivity registro = abrirRegistro(correo, "otra");
        assertEquals("Las contraseñas no coinciden", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        registrar(correo, "1");
        FirebaseAuth.getInstance().signOut();
        registro = abrirRegistro(correo, "secreto1");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No se pudo registrar"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(!registro.isFinishing());
    }

    /** The value stored at a reference, read the way the app reads it. */
    static Object leer(com.google.firebase.database.DatabaseReference ref) {
        Object[] valor = new Object[1];
        ref.addValueEventListener(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                valor[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        return valor[0];
    }
}
