/*
 * Signature screen with two modes, chosen by the intent extra 'ass'. When the extra is present,
 * the Base64 image it holds is shown read-only with OK and Limpar disabled; otherwise a
 * SignatureView is added for drawing. OK encodes the drawn bytes as Base64 and sends them with the
 * payment id through a RateioDetalhesClient built on the static activity. It then returns
 * RESULT_OK with the id in 'result'. Cancelar finishes without setting a result, so the caller
 * receives RESULT_CANCELED.
 */
package br.com.valridex.azpro.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.valridex.azpro.report.RateioDetalhesClient;
import br.com.valridex.azpro.util.SignatureView;

public class Assinatura extends AppCompatActivity {
    private Button btnOk,btnCancelar,btnLimpar;
    private LinearLayout drawingArea;
    /** Set by RateioDetalhadoActivity before start: the screen beneath, which tells the user when the upload fails. */
    static BaseActivity activity;
    String assinatura;
    int idPagamento;

    /**
     * Decodes with Base64.DEFAULT; if the bytes are not an image, BitmapFactory returns null and
     * the view shows nothing.
     */
    public void showSignature(String sig) {
        ImageView img = new ImageView(this);
        img.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT ));
        byte[] decodedByteArray = Base64.decode(sig, android.util.Base64.DEFAULT);
        img.setImageBitmap(BitmapFactory.decodeByteArray(decodedByteArray, 0,decodedByteArray.length));
        drawingArea.addView(img, LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assinatura);
        drawingArea = (LinearLayout) findViewById(R.id.llDesenho);

        // Created in every case but added to the layout only when there is no stored signature.
        final SignatureView signatureView = new SignatureView(this, null);//cria a classe de assinatura

        Intent it = getIntent();
        // Defaults to 0 when the caller sends no idPagamento.
        idPagamento = it.getIntExtra("idPagamento", 0);
        assinatura = it.getStringExtra("ass");


        btnOk = (Button) findViewById(R.id.btnOK);
        btnOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                byte[] bytes = signatureView.getBytes();
                String signature = Base64.encodeToString(bytes, Base64.DEFAULT);
                Log.i("ID/ Assinatura: ", idPagamento + "     ------    " + signature);

                RateioDetalhesClient rateioDetalhesClient = new RateioDetalhesClient(activity);
                // insertPaymentSignature is called on the UI thread, and the result is set right
                // after it returns.
                rateioDetalhesClient.insertPaymentSignature(signature, idPagamento);

                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", idPagamento);
                setResult(RESULT_OK, returnIntent);
                finish();

            }
        });
        btnCancelar = (Button) findViewById(R.id.btnCancelar);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        btnLimpar = (Button) findViewById(R.id.btnLimpar);
        btnLimpar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                signatureView.clearCanvas();
            }
        });
        // A null extra means a new signature is to be drawn.
        if(assinatura != null){
            btnOk.setEnabled(false);
            btnLimpar.setEnabled(false);
            showSignature(assinatura);
        }else{
            drawingArea.addView(signatureView, LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        }
    }
}
