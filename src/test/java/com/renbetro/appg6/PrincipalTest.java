package com.renbetro.appg6;

import static com.renbetro.appg6.LoginTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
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

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {
    String uid;
    PrincipalActivity principal;

    @Before
    public void entrar() {
        uid = registrar(correoNuevo(), "1");
        principal = Robolectric.setupActivity(PrincipalActivity.class);
    }

    static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T siguiente(Activity desde, Class<T> clase) {
        Intent intent = shadowOf(desde).getNextStartedActivity();
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(clase, intent).setup().get();
    }

    @Test
    public void muestraDatosOVuelveALogin() {
        assertEquals("Ana Rojas", texto(principal, R.id.tvNombreP));
        assertEquals(uid, texto(principal, R.id.tvUidUsuarioP));
        assertTrue(texto(principal, R.id.tvCorreoP).endsWith("@correo.com"));

        FirebaseAuth.getInstance().signOut();
        PrincipalActivity sinSesion = Robolectric.setupActivity(PrincipalActivity.class);
        siguiente(sinSesion, MainActivity.class);
        assertTrue(sinSesion.isFinishing());
    }

    @Test
    public void dialogoDelDesarrollador() {
        pulsar(principal, R.id.btnDesarrolladoPor);
        android.app.Dialog dialogo = ShadowDialog.getLatestDialog();
        dialogo.findViewById(R.id.ibTelefonoDev).performClick();
        Intent llamada = shadowOf(principal).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, llamada.getAction());
        assertEquals("tel:900000000", llamada.getDataString());
        dialogo.findViewById(R.id.ibYoutubeDev).performClick();
        assertEquals("https://www.youtube.com/@canal-demo/videos", shadowOf(principal).getNextStartedActivity().getDataString());
        dialogo.findViewById(R.id.btnCerrarDialogo).performClick();
        assertFalse(dialogo.isShowing());
    }

    @Test
    public void cerrarSesion() {
        pulsar(principal, R.id.btnCerrarSesion);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("Hasta Luego!..", ShadowToast.getTextOfLatestToast());
        siguiente(principal, MainActivity.class);
        assertTrue(principal.isFinishing());
    }

    void agregar(ListaClientesActivity lista, String nombre, String correo) {
        pulsar(lista, R.id.btnAgregarClienteLC);
        AgregarClienteActivity agregar = siguiente(lista, AgregarClienteActivity.class);
        escribir(agregar, R.id.etDniAC, "12345678");
        escribir(agregar, R.id.etNombreAC, nombre);
        escribir(agregar, R.id.etCorreoAC, correo);
        pulsar(agregar, R.id.btnGuardarAC);
    }

    @Test
    public void clientesDelUsuario() {
        pulsar(principal, R.id.cvClientes);
        ListaClientesActivity lista = siguiente(principal, ListaClientesActivity.class);
        agregar(lista, "", "c@correo.com");
        assertEquals("Ingrese Nombre", ShadowToast.getTextOfLatestToast());
        agregar(lista, "Rosa", "rosa@correo.com");
        agregar(lista, "Juan", "juan@correo.com");
        registrar(correoNuevo(), "1");
        agregar(Robolectric.buildActivity(ListaClientesActivity.class,
                new Intent().putExtra("uid", "otro")).setup().get(), "Eva", "eva@correo.com");

        ViewGroup filas = lista.findViewById(R.id.llClientesLC);
        assertEquals(2, filas.getChildCount());
        Activity fila = null;
        TextView nombre = filas.getChildAt(1).findViewById(R.id.tvNombreI);
        assertEquals("Juan", nombre.getText().toString());
        TextView dueno = filas.getChildAt(0).findViewById(R.id.tvUidClienteI);
        assertEquals(uid, dueno.getText().toString());
    }

    @Test
    public void misDatosSeGuardan() {
        pulsar(principal, R.id.cvMisDatos);
        MisDatosActivity datos = siguiente(principal, MisDatosActivity.class);
        assertEquals(uid, texto(datos, R.id.tvUidUsuarioMD));
        assertEquals("Ana", texto(datos, R.id.etNombreMD));
        assertEquals("", texto(datos, R.id.etEdadMD));
        escribir(datos, R.id.etNombreMD, "Eva");
        escribir(datos, R.id.etEdadMD, "30");
        pulsar(datos, R.id.btnGuardarMD);

        Map<?, ?> registro = (Map<?, ?>) leer(usuario(uid));
        assertEquals("30", registro.get("edad"));
        assertEquals("1", registro.get("estado"));
        assertEquals("Eva Rojas", texto(principal, R.id.tvNombreP));
    }
}
