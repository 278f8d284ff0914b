/*
 * Creates an account from the form, writes the user's profile to "Usuarios/<uid>", then signs out
 * and closes, so the user goes back to log in without a session. Control runs from the button to
 * validarDatos, crearCuenta, the auth callback and guardarInformacion. The fields nombres,
 * apellidos, correo and contrasena are set by validarDatos and read by the later steps, so
 * validation must run before crearCuenta. A progress dialog covers the asynchronous account
 * creation and is dismissed on success in guardarInformacion and on failure in the callback.
 */
package com.renbetro.appg6;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;

/** Registration: the record "Usuarios/<uid>" starts with estado "0" until an administrator sets "1". */
public class RegistroActivity extends AppCompatActivity {

    EditText etNombres, etApellidos, etCorreo, etContrasena, etConfirmarContrasena;
    /**
     * Start as "" and are overwritten on each validation; later steps read these copies, not the
     * EditTexts.
     */
    String nombres = "", apellidos = "", correo = "", contrasena = "";
    Button btnRegistrar;
    TextView tvIrLogin;

    FirebaseAuth firebaseAuth;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registro);

        etNombres = findViewById(R.id.etNombresR);
        etApellidos = findViewById(R.id.etApellidosR);
        etCorreo = findViewById(R.id.etCorreoR);
        etContrasena = findViewById(R.id.etContrasenaR);
        etConfirmarContrasena = findViewById(R.id.etConfirmarContrasenaR);

        firebaseAuth = FirebaseAuth.getInstance();

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Espere porfavor.....");
        // A tap outside the dialog does not close it while the account is being created.
        progressDialog.setCanceledOnTouchOutside(false);

        btnRegistrar = findViewById(R.id.btnRegistrarR);
        btnRegistrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validarDatos();
            }
        });

        tvIrLogin = findViewById(R.id.tvIrLoginR);
        tvIrLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this screen, going back to the one that opened it.
                finish();
            }
        });
    }//FIN ONCREATE

    /**
     * Checks run in order and only the first failure is reported. With names "Luis", surnames
     * "Paz", a valid email, password "secreto1" and confirmation "otra", the first four checks
     * pass and the toast says the passwords differ. Password length is not checked here; a
     * rejection by the auth service reaches the failure branch in crearCuenta.
     */
    private void validarDatos() {
        nombres = etNombres.getText().toString();
        apellidos = etApellidos.getText().toString();
        correo = etCorreo.getText().toString();
        contrasena = etContrasena.getText().toString();

        if (TextUtils.isEmpty(nombres)) {
            Toast.makeText(this, "Ingrese Nombres", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(apellidos)) {
            Toast.makeText(this, "Ingrese Apellidos", Toast.LENGTH_SHORT).show();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(correo).matches()) {
            Toast.makeText(this, "Ingrese Correo Valido ", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(contrasena)) {
            Toast.makeText(this, "Ingrese Contraseña", Toast.LENGTH_SHORT).show();
        } else if (!etConfirmarContrasena.getText().toString().equals(contrasena)) {
            Toast.makeText(this, "Las contraseñas no coinciden", Toast.LENGTH_SHORT).show();
        } else {
            crearCuenta();
        }
    }

    private void crearCuenta() {
        progressDialog.setMessage("Creando su cuenta...");
        progressDialog.show();

        // On success the new account is also signed in, which lets guardarInformacion read its
        // uid.
        firebaseAuth.createUserWithEmailAndPassword(correo, contrasena)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            guardarInformacion();
                        } else {
                            progressDialog.dismiss();
                            // The exception's message tells the reason, such as an email already
                            // in use.
                            Toast.makeText(RegistroActivity.this, "No se pudo registrar: "
                                    + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void guardarInformacion() {
        // The account created just before is still current here, because signOut runs only at the
        // end.
        String uid = firebaseAuth.getCurrentUser().getUid();

        HashMap<String, String> datos = new HashMap<>();
        datos.put("uid", uid);
        datos.put("correo", correo);
        datos.put("nombre", nombres);
        datos.put("apellido", apellidos);
        // Stored as the string "0", not a number.
        datos.put("estado", "0");

        // setValue replaces the whole node, so these five keys are all it holds after
        // registration; MisDatosActivity later adds its own keys with updateChildren, which keeps
        // them.
        FirebaseDatabase.getInstance().getReference("Usuarios").child(uid).setValue(datos);

        progressDialog.dismiss();
        Toast.makeText(this, "Registro exitoso, espere la activacion de su cuenta", Toast.LENGTH_SHORT).show();
        // Signing out after the write leaves no session, so the new user has to log in again.
        firebaseAuth.signOut();
        finish();
    }
}
