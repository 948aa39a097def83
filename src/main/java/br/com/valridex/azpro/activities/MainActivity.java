/*
 * Serves as the home screen: it loads the registered houses (Casa records), keeps one as the
 * active favorite, and opens the feature screens from its buttons. onCreate binds the buttons and
 * copies the favorite into the public static casa* fields. onResume reloads the list each time the
 * screen returns, so houses added in the settings screen show up. Each feature button shows a
 * progress dialog, then a worker thread checks connectivity and that a house exists before
 * starting that feature's activity. The static primeiraExecucao flag, shared by both load paths,
 * limits the welcome prompt to the first load in the process.
 */
package br.com.valridex.azpro.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import br.com.valridex.azpro.report.MainActivityValues;
import br.com.valridex.azpro.model.Casa;
import br.com.valridex.azpro.util.ActiveServerHolder;
import br.com.valridex.azpro.util.DialogHelper;
import br.com.valridex.azpro.util.Messages;
import br.com.valridex.azpro.util.ServerDatabaseHelper;

import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Public static copies of the favorite house, filled by carregarCasaFavorita. When no favorite
     * is found they keep their last values, or the type defaults if never set.
     */
    public static int casaId;
    public static String casaIp;
    public static int casaPorta;
    public static int casaPortaSeguinte;
    public static String casaDescricao;
    public static String casaLogin;
    public static String casaSenha;
    /**
     * True only until the first call of carregarCasaFavorita or atualizarCasaAtual in the process.
     * Being static, it is not reset when the activity is recreated.
     */
    public static Boolean primeiraExecucao = true;
    /**
     * Every stored house, in the order findAllOrdered returns. It is refreshed by
     * atualizarCasaAtual on each resume, and selecionarCasa and temCasaCadastrada rely on onResume
     * having filled it.
     */
    List<Casa> casas;
    private Button producaoButton;
    private Button agendaButton;
    private Button rateioButton;
    private Button contaButton;
    private Button gorjetasButton;
    private Button vendaProButton;
    private Button casasButton;
    /**
     * Holds the dialog of the latest button click. The worker thread dismisses it on both the
     * success and the failure path.
     */
    private ProgressDialog progressDialog;

    private void bindViews() {
        this.producaoButton = (Button) findViewById(R.id.btnProducao);
        this.agendaButton = (Button) findViewById(R.id.btnAgenda);
        this.rateioButton = (Button) findViewById(R.id.btnRateio);
        this.contaButton = (Button) findViewById(R.id.btnConta);
        this.gorjetasButton = (Button) findViewById(R.id.btnGorjetas);
        this.vendaProButton = (Button) findViewById(R.id.btnVendaPro);
        this.casasButton = (Button) findViewById(R.id.btnCasas);
    }

    /**
     * Reloads the house list and updates the houses button. With no houses it shows a placeholder
     * label and, on first load only, a welcome dialog with id 1, which onDialogResult turns into
     * opening settings. Otherwise it makes the stored favorite active, labels the button with its
     * description and refreshes the static fields. Because onCreate calls carregarCasaFavorita
     * first, primeiraExecucao is already false when onResume reaches this after the first launch.
     */
    private void atualizarCasaAtual() {
        this.casas = ServerDatabaseHelper.getInstance(this).findAllOrdered();

        if (this.casas.size() == 0) {
            this.casasButton.setText("Nenhuma casa cadastrada");

            if (primeiraExecucao)
                DialogHelper.showOkDialog(MainActivity.this,
                        "Bem vindo ao AZPro! Cadastre uma casa para utilizar o aplicativo", 1, false);
        } else {
            ActiveServerHolder.setActive(ServerDatabaseHelper.getInstance(this).findFavorite());
            this.casasButton.setText(ActiveServerHolder.getActive().getDescricao());
            carregarCasaFavorita();
        }

        // Cleared on both branches so the welcome prompt is not repeated on later resumes.
        primeiraExecucao = false;
    }

    /**
     * Opens settings directly when no house exists. Otherwise it shows a single-choice list of
     * descriptions with the active house pre-checked. A pick makes that house active, stores it as
     * the favorite and reloads the static fields.
     */
    private void selecionarCasa() {
        String item = "";
        int posicao = 0;
        Log.i("Casas", casas.toString());
        if (casas.size() == 0) {
            abrirConfiguracoes();
        } else {
            final String[] items = new String[casas.size()];

            // Matches the active house by description. With duplicate descriptions the last match
            // is pre-checked, and with no match position 0 is.
            for (int i = 0; i < casas.size(); i++) {
                items[i] = casas.get(i).getDescricao();

                if (casas.get(i).getDescricao().equals(ActiveServerHolder.getActive().getDescricao())) {
                    item = items[i];
                    Log.i("Casa Favorito: ", item);
                    posicao = i;
                }
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Selecione uma casa:");
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setSingleChoiceItems(items, posicao, new DialogInterface.OnClickListener() {

                // Here item is the chosen index. The list was built in casas order, so the index
                // points straight into casas.
                public void onClick(DialogInterface dialog, int item) {
                    ActiveServerHolder.setActive(casas.get(item));
                    casasButton.setText(ActiveServerHolder.getActive().getDescricao());

                    // carregarCasaFavorita fills the static fields from findFavorites, not from
                    // ActiveServerHolder, so the choice is stored as the favorite first.
                    ServerDatabaseHelper.getInstance(MainActivity.this).setFavorite(ActiveServerHolder.getActive());
                    carregarCasaFavorita();

                    dialog.dismiss();
                }

            });

            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Starts ConfiguracoesEditar with an "id" extra of 0; used when no house exists.
     */
    private void abrirConfiguracoes() {
        Bundle b = new Bundle();
        b.putInt("id", 0);
        Intent intent = new Intent(this.getBaseContext(), ConfiguracoesEditar.class);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Returns false and shows a warning when the list is empty; that warning uses dialog id 0,
     * which onDialogResult ignores. The button threads call this only after the connectivity check
     * passes.
     */
    private Boolean temCasaCadastrada() {
        if (casas.size() == 0) {
            DialogHelper.showOkDialog(MainActivity.this, "Aten\u00e7\u00e3o, nenhuma casa cadastrada.", 0, false);
            return false;
        }

        return true;
    }

    /**
     * Sends the whole task to the background without finishing this activity.
     */
    private void minimizarApp() {
        moveTaskToBack(true);
    }

    /**
     * Only id 1, used by both welcome dialogs, leads to the settings screen. Warnings with id 0
     * and the result value are ignored.
     */
    @Override
    public void onDialogResult(int id, int result) {
        if (id == 1)
            abrirConfiguracoes();
    }

    /**
     * Copies the first house from findFavorites into the static casa* fields, then refreshes
     * MainActivityValues. With no favorite it leaves those fields unchanged and, on first load
     * only, shows the welcome message with id 1.
     */
    public void carregarCasaFavorita() {
        Casa c;
        @SuppressWarnings("unused")
        App casa = (App) getApplicationContext();
        List<Casa> casaFavorito = ((App) getApplicationContext()).getDatabase().findFavorites();

        if (casaFavorito.size() > 0) {
            c = casaFavorito.get(0);
            casaId = c.getId();
            casaIp = c.getIp();
            casaPorta = c.getPorta();
            // Derived as the stored port plus one; a stored port of 8080 gives 8081.
            casaPortaSeguinte = casaPorta + 1;
            casaDescricao = c.getDescricao();
            Log.i("Descrição:", casaDescricao);
            casaLogin = c.getLogin();
            Log.i("Favorito:", casaLogin);
            casaSenha = c.getSenha();

            // Created only after all the static fields hold the favorite.
            MainActivityValues mav = new MainActivityValues();
            mav.refreshMainActivityValues();

        }
        else if (casaFavorito.size() == 0 && primeiraExecucao) {
            DialogHelper.showOkDialog(MainActivity.this, Messages.welcomeMessage, 1, false);
        }

        primeiraExecucao = false;
    }

    /**
     * Reports a connection only when an active network exists and is both available and connected.
     * Otherwise it shows the no-internet warning with id 0 and returns false.
     */
    public boolean isConexaoDisponivel() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean conectado = false;

        // The null check comes first, so the later getActiveNetworkInfo calls are reached only
        // when a network is active.
        if (activeNetworkInfo != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected()) {
            conectado = true;
        }
        else
        {
            DialogHelper.showOkDialog(MainActivity.this, Messages.errorNoInternet, 0, false);
        }

        return conectado;
    }


    /**
     * Sets up a fullscreen portrait layout, binds the buttons and loads the favorite, then wires
     * the listeners. The house list itself is loaded in onResume, which runs after this.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Remove notification bar
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_main);

        bindViews();
        carregarCasaFavorita();

        producaoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(MainActivity.this, "Aguarde !!", "Carregando a tela...", false, true);
                progressDialog.setIcon(R.mipmap.ic_launcher);
                // Overrides the cancelable true passed to show, so the user can't dismiss the
                // dialog while the thread runs.
                progressDialog.setCancelable(false);

                new Thread() {
                    public void run() {
                        try {
                            sleep(100);
                            // Short-circuit order means the house check and its warning run only
                            // when a connection exists, so a click produces at most one warning.
                            if (isConexaoDisponivel() && temCasaCadastrada()) {
                                Intent proximaTela = new Intent(getBaseContext(), Producao.class);
                                startActivity(proximaTela);
                            }
                            // Dismissed on both the normal path and in the catch block, so an
                            // exception does not leave the dialog showing.
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            progressDialog.dismiss();
                        }
                    }
                }.start();
            }
        });

        rateioButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(MainActivity.this, "Aguarde !!", "Carregando a tela...", false, true);
                progressDialog.setIcon(R.mipmap.ic_launcher);
                progressDialog.setCancelable(false);

                new Thread() {
                    public void run() {
                        try {
                            sleep(100);
                            if (isConexaoDisponivel() && temCasaCadastrada()) {
                                Intent proximaTela = new Intent(getBaseContext(), RateioGeralActivity.class);
                                startActivity(proximaTela);
                            }
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            progressDialog.dismiss();
                        }
                    }
                }.start();
            }
        });

        gorjetasButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(MainActivity.this, "Aguarde !!", "Carregando a tela...", false, true);
                progressDialog.setIcon(R.mipmap.ic_launcher);
                progressDialog.setCancelable(false);

                new Thread() {
                    public void run() {
                        try {
                            sleep(100);
                            if (isConexaoDisponivel() && temCasaCadastrada()) {
                                Intent proximaTela = new Intent(getBaseContext(), GorjetasActivity.class);
                                startActivity(proximaTela);
                            }
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            progressDialog.dismiss();
                        }
                    }
                }.start();
            }
        });


        vendaProButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                progressDialog = ProgressDialog.show(MainActivity.this, "Aguarde!!", "Carregando a tela...", false, true);
                progressDialog.setIcon(R.mipmap.ic_launcher);
                progressDialog.setCancelable(false);

                new Thread() {
                    public void run() {
                        try {
                            // This button and the two below wait 1000 ms before the checks,
                            // instead of the 100 ms used by the buttons above.
                            sleep(1000);
                            if (isConexaoDisponivel() && temCasaCadastrada()) {
                                Intent proximaTela = new Intent(getBaseContext(), VendaProfissional.class);
                                startActivity(proximaTela);
                            }
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            progressDialog.dismiss();
                        }
                    }
                }.start();
            }
        });

        contaButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                progressDialog = ProgressDialog.show(MainActivity.this, "Aguarde!!", "Carregando a tela...", false, true);
                progressDialog.setIcon(R.mipmap.ic_launcher);
                progressDialog.setCancelable(false);

                new Thread() {
                    public void run() {
                        try {
                            sleep(1000);
                            if (isConexaoDisponivel() && temCasaCadastrada()) {
                                Intent proximaTela = new Intent(getBaseContext(), ContaCorrenteProfGeral.class);
                                startActivity(proximaTela);
                            }
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            progressDialog.dismiss();
                        }
                    }
                }.start();
            }
        });

        agendaButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                progressDialog = ProgressDialog.show(MainActivity.this, "Aguarde!!", "Carregando a tela...", false, true);
                progressDialog.setIcon(R.mipmap.ic_launcher);
                progressDialog.setCancelable(false);

                new Thread() {
                    public void run() {
                        try {
                            sleep(1000);
                            if (isConexaoDisponivel() && temCasaCadastrada()) {
                                Intent proximaTela = new Intent(getBaseContext(), Agenda.class);
                                startActivity(proximaTela);
                            }
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            progressDialog.dismiss();
                        }
                    }
                }.start();
            }
        });

        // Opens the house chooser, or settings when the list is empty.
        casasButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selecionarCasa();
            }
        });
    }


    /**
     * Acts only on the first back event (repeat count 0), so holding the key does not stack
     * dialogs. It asks for confirmation and returns true to consume the event. Yes minimizes the
     * app and cancel just closes the dialog; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("Atenção!");
            builder.setMessage(R.string.msg_confirmacaosair);
            builder.setPositiveButton(R.string.sim, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    minimizarApp();
                }
            });

            builder.setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            builder.create().show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Reloads the house list each time the screen returns to the foreground, including right after
     * onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        atualizarCasaAtual();
    }
}
