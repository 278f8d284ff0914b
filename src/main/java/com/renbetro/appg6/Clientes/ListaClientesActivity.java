/*
 * Shows every client stored under one user's "Clientes" node as a row inflated from item_cliente,
 * and opens AgregarClienteActivity with the same uid to add more. A value listener registered in
 * onCreate rebuilds the whole list on each change, so a client added on the other screen appears
 * when this one is shown again. CAMPOS is also the key table that AgregarClienteActivity writes
 * with.
 */
package com.renbetro.appg6.Clientes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.renbetro.appg6.R;

/** Lists the clients under "Usuarios/<uid>/Clientes" of the "uid" extra, one item_cliente each. */
public class ListaClientesActivity extends AppCompatActivity {
    // Each key of a client goes to the item_cliente view at the same position.
    static final String[] CAMPOS = {"id_cliente", "uid", "nombre", "apellido", "correo", "dni", "direccion", "telefono"};
    /**
     * Same length and order as CAMPOS, because listarClientes indexes both arrays with one i.
     */
    static final int[] VISTAS = {R.id.tvIdClienteI, R.id.tvUidClienteI, R.id.tvNombreI, R.id.tvApellidoI,
            R.id.tvCorreoI, R.id.tvDniI, R.id.tvDireccionI, R.id.tvTelfonoI};

    LinearLayout llClientes;
    Button btnAgregarCliente;
    String uidUsuario;
    DatabaseReference Clientes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_clientes);

        uidUsuario = getIntent().getStringExtra("uid");
        llClientes = findViewById(R.id.llClientesLC);
        Clientes = FirebaseDatabase.getInstance().getReference("Usuarios").child(uidUsuario).child("Clientes");

        btnAgregarCliente = findViewById(R.id.btnAgregarClienteLC);
        btnAgregarCliente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ListaClientesActivity.this, AgregarClienteActivity.class);
                // AgregarClienteActivity builds its write path from this extra, so the new client
                // lands under the node this list watches.
                intent.putExtra("uid", uidUsuario);
                startActivity(intent);
            }
        });

        listarClientes();
    }//FIN ONCREATE

    private void listarClientes() {
        // The listener stays registered: it fires once with the current data and again after each
        // write under this node.
        Clientes.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clearing first makes every callback redraw from scratch instead of appending
                // duplicate rows.
                llClientes.removeAllViews();
                for (DataSnapshot cliente : snapshot.getChildren()) {
                    // The parent is passed only for layout params; attachToRoot false leaves the
                    // adding to addView below.
                    View fila = getLayoutInflater().inflate(R.layout.item_cliente, llClientes, false);
                    // A missing key gives getValue() null, and the "" + concatenation turns that
                    // into the text "null" rather than throwing.
                    for (int i = 0; i < CAMPOS.length; i++) {
                        ((TextView) fila.findViewById(VISTAS[i])).setText(""+cliente.child(CAMPOS[i]).getValue());
                    }
                    llClientes.addView(fila);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
}
