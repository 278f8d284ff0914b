/*
 * A login screen that checks the typed email and password, signs in with Firebase Authentication,
 * then reads the user's record under "Usuarios/<uid>" in the Realtime Database. It opens the home
 * screen only when that record's "estado" is "1". validarDatos copies the field text into the
 * shared correo and contrasena fields, and logearUsuario sends those values, so validation must
 * run first. The sign-in and the record read are both asynchronous, and their results arrive in
 * nested callbacks. Two other controls open the web page screen and the registration screen.
 */
package com.renbetro.appg6;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class MainActivity extends AppCompatActivity {
    
    EditText etUsuario, etContrasena;
    /**
     * These hold the text last copied by validarDatos, and logearUsuario signs in with them rather
     * than with the live field text.
     */
    String correo = "", contrasena = "";
    Button btnIngresar, btnPaginaWeb;
    TextView tvIrRegistro;

    FirebaseAuth firebaseAuth;
    ProgressDialog progressDialog;
    /**
     * Assigned only inside the successful sign-in callback, so it stays null until a sign-in
     * succeeds.
     */
    DatabaseReference Usuarios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        etUsuario = findViewById(R.id.etUsuarioL);
        etContrasena = findViewById(R.id.etContrasenaL);

        btnPaginaWeb = findViewById(R.id.btnPaginaWeb);

        btnPaginaWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(MainActivity.this, WebActivity.class);
                startActivity(intent);
            }
        });

        firebaseAuth = FirebaseAuth.getInstance();

        // One dialog is reused for every attempt, and it ignores outside touches so it stays up
        // until the sign-in callback dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Espere porfavor.....");
        progressDialog.setCanceledOnTouchOutside(false);

        btnIngresar = findViewById(R.id.btnIngresarL);
        btnIngresar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validarDatos();
            }
        });

        tvIrRegistro = findViewById(R.id.tvIrRegistroL);
        tvIrRegistro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, RegistroActivity.class);
                startActivity(intent);
            }
        });

    }//FIN ONCREATE

    /**
     * Checks run in order and only the first failure is reported. For example, "abc@" with an
     * empty password shows only the email toast. The password is only checked for emptiness, so a
     * single character is passed on to Firebase.
     */
    private void validarDatos() {
        correo = etUsuario.getText().toString();
        contrasena = etContrasena.getText().toString();

        // An empty field fails this pattern too, so an empty email never reaches the password
        // check.
        if (!Patterns.EMAIL_ADDRESS.matcher(correo).matches())
        {
            Toast.makeText(this, "Ingrese Correo Valido ", Toast.LENGTH_SHORT).show();
        }
        else if (TextUtils.isEmpty(contrasena))
        {
            Toast.makeText(this, "Ingrese Contraseña", Toast.LENGTH_SHORT).show();
        }
        else
        {
            logearUsuario();
        }
    }

    /**
     * Returns as soon as sign-in starts. Passing the activity to addOnCompleteListener scopes the
     * callback to this screen's lifecycle.
     */
    private void logearUsuario() {
        progressDialog.setMessage("Iniciando Sesion...");
        progressDialog.show();

        firebaseAuth.signInWithEmailAndPassword(correo, contrasena)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful())
                        {

                            // The dialog closes before the record read starts, so the lookup below
                            // runs with no progress indicator.
                            progressDialog.dismiss();
                            FirebaseUser user = firebaseAuth.getCurrentUser();
                            Usuarios = FirebaseDatabase.getInstance().getReference("Usuarios");
                            // A single read per attempt: no listener is left to open the home
                            // screen again after a later change to this record.
                            Usuarios.child(user.getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    if (snapshot.exists()){
                                        // Solo entra si la cuenta fue activada (estado "1")
                                        String estado = ""+snapshot.child("estado").getValue();
                                        if (estado.equals("1")){
                                            startActivity(new Intent(MainActivity.this,
                                                    PrincipalActivity.class));
                                            // Finishing removes the login screen, so Back from the
                                            // home screen does not return here.
                                            finish();
                                        }else {
                                            Toast.makeText(MainActivity.this, "Usuario Pendiente de Activacion", Toast.LENGTH_SHORT).show();
                                        }
                                    }else {
                                        // Authentication accepted the credentials, but no record
                                        // exists under Usuarios for this uid.
                                        Toast.makeText(MainActivity.this, "Usuario no registrado", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {
                                    Toast.makeText(MainActivity.this, "No se pudo leer su usuario", Toast.LENGTH_SHORT).show();
                                }
                            });


                        }
                        else
                        {
                            progressDialog.dismiss();
                            // Every unsuccessful task reaches this branch, whatever the cause, so
                            // a wrong password and an unknown account show the same message.
                            Toast.makeText(MainActivity.this, "Verifique si el correo y contaseña son correctos! ..", Toast.LENGTH_SHORT).show();
                        }

                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                    }
                });
    }

}
