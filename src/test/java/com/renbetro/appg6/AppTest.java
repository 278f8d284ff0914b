/*
 * Drives the app's screens under Robolectric the way a user would: type into fields, click, then
 * follow the intent each screen started to open the next one. escribir and pulsar act on views,
 * and pulsar also drains the main looper so posted callbacks have run before the next step.
 * siguiente checks the next started intent and builds that activity from it, so extras travel
 * along. Each test instance takes a fresh email from the static counter, so an account kept by the
 * shared FirebaseAuth instance from an earlier test does not clash.
 */
package com.renbetro.appg6;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.renbetro.appg6.Clientes.AgregarClienteActivity;
import com.renbetro.appg6.Clientes.ListaClientesActivity;
import com.renbetro.appg6.MisDatos.MisDatosActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each job from its start, through the activities as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static int cuentas;
    String correo = "u" + (++cuentas) + "@correo.com";
    MainActivity login;
    /**
     * Set by entrar once the pending login has signed in.
     */
    String uid;

    @Before
    public void abrir() {
        // Clears any session left over, so the login screen starts signed out.
        FirebaseAuth.getInstance().signOut();
        login = Robolectric.setupActivity(MainActivity.class);
    }

    static void escribir(Activity a, int id, String texto) {
        ((TextView) a.findViewById(id)).setText(texto);
    }

    static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void pulsar(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the work posted to the main looper, such as task listeners, so its effects are
        // visible when pulsar returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next started intent not yet consumed from desde and fails unless it targets clase;
     * the activity is built from that same intent, so extras like "uid" reach it.
     */
    static <T extends Activity> T siguiente(Activity desde, Class<T> clase) {
        Intent intent = shadowOf(desde).getNextStartedActivity();
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(clase, intent).setup().get();
    }

    void ingresar(String usuario, String contrasena) {
        escribir(login, R.id.etUsuarioL, usuario);
        escribir(login, R.id.etContrasenaL, contrasena);
        pulsar(login, R.id.btnIngresarL);
    }

    /**
     * Fills the registration form with fixed values and the given confirmation; isFinishing() on
     * the result is true only after a successful registration, because RegistroActivity finishes
     * only then.
     */
    RegistroActivity registrarse(String confirmacion) {
        pulsar(login, R.id.tvIrRegistroL);
        RegistroActivity registro = siguiente(login, RegistroActivity.class);
        escribir(registro, R.id.etNombresR, "Luis");
        escribir(registro, R.id.etApellidosR, "Paz");
        escribir(registro, R.id.etCorreoR, correo);
        escribir(registro, R.id.etContrasenaR, "secreto1");
        escribir(registro, R.id.etConfirmarContrasenaR, confirmacion);
        pulsar(registro, R.id.btnRegistrarR);
        return registro;
    }

    /** Registers, logs in while pending, then an administrator sets estado "1" and login opens home. */
    PrincipalActivity entrar() {
        // Registration signs out at its end, so no user is current before the first login.
        assertTrue(registrarse("secreto1").isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        ingresar(correo, "secreto1");
        // With estado "0" the login signs in but only shows this toast and starts nothing; the
        // session it leaves is what the next line reads the uid from.
        assertEquals("Usuario Pendiente de Activacion", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Acts as the administrator by writing the string "1" straight into the record.
        FirebaseDatabase.getInstance().getReference("Usuarios").child(uid).child("estado").setValue("1");
        ingresar(correo, "secreto1");
        assertTrue(login.isFinishing());
        return siguiente(login, PrincipalActivity.class);
    }

    @Test
    public void loginRechazaDatosInvalidos() {
        // Each bad input stops at its own check: first the malformed email, then the empty
        // password.
        ingresar("no-es-correo", "");
        assertEquals("Ingrese Correo Valido ", ShadowToast.getTextOfLatestToast());
        ingresar("ana@correo.com", "");
        assertEquals("Ingrese Contraseña", ShadowToast.getTextOfLatestToast());
        registrarse("secreto1");
        // A real account with a wrong password passes the form checks, fails at sign-in and leaves
        // no session.
        ingresar(correo, "otra-clave");
        assertEquals("Verifique si el correo y contaseña son correctos! ..", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registroQuedaPendienteHastaActivarseYPrincipalMuestraDatos() {
        PrincipalActivity principal = entrar();
        // Joins three views so one assertion covers the registered name and surname, the email and
        // the uid.
        assertEquals("Luis Paz " + correo + " " + uid, texto(principal, R.id.tvNombreP) + " "
                + texto(principal, R.id.tvCorreoP) + " " + texto(principal, R.id.tvUidUsuarioP));
    }

    @Test
    public void registroRechazaConfirmacionYCorreoUsado() {
        // A mismatched confirmation never reaches crearCuenta, so no account exists yet; the next
        // call with the same email succeeds, and a third fails because the email is taken.
        assertFalse(registrarse("otra").isFinishing());
        assertEquals("Las contraseñas no coinciden", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(registrarse("secreto1").isFinishing());
        assertFalse(registrarse("secreto1").isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No se pudo registrar"));
    }

    @Test
    public void paginaWeb() {
        pulsar(login, R.id.btnPaginaWeb);
        WebView pagina = siguiente(login, WebActivity.class).findViewById(R.id.wvPagina);
        assertEquals("https://www.example.com/", shadowOf(pagina).getLastLoadedUrl());
    }

    @Test
    public void principalSinSesionVuelveALogin() {
        // Opened with nobody signed in, PrincipalActivity starts the login screen and finishes
        // itself.
        PrincipalActivity principal = Robolectric.setupActivity(PrincipalActivity.class);
        siguiente(principal, MainActivity.class);
        assertTrue(principal.isFinishing());
    }

    @Test
    public void dialogoDelDesarrollador() {
        PrincipalActivity principal = entrar();
        pulsar(principal, R.id.btnDesarrolladoPor);
        Dialog dialogo = ShadowDialog.getLatestDialog();
        dialogo.findViewById(R.id.ibTelefonoDev).performClick();
        Intent llamada = shadowOf(principal).getNextStartedActivity();
        // The phone button opens the number with ACTION_VIEW on a tel: URI.
        assertEquals(Intent.ACTION_VIEW + " tel:900000000", llamada.getAction() + " " + llamada.getDataString());
        dialogo.findViewById(R.id.ibYoutubeDev).performClick();
        assertEquals("https://www.youtube.com/@canal-demo/videos", shadowOf(principal).getNextStartedActivity().getDataString());
        dialogo.findViewById(R.id.btnCerrarDialogo).performClick();
        assertFalse(dialogo.isShowing());
    }

    @Test
    public void cerrarSesion() {
        PrincipalActivity principal = entrar();
        pulsar(principal, R.id.btnCerrarSesion);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("Hasta Luego!..", ShadowToast.getTextOfLatestToast());
        siguiente(principal, MainActivity.class);
        assertTrue(principal.isFinishing());
    }

    /**
     * Goes through the list's add button, so the uid extra reaches AgregarClienteActivity; only
     * the name varies, with a valid email each time.
     */
    static void agregar(ListaClientesActivity lista, String nombre) {
        pulsar(lista, R.id.btnAgregarClienteLC);
        AgregarClienteActivity agregar = siguiente(lista, AgregarClienteActivity.class);
        escribir(agregar, R.id.etNombreAC, nombre);
        escribir(agregar, R.id.etCorreoAC, "c@correo.com");
        pulsar(agregar, R.id.btnGuardarAC);
    }

    static String fila(ViewGroup filas, int i, int id) {
        return ((TextView) filas.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void clientesDelUsuario() {
        PrincipalActivity principal = entrar();
        pulsar(principal, R.id.cvClientes);
        ListaClientesActivity lista = siguiente(principal, ListaClientesActivity.class);
        // The empty name is rejected, so nothing is written and nothing is counted below.
        agregar(lista, "");
        assertEquals("Ingrese Nombre", ShadowToast.getTextOfLatestToast());
        agregar(lista, "Rosa");
        agregar(lista, "Juan");
        // Eva is saved under the uid "otro", so she must not show in this user's list.
        agregar(Robolectric.buildActivity(ListaClientesActivity.class, new Intent().putExtra("uid", "otro")).setup().get(), "Eva");

        ViewGroup filas = lista.findViewById(R.id.llClientesLC);
        // Two rows, not three: the empty name wrote nothing and Eva is under another user.
        assertEquals(2, filas.getChildCount());
        // Rows follow key order; push keys grow with each call, so Rosa, added first, is row 0.
        assertEquals("Rosa" + uid + "c@correo.com", fila(filas, 0, R.id.tvNombreI) + fila(filas, 0, R.id.tvUidClienteI)
                + fila(filas, 0, R.id.tvCorreoI));
        assertEquals("Juan", fila(filas, 1, R.id.tvNombreI));
    }

    @Test
    public void misDatosSeGuardan() {
        PrincipalActivity principal = entrar();
        pulsar(principal, R.id.cvMisDatos);
        MisDatosActivity datos = siguiente(principal, MisDatosActivity.class);
        assertEquals("Luis" + correo, texto(datos, R.id.etNombreMD) + texto(datos, R.id.tvCorreoUsuarioMD));
        // Registration never wrote edad, so its field is empty rather than "null".
        assertEquals("", texto(datos, R.id.etEdadMD));
        escribir(datos, R.id.etNombreMD, "Eva");
        escribir(datos, R.id.etEdadMD, "30");
        pulsar(datos, R.id.btnGuardarMD);

        // Home is still listening to the record, so saving the name Eva changes its text to "Eva
        // Paz".
        assertEquals("Eva Paz", texto(principal, R.id.tvNombreP));
        // A new MisDatosActivity reads the saved "30" back from the database, not from the old
        // form.
        assertEquals("30", texto(Robolectric.setupActivity(MisDatosActivity.class), R.id.etEdadMD));
        // Login left no listener on the record to open home again.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
