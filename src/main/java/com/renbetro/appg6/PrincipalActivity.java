/*
 * The home screen for a signed-in user. On every start it checks the user captured in onCreate. If
 * there is one, it subscribes to that user's record under "Usuarios" and shows the name, email and
 * uid. Otherwise it returns to the login screen. The listener is kept in oyenteDatos so onStop can
 * detach it; because onStart and onStop alternate, at most one subscription is active at a time.
 * The cards open the client list, which receives the uid, and the personal data screen. One button
 * signs out and another opens a contact dialog.
 */
package com.renbetro.appg6;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.renbetro.appg6.Clientes.ListaClientesActivity;
import com.renbetro.appg6.MisDatos.MisDatosActivity;

public class PrincipalActivity extends AppCompatActivity {
    TextView tvNombreP, tvCorreoP, tvUidUsuarioP;

    FirebaseAuth firebaseAuth;
    /**
     * Captured once in onCreate. comprobarSesion and every listener path use this cached value,
     * not a fresh getCurrentUser.
     */
    FirebaseUser firebaseUser;
    DatabaseReference Usuarios;
    /**
     * Holds the exact object passed to addValueEventListener so that object can be removed later.
     * It is null until cargarDatos first runs.
     */
    ValueEventListener oyenteDatos;

    CardView cvClientes, cvMisDatos;
    Button btnCerrarSesion, btnDesarrollador;
    Dialog dialogDev;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);

        tvNombreP = findViewById(R.id.tvNombreP);
        tvCorreoP = findViewById(R.id.tvCorreoP);
        tvUidUsuarioP = findViewById(R.id.tvUidUsuarioP);

        firebaseAuth = FirebaseAuth.getInstance();
        firebaseUser = firebaseAuth.getCurrentUser();
        Usuarios = FirebaseDatabase.getInstance().getReference("Usuarios");

        cvClientes = findViewById(R.id.cvClientes);
        cvMisDatos = findViewById(R.id.cvMisDatos);
        btnCerrarSesion = findViewById(R.id.btnCerrarSesion);
        btnDesarrollador = findViewById(R.id.btnDesarrolladoPor);
        dialogDev = new Dialog(this);


        cvClientes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(PrincipalActivity.this, ListaClientesActivity.class);
                // The receiving screen must read the uid under the key "uid".
                intent.putExtra("uid", firebaseUser.getUid());
                startActivity(intent);
            }
        });

        cvMisDatos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PrincipalActivity.this, MisDatosActivity.class));

            }
        });

        btnCerrarSesion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cerrarSesion();
            }
        });

        btnDesarrollador.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                desarrollador();
            }
        });
    }//FIN DE ONCREATE


    @Override
    protected void onStart() {
        // The session check runs before super.onStart. With no user it calls finish, and no
        // listener is attached.
        comprobarSesion();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing from the same child path with the same listener object detaches the
        // subscription made in cargarDatos. The null check covers a stop when no subscription was
        // ever attached.
        if (oyenteDatos != null) Usuarios.child(firebaseUser.getUid()).removeEventListener(oyenteDatos);
    }

    /**
     * Each call sets the layout again on the single dialog created in onCreate, so its views are
     * looked up and their click handlers attached anew every time it opens.
     */
    private void desarrollador() {
        dialogDev.setContentView(R.layout.dialogo_developer);

        Button btnCerrarDialogo = dialogDev.findViewById(R.id.btnCerrarDialogo);
        ImageButton ibTelefonoDev = dialogDev.findViewById(R.id.ibTelefonoDev);
        ImageButton ibYoutubeDev=dialogDev.findViewById(R.id.ibYoutubeDev);


        ibTelefonoDev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tel: scheme sends the number to a dialer app through ACTION_VIEW.
                Uri numero = Uri.parse("tel:900000000");
                Intent intent = new Intent(Intent.ACTION_VIEW, numero);
                startActivity(intent);
            }
        });

        ibYoutubeDev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW passes the link to whichever app handles web URIs.
                Uri link= Uri.parse("https://www.youtube.com/@canal-demo/videos");
                Intent intent = new Intent(Intent.ACTION_VIEW, link);
                startActivity(intent);
            }
        });

        btnCerrarDialogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDev.dismiss();
            }
        });

        dialogDev.show();
        // Outside touches are ignored, so the close button is the way to dismiss it on screen.
        dialogDev.setCanceledOnTouchOutside(false);
    }

    private void cargarDatos() {
        // Until onStop removes it, the listener refreshes the labels each time this user's
        // record changes.
        oyenteDatos = Usuarios.child(firebaseUser.getUid()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // When the record is absent, the labels keep whatever text they already had.
                if (snapshot.exists())
                {
                    // Concatenating with "" turns a missing field into "null". For example, a
                    // record with a nombre but no apellido shows the nombre followed by " null".
                    String uidUsuario = ""+snapshot.child("uid").getValue();
                    String nombres = ""+snapshot.child("nombre").getValue();
                    String apellidos =""+snapshot.child("apellido").getValue();
                    String correoUsuario =""+snapshot.child("correo").getValue();

                    tvNombreP.setText(nombres+" "+apellidos);
                    tvCorreoP.setText(correoUsuario);
                    tvUidUsuarioP.setText(uidUsuario);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(PrincipalActivity.this, "No se pudo cargar sus datos", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void comprobarSesion() {
        // This tests the user cached in onCreate, so a sign-out made elsewhere is only noticed
        // when a new instance is created.
        if (firebaseUser != null)
        {
            cargarDatos();
        }
        else
        {
            // Finishing after starting the login screen keeps this screen from remaining under it.
            startActivity(new Intent(this, MainActivity.class));
            finish();

        }
    }


    private void cerrarSesion() {
        // Signing out first means a home screen created later gets null from getCurrentUser and
        // redirects to login.
        firebaseAuth.signOut();
        startActivity(new Intent(this, MainActivity.class));
        Toast.makeText(this, "Hasta Luego!..", Toast.LENGTH_SHORT).show();
        // Finishing sends this screen through onStop, where the data listener is removed.
        finish();
    }
}//FIN DE CODIGO
