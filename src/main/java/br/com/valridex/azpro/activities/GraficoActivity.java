/*
 * Draws a chart of daily sales and rateio for the date range shown on ProducaoHoje. bindViews
 * copies that screen's date label. loadVendasRateio parses the label into a start and end date,
 * decides whether both lie in the same month and asks VendasRateioLoader for DailySales rows.
 * onCreate passes a wrapper around loadVendasRateio and a result handler to e.a. The handler shows
 * an empty-state text when the list has no rows. Otherwise it builds two point series indexed by
 * row position, labels them with each row's date and adds the chart to R.id.layoutGraficoGR.
 */
package br.com.valridex.azpro.activities;

import a.b.b;
import a.b.c;
import a.b.e;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.valridex.azpro.model.DailySales;
import br.com.valridex.azpro.report.VendasRateioLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GraficoActivity extends Activity {
    private TextView casaText;
    private TextView dataText;
    private Button backButton;
    /**
     * Start and end dates in MM-dd-yyyy form, set by loadVendasRateio and passed to the loader.
     */
    private String startDate;
    private String endDate;
    /**
     * "S" when both dates fall in the same month and year, "N" otherwise; passed as the first
     * argument to VendasRateioLoader.
     */
    private String sameMonth;
    /**
     * rateio and vendas hold the value of the row being read in the point loops; the constructor
     * sets both to 0.0.
     */
    double rateio;
    double vendas;
    private LinearLayout chartLayout;
    private TextView emptyText;

    public GraficoActivity() {
        this.rateio = 0.0;
        this.vendas = 0.0;
    }

    private void bindViews() {
        chartLayout = findViewById(R.id.layoutGraficoGR);
        backButton = findViewById(R.id.btnVoltarGR);
        casaText = findViewById(R.id.txtCasaGR);
        casaText.setText(MainActivity.casaDescricao);
        dataText = findViewById(R.id.txtDataGR);
        // loadVendasRateio parses this copied text, so ProducaoHoje.dateLabel must already hold a
        // range in the form "...: dd/MM/yyyy-dd/MM/yyyy".
        dataText.setText(ProducaoHoje.dateLabel.getText());
        emptyText = findViewById(R.id.txtNenhumRegistro);
    }

    /**
     * Splits the label at the first ':' and the last '-': with ':' at index 7 and the last '-' at
     * index 18, dataIni is characters 8 to 17 and dataFim runs from index 19 to the end. Both
     * parts are parsed as dd/MM/yyyy, compared by month and year, and re-formatted as MM-dd-yyyy
     * for the loader.
     */
    public ArrayList<DailySales> loadVendasRateio() {
        String text = dataText.getText().toString();
        int index = text.indexOf(":");
        int last = text.lastIndexOf("-");
        String dataIni = text.substring(index + 1, last);
        String dataFim = text.substring(last + 1);
        try {
            Date dataInicial = new SimpleDateFormat("dd/MM/yyyy").parse(dataIni);
            Date dataFinal = new SimpleDateFormat("dd/MM/yyyy").parse(dataFim);
            Log.i("DataIni", "" + dataInicial);
            Log.i("dataFin", "" + dataFinal);
            String mesInicial = new SimpleDateFormat("MM/yyyy").format(dataInicial);
            System.out.println(mesInicial);
            String mesFinal = new SimpleDateFormat("MM/yyyy").format(dataFinal);
            System.out.println(mesFinal);
            // Month and year are compared, so the same month in two different years gives "N".
            if (mesInicial.equals(mesFinal)) {
                sameMonth = "S";
            } else {
                sameMonth = "N";
            }
            Log.i("mesanoExtenso: ", sameMonth);
            // The loader takes dates with '-' separators and month first, unlike the dd/MM/yyyy
            // text that was parsed.
            startDate = new SimpleDateFormat("MM-dd-yyyy").format(dataInicial);
            endDate = new SimpleDateFormat("MM-dd-yyyy").format(dataFinal);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        VendasRateioLoader loader = new VendasRateioLoader();
        Log.i("AZPro", "Datas " + startDate.trim() + " final " + endDate.trim());
        ArrayList<DailySales> dailySalesList = loader.loadVendasRateio(sameMonth, startDate.trim(), endDate.trim());
        return dailySalesList;
    }

    @SuppressLint({"NewApi", "NewApi", "NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grafico);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This check uses API level 14 as its cutoff, where the other screens use 9; above it, the
        // thread policy permits all work on the main thread.
        if (Build.VERSION.SDK_INT > 14) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        bindViews();
        // The back button opens ProducaoHoje and finishes this screen.
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent it = new Intent(getApplicationContext(), ProducaoHoje.class);
                startActivity(it);
                finish();
            }
        });

        // Run data loading and chart drawing asynchronously
        e.a(this,
                new b<Object>() {
                    @Override
                    public Object a() {
                        return GraficoActivity.this.loadVendasRateio();
                    }
                },
                new c<Object>() {
                    @Override
                    public void a(Context ctx, Exception ex) {
                        ex.printStackTrace();
                    }

                    @Override
                    public void a(Context ctx, Object data) {
                        // data is the list returned by loadVendasRateio in the first callback.
                        ArrayList<DailySales> dailySalesList = (ArrayList<DailySales>) data;
                        int dataCount = dailySalesList.size();

                        // With no rows the empty-state text is shown and no chart is added to the
                        // layout.
                        if (dataCount == 0) {
                            emptyText.setVisibility(View.VISIBLE);
                        } else {
                            // INVISIBLE hides the empty-state text but keeps its space in the
                            // layout.
                            emptyText.setVisibility(View.INVISIBLE);
                            Log.i("num", "" + dataCount);

                            // Build rateio series
                            a.a.a.a.b[] rateioPoints = new a.a.a.a.b[dataCount];
                            a.a.a.c graphView = new a.a.a.c(ctx, "Rateio de Produção do Profissional");
                            graphView.setLegendWidth(14.0f);
                            for (int i = 0; i < dailySalesList.size(); i++) {
                                rateio = dailySalesList.get(i).getRateio();
                                rateioPoints[i] = new a.a.a.a.b(i, Math.abs(rateio));
                                Log.i("Rateio: ", "" + rateio);
                            }
                            int pointCount = dailySalesList.size();
                            // The rateio series is named "Rateio" and gets Color.rgb(200, 50, 0)
                            // with 3, while the vendas series below passes null in that place.
                            a.a.a.b rateioSeries = new a.a.a.b(
                                    "Rateio", new a.a.a.b.a(Color.rgb(200, 50, 0), 3), rateioPoints);

                            // Build vendas series
                            a.a.a.a.b[] vendasPoints = new a.a.a.a.b[pointCount];
                            // Uses the same x positions as the rateio points, so the two series
                            // line up row by row, again with the sign dropped.
                            for (int j = 0; j < dailySalesList.size(); j++) {
                                vendas = dailySalesList.get(j).getVendas();
                                Log.i("Vendas ", "" + vendas);
                                vendasPoints[j] = new a.a.a.a.b(j, Math.abs(vendas));
                            }
                            a.a.a.b vendasSeries = new a.a.a.b("Vendas", null, vendasPoints);

                            // Labels come from getDataMov in row order, one per point, matching
                            // the x positions used above.
                            ArrayList<String> dataList = new ArrayList<String>();
                            for (int k = 0; k < dailySalesList.size(); k++) {
                                String dataMov = dailySalesList.get(k).getDataMov();
                                Log.i("Lista Data: ", dataMov);
                                dataList.add(dataMov);
                            }
                            graphView.setHorizontalLabels(dataList.toArray(new String[0]));
                            // vendasSeries is passed first, then rateioSeries.
                            graphView.a(vendasSeries);
                            graphView.a(rateioSeries);
                            graphView.setShowLegend(true);
                            graphView.setLegendAlign(a.a.a.a.c.BOTTOM);
                            // The legend width is set a second time here, after 14.0f at creation;
                            // 200.0f is the value given last.
                            graphView.setLegendWidth(200.0f);
                            // Looked up again through the outer activity, from the same layout id
                            // that bindViews used.
                            chartLayout = GraficoActivity.this.findViewById(R.id.layoutGraficoGR);
                            chartLayout.addView(graphView);
                        }
                    }
                });
    }

    /**
     * The back key opens ProducaoHoje and finishes this screen; the event is still passed to the
     * superclass afterwards.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent it = new Intent(getApplicationContext(), ProducaoHoje.class);
            startActivity(it);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
