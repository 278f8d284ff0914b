/*
 * Validates a client form and writes it as one new child of "Usuarios/<uid>/Clientes" under a push
 * key, then closes. Only the name, which must be non-empty, and the email, which must match
 * Android's email pattern, are checked; the other fields are stored as typed, even when empty. The
 * stored keys come from ListaClientesActivity.CAMPOS by position, so the list can put each value
 * into the matching row view.
 */
package com.renbetro.appg6.Clientes;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.renbetro.appg6.R;

import java.util.HashMap;

/** Saves a new client of the uid passed as the "uid" extra, then returns to the list. */
public class AgregarClienteActivity extends AppCompatActivity {
    EditText etDni, etNombre, etApellido, etCorreo, etDireccion, etTelefono;
    Button btnGuardar;
    String uidUsuario;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agregar_cliente);

        // Read once here; guardarCliente builds the write path from it, so the intent that starts
        // this screen has to carry it.
        uidUsuario = getIntent().getStringExtra("uid");
        etDni = findViewById(R.id.etDniAC);
        etNombre = findViewById(R.id.etNombreAC);
        etApellido = findViewById(R.id.etApellidoAC);
        etCorreo = findViewById(R.id.etCorreoAC);
        etDireccion = findViewById(R.id.etDireccionAC);
        etTelefono = findViewById(R.id.etTelefonoAC);

        btnGuardar = findViewById(R.id.btnGuardarAC);
        btnGuardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guardarCliente();
            }
        });
    }//FIN ONCREATE

    private void guardarCliente() {
        String nombre = etNombre.getText().toString();
        String correo = etCorreo.getText().toString();

        if (TextUtils.isEmpty(nombre)) {
            Toast.makeText(this, "Ingrese Nombre", Toast.LENGTH_SHORT).show();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(correo).matches()) {
            Toast.makeText(this, "Ingrese Correo Valido ", Toast.LENGTH_SHORT).show();
        } else {
            // push() makes the key on the client, so getKey() returns it before anything is
            // written, and the same key is stored again as id_cliente.
            DatabaseReference cliente = FirebaseDatabase.getInstance().getReference("Usuarios")
                    .child(uidUsuario).child("Clientes").push();
            // In the order of ListaClientesActivity.CAMPOS; push() gave the id.
            String[] valores = {cliente.getKey(), uidUsuario, nombre, etApellido.getText().toString(), correo,
                    etDni.getText().toString(), etDireccion.getText().toString(), etTelefono.getText().toString()};
            HashMap<String, String> datos = new HashMap<>();
            // Pairs values and keys by index, so valores[0], the push key, goes under CAMPOS[0],
            // "id_cliente"; a value added without a matching key would run past the end of CAMPOS.
            for (int i = 0; i < valores.length; i++) {
                datos.put(ListaClientesActivity.CAMPOS[i], valores[i]);
            }
            // The returned task is not waited on; the toast and finish() follow at once.
            cliente.setValue(datos);

            Toast.makeText(this, "Cliente agregado", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
