/*
 * Shows the signed-in user's profile and saves edits back to it, taking the uid from
 * FirebaseAuth's current user instead of an intent extra. onCreate builds the reference, starts a
 * persistent listener that fills the read-only uid and email labels and the editable fields, then
 * wires the save button. Saving merges the fields into the record by their CAMPOS keys; since the
 * listener is still active, the write comes back through it and refreshes the form.
 */
package com.renbetro.appg6.MisDatos;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.renbetro.appg6.R;

import java.util.HashMap;

/** Shows the signed-in user's record "Usuarios/<uid>" and saves the editable fields back to it. */
public class MisDatosActivity extends AppCompatActivity {
    // Each key is edited in the EditText at the same position in campos.
    static final String[] CAMPOS = {"nombre", "apellido", "edad", "domicilio", "telefono", "profesion", "fecha_nacimiento", "tiktok"};

    TextView tvUidUsuario, tvCorreoUsuario;
    /**
     * campos[i] shows and edits CAMPOS[i], so both arrays must keep the same order and length.
     */
    EditText[] campos;
    Button btnGuardar;
    DatabaseReference Usuario;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mis_datos);

        tvUidUsuario = findViewById(R.id.tvUidUsuarioMD);
        tvCorreoUsuario = findViewById(R.id.tvCorreoUsuarioMD);
        campos = new EditText[]{findViewById(R.id.etNombreMD), findViewById(R.id.etApellidoMD),
                findViewById(R.id.etEdadMD), findViewById(R.id.etDomicilioMD), findViewById(R.id.etTelefonoMD),
                findViewById(R.id.etProfesionMD), findViewById(R.id.etFechaNacimientoMD), findViewById(R.id.etTiktokMD)};

        // getCurrentUser() is dereferenced directly, so a user must be signed in when this screen
        // starts.
        Usuario = FirebaseDatabase.getInstance().getReference("Usuarios")
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid());
        cargarDatos();

        btnGuardar = findViewById(R.id.btnGuardarMD);
        btnGuardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guardarDatos();
            }
        });
    }//FIN ONCREATE

    private void cargarDatos() {
        Usuario.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // These two use "" +, so a missing uid or correo shows the text "null", unlike the
                // loop below.
                tvUidUsuario.setText(""+snapshot.child("uid").getValue());
                tvCorreoUsuario.setText(""+snapshot.child("correo").getValue());
                // A field that is not stored yet stays empty instead of showing "null".
                for (int i = 0; i < CAMPOS.length; i++) {
                    Object valor = snapshot.child(CAMPOS[i]).getValue();
                    // For a record written only by registration, "edad" is absent, so its field
                    // shows "" while the name field shows the registered name.
                    campos[i].setText(valor == null ? "" : valor.toString());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /** updateChildren writes only these keys, so uid, correo and estado stay as they are. */
    private void guardarDatos() {
        HashMap<String, Object> datos = new HashMap<>();
        for (int i = 0; i < CAMPOS.length; i++) {
            // Every field is saved as a string, so clearing a field stores "" instead of deleting
            // the key, and an age typed as 30 is kept as the text "30".
            datos.put(CAMPOS[i], campos[i].getText().toString());
        }
        // Only the keys in datos change; the listener from cargarDatos watches this same record,
        // so it fires and reloads the form with what was just written.
        Usuario.updateChildren(datos);
        // Shown right after the call, without waiting for the returned task.
        Toast.makeText(this, "Datos guardados", Toast.LENGTH_SHORT).show();
    }
}
