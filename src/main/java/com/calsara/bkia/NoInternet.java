/*
 * Shows an offline screen whose refresh button checks connectivity through DetectConnection. When
 * a connection is found it starts MainActivity and closes itself; otherwise it shows a short toast
 * and stays.
 */
package com.calsara.bkia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class NoInternet extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
        Button refresh = findViewById(R.id.refresh);
        // Online, the portal opens again; offline, this screen stays.
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(DetectConnection.checkInternetConnection(NoInternet.this)){
                    startActivity(new Intent(NoInternet.this, MainActivity.class));
                    // Finishing removes this screen from the back stack, so pressing back from the
                    // portal does not land here again.
                    finish();
                }
                else{
                    Toast.makeText(getApplicationContext(),"No Internet!",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
