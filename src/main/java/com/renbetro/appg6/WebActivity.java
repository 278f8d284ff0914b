package com.renbetro.appg6;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/** Shows the app's web page; the WebViewClient keeps the links it follows inside the app. */
public class WebActivity extends AppCompatActivity {
    WebView wvPagina;
    String pagina = "https://www.example.com/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        wvPagina = findViewById(R.id.wvPagina);
        wvPagina.setWebViewClient(new WebViewClient());
        wvPagina.loadUrl(pagina);
    }
}
